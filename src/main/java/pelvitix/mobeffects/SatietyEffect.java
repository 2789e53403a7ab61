/*
 * Defines a MobEffect that calls m_5634_(2) while m_21223_() is below m_21233_(), on ticks passing
 * the 25 >> amplifier test. It follows GourmetEffect's pattern with twice the amount and half the
 * base interval.
 */
package pelvitix.mobeffects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class SatietyEffect extends MobEffect {
    public SatietyEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    @Override
    public boolean m_6584_(int tickCount, int amplifier) {
        int k = 25 >> amplifier;
        if (k > 0) {
            return tickCount % k == 0;
        } else {
            return true;
        }
    }


    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        // The amount stays 2 at every pAmplifier; the amplifier only shortens the interval (25,
        // 12, 6 and so on ticks).
        if(pLivingEntity.m_21223_()<pLivingEntity.m_21233_()) {
            pLivingEntity.m_5634_(2);
        }
}

    }
