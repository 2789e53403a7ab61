// Stand-in for Forge's EnumArgument: only what witcherworld calls; not the real class.
package net.minecraftforge.server.command;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** A command argument naming one constant of an enum (its exact name). */
public class EnumArgument<T extends Enum<T>> implements ArgumentType<T> {
    /**
     * No suggestions, unlike Forge's EnumArgument, which suggests every constant.
     */
    private final Class<T> enumClass;

    private EnumArgument(Class<T> enumClass) {
        this.enumClass = enumClass;
    }

    public static <R extends Enum<R>> EnumArgument<R> enumArgument(Class<R> enumClass) {
        return new EnumArgument<>(enumClass);
    }

    @Override
    public T parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        String name = reader.readUnquotedString();
        try {
            return Enum.valueOf(enumClass, name);
        } catch (IllegalArgumentException e) {
            reader.setCursor(start);
            throw CommandSyntaxException.at(reader, "Invalid enum value: " + name);
        }
    }
}
