// Stand-in for Minecraft's InteractionResult: only what witcherworld calls; not the real class.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS,
    CONSUME,
    PASS,
    FAIL
}
