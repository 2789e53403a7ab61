/*
 * Defines a MobEffect with the 25 >> amplifier tick test and a level-to-number table in m_7048_
 * whose values are far larger than those of the other effects here. All other overrides delegate
 * to MobEffect, and the curative list is empty.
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

public class FullMoonEffect extends MobEffect {
    public FullMoonEffect(MobEffectCategory mobEffectCategory, int color) {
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
        double heal =0;
        // pModifier is ignored; level 0 gives 300, 1 gives 650, 2 gives 1000, and any other level
        // also gives 1000, so raising the amplifier past 2 changes nothing here.
        switch (pEffectLevel)
        {
            case 0:
                heal = 300; break;
            case 1:
                heal = 650; break;
            case 2:
                heal = 1000; break;
            default:
                heal = 1000; break;
        }
        return heal;
    }

    @Override
    public List<ItemStack> getCurativeItems() {
        // Built fresh and empty on each call, so no item stack is listed as curing this effect.
        ArrayList<ItemStack> ret = new ArrayList<>();
        return ret;
    }

}
