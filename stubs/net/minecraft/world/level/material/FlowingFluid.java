// Stand-in for Minecraft's FlowingFluid: only what witcherworld calls; not the real class.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.LevelReader;

public class FlowingFluid extends Fluid {
    private final int tickDelay;
    private final FluidState falling;

    @SafeVarargs
    protected FlowingFluid(int tickDelay, TagKey<Fluid>... tags) {
        super(false, tags);
        this.tickDelay = tickDelay;
        this.falling = new FluidState(this, false);
    }

    // The source state; "falling" is the source flowing down.
    public FluidState m_76068_(boolean falling) {
        return falling ? this.falling : m_76145_();
    }

    public int m_6718_(LevelReader level) {
        return tickDelay;
    }
}
