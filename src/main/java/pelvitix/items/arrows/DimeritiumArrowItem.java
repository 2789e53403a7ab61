/*
 * Arrow item whose m_6394_ always creates a DimeritiumArrow for the given level and shooter.
 */
package pelvitix.items.arrows;

import pelvitix.entities.projectiles.arrows.DimeritiumArrow;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class DimeritiumArrowItem extends ArrowItem{

	public DimeritiumArrowItem(Item.Properties properties) {
		super(properties);
	}

	/**
	 * The stack argument is not passed on, so nothing from the stack reaches the new arrow.
	 */
	@Override
	public AbstractArrow m_6394_(Level pLevel, ItemStack pStack, LivingEntity pShooter) {
	    return new DimeritiumArrow(pLevel, pShooter);
	 }

}
