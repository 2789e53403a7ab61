// Stand-in for Minecraft's InteractionHand: only what witcherworld calls; not the real class.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND,
    OFF_HAND
}
