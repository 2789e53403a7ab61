// Stand-in for Minecraft's SavedData: only what witcherworld calls; not the real class.
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

// Data kept for a level under a name; it writes itself into a tag and remembers when it changed.
public abstract class SavedData {
    private boolean dirty;

    public abstract CompoundTag m_7176_(CompoundTag tag);

    public void m_77762_() {
        setDirty(true);
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isDirty() {
        return dirty;
    }
}
