/*
 * Adds bonus damage against targets whose entity type id maps to a ModMobTypes entry marked human.
 * It also points the tooltip, model and texture at steel variants.
 */
package pelvitix.items.weapons.swords;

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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class SteelSword extends WitcherSword {
    public SteelSword(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties, int reqLvl, int maxRunes, Map<ResourceLocation, AttributeModifier> atts, List<IPlayerClass.Classes> canUseItem) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties,reqLvl, maxRunes,atts,canUseItem);
    }

    @Override
    public boolean m_7579_(ItemStack itemStack, LivingEntity target, LivingEntity attacker) {
        // The parent's result is returned as is; the bonus is a separate m_6469_ call after it.
        boolean hit = super.m_7579_(itemStack, target, attacker);
        EntityType<?> type = target.m_6095_();
        ResourceLocation id = EntityType.m_20613_(type);

        // Only the entity type id is checked here; custom mob tags play no part.
        if (ModMobTypes.AllTypes.containsKey(id.toString()) && ModMobTypes.AllTypes.get(id.toString()).getData().contains("human")) {

            target.f_19802_ = 0;
            // m_43299_() plus 130% of it plus oil damage, so a value of 10 gives 23 before oils.
            target.m_6469_(attacker.m_269291_().m_269075_((Player) attacker), (float) (this.m_43299_() + (130F * this.m_43299_()) / 100F + WitcherOils.getOilDamage(itemStack, id, attacker, target)));
        }
        return hit;
    }


    @Override
    public void m_7373_(ItemStack pStack, Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // The steel bonus line goes before the parent's tooltip lines.
        pTooltipComponents.add(Component.m_237115_("witcherworld.steel_more_dmg").m_130940_(ChatFormatting.DARK_PURPLE));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @Override
    public ResourceLocation getSwordModel(){
        // E.g. a parent m_135815_() of x becomes geo/item/swords/steel/x.geo.json.
        return new ResourceLocation(super.getSwordModel().m_135827_(), "geo/item/swords/steel/" + super.getSwordModel().m_135815_() + ".geo.json");
    }
    @Override
    public ResourceLocation getSwordTexture(ItemStack stack) {
        // No oil prefix is added, so x maps to textures/item/swords/steel/x.png.
        return new ResourceLocation(super.getSwordTexture(stack).m_135827_(), "textures/item/swords/steel/" + super.getSwordTexture(stack).m_135815_() + ".png");
    }


}
