/*
 * Defines a MobEffect with the 25 >> amplifier tick test and a level-to-number table in m_7048_.
 * Its per-tick and attribute overrides add nothing to MobEffect, so the table is the only logic of
 * its own. No item stack is listed as curing it.
 */
package pelvitix.mobeffects;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

public class PetrisPhilterEffect extends MobEffect {
    public PetrisPhilterEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    @Override
    public boolean m_6584_(int tickCount, int amplifier) {
        // Amplifier 0 passes every 25th tick, 1 every 12th and 2 every 6th; from 5 on, every tick
        // passes.
        int k = 25 >> amplifier;
        if (k > 0) {
            return tickCount % k == 0;
        } else {
            return true;
        }
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        super.m_6742_(pLivingEntity, pAmplifier);
    }

    @Override
    public void m_6385_(LivingEntity living, AttributeMap attributeMap, int pAmplifier) {
        super.m_6385_(living, attributeMap, pAmplifier);
    }

    @Override
    public void m_6386_(LivingEntity living, AttributeMap attributeMap, int pAmplifier) {
        super.m_6386_(living, attributeMap, pAmplifier);
    }

    @Override
    public double m_7048_(int pEffectLevel, AttributeModifier pModifier) {
        double speed = 0;
        // pModifier is ignored; level 0 gives 15, 1 gives 20, 2 gives 25, and every other level,
        // negatives included, also gives 25.
        switch (pEffectLevel) {
            case 0:
                speed = 15;
                break;
            case 1:
                speed = 20;
                break;
            case 2:
                speed = 25;
                break;
            default:
                speed = 25;
                break;
        }
        return speed;
    }

    @Override
    public List<ItemStack> getCurativeItems() {
        // Built fresh and empty on each call.
        ArrayList<ItemStack> ret = new ArrayList<>();
        return ret;
    }

}
