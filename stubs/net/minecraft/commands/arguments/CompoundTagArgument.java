// Stand-in for Minecraft's CompoundTagArgument: a compound tag written as SNBT; only what witcherworld calls.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;

public class CompoundTagArgument implements ArgumentType<CompoundTag> {
    private CompoundTagArgument() {}

    // compoundTag
    public static CompoundTagArgument m_87657_() { return new CompoundTagArgument(); }

    public CompoundTag parse(StringReader reader) throws CommandSyntaxException { return new TagParser(reader).readStruct(); }
}
