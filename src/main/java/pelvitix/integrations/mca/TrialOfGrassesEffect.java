/*
 * Effect that periodically deals 1.0 damage to its bearer, does nothing once health is 1.0 or
 * less, and has no curative items.
 */
package pelvitix.integrations.mca;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class TrialOfGrassesEffect extends MobEffect {
    public TrialOfGrassesEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // The interval halves with each amplifier level. At amplifier 0 it fires when the
        // remaining duration is a multiple of 25, and at amplifier 1 a multiple of 12. From
        // amplifier 5 upward k is 0, so it fires every tick.
        int k = 25 >> amplifier;
        if (k > 0) {
            return duration % k == 0;
        } else {
            return true;
        }
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity.m_21223_() > 1.0F) {
            entity.m_6469_(entity.m_269291_().m_269425_(), 1.0F);
        }

    }
    public List<ItemStack> getCurativeItems() {
        ArrayList<ItemStack> ret = new ArrayList<ItemStack>();
        return ret;
    }
}
