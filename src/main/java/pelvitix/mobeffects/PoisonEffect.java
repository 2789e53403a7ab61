/*
 * Defines a MobEffect that deals a flat damage amount on ticks passing the 25 >> amplifier test.
 */
package pelvitix.mobeffects;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class PoisonEffect extends MobEffect {
    public PoisonEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    @Override
    public boolean m_6584_(int tickCount, int amplifier) {
        int j = 25 >> amplifier;
        if (j > 0) {
            return tickCount % j == 0;
        } else {
            return true;
        }
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        // The amount is 3 << pAmplifier, which doubles per step: 3, 6, 12 and 24 for amplifiers 0
        // to 3. Unlike BleedingEffect, it does not depend on the entity's own value, and the int
        // is widened to float.
        pLivingEntity.m_6469_(pLivingEntity.m_269291_().m_269425_(), 3<<pAmplifier);
    }

    @Override
    public List<ItemStack> getCurativeItems() {
        ArrayList<ItemStack> ret = new ArrayList<>();
        return ret;
    }

}
