/*
 * Item that, used on a block, has the level's rift-raid manager create or extend a raid for the
 * user at the clicked position.
 */
package pelvitix.items;

import pelvitix.raid.rift.IRiftRaid;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

public class Rune extends Item {

	public Rune(Properties properties) {
		super(properties);
	}
	
	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		// Runs only when the level's f_46443_ flag is false. There the level must implement
		// IRiftRaid and the user must be a ServerPlayer, or the casts throw ClassCastException.
		if(!context.m_43725_().f_46443_) {
			((IRiftRaid)context.m_43725_()).getRiftRaids().createOrExtendRaid((ServerPlayer)context.m_43723_(), context.m_8083_());
			context.m_43722_().m_41774_(1);
		}

		// Both branches return the parent's result.
		return super.m_6225_(context);
	}

}
