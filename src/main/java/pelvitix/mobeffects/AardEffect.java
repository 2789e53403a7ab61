/*
 * Defines a MobEffect whose only logic of its own is a boolean test on tickCount and amplifier.
 * Every other override passes straight through to MobEffect, and the curative list is always
 * empty.
 */
package pelvitix.mobeffects;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.item.ItemStack;

public class AardEffect extends MobEffect {
    public AardEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    @Override
    public boolean m_6584_(int tickCount, int amplifier) {
        // k halves with each amplifier step (25, 12, 6, 3, 1 for amplifiers 0 to 4), so amplifier
        // 1 returns true on ticks 0, 12, 24 and so on; from amplifier 5 up to 31 the shift gives
        // 0, and the else branch returns true instead of taking a modulo by zero.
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
    public List<ItemStack> getCurativeItems() {
        // A new empty list is built on every call, so no item stack is listed as curing this
        // effect.
        ArrayList<ItemStack> ret = new ArrayList<>();
        return ret;
    }

}
