/*
 * Dagger weapon with no behaviour of its own; it only forwards its constructor arguments to
 * WitcherWeapon.
 */
package pelvitix.items;

import pelvitix.capability.PlayerClass.IPlayerClass;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Tier;

public class DaggerItem extends WitcherWeapon
{
    /**
     * Same parameter list as BattleAxeItem and HammerItem, passed through in the same order.
     */
    public DaggerItem(Tier tier, int damage, float attackSpeed, Properties properties, int reqLevel, Map<ResourceLocation, AttributeModifier> atts, List<IPlayerClass.Classes> canUseItem)
    {
        super(tier, damage, attackSpeed, properties, reqLevel, atts, canUseItem);
    }
}
