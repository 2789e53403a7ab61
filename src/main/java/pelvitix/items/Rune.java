package pelvitix.items;

import pelvitix.raid.rift.IRiftRaid;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

/**
 * Item that starts or extends a rift raid at the clicked block.
 */
public class Rune extends Item {

	public Rune(Properties p_41383_) {
		super(p_41383_);
	}
	
	@Override
	public InteractionResult m_6225_(UseOnContext p_41427_) {
		// Runs only on the server, since the level is cast to the raid holder and the user to a
		// server player.
		if(!p_41427_.m_43725_().f_46443_) {
			((IRiftRaid)p_41427_.m_43725_()).getRiftRaids().createOrExtendRaid((ServerPlayer)p_41427_.m_43723_(), p_41427_.m_8083_());
			// One rune is consumed per use.
			p_41427_.m_43722_().m_41774_(1);
		}

		return super.m_6225_(p_41427_);
	}

}
