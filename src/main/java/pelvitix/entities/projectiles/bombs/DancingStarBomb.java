/*
 * Fire bomb that acts on a block hit when f_46443_ is false and m_19749_ is set. It sprays
 * particles and removes every monster nest in a box reaching 3 blocks each way. It also damages
 * each living entity in that box, calls m_20254_ on it and pushes it. The thrower is spared only
 * when holding an in-combat fires skill, and DwarfHeavyArtillery raises the damage multiplier from
 * 2 to 3. Afterwards the sound plays, AbstractBomb's hit handling runs and m_146870_ is called.
 */
package pelvitix.entities.projectiles.bombs;

import pelvitix.CommonHandler;
import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.data.quests.contracts.ModContracts;
import pelvitix.events.PlayerEvents;
import pelvitix.init.ModBlocks;
import pelvitix.init.ModEntities;
import pelvitix.init.ModParticles;
import pelvitix.skills.dwarves.bombs.DwarfHeavyArtillery;
import pelvitix.skills.dwarves.general.DwarfInCombatsFires;
import pelvitix.skills.witcher.general.InCombatsFires;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundExplodePacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.enchantment.ProtectionEnchantment;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class DancingStarBomb extends AbstractBomb {

	public DancingStarBomb(EntityType<? extends ThrowableItemProjectile> entityType, Level world) {
		super(entityType, world);
	}

	public DancingStarBomb(Level world, LivingEntity shooter) {
		super(ModEntities.DANCING_STAR.get(), shooter, world);
	}

	@Override
	public void m_8119_() {
		// If m_19749_ is null while f_46443_ is false, the bomb gets m_146870_ before the base
		// logic runs.
		if (!m_9236_().f_46443_ && m_19749_() == null) {
			this.m_146870_();
		}
		super.m_8119_();

	}

	@Override
	protected void m_8060_(BlockHitResult ray) {
		BlockPos pos = ray.m_82425_();

		if (!m_9236_().f_46443_) {

			// Returning here also skips the sound and the AbstractBomb hit handling below.
			if (m_19749_() == null) {
				this.m_146870_();
				return;
			}

			((ServerLevel) m_9236_()).m_8767_((SimpleParticleType) ModParticles.FIRE_EXPLOOSION_PARTICLE.get(), pos.m_123341_(), pos.m_123342_() + 0.5, pos.m_123343_(), 30, 1.20, 0.5, 1.20, 1);
			((ServerLevel) m_9236_()).m_8767_(ParticleTypes.f_123756_, pos.m_123341_(), pos.m_123342_() + 0.5, pos.m_123343_(), 50, 1.20, 0.5, 1.20, 1);

			// The box spans 3 on each side of the bomb, so x 10.5 covers 7.5 to 13.5. The block
			// positions below use the same bounds.
			List<LivingEntity> ent = m_9236_().m_45976_(LivingEntity.class, new AABB(this.m_20185_() - 3, this.m_20186_() - 3, this.m_20189_() - 3, this.m_20185_() + 3, this.m_20186_() + 3, this.m_20189_() + 3));

			Stream<BlockPos> positions = BlockPos.m_121921_(new AABB(this.m_20185_() - 3, this.m_20186_() - 3, this.m_20189_() - 3, this.m_20185_() + 3, this.m_20186_() + 3, this.m_20189_() + 3));

			Iterator<BlockPos> i = positions.iterator();
			while (i.hasNext()) {
				BlockPos p = i.next();
				if (m_9236_().m_8055_(p).m_60713_((Block) ModBlocks.MONSTER_NEST.get())) {

					m_9236_().m_46961_(p, false);
					if (m_19749_() instanceof Player) {
						// This fires once per nest, so two nests in range send two DESTROY_NEST
						// events.
						CommonHandler.runContractEvent((Player) m_19749_(), null, null, ModContracts.ContractTypes.DESTROY_NEST);
					}

				}

			}

			IPlayerAbilities abs = PlayerAbilitiesCapabilities.getAbility((Player) m_19749_()).orElse(null);

			for (LivingEntity en : ent) {
				// Only the thrower is skipped, and only as a Player holding either fires ability;
				// without one, the thrower is hit like anyone else.
				if ((en instanceof Player && abs != null) && ((!abs.getAbility(InCombatsFires.INSTANCE).isEmpty()) || (!abs.getAbility(DwarfInCombatsFires.INSTANCE).isEmpty())) && en == this.m_19749_()) {

				} else {
					if (m_19749_() == null) {
						this.m_146870_();
					}
					en.getPersistentData().m_128362_("LastAttacker", m_19749_().m_20148_());
					PlayerEvents.addEntityAttacker(en, (Player) m_19749_());

					// Damage is the thrower's f_22281_ attribute value times dmg. A value of 4
					// gives 8, or 12 with DwarfHeavyArtillery.
					float dmg = 2.0F;
					if (abs != null && !abs.getAbility(DwarfHeavyArtillery.INSTANCE).isEmpty()) {
						dmg = 3.0F;
					}

					en.m_6469_(en.m_269291_().m_269425_(), (((float) ((LivingEntity) this.m_19749_()).m_21051_(Attributes.f_22281_).m_22135_())) * dmg);

					en.m_20254_(15);
					Vec3 Vec3 = new Vec3(this.m_20185_(), this.m_20186_(), this.m_20189_());

					double d5 = en.m_20185_() - this.m_20185_();
					double d7 = en.m_20188_() - this.m_20186_();
					double d9 = en.m_20189_() - this.m_20189_();
					double d13 = Math.sqrt(d5 * d5 + d7 * d7 + d9 * d9);
					// d13 runs from the bomb to the entity's m_20188_ height, and a zero length
					// would divide by zero. An offset of (3,0,4) gives d13 5 and direction
					// (0.6,0,0.8).
					if (d13 != 0.0D) {
						d5 = d5 / d13;
						d7 = d7 / d13;
						d9 = d9 / d13;
						double d14 = Explosion.m_46064_(Vec3, en);
						double d10 = (1.0D) * d14;
						double d11; 
						d11 = d10;
						// d11 is d10 after ProtectionEnchantment.m_45135_ adjusts it for this
						// entity. The velocity uses d11, while the packet below uses the
						// unadjusted d10.
						d11 = ProtectionEnchantment.m_45135_(en, d10);

						en.m_20256_(en.m_20184_().m_82520_(d5 * d11, d7 * d11, d9 * d11));
						if (en instanceof Player) {
							Player player = (Player) en;
							if (!player.m_5833_() && (!player.m_7500_() || !(player.m_150110_()).f_35935_)) {
								if (player instanceof ServerPlayer) {
									ServerPlayer serverplayer = (ServerPlayer) player;
									// The packet has power 0 and an empty block list, and its last
									// vector is the direction scaled by d10.
									serverplayer.f_8906_.m_9829_(new ClientboundExplodePacket(Vec3.f_82479_, Vec3.f_82480_, Vec3.f_82481_, 0.0F, new ArrayList<>(), new Vec3(d5 * d10, d7 * d10, d9 * d10)));
								}
							}
						}
					}
				}
			}

		}

		// This runs whatever f_46443_ is, before AbstractBomb records the block and lodges the
		// bomb.
		this.m_9236_().m_5594_(null, pos, SoundEvents.f_11913_, SoundSource.NEUTRAL, 2.0F, 1.0F);
		super.m_8060_(ray);

		this.m_146870_();

	}

}
