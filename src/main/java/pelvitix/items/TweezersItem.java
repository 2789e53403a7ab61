/*
 * Tool for ClickAction.SECONDARY clicks onto an inventory slot that holds Witcher armor or a
 * Witcher weapon. The click strips the item's glyphs or runes and costs the tweezers one
 * durability. Each stripped item comes back only if a chance roll succeeds. The chance is a fixed
 * percentage set at construction and shown in the tooltip.
 */
package pelvitix.items;

import pelvitix.events.PlayerEvents;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class TweezersItem extends Item{

	/**
	 * Percent value passed to PlayerEvents.probably for each stripped item and printed in the
	 * tooltip.
	 */
	private final int chance;

	public TweezersItem(Properties properties, int chance) {
		super(properties);
		this.chance = chance;
	}

	public int getChance() {
		return chance;
	}

	@Override
	public boolean m_142207_(ItemStack stack, Slot slot, ClickAction action, Player player) {
		if(action == ClickAction.SECONDARY) {
			// Armor is checked first, so an item that is both WitcherArmor and WitcherWeapon only
			// ever takes this branch.
			if(slot.m_7993_().m_41720_() instanceof WitcherArmor) {
				// Armor with no glyph capacity takes no damage and gets the parent result.
				if(((WitcherArmor)slot.m_7993_().m_41720_()).getMaxGlyphs() > 0) {
					// The tweezers are damaged before anything is removed.
					stack.m_41622_(1, player, (entity) -> {
						entity.m_21190_(player.m_7655_());
					});
					for(ItemStack item : WitcherArmor.removeGlyphs(slot.m_7993_()).toList()) {
						// The roll comes first: an item that fails it is neither added nor
						// dropped. An item that passes goes to the inventory and is dropped at the
						// player's block position only when m_36356_ returns false.
						if(PlayerEvents.probably(getChance()) && !player.m_36356_(item))
							player.m_9236_().m_7967_(new ItemEntity(player.m_9236_(), player.m_20183_().m_123341_(), player.m_20183_().m_123342_(), player.m_20183_().m_123343_(), item));
					}
					// Returning true marks the click as handled.
					return true;
				}
			}
			else if(slot.m_7993_().m_41720_() instanceof WitcherWeapon) {
				// Same flow for weapons, keyed on rune capacity and using removeRunes.
				if(((WitcherWeapon)slot.m_7993_().m_41720_()).getMaxRunes() > 0) {
					stack.m_41622_(1, player, (entity) -> {
						entity.m_21190_(player.m_7655_());
					});
					for(ItemStack item : WitcherWeapon.removeRunes(slot.m_7993_()).toList()) {
						if(PlayerEvents.probably(getChance()) && !player.m_36356_(item))
							player.m_9236_().m_7967_(new ItemEntity(player.m_9236_(), player.m_20183_().m_123341_(), player.m_20183_().m_123342_(), player.m_20183_().m_123343_(), item));
					}
					return true;
				}
			}
		}
		// Clicks that strip nothing return the parent result.
		return super.m_142207_(stack, slot, action, player);
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip,
			TooltipFlag flag) {
		// With a chance of 30 this reads "30% chance of recovering runes/glyphs" in green.
		tooltip.add(Component.m_237113_(getChance() + "% chance of recovering runes/glyphs").m_130940_(ChatFormatting.GREEN));
		super.m_7373_(stack, level, tooltip, flag);
	}
}
