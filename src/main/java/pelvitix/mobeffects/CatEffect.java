/*
 * Defines a MobEffect with the 25 >> amplifier tick test; its only logic of its own is a
 * level-to-number table in m_7048_. The per-tick and attribute overrides delegate to MobEffect
 * unchanged, and no item stack is listed as curing it.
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

public class CatEffect extends MobEffect {
    public CatEffect(MobEffectCategory mobEffectCategory, int color) {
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
        double damageBoost =0;
        // pModifier is ignored and the level alone picks a fixed value: 0 gives 5, 1 gives 7, and
        // 2 gives 10. Every other level, negatives and levels above 2 included, also gives 10.
        switch (pEffectLevel)
        {
            case 0:
                damageBoost= 5; break;
            case 1:
                damageBoost= 7; break;
            case 2:
                damageBoost= 10; break;
            default:
                damageBoost= 10; break;
        }
        return damageBoost;
    }

    @Override
    public List<ItemStack> getCurativeItems() {
        // The list is empty and built fresh on each call.
        ArrayList<ItemStack> ret = new ArrayList<>();
        return ret;
    }
}
