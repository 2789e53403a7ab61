/*
 * Defines a MobEffect whose tick test always passes and whose per-tick method makes a fixed series
 * of calls on non-player Mob holders. Players, and living entities that are not Mob, get only the
 * superclass call. The attribute overrides only delegate, and no item stack cures the effect.
 */
package pelvitix.mobeffects;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class AxiiEffect extends MobEffect {
    public AxiiEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    @Override
    public boolean m_6584_(int tickCount, int amplifier) {
        // There is no interval: the method is true for every tickCount and amplifier, so the
        // per-tick body below runs each time it is asked.
        return true;
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        super.m_6742_(pLivingEntity, pAmplifier);
        // Players are excluded first; the inner Mob check is still needed because the casts below
        // would throw ClassCastException on any other living entity.
        if (!(pLivingEntity instanceof Player)) {
            if (pLivingEntity instanceof Mob) {
                ((Mob) pLivingEntity).m_21561_(false);
                ((Mob) pLivingEntity).m_6710_(null);
                // Sets a new vector whose first and third parts come from Vec3.f_82478_ while the
                // current f_82480_ component of m_20184_() is kept.
                pLivingEntity.m_20334_(Vec3.f_82478_.f_82479_, pLivingEntity.m_20184_().f_82480_, Vec3.f_82478_.f_82481_);
                ((Mob) pLivingEntity).m_21573_().m_26573_();
            }
        }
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
        ArrayList<ItemStack> ret = new ArrayList<>();
        return ret;
    }

}
