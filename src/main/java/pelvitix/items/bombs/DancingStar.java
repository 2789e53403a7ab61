/*
 * Throwable bomb item: when level.f_46443_ is false, using it spawns and launches a
 * DancingStarBomb. It then sets a 200 cooldown unless a full Wolf set is worn, shortens that when
 * the player's abilities hold DwarfAgileHands, applies m_41774_(1) to the held stack and returns
 * that stack.
 */
package pelvitix.items.bombs;

import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.entities.projectiles.bombs.DancingStarBomb;
import pelvitix.events.PlayerEvents;
import pelvitix.items.armor.cat_school.WolfArmor;
import pelvitix.skills.dwarves.bombs.DwarfAgileHands;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class DancingStar extends Item {

	public DancingStar(Item.Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		// Only the projectile depends on f_46443_; the cooldown and m_41774_ below run in either
		// case.
		if(!level.f_46443_) {
			DancingStarBomb entity = new DancingStarBomb(level, player);
			// The bomb receives the held stack before m_41774_ runs on it.
			entity.m_37446_(player.m_21120_(hand));
			entity.m_37251_(player, player.m_146909_(), player.m_146908_(), -10.0F, 0.7F, 1.0F);
			level.m_7967_(entity);
			
		}
		// 200 is the base cooldown; with a full Wolf set neither this call nor the skill branch
		// runs, so no cooldown is set.
		if(!WolfArmor.AllSetEquipped(player))
			player.m_36335_().m_41524_(this, 200);
		// Null when the player has no ability capability; for example, if percentDamage gives 50
		// for the skill's level, the later call sets 150.
		var abs = PlayerAbilitiesCapabilities.getAbility(player).orElse(null);
		
		// With DwarfAgileHands and no full Wolf set, the reduced cooldown is set.
		// The (int) cast truncates any fraction.
		if (!WolfArmor.AllSetEquipped(player) && abs != null && !abs.getAbility(DwarfAgileHands.INSTANCE).isEmpty()) 			
			 player.m_36335_().m_41524_(this, (int) (200-(PlayerEvents.percentDamage(DwarfAgileHands.getPercentPerLevel(abs.getAbility(DwarfAgileHands.INSTANCE)
                     .get().level), 200))));
		
		// Acts on the hand's current stack after the cooldown is set, and that same stack is
		// returned wrapped by m_19096_.
		player.m_21120_(hand).m_41774_(1);
		return InteractionResultHolder.m_19096_(player.m_21120_(hand));
	}	

}
