// Stand-in for Minecraft's InteractionResult: only what witcherworld calls; not the real class.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS,
    CONSUME,
    PASS,
    FAIL;

    // consumesAction: the click did something, so nothing else gets it
    public boolean m_19077_() {
        return this == SUCCESS || this == CONSUME;
    }
}
