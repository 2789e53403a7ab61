// Stand-in for Brigadier's StringArgumentType: only what witcherworld calls; not the real class.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
    private final boolean singleWord;

    private StringArgumentType(boolean singleWord) { this.singleWord = singleWord; }

    public static StringArgumentType word() { return new StringArgumentType(true); }
    public static StringArgumentType string() { return new StringArgumentType(false); }

    public static String getString(CommandContext<?> context, String name) { return context.getArgument(name, String.class); }

    public String parse(StringReader reader) throws CommandSyntaxException {
        return singleWord ? reader.readUnquotedString() : reader.readString();
    }
}
