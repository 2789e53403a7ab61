/*
 * A mob effect that passes every hook straight to the base class, adds only the amplifier-based
 * duration check and lists no curing items.
 */
package pelvitix.mobeffects;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.item.ItemStack;

public class TawnyOwlEffect extends MobEffect {
    public TawnyOwlEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // The interval shrinks as amplifier grows: 25, 12, 6, 3, 1, then 0 from amplifier 5, where
        // every duration is accepted.
        int interval = 25 >> amplifier;
        if (interval > 0) {
            return duration % interval == 0;
        } else {
            return true;
        }
    }
    /**
     * This override and the two attribute hooks below only call super, so m_6742_, m_6385_ and
     * m_6386_ act as the base class defines them.
     */
    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        super.m_6742_(entity, amplifier);

    }


    @Override
    public void m_6385_(LivingEntity entity, AttributeMap attributes, int amplifier) {
        super.m_6385_(entity, attributes, amplifier);
    }


    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) {
        super.m_6386_(entity, attributes, amplifier);
    }

    public List<ItemStack> getCurativeItems(){
        // no item cures this effect
        ArrayList<ItemStack> ret = new ArrayList<>();
        return ret;
    }
}
