/*
 * Throws a bomb that bursts on its first block hit and, if the caster has the NoxiousFields
 * ability, stays in place as a damaging field. m_8119_ draws trail particles while it flies. Once
 * hitGround is set, m_8119_ instead shows field wisps and, in its server branch, damages nearby
 * living entities on every pass, then discards the projectile when f_19797_ reaches waitTime +
 * duration. m_8060_ runs the burst: particles, area damage and knockback, removal of monster nests
 * and a sound. After the burst it discards the projectile only when the caster's abilities are
 * present and lack NoxiousFields. hitGround is the state that switches between the two phases, and
 * the NBT methods save and restore it together with Duration.
 */
package pelvitix.entities.projectiles.bombs;

import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import com.pelvitix.bjornlib.registry.ParticleRegistry;

import pelvitix.CommonHandler;
import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.data.quests.contracts.ModContracts;
import pelvitix.events.PlayerEvents;
import pelvitix.init.ModBlocks;
import pelvitix.init.ModEntities;
import pelvitix.skills.human.elder.dimensionalbomb.NoxiousFields;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundExplodePacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.FastColor;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.item.enchantment.ProtectionEnchantment;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class DimensionalBombProjectile extends AbstractBombSpell {
    /**
     * Added to waitTime to give the f_19797_ threshold for removal; with the defaults, 100 + 200 =
     * 300.
     */
    private int duration = 200;
    private int waitTime = 100;
    /**
     * Set in m_8060_ when inGround is already true at hit time. It switches m_8119_ from trail
     * particles to field damage and keeps m_8060_ from bursting again.
     */
    private boolean hitGround;

    public DimensionalBombProjectile(EntityType<? extends ThrowableProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public DimensionalBombProjectile(Level level, LivingEntity livingEntity) {
        super(ModEntities.DIMENSIONAL_BOMB.get(), livingEntity, level);
    }

    @Override
    public void m_8119_() {
        if (!m_9236_().f_46443_&&m_19749_()==null){
            this.m_146870_();
        }
        // Trail effects run only on the side where f_46443_ is true and only while hitGround is
        // false. Each packed int colour is split into channels, and each channel is divided by
        // 255f to give a float from 0 to 1.
        if (m_9236_().f_46443_&&!hitGround) {
            ParticleBuilder.create(ParticleRegistry.SMOKE_PARTICLE)
                    .setColor(FastColor.ARGB32.m_13665_(2373687)/255f,FastColor.ARGB32.m_13667_(2373687)/255f,FastColor.ARGB32.m_13669_(2373687)/255f)
                    .setScale(0.8f)
                    .setAlpha(1.0f)
                    .setLifetime(1)
                    .repeat(m_9236_(),m_20185_(),m_20186_()+0.2f,m_20189_(),5);
            ParticleBuilder.create(ParticleRegistry.WISP_PARTICLE)
                    .setColor(FastColor.ARGB32.m_13665_(3970684)/255f,FastColor.ARGB32.m_13667_(3970684)/255f,FastColor.ARGB32.m_13669_(3970684)/255f,
                            FastColor.ARGB32.m_13665_(3369045)/255f,FastColor.ARGB32.m_13667_(3369045)/255f,FastColor.ARGB32.m_13669_(3369045)/255f)
                    .setScale(0.5f)
                    .spawn(m_9236_(),m_20185_(),m_20186_()+0.2f,m_20189_());
            // The extra spark appears only when the random float is at most 0.4, so it shows on
            // some passes rather than all.
            if (f_19796_.m_188501_()<=0.4) {
                ParticleBuilder.create(ParticleRegistry.SPARK_PARTICLE)
                        .setColor(FastColor.ARGB32.m_13665_(1258281)/255f,FastColor.ARGB32.m_13667_(1258281)/255f,FastColor.ARGB32.m_13669_(1258281)/255f)
                        .setSpin(4.0f)
                        .randomVelocity(0.1)
                        .setScale(0.3f)
                        .setAlpha(1.0f)
                        .spawn(m_9236_(),m_20185_(), m_20186_(), m_20189_());
            }
        }
        if (hitGround){
            if (m_9236_().f_46443_) {
                ParticleBuilder.create(ParticleRegistry.WISP_PARTICLE)
                        .setColor(FastColor.ARGB32.m_13665_(3970684)/255f,FastColor.ARGB32.m_13667_(3970684)/255f,FastColor.ARGB32.m_13669_(3970684)/255f,
                                FastColor.ARGB32.m_13665_(3369045)/255f,FastColor.ARGB32.m_13667_(3369045)/255f,FastColor.ARGB32.m_13669_(3369045)/255f)
                        .setScale(0.3f)
                        .randomOffset(5.0, 0.0)
                        .repeat(m_9236_(), m_20185_(), m_20186_(), m_20189_(), 5);
            }
            // The ParticleBuilder calls in m_8060_ cast the level to ServerLevel under this same
            // false f_46443_ test, so this is the branch that applies damage.
            if (!m_9236_().f_46443_) {
                // damage everything standing in the field each tick
                List<LivingEntity> ent = m_9236_().m_45976_(LivingEntity.class,
                        m_20191_().m_82400_(5));
                for (LivingEntity en : ent) {
                    if (this.m_19749_()==null){
                        this.m_146870_();
                    }
                    if (PlayerEvents.areNotPremade(this.m_19749_(),en)) {
                        // Base field damage is one third of the owner's attack attribute value;
                        // for example, 9.0 gives 3.0 per entity on each pass.
                        float dmg = (float) ((LivingEntity)this.m_19749_()).m_21051_(Attributes.f_22281_).m_22135_() / 3;
                        IPlayerAbilities abs = PlayerAbilitiesCapabilities.getAbility((Player) this.m_19749_()).orElse(null);
                        // The NoxiousFields bonus is computed from the current dmg and its
                        // per-level percent, then added to dmg. Without the capability or the
                        // ability, the base value stands.
                        if (abs != null && !abs.getAbility(NoxiousFields.INSTANCE).isEmpty()) {
                            dmg += PlayerEvents.percentDamage(NoxiousFields.getDmgPercentPerLevel(abs.getAbility(NoxiousFields.INSTANCE).get().level), dmg);
                        }
                        // The owner's UUID is stored under LastAttacker in the entity's persistent
                        // data, and the owner is registered with PlayerEvents, both before the
                        // damage call.
                        en.getPersistentData().m_128362_("LastAttacker",this.m_19749_().m_20148_());
                        PlayerEvents.addEntityAttacker(en, (Player) this.m_19749_() );
                        en.m_6469_(en.m_269291_().m_269425_(), dmg);
                    }
                }
            }
            // This check sits inside the hitGround branch, so a projectile that is still flying is
            // never removed by it.
            if (f_19797_>=waitTime + duration){
                this.m_146870_();
                return;
            }
        }
        // The parent update runs after this class's logic, except on the pass that removes the
        // projectile and returns early.
        super.m_8119_();
    }

    @Override
    protected void m_8060_(BlockHitResult hitResult) {
        // hitGround is read from inGround before the parent handler runs at the end of this
        // method. That lets the burst below run on a hit where inGround was still false.
        if (this.inGround){
            hitGround = true;
        }
        if (!m_9236_().f_46443_) {
            if (this.m_19749_()==null){
                this.m_146870_();
            }
            IPlayerAbilities abs = PlayerAbilitiesCapabilities.getAbility((Player) this.m_19749_()).orElse(null);
            // Sets the projectile's motion vector to zero so it stays at the impact point.
            this.m_20334_(0, 0, 0);
            if (!hitGround) {
                if (this.m_19749_()==null){
                    this.m_146870_();
                }
                // Burst particles are centred half a block above the hit block, not at the
                // projectile's own position.
                BlockPos pos = hitResult.m_82425_();
                if (!m_9236_().f_46443_) {
                    ParticleBuilder.create(ParticleRegistry.EXPLOSION_PARTICLE)
                            .setColor(FastColor.ARGB32.m_13665_(3970684)/255f,FastColor.ARGB32.m_13667_(3970684)/255f,FastColor.ARGB32.m_13669_(3970684)/255f,
                                    FastColor.ARGB32.m_13665_(3369045)/255f,FastColor.ARGB32.m_13667_(3369045)/255f,FastColor.ARGB32.m_13669_(3369045)/255f)
                            .randomOffset(1.2, 0.8, 1.2)
                            .setScale(3.0f)
                            .spawnServer((ServerLevel) m_9236_(), pos.m_123341_(), pos.m_123342_() + 0.5, pos.m_123343_(), 0.23, 30);
                    ParticleBuilder.create(ParticleRegistry.SMOKE_PARTICLE)
                            .setColor(FastColor.ARGB32.m_13665_(8348928)/255f,FastColor.ARGB32.m_13667_(8348928)/255f,FastColor.ARGB32.m_13669_(8348928)/255f,
                                    FastColor.ARGB32.m_13665_(8339968)/255f,FastColor.ARGB32.m_13667_(8339968)/255f,FastColor.ARGB32.m_13669_(8339968)/255f)
                            .randomOffset(1.2, 0.8, 1.2)
                            .setScale(1.0f)
                            .setLifetime(30)
                            .spawnServer((ServerLevel) m_9236_(), pos.m_123341_(), pos.m_123342_() + 0.5, pos.m_123343_(), 0.18, 50);
                    // Entities for damage and knockback come from a cube reaching 3 blocks from
                    // the projectile in each axis. They are collected before any nest is removed.
                    List<LivingEntity> ent = m_9236_().m_45976_(LivingEntity.class,
                            new AABB(m_20185_() - 3, m_20186_() - 3, m_20189_() - 3,
                                    m_20185_() + 3, m_20186_() + 3, m_20189_() + 3));

                    // destroy monster nests caught in the blast
                    Stream<BlockPos> positions = BlockPos.m_121921_(new AABB(m_20185_() - 3, m_20186_() - 3, m_20189_() - 3,
                            m_20185_() + 3, m_20186_() + 3, m_20189_() + 3));
                    // Walks every block position in that same cube. Each MONSTER_NEST block found
                    // is destroyed with the false flag and fires one DESTROY_NEST contract event
                    // when the owner is a Player.
                    Iterator<BlockPos> i = positions.iterator();
                    while (i.hasNext()) {
                        BlockPos nestPos = i.next();
                        if (m_9236_().m_8055_(nestPos).m_60713_(ModBlocks.MONSTER_NEST.get())) {
                            m_9236_().m_46961_(nestPos, false);
                            if (this.m_19749_() instanceof Player) {
                                CommonHandler.runContractEvent((Player) this.m_19749_(), null, null, ModContracts.ContractTypes.DESTROY_NEST);
                            }
                        }
                    }
                    for (LivingEntity en : ent) {
                        if (this.m_19749_()==null){
                            this.m_146870_();
                        }
                        // Burst damage is twice the owner's attack attribute with no NoxiousFields
                        // bonus; for example, 9.0 gives 18.0.
                        if (PlayerEvents.areNotPremade(this.m_19749_(),en)) {
                            en.getPersistentData().m_128362_("LastAttacker",this.m_19749_().m_20148_());
                            PlayerEvents.addEntityAttacker(en, (Player) this.m_19749_() );
                            en.m_6469_(en.m_269291_().m_269425_(), (float) ((LivingEntity)this.m_19749_()).m_21051_(Attributes.f_22281_).m_22135_() * 2);
                        }
                        // knock the entity away from the impact point like an explosion
                        Vec3 center = new Vec3(m_20185_(), m_20186_(), m_20189_());
                        // The direction runs from the projectile's position to the entity, using
                        // m_20188_ for the vertical component.
                        double dx = en.m_20185_() - this.m_20185_();
                        double dy = en.m_20188_() - this.m_20186_();
                        double dz = en.m_20189_() - this.m_20189_();
                        // Each component is normalised by dist; for example, dx 3, dy 4 and dz 0
                        // give dist 5 and a unit direction of 0.6, 0.8, 0.
                        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                        // An entity exactly at the centre has no direction, so it gets neither
                        // push nor packet, although it was already damaged above.
                        if (dist != 0) {
                            dx /= dist;
                            dy /= dist;
                            dz /= dist;
                            // Push strength is the Explosion exposure value; with exposure 0.5,
                            // the example direction becomes a push of 0.3, 0.4, 0 before
                            // ProtectionEnchantment reduces it.
                            double exposure = Explosion.m_46064_(center, en);
                            double impact = 1 * exposure;
                            double adjusted = impact;
                            // The reduced value moves the entity, while the packet below is built
                            // from the unreduced impact.
                            adjusted = ProtectionEnchantment.m_45135_(en, impact);
                            en.m_20256_(en.m_20184_()
                                    .m_82520_(dx * adjusted, dy * adjusted, dz * adjusted));
                            if (en instanceof Player player) {
                                // The packet goes only to a ServerPlayer that fails m_5833_ and is
                                // not both m_7500_ and flying. It carries power 0 and an empty
                                // block list, so only its knockback vector matters.
                                if (!player.m_5833_() && (!player.m_7500_() || !player.m_150110_().f_35935_) && (player instanceof ServerPlayer serverplayer)) {
                                    serverplayer.f_8906_.m_9829_(new ClientboundExplodePacket(center.f_82479_, center.f_82480_, center.f_82481_, 0, new ArrayList<>(), new Vec3(dx * impact, dy * impact, dz * impact)));
                                }
                            }
                        }
                    }
                }
                // Played at the hit block with a null player, volume 2.0 and pitch 1.0.
                m_9236_().m_5594_(null,pos, SoundEvents.f_11913_, SoundSource.NEUTRAL,2.0f,1.0f);
                // The projectile is removed after the burst only when the capability is present
                // and lacks NoxiousFields. Otherwise it remains and, once hitGround is set, acts
                // as the damage field in m_8119_.
                if (abs!=null && abs.getAbility(NoxiousFields.INSTANCE).isEmpty()){
                    this.m_146870_();
                }
            }
        }
        super.m_8060_(hitResult);
    }

    @Override
    public void m_7378_(CompoundTag nbt) {
        // Reads the same two keys that m_7380_ writes, then passes the tag to the parent.
        this.duration = nbt.m_128451_("Duration");
        this.hitGround= nbt.m_128471_("hitGround");
        super.m_7378_(nbt);
    }

    @Override
    public void m_7380_(CompoundTag nbt) {
        // Writes Duration and hitGround before the parent writes its own data.
        nbt.m_128405_("Duration", duration);
        nbt.m_128379_("hitGround",this.hitGround);
        super.m_7380_(nbt);
    }
}
