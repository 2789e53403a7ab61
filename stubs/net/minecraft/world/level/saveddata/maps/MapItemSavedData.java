// Stand-in for Minecraft's MapItemSavedData: only what witcherworld calls; not the real class.
package net.minecraft.world.level.saveddata.maps;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.saveddata.SavedData;

public class MapItemSavedData extends SavedData {
    // Adds a marker to the map stack's "Decorations" list: its id, type and block position.
    public static void m_77925_(ItemStack stack, BlockPos pos, String id, MapDecoration.Type type) {
        CompoundTag tag = stack.m_41784_();
        ListTag decorations = tag.m_128425_("Decorations", 9) ? tag.m_128437_("Decorations", 10) : new ListTag();
        CompoundTag decoration = new CompoundTag();
        // Stored as an int ordinal here; Minecraft stores the icon id as a byte.
        decoration.m_128405_("type", type.ordinal());
        decoration.m_128359_("id", id);
        decoration.m_128347_("x", pos.m_123341_());
        decoration.m_128347_("z", pos.m_123343_());
        decoration.m_128347_("rot", 180.0D);
        decorations.add(decoration);
        tag.m_128365_("Decorations", decorations);
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        return tag;
    }
}
