/*
 * Defines a MobEffect that, on ticks passing the 25 >> amplifier test, deals damage computed by
 * PlayerEvents.percentDamage from the entity's current m_21223_() value.
 */
package pelvitix.mobeffects;

import pelvitix.events.PlayerEvents;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class BleedingEffect extends MobEffect {
    public BleedingEffect(MobEffectCategory mobEffectCategory, int color) {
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
     // The first argument doubles with each amplifier step (1, 2, 4, 8 for amplifiers 0 to 3), so
     // higher levels both shorten the interval and scale the hit. The superclass method is not
     // called here.
     pLivingEntity.m_6469_(pLivingEntity.m_269291_().m_269425_(), (float) PlayerEvents.percentDamage(1 << pAmplifier,pLivingEntity.m_21223_()) );
    }

    @Override
    public List<ItemStack> getCurativeItems() {
        ArrayList<ItemStack> ret = new ArrayList<>();
        return ret;
    }
}
