/*
 * Defines a MobEffect that calls m_5634_(1) while an entity's m_21223_() is below its m_21233_(),
 * on ticks passing a 50 >> amplifier test rather than 25.
 */
package pelvitix.mobeffects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class GourmetEffect extends MobEffect {
    public GourmetEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    @Override
    public boolean m_6584_(int tickCount, int amplifier) {
        // With base 50 the interval is 50, 25, 12, 6, 3 and 1 ticks for amplifiers 0 to 5, and
        // every tick from amplifier 6 on.
        int k = 50 >> amplifier;
        if (k > 0) {
            return tickCount % k == 0;
        } else {
            return true;
        }
    }


    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        if(pLivingEntity.m_21223_()<pLivingEntity.m_21233_()) {
            pLivingEntity.m_5634_(1);
        }
    }

}
