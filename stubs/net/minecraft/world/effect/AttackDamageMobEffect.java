// Stand-in for Minecraft's AttackDamageMobEffect: only what witcherworld calls; not the real class.
package net.minecraft.world.effect;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class AttackDamageMobEffect extends MobEffect {
    protected final double multiplier;

    protected AttackDamageMobEffect(MobEffectCategory category, int color, double multiplier) {
        super(category, color);
        this.multiplier = multiplier;
    }

    @Override
    public double m_7048_(int amplifier, AttributeModifier modifier) {
        return multiplier * (amplifier + 1);
    }
}
