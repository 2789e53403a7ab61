// Stand-in for Brigadier's IntegerArgumentType: only what witcherworld calls; not the real class.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType implements ArgumentType<Integer> {
    private final int min, max;

    private IntegerArgumentType(int min, int max) { this.min = min; this.max = max; }

    public static IntegerArgumentType integer(int min) { return new IntegerArgumentType(min, Integer.MAX_VALUE); }

    public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name, int.class); }

    public Integer parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        int v = reader.readInt();
        if (v < min) { reader.setCursor(start); throw CommandSyntaxException.at(reader, "Integer must not be less than " + min + ", found " + v); }
        if (v > max) { reader.setCursor(start); throw CommandSyntaxException.at(reader, "Integer must not be more than " + max + ", found " + v); }
        return v;
    }
}
