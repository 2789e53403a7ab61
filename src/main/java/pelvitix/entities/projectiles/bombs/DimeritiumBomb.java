/*
 * A thrown bomb that, on hitting a block, sends particles and removes magic shields around it on
 * the server, plays a sound, hands the hit to the parent bomb and then discards itself. It also
 * reports a barrier-breaking chance of 100 through IDimeritium.
 */
package pelvitix.entities.projectiles.bombs;

import pelvitix.IDimeritium;
import pelvitix.entities.projectiles.spells.MagicShieldEntity;
import pelvitix.init.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Dimeritium bomb: it always breaks a magic shield it flies through (IDimeritium), and its burst
 * dispels every magic shield within 3 blocks of where it lands.
 */
public class DimeritiumBomb extends AbstractBomb implements IDimeritium {

	/**
	 * Used when the entity type builds the bomb from a type and level alone, with no thrower.
	 */
	public DimeritiumBomb(EntityType<? extends ThrowableItemProjectile> entityType, Level world) {
		super(entityType, world);
	}

	/**
	 * Used for a throw: the bomb takes the registered type from ModEntities and records the
	 * thrower.
	 */
	public DimeritiumBomb(Level world, LivingEntity shooter) {
		super(ModEntities.DIMERITIUM_BOMB.get(), shooter, world);
	}

	@Override
	public int breakBarrierProb() {
		return 100;
	}

	@Override
	protected void m_8060_(BlockHitResult ray) {
		BlockPos pos = ray.m_82425_();

		// The shield search box is centred on the bomb's own position, 6 blocks on each side,
		// while the particles centre on the hit block.
		if (!m_9236_().f_46443_) {
			((ServerLevel) m_9236_()).m_8767_(ParticleTypes.f_123813_, pos.m_123341_(), pos.m_123342_() + 0.5, pos.m_123343_(), 30, 1.20, 0.5, 1.20, 1);

			for (MagicShieldEntity shield : m_9236_().m_45976_(MagicShieldEntity.class, new AABB(this.m_20185_() - 3, this.m_20186_() - 3, this.m_20189_() - 3, this.m_20185_() + 3, this.m_20186_() + 3, this.m_20189_() + 3))) {
				shield.m_146870_();
			}
		}

		// Outside the server check, so this runs on both sides.
		this.m_9236_().m_5594_(null, pos, SoundEvents.f_11913_, SoundSource.NEUTRAL, 2.0F, 1.0F);
		super.m_8060_(ray);

		// Discarded only after the parent's hit handling has run.
		this.m_146870_();
	}

}
