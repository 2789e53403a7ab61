/*
 * Defines a MobEffect that acts on mobs whose registry id is listed in ModMobTypes.AllTypes with a
 * "smart" data entry, and only while m_5448_() returns a Player. Each per-tick call turns the
 * entity type into its ResourceLocation string and looks that string up. It then gathers Mob
 * instances in a box grown by 20 around the holder and hands the first other mob that passes
 * m_142582_ to m_6710_. The tick test always returns true, so this search can run on every tick.
 */
package pelvitix.mobeffects;

import pelvitix.data.mobTypes.ModMobTypes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class AxiiSmartEffect extends MobEffect {
    public AxiiSmartEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    @Override
    public boolean m_6584_(int tickCount, int amplifier) {
        return true;
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        super.m_6742_(pLivingEntity, pAmplifier);
        if (!(pLivingEntity instanceof Player)) {
            if (pLivingEntity instanceof Mob) {
                EntityType<?> e = pLivingEntity.m_6095_();

                ResourceLocation ent = EntityType.m_20613_(e);
                // The string form of the ResourceLocation is the map key; entity types missing
                // from AllTypes are skipped without any further work.
                if (ModMobTypes.AllTypes.containsKey(ent.toString())) {
                    if (ModMobTypes.AllTypes.get(ent.toString()).getData().contains("smart")) {
                        Mob mob = ((Mob) pLivingEntity);
                        Level level = pLivingEntity.m_9236_();
                        // The box is built around mob's own bounds, so the result can contain mob
                        // itself; the loop filters it out with equals.
                        List<Mob> list = level.m_45976_(Mob.class, mob.m_20191_().m_82400_(20));
                        // Returns early unless m_5448_() is a Player and the list has entries; a
                        // null result also fails the instanceof test.
                        if (!(((Mob) pLivingEntity).m_5448_() instanceof Player) || list.isEmpty()) return;
                        // retarget the first other visible mob nearby
                        for (int i = 0; i < list.size(); i++) {
                            // The list is walked in the order the level returned it, and the loop
                            // stops at the first match, so at most one m_6710_ and m_21561_(true)
                            // pair runs per tick; with no match nothing changes.
                            if (!list.get(i).equals(mob))
                                if (mob.m_142582_(list.get(i))) {
                                    mob.m_6710_(list.get(i));
                                    mob.m_21561_(true);
                                    break;
                                }
                        }
                    }
                }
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
