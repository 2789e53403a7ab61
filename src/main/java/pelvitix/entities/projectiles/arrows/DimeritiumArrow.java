/*
 * Arrow entity that carries the IDimeritium marker. It can be built from a registered type or from
 * a shooter, returns a new Dimeritium arrow item stack from m_7941_, and gives a fixed
 * breakBarrierProb.
 */
package pelvitix.entities.projectiles.arrows;

import pelvitix.IDimeritium;
import pelvitix.init.ModEntities;
import pelvitix.init.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class DimeritiumArrow extends AbstractArrow implements IDimeritium {

	public DimeritiumArrow(EntityType<? extends AbstractArrow> entityType, Level world) {
		super(entityType, world);
	}

	public DimeritiumArrow(Level world, LivingEntity shooter) {
		// The shooter form always uses the type registered as DIMERITIUM_ARROW, whatever type the
		// other constructor might get.
		super(ModEntities.DIMERITIUM_ARROW.get(), shooter, world);
	}

	@Override
	protected ItemStack m_7941_() {
		return new ItemStack((ItemLike) ModItems.DIMERITIUM_ARROW.get());
	}

	@Override
	public int breakBarrierProb() {
		return 10;
	}

}
