// Stand-in for Minecraft's NbtUtils: only what witcherworld calls; not the real class.
package net.minecraft.nbt;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class NbtUtils {
    // createUUID: four ints
    public static Tag m_129226_(UUID id) {
        long m = id.getMostSignificantBits(), l = id.getLeastSignificantBits();
        return new ValueTag(Tag.TAG_INT_ARRAY, new int[]{(int) (m >> 32), (int) m, (int) (l >> 32), (int) l});
    }

    // loadUUID
    public static UUID m_129233_(Tag tag) {
        if (!(tag instanceof ValueTag v) || !(v.value instanceof int[] a) || a.length != 4)
            throw new IllegalArgumentException("Expected UUID-Tag to be of type int array with length 4");
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    // writeBlockPos / readBlockPos
    public static CompoundTag m_129224_(BlockPos pos) {
        CompoundTag t = new CompoundTag();
        t.m_128405_("X", pos.m_123341_());
        t.m_128405_("Y", pos.m_123342_());
        t.m_128405_("Z", pos.m_123343_());
        return t;
    }
    public static BlockPos m_129239_(CompoundTag t) { return new BlockPos(t.m_128451_("X"), t.m_128451_("Y"), t.m_128451_("Z")); }

    // writeBlockState: the block's id only (no properties here)
    public static CompoundTag m_129202_(BlockState state) {
        CompoundTag t = new CompoundTag();
        // A null state is written as minecraft:air here, where Minecraft's writeBlockState would
        // throw.
        ResourceLocation id = state == null ? null : BuiltInRegistries.f_256975_.m_7981_(state.m_60734_());
        t.m_128359_("Name", id == null ? "minecraft:air" : id.toString());
        return t;
    }

    // readBlockState: the block's default state, air when unknown
    public static BlockState m_247651_(HolderGetter<Block> blocks, CompoundTag t) {
        // The blocks getter is ignored and any Properties are skipped here; Minecraft looks the
        // name up in that getter and applies each saved property.
        ResourceLocation id = parse(t.m_128461_("Name"));
        Block b = id == null ? null : BuiltInRegistries.f_256975_.m_7745_(id);
        return (b == null ? Blocks.f_50016_ : b).m_49966_();
    }

    private static ResourceLocation parse(String s) {
        try { return s.isEmpty() ? null : new ResourceLocation(s); } catch (IllegalArgumentException e) { return null; }
    }
}
