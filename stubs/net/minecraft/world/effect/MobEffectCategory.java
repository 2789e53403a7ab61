// Stand-in for Minecraft's MobEffectCategory: only what witcherworld calls; not the real class.
package net.minecraft.world.effect;

public enum MobEffectCategory {
    BENEFICIAL, HARMFUL, NEUTRAL;
}
