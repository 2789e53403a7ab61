// Stand-in for Minecraft's Commands: the server's command dispatcher; only what witcherworld calls.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;

public class Commands {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    // literal, argument
    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) { return LiteralArgumentBuilder.literal(name); }
    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) { return RequiredArgumentBuilder.argument(name, type); }

    // getDispatcher
    public CommandDispatcher<CommandSourceStack> m_82094_() { return dispatcher; }

    // performPrefixedCommand: runs the text (a leading '/' is dropped); a syntax error goes back to the source as a failure
    public int m_230957_(CommandSourceStack source, String command) {
        String text = command.startsWith("/") ? command.substring(1) : command;
        // Only syntax errors are caught; the real one also reports other exceptions.
        try {
            return dispatcher.execute(text, source);
        } catch (CommandSyntaxException e) {
            source.m_81352_(Component.m_237113_(e.getMessage()));
            return 0;
        }
    }
}
