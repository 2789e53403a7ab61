/*
 * Steel counterpart of the silver sword. On a hit it adds bonus damage only to entities whose
 * registry id maps, in ModMobTypes.AllTypes, to a type whose data contains "human", and it points
 * model and texture paths into steel folders. Unlike the silver version it ignores custom tags,
 * applies no poison and makes no WitcherOils.removeUse call here, though oil damage still feeds
 * the bonus.
 */
package pelvitix.items.swords;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.data.mobTypes.ModMobTypes;
import pelvitix.items.WitcherOils;

import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class SteelSword extends WitcherSword {
    public SteelSword(Tier tier, int attackDamage, float attackSpeed, Properties properties, int reqLvl, int maxRunes, Map<ResourceLocation, AttributeModifier> atts, List<IPlayerClass.Classes> canUseItem) {
        super(tier, attackDamage, attackSpeed, properties,reqLvl,maxRunes, atts, canUseItem);
    }
    @Override
    public boolean m_7579_(ItemStack itemStack, LivingEntity entity, LivingEntity sourceEntity) {
        // The parent's result is returned as is; the human bonus is an extra damage call after it.
        boolean retval = super.m_7579_(itemStack, entity, sourceEntity);
        EntityType<?> e = entity.m_6095_();
        ResourceLocation ent = EntityType.m_20613_(e);
        // Entities missing from AllTypes get only the parent's handling.
        if (ModMobTypes.AllTypes.containsKey(ent.toString()) && ModMobTypes.AllTypes.get(ent.toString()).getData().contains("human")) {
            entity.f_19802_ = 0;
            // This uses the same formula as the silver sword: with m_43299_() at 8 and oil damage
            // 0, the amount is 8 + 10.4 = 18.4.
            entity.m_6469_(sourceEntity.m_269291_().m_269075_((Player) sourceEntity), m_43299_() + (130.0F * m_43299_() / 100.0F) + WitcherOils.getOilDamage(itemStack,ent,sourceEntity,entity));
        }
        return retval;
    }
    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {

        // The steel damage line comes before the parent's tooltip lines.
        tooltip.add(Component.m_237115_("witcherworld.steel_more_dmg").m_130940_(ChatFormatting.DARK_PURPLE));
        super.m_7373_(stack, level, tooltip, flag);
    }
    @Override
    public ResourceLocation getSwordModel(){
        return new ResourceLocation(super.getSwordModel().m_135827_(),"geo/item/swords/steel/"+super.getSwordModel().m_135815_()+".geo.json");
    }
    @Override
    public ResourceLocation getSwordTexture(ItemStack itemStack) {
        // There is no oil prefix here, unlike the silver texture, so x:blade becomes
        // x:textures/item/swords/steel/blade.png.
        return new ResourceLocation(super.getSwordTexture(itemStack).m_135827_(), "textures/item/swords/steel/"+super.getSwordTexture(itemStack).m_135815_() + ".png");
    }
}
