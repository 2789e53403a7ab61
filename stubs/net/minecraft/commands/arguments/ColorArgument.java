// Stand-in for Minecraft's ColorArgument: only what witcherworld calls; not the real class.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Locale;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;

public class ColorArgument implements ArgumentType<ChatFormatting> {
    private ColorArgument() {}

    // color
    public static ColorArgument m_85463_() { return new ColorArgument(); }

    // getColor
    public static ChatFormatting m_85466_(CommandContext<CommandSourceStack> context, String name) { return context.getArgument(name, ChatFormatting.class); }

    public ChatFormatting parse(StringReader reader) throws CommandSyntaxException {
        String s = reader.readUnquotedString();
        for (ChatFormatting f : ChatFormatting.values())
            if (f.color() != null && f.name().toLowerCase(Locale.ROOT).equals(s) || f == ChatFormatting.RESET && s.equals("reset")) return f;
        throw new CommandSyntaxException(Component.m_237110_("argument.color.invalid", s));
    }
}
