/*
 * Adds bonus damage against monsters, a chance to poison, and silver-specific tooltip, model and
 * texture paths to a witcher sword. On each hit the parent handling runs first, then the target's
 * type is looked up. A tag that is a key of CustomModMobTypes.AllCustomTypes takes priority over
 * the registry id looked up in ModMobTypes.AllTypes, and the chosen type's data must contain
 * "monster". The oil recorded on the stack under oilId feeds the extra damage, the poison roll,
 * the tooltip and the texture prefix.
 */
package pelvitix.items.swords;

import pelvitix.capability.PlayerClass.IPlayerClass;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class SilverSword extends WitcherSword {
    public SilverSword(Tier tier, int attackDamage, float attackSpeed, Properties properties, int reqLvl, int maxRunes, Map<ResourceLocation, AttributeModifier> atts, List<IPlayerClass.Classes> canUseItem) {
        super(tier, attackDamage, attackSpeed, properties,reqLvl,maxRunes, atts, canUseItem);
    }
    @Override
    public boolean m_7579_(ItemStack itemStack, LivingEntity entity, LivingEntity sourceEntity) {
        // The parent's result is kept and returned unchanged; the bonus below only adds a second
        // damage call on top of it.
        boolean retval = super.m_7579_(itemStack, entity, sourceEntity);

        EntityType<?> e = entity.m_6095_();
        ResourceLocation ent = EntityType.m_20613_(e);
        // When the entity carries a custom tag, only that custom type is consulted, so a custom
        // type without "monster" gets no bonus even if the registry id would qualify.
        if(!getCustomMobTag(entity).isBlank()){
            if (CustomModMobTypes.AllCustomTypes.containsKey(getCustomMobTag(entity)) && CustomModMobTypes.AllCustomTypes.get(getCustomMobTag(entity)).getData().contains("monster")) {
                entity.f_19802_ = 0;
                // The amount is m_43299_() plus 130% of it plus the oil damage: with m_43299_() at
                // 10 and oil damage 4, that is 10 + 13 + 4 = 27.
                entity.m_6469_(sourceEntity.m_269291_().m_269075_((Player) sourceEntity), m_43299_() + (130.0F * m_43299_() / 100.0F) + WitcherOils.getOilDamage(itemStack,ent,sourceEntity,entity));
                if (sourceEntity instanceof Player) {
                    var abs = PlayerAbilitiesCapabilities.getAbility((Player) sourceEntity).orElse(null);
                    // Poison needs all three: the PoisonedBlades ability, an oil that
                    // WitcherOils.isOilEffective accepts for this entity, and a successful
                    // PlayerEvents.probably roll at the chance for the ability's level.
                    if (abs != null && !abs.getAbility(PoisonedBlades.INSTANCE).isEmpty() && WitcherOils.isOilEffective(itemStack, ent, entity)
                            && PlayerEvents.probably(PoisonedBlades.getChancePerLevel(abs.getAbility(PoisonedBlades.INSTANCE).get().level))) {
                        // Custom poison effect lasting 140 ticks at amplifier 1.
                        entity.m_7292_(new MobEffectInstance(ModMobEffect.POISON.get(), 140, 1, false, true, true));
                    }
                }
            }


        }else if (ModMobTypes.AllTypes.containsKey(ent.toString()) && ModMobTypes.AllTypes.get(ent.toString()).getData().contains("monster")) {

            entity.f_19802_ = 0;
            // Same amount and poison roll as the custom-tag branch, reached only when the entity
            // has no custom tag at all.
            entity.m_6469_(sourceEntity.m_269291_().m_269075_((Player) sourceEntity), m_43299_() + (130.0F * m_43299_() / 100.0F) + WitcherOils.getOilDamage(itemStack,ent,sourceEntity,entity));

            if (sourceEntity instanceof Player) {
                var abs = PlayerAbilitiesCapabilities.getAbility((Player) sourceEntity).orElse(null);
                if (abs != null && !abs.getAbility(PoisonedBlades.INSTANCE).isEmpty() && WitcherOils.isOilEffective(itemStack, ent, entity)
                        && PlayerEvents.probably(PoisonedBlades.getChancePerLevel(abs.getAbility(PoisonedBlades.INSTANCE).get().level))) {
                    entity.m_7292_(new MobEffectInstance(ModMobEffect.POISON.get(), 140, 1, false, true, true));
                }
            }

        }
        // Runs after every hit, including hits on entities that got no bonus.
        WitcherOils.removeUse(itemStack);
        return retval;
    }
    /**
     * Returns the first string from ent.m_19880_(), in iteration order, that is a key of
     * AllCustomTypes, or an empty string when none matches; the hit handler tests the result with
     * isBlank.
     */
    public static String getCustomMobTag(LivingEntity ent){
        for(String s : ent.m_19880_()){
            if(CustomModMobTypes.AllCustomTypes.containsKey(s)){
                return s;
            }
        }
        return "";
    }
    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        // matches("") is a whole-string regex match, so this branch runs for any non-empty oilId.
        if(!stack.m_41784_().m_128461_("oilId").matches("")) {
            tooltip.add(Component.m_237115_("oils.witcherworld."+stack.m_41784_().m_128461_("oilId")));

            // The uses line is the translated label, then " : ", then the stored oilUses integer.
            tooltip.add(Component.m_237113_(Component.m_237115_("oils.witcherworld.uses").getString()+" : "+stack.m_41784_().m_128451_("oilUses")));
            tooltip.add(Component.m_237113_("    "));
        }

        // This line is always added, and it comes before the parent's tooltip lines.
        tooltip.add(Component.m_237115_("witcherworld.silver_more_dmg").m_130940_(ChatFormatting.DARK_PURPLE));
        super.m_7373_(stack, level, tooltip, flag);
    }
    @Override
    public ResourceLocation getSwordModel(){
        // If the parent returns x:blade, the result is x:geo/item/swords/silver/blade.geo.json.
        return new ResourceLocation(super.getSwordModel().m_135827_(),"geo/item/swords/silver/"+super.getSwordModel().m_135815_()+".geo.json");
    }
    @Override
    public ResourceLocation getSwordTexture(ItemStack itemStack) {
        String oil = "";
        // With an oil applied, the oilEffective value plus "_" prefixes the file name, so
        // oilEffective e on x:blade gives x:textures/item/swords/silver/e_blade.png.
        if(!itemStack.m_41784_().m_128461_("oilId").matches(""))
        oil = itemStack.m_41784_().m_128461_("oilEffective")+"_";
        return new ResourceLocation(super.getSwordTexture(itemStack).m_135827_(), "textures/item/swords/silver/"+oil+super.getSwordTexture(itemStack).m_135815_() + ".png");
    }
}
