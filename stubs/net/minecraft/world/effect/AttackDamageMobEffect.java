// Stand-in for Minecraft's AttackDamageMobEffect: only what witcherworld calls; not the real class.
package net.minecraft.world.effect;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class AttackDamageMobEffect extends MobEffect {
    protected final double f_19424_;

    protected AttackDamageMobEffect(MobEffectCategory category, int color, double multiplier) {
        super(category, color);
        this.f_19424_ = multiplier;
    }

    @Override
    public double m_7048_(int amplifier, AttributeModifier modifier) {
        return f_19424_ * (amplifier + 1);
    }
}
