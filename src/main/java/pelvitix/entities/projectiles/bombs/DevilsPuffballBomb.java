/*
 * Poison bomb that acts on a block hit. When f_46443_ is false it shows particles. If m_19749_ is
 * set, it poisons each living entity within 3 blocks on every axis and records the thrower as
 * their attacker. Afterwards the sound plays, AbstractBomb's hit handling runs and m_146870_ is
 * called.
 */
package pelvitix.entities.projectiles.bombs;

import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.events.PlayerEvents;
import pelvitix.init.ModEntities;
import pelvitix.init.ModMobEffect;
import pelvitix.skills.dwarves.bombs.DwarfHeavyArtillery;
import pelvitix.skills.dwarves.general.DwarfInCombatsFires;
import pelvitix.skills.witcher.general.InCombatsFires;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;

public class DevilsPuffballBomb extends AbstractBomb {

	public DevilsPuffballBomb(EntityType<? extends ThrowableItemProjectile> entityType, Level world) {
		super(entityType, world);
	}

	public DevilsPuffballBomb(Level world, LivingEntity shooter) {
		super(ModEntities.DEVILS_PUFFBALL.get(), shooter, world);

	}

	@Override
	protected void m_8060_(BlockHitResult ray) {
		BlockPos pos = ray.m_82425_();

		if (!m_9236_().f_46443_) {

			((ServerLevel) m_9236_()).m_8767_(ParticleTypes.f_123813_, pos.m_123341_(), pos.m_123342_() + 0.5, pos.m_123343_(), 30, 1.20, 0.5, 1.20, 1);

		}
		if (this.m_19749_() != null) {
			// abs is null when the thrower has no abilities capability; then no one is spared and
			// intensity stays 1.
			IPlayerAbilities abs = PlayerAbilitiesCapabilities.getAbility((Player) m_19749_()).orElse(null);
			List<LivingEntity> ent = m_9236_().m_45976_(LivingEntity.class, new AABB(this.m_20185_() - 3, this.m_20186_() - 3, this.m_20189_() - 3, this.m_20185_() + 3, this.m_20186_() + 3, this.m_20189_() + 3));
			for (LivingEntity en : ent) {
				// The thrower alone is skipped, and only when holding InCombatsFires or
				// DwarfInCombatsFires.
				if ((en instanceof Player && abs != null) && ((!abs.getAbility(InCombatsFires.INSTANCE).isEmpty()) || (!abs.getAbility(DwarfInCombatsFires.INSTANCE).isEmpty())) && en == this.m_19749_()) {
				} else {
					int intensity = 1;
					if (abs != null && !abs.getAbility(DwarfHeavyArtillery.INSTANCE).isEmpty()) {
						intensity = 2;
					}
					// The amplifier is 1, or 2 with DwarfHeavyArtillery, with a duration of 200;
					// ambient is off while visible and icon are on.
					en.m_7292_(new MobEffectInstance((MobEffect) ModMobEffect.POISON.get(), 200, intensity, false, true, true));

					// The thrower's UUID goes into each target's persistent data under
					// LastAttacker.
					en.getPersistentData().m_128362_("LastAttacker", m_19749_().m_20148_());
					PlayerEvents.addEntityAttacker(en, (Player) m_19749_());
				}

			}
		}

		this.m_9236_().m_5594_(null, pos, SoundEvents.f_11913_, SoundSource.NEUTRAL, 2.0F, 1.0F);
		super.m_8060_(ray);

		this.m_146870_();
	}

}
