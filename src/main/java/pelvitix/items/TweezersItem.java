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

/**
 * Tool that strips glyphs from armor or runes from weapons when right-clicked onto them in an
 * inventory.
 */
public class TweezersItem extends Item{

	/**
	 * Percent chance, used both for recovery rolls and the tooltip.
	 */
	private final int chance;

	public TweezersItem(Properties p_41383_, int chance) {
		super(p_41383_);
		this.chance = chance;
	}

	public int getChance() {
		return chance;
	}

	@Override
	public boolean m_142207_(ItemStack p_150744_, Slot p_150745_, ClickAction p_150746_, Player p_150747_) {
		// Only the secondary click strips; other clicks fall through to the parent.
		if(p_150746_ == ClickAction.SECONDARY) {
			if(p_150745_.m_7993_().m_41720_() instanceof WitcherArmor) {
				if(((WitcherArmor)p_150745_.m_7993_().m_41720_()).getMaxGlyphs() > 0) {
					// Costs one durability per use; if it breaks, the break event fires for the
					// player's used hand.
					p_150744_.m_41622_(1, p_150747_, (p_150824_) -> {
						p_150824_.m_21190_(p_150747_.m_7655_());
					});
					// All glyphs are removed; each is kept only if its own roll succeeds. A kept
					// item that does not fit the inventory is dropped at the player's feet.
					for(ItemStack item : WitcherArmor.removeGlyphs(p_150745_.m_7993_()).toList()) {
						if(PlayerEvents.probably(getChance()) && !p_150747_.m_36356_(item))
							p_150747_.m_9236_().m_7967_(new ItemEntity(p_150747_.m_9236_(), p_150747_.m_20183_().m_123341_(), p_150747_.m_20183_().m_123342_(), p_150747_.m_20183_().m_123343_(), item));
					}
					return true;
				}
			}
			else if(p_150745_.m_7993_().m_41720_() instanceof WitcherWeapon) {
				// Same flow as armor: one durability, then every rune is rolled separately.
				if(((WitcherWeapon)p_150745_.m_7993_().m_41720_()).getMaxRunes() > 0) {
					p_150744_.m_41622_(1, p_150747_, (p_150824_) -> {
						p_150824_.m_21190_(p_150747_.m_7655_());
					});
					for(ItemStack item : WitcherWeapon.removeRunes(p_150745_.m_7993_()).toList()) {
						if(PlayerEvents.probably(getChance()) && !p_150747_.m_36356_(item))
							p_150747_.m_9236_().m_7967_(new ItemEntity(p_150747_.m_9236_(), p_150747_.m_20183_().m_123341_(), p_150747_.m_20183_().m_123342_(), p_150747_.m_20183_().m_123343_(), item));
					}
					return true;
				}
			}
		}
		// Clicks that strip nothing return the parent result.
		return super.m_142207_(p_150744_, p_150745_, p_150746_, p_150747_);
	}

	@Override
	public void m_7373_(ItemStack p_41421_, @Nullable Level p_41422_, List<Component> p_41423_,
			TooltipFlag p_41424_) {
		// Shows the raw chance, e.g. 40 reads "40% chance of recovering runes/glyphs".
		p_41423_.add(Component.m_237113_(getChance() + "% chance of recovering runes/glyphs").m_130940_(ChatFormatting.GREEN));
		super.m_7373_(p_41421_, p_41422_, p_41423_, p_41424_);
	}
}
