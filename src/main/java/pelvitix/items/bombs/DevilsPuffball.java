/*
 * Throwable bomb item that launches a DevilsPuffballBomb when level.f_46443_ is false, then
 * handles the cooldown and the held stack the same way as the other bombs. The cooldown is 200
 * without a full Wolf set, or 200 minus PlayerEvents.percentDamage of the DwarfAgileHands
 * percentage when that skill is present.
 */
package pelvitix.items.bombs;

import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.entities.projectiles.bombs.DevilsPuffballBomb;
import pelvitix.events.PlayerEvents;
import pelvitix.items.armor.cat_school.WolfArmor;
import pelvitix.skills.dwarves.bombs.DwarfAgileHands;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class DevilsPuffball extends Item{

	public DevilsPuffball(Item.Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		// Spawning is limited to f_46443_ being false, while the code after this block runs in
		// every case.
		if(!level.f_46443_) {
			DevilsPuffballBomb entity = new DevilsPuffballBomb(level, player);
			// The held stack is handed to the bomb before m_41774_ changes it.
			entity.m_37446_(player.m_21120_(hand));
			entity.m_37251_(player, player.m_146909_(), player.m_146908_(), -10.0F, 0.7F, 1.0F);
			level.m_7967_(entity);
			
		}
		// A full Wolf set skips both cooldown calls, so the item can be used again at once.
		if(!WolfArmor.AllSetEquipped(player))
			player.m_36335_().m_41524_(this, 200);
		// orElse(null) leaves abs null without the capability; a percentDamage result of 25 would
		// give 175.
		var abs = PlayerAbilitiesCapabilities.getAbility(player).orElse(null);
			
		// Without the full Wolf set, DwarfAgileHands sets a reduced cooldown instead.
		// The (int) cast drops any fraction.
		if (abs != null && !WolfArmor.AllSetEquipped(player) && !abs.getAbility(DwarfAgileHands.INSTANCE).isEmpty())
		   player.m_36335_().m_41524_(this, (int) (200-(PlayerEvents.percentDamage(DwarfAgileHands.getPercentPerLevel(abs.getAbility(DwarfAgileHands.INSTANCE)
                   .get().level), 200))));
		
		// Applied after the cooldown logic, and the same hand stack is returned through m_19096_.
		player.m_21120_(hand).m_41774_(1);
		return InteractionResultHolder.m_19096_(player.m_21120_(hand));
	}

}
