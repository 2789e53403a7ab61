/*
 * Defines a WitcherWeapon subclass whose two constructors forward tier, damage, speed, properties,
 * required level, attribute map and allowed classes to WitcherWeapon. Its one override hands
 * m_7203_ straight back to the parent, so a dagger acts exactly as WitcherWeapon does.
 */
package pelvitix.items.weapons.dagger;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.items.WitcherWeapon;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;

public class DaggerItem extends WitcherWeapon {
    public DaggerItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties, int maxRunes, int reqLevel, Map<ResourceLocation, AttributeModifier> atts, List<IPlayerClass.Classes> canUseItem) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties, maxRunes, reqLevel, atts, canUseItem);
    }
    /**
     * Same as the first constructor, but with maxRunes fixed at 0.
     */
    public DaggerItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties, int reqLevel, Map<ResourceLocation, AttributeModifier> atts, List<IPlayerClass.Classes> canUseItem) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties, 0, reqLevel, atts, canUseItem);
    }

    /**
     * Returns WitcherWeapon's result unchanged and adds no behavior of its own.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        return super.m_7203_(pLevel, pPlayer, pUsedHand);
    }
}
