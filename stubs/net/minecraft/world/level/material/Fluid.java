// Stand-in for Minecraft's Fluid: only what witcherworld calls; not the real class.
package net.minecraft.world.level.material;

import java.util.Set;

import net.minecraft.tags.TagKey;

public class Fluid {
    private final FluidState defaultState;
    private final Set<TagKey<Fluid>> tags;

    @SafeVarargs
    protected Fluid(boolean empty, TagKey<Fluid>... tags) {
        this.defaultState = new FluidState(this, empty);
        this.tags = Set.of(tags);
    }

    public final FluidState m_76145_() {
        return defaultState;
    }

    // The fluid tags this fluid is listed in.
    public boolean isIn(TagKey<Fluid> tag) {
        return tags.contains(tag);
    }
}
