/*
 * Adds bonus damage against monster-typed targets on top of the normal WitcherSword hit, plus oil
 * damage and a chance of poison for players with the PoisonedBlades ability. A target is classed
 * through its custom mob tag when it has one, otherwise through its entity type id in ModMobTypes.
 * Every hit calls WitcherOils.removeUse on the stack. The stored oilId and oilEffective values
 * also shape the tooltip lines and the texture path.
 */
package pelvitix.items.weapons.swords;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.data.mobTypes.ModMobTypes;
import pelvitix.data.mobTypes.customTypes.CustomModMobTypes;
import pelvitix.events.PlayerEvents;
import pelvitix.init.ModMobEffect;
import pelvitix.items.WitcherOils;
import pelvitix.skills.witcher.alchemy.oils.PoisonedBlades;

import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class SilverSword extends WitcherSword {

    public SilverSword(Tier tier, int damage, float speed, Item.Properties properties, int reqLvl, int maxRunes, Map<ResourceLocation, AttributeModifier> atts, List<IPlayerClass.Classes> canUseItem) {
        super(tier, damage, speed, properties,reqLvl, maxRunes,atts,canUseItem);
    }


    @Override
    public boolean m_7579_(ItemStack itemStack, LivingEntity target, LivingEntity attacker) {
        // The parent's result is returned unchanged; the bonus is a separate m_6469_ call made
        // after it.
        boolean hit = super.m_7579_(itemStack, target, attacker);
        EntityType<?> type = target.m_6095_();
        ResourceLocation id = EntityType.m_20613_(type);

        // A custom tag takes precedence: once one is found, the entity type id is not consulted,
        // even when that custom type is not a monster.
        if (!SilverSword.getCustomMobTag(target).isBlank()) {
            if (CustomModMobTypes.AllCustomTypes.containsKey(SilverSword.getCustomMobTag(target)) && CustomModMobTypes.AllCustomTypes.get(SilverSword.getCustomMobTag(target)).getData().contains("monster")) {

                target.f_19802_ = 0;
                // The bonus is m_43299_() plus 130% of it plus oil damage; with m_43299_() at 8
                // that is 8 + 10.4 = 18.4 before oils.
                target.m_6469_(attacker.m_269291_().m_269075_((Player) attacker), (float) (this.m_43299_() + (130F * this.m_43299_()) / 100F + WitcherOils.getOilDamage(itemStack, id, attacker, target)));
                if (attacker instanceof Player) {
                    IPlayerAbilities cap = PlayerAbilitiesCapabilities.getAbility((Player) attacker).orElse(null);
                    // Poison needs the ability to be present, the oil to be effective on this
                    // target and a roll at the ability level's chance; the effect passed to
                    // m_7292_ lasts 140 ticks at amplifier 1.
                    if (cap != null && !cap.getAbility(PoisonedBlades.INSTANCE).isEmpty() && WitcherOils.isOilEffective(itemStack, id, target))
                        if(PlayerEvents.probably(PoisonedBlades.getChancePerLevel(cap.getAbility(PoisonedBlades.INSTANCE).get().level)))
                            target.m_7292_(new MobEffectInstance(ModMobEffect.POISON.get(), 140, 1, false, true, true));
                }

            }
        } else {
            // Untagged targets are looked up by their full entity type id string.
            if (ModMobTypes.AllTypes.containsKey(id.toString()) && ModMobTypes.AllTypes.get(id.toString()).getData().contains("monster")) {

                target.f_19802_ = 0;
                target.m_6469_(attacker.m_269291_().m_269075_((Player) attacker), (float) (this.m_43299_() + (130F * this.m_43299_()) / 100F + WitcherOils.getOilDamage(itemStack, id, attacker, target)));
                if (attacker instanceof Player) {
                    IPlayerAbilities cap = PlayerAbilitiesCapabilities.getAbility((Player) attacker).orElse(null);
                    if (cap != null && !cap.getAbility(PoisonedBlades.INSTANCE).isEmpty() && WitcherOils.isOilEffective(itemStack, id, target))
                        if(PlayerEvents.probably(PoisonedBlades.getChancePerLevel(cap.getAbility(PoisonedBlades.INSTANCE).get().level)))
                            target.m_7292_(new MobEffectInstance(ModMobEffect.POISON.get(), 140, 1, false, true, true));
                }

            }
        }
        // Runs on every hit, whether or not the target counted as a monster.
        WitcherOils.removeUse(itemStack);

        return hit;
    }

    /**
     * Returns the first m_19880_() tag that is a key of CustomModMobTypes.AllCustomTypes, or an
     * empty string when none is, which callers test with isBlank.
     */
    public static String getCustomMobTag(LivingEntity entity) {
        for (String tag: entity.m_19880_()
        ) {
            if (CustomModMobTypes.AllCustomTypes.containsKey(tag)) return tag;
        }
        return "";
    }

    @Override
    public void m_7373_(ItemStack pStack, Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Only when oilId is non-empty are the oil's translated name, its oilUses count and a
        // spacer added, all above the silver bonus line.
        if(! pStack.m_41784_().m_128461_("oilId").matches(""))
        {
            pTooltipComponents.add(Component.m_237115_("oils.witcherworld." + pStack.m_41784_().m_128461_("oilId")));
            pTooltipComponents.add(Component.m_237113_(Component.m_237115_("oils.witcherworld.uses").getString() + " : " + pStack.m_41784_().m_128451_("oilUses")));
            pTooltipComponents.add(Component.m_237113_("    "));
        }
        pTooltipComponents.add(Component.m_237115_("witcherworld.silver_more_dmg").m_130940_(ChatFormatting.DARK_PURPLE));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @Override
    public ResourceLocation getSwordModel(){
        // E.g. a parent m_135815_() of x becomes geo/item/swords/silver/x.geo.json under the
        // parent's m_135827_().
        return new ResourceLocation(super.getSwordModel().m_135827_(), "geo/item/swords/silver/" + super.getSwordModel().m_135815_() + ".geo.json");
    }

    @Override
    public ResourceLocation getSwordTexture(ItemStack itemStack) {
        String oil = "";
        // With an oil applied, the stored oilEffective value plus an underscore prefixes the file
        // name, so value v and parent path x give textures/item/swords/silver/v_x.png.
        if(! itemStack.m_41784_().m_128461_("oilId").matches(""))
        {
            oil = itemStack.m_41784_().m_128461_("oilEffective") + "_";
        }
        return new ResourceLocation(super.getSwordTexture(itemStack).m_135827_(), "textures/item/swords/silver/" + oil + super.getSwordTexture(itemStack).m_135815_() + ".png");
    }

}
