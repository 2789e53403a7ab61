// Stand-in for Minecraft's FluidState: only what witcherworld calls; not the real class.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public class FluidState {
    private final Fluid type;
    private final boolean empty;

    FluidState(Fluid type, boolean empty) {
        this.type = type;
        this.empty = empty;
    }

    public boolean m_76178_() {
        return empty;
    }

    public boolean m_205070_(TagKey<Fluid> tag) {
        return type.isIn(tag);
    }

    public boolean m_192917_(Fluid fluid) {
        return type == fluid;
    }
}
