/*
 * Throwable bomb item that creates and launches a DimeritiumBomb only when level.f_46443_ is
 * false. It sets a cooldown of 200 unless all four Wolf pieces are worn, replaces that with 200
 * minus a PlayerEvents.percentDamage amount for DwarfAgileHands, applies m_41774_(1) and returns
 * the held stack.
 */
package pelvitix.items.bombs;

import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.entities.projectiles.bombs.DimeritiumBomb;
import pelvitix.events.PlayerEvents;
import pelvitix.items.armor.cat_school.WolfArmor;
import pelvitix.skills.dwarves.bombs.DwarfAgileHands;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class DimeriteBomb  extends Item{

	public DimeriteBomb(Item.Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		// Creating and adding the entity depends on this check; the cooldown and stack handling do
		// not.
		if(!level.f_46443_) {
			DimeritiumBomb entity = new DimeritiumBomb(level, player);
			// The bomb gets the held stack while it is still untouched by m_41774_.
			entity.m_37446_(player.m_21120_(hand));
			entity.m_37251_(player, player.m_146909_(), player.m_146908_(), -10.0F, 0.7F, 1.0F);
			level.m_7967_(entity);
			
		}
		// The full-set check is evaluated again in the skill branch, so wearing the set means no
		// cooldown from either call.
		if(!WolfArmor.AllSetEquipped(player))
			player.m_36335_().m_41524_(this, 200);
		// The null check below covers players without the capability; a percentDamage result of 40
		// would leave 160.
		var abs = PlayerAbilitiesCapabilities.getAbility(player).orElse(null);
		
		// Without a complete Wolf set, DwarfAgileHands sets the shortened cooldown
		// instead. The (int) cast truncates.
		if (abs != null && !WolfArmor.AllSetEquipped(player) && !abs.getAbility(DwarfAgileHands.INSTANCE).isEmpty()) 			
			 player.m_36335_().m_41524_(this, (int) (200-(PlayerEvents.percentDamage(DwarfAgileHands.getPercentPerLevel(abs.getAbility(DwarfAgileHands.INSTANCE)
                     .get().level), 200))));
		
		// Runs on the stack still in the hand, which is then returned as a success via m_19096_.
		player.m_21120_(hand).m_41774_(1);
		return InteractionResultHolder.m_19096_(player.m_21120_(hand));
	}
}
