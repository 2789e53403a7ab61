/*
 * Defines a MobEffect whose overrides only call their MobEffect versions: the tick test, the
 * per-tick method and getEffectRendererInternal. It adds no logic beyond the category and color
 * given to the constructor. Unlike the other effects here, it does not override getCurativeItems,
 * so MobEffect's own list applies.
 */
package pelvitix.mobeffects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class ElderBloodEffect extends MobEffect {
    public ElderBloodEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    @Override
    public boolean m_6584_(int tickCount, int amplifier) {
        return super.m_6584_(tickCount, amplifier);
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        super.m_6742_(pLivingEntity, pAmplifier);

    }

    @Override
    public Object getEffectRendererInternal() {
        return super.getEffectRendererInternal();
    }
}
