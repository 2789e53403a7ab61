/*
 * Hovering storm spell that every 35 ticks, on the server, strikes one randomly picked nearby
 * living entity with damage taken from its owner. It tells clients about the strike through a
 * synced target id, which the server sets to the target at cycle tick 25 and back to 0 at tick 30.
 * Clients resolve the id in getActiveAttackTarget(), cache the entity until m_7350_ sees the value
 * change, and turn the cloud toward it. Owner handling uses a UUID plus a cached entity, and only
 * the owner UUID goes into the compound tag.
 */
package pelvitix.entities.projectiles.spells;

import com.pelvitix.bjornlib.ability.Ability;
import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import com.pelvitix.bjornlib.registry.ParticleRegistry;

import pelvitix.WitcherUtil;
import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.events.PlayerEvents;
import pelvitix.init.ModEntities;
import pelvitix.skills.sorcerer.lighting.SorcererElectricCloud;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.FastColor;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ElectricCloudEntity extends AbstractSpell{
    /**
     * Neither owner field has an initializer, so the value set when the base constructor calls
     * m_5602_ is not reset afterwards.
     */
    @Nullable
    public UUID ownerUUID;
    @Nullable
    private Entity cachedOwner;

    /**
     * Client-side lookup result for the synced target id; it is cleared whenever that id changes.
     */
    private LivingEntity clientSideCachedAttackTarget;
    /**
     * Synced integer entity id of the current strike target; 0 means none.
     */
    private static final EntityDataAccessor<Integer> DATA_ID_ATTACK_TARGET = SynchedEntityData.m_135353_(ElectricCloudEntity.class, EntityDataSerializers.f_135028_);

    @Override
    public void m_7350_(EntityDataAccessor<?> pKey) {
        super.m_7350_(pKey);
        if (DATA_ID_ATTACK_TARGET.equals(pKey)) {
            this.clientSideCachedAttackTarget = null;
        }

    }


    @Nullable
    public LivingEntity getActiveAttackTarget() {
        // Returns null on the server and whenever the id is 0. On a client it resolves the id once
        // and caches the result only if it is a LivingEntity.
        if (!this.hasActiveAttackTarget()) {
            return null;
        } else if (this.m_9236_().f_46443_) {
            if (this.clientSideCachedAttackTarget != null) {
                return this.clientSideCachedAttackTarget;
            } else {
                Entity entity = this.m_9236_().m_6815_((Integer)this.f_19804_.m_135370_(DATA_ID_ATTACK_TARGET));
                if (entity instanceof LivingEntity) {
                    this.clientSideCachedAttackTarget = (LivingEntity)entity;
                    return this.clientSideCachedAttackTarget;
                } else {
                    return null;
                }
            }
        } else {
            return null;
        }
    }

    public void setActiveAttackTarget(int pId) {
        // An ownerless cloud calls m_146870_ here, but the new id is still written.
        if (this.m_19749_() == null)
        {
            this.m_146870_();
        }
        this.f_19804_.m_135381_(DATA_ID_ATTACK_TARGET, pId);
    }

    public boolean hasActiveAttackTarget() {
        return (Integer)this.f_19804_.m_135370_(DATA_ID_ATTACK_TARGET) != 0;
    }
    public ElectricCloudEntity(EntityType<? extends ThrowableProjectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.f_19811_ = true;
    }

    public ElectricCloudEntity(Level pLevel, LivingEntity pShooter) {
        super(ModEntities.ELECTRIC_CLOUD.get(), pShooter,pLevel);
        this.f_19811_ = true;
    }




    /**
     * Registers the target id as 0, the no-target value that hasActiveAttackTarget() tests for.
     */
    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_ID_ATTACK_TARGET, 0);
    }

    public Vec3 m_213870_() {
        return super.m_213870_();
    }

    /**
     * Reads subclass entity data from NBT.
     */

    public void m_7378_(CompoundTag pCompound) {
        if (pCompound.m_128403_("Owner")) {
            this.ownerUUID = pCompound.m_128342_("Owner");
        }

    }

    /**
     * Writes subclass entity data to NBT.
     */
    public void m_7380_(CompoundTag pCompound) {
        if (this.ownerUUID != null) {
            pCompound.m_128362_("Owner", this.ownerUUID);
        }

    }


    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    @Override
    public void m_5602_(@Nullable Entity pOwner) {
        if (pOwner != null) {
            this.ownerUUID = pOwner.m_20148_();
            this.cachedOwner = pOwner;
        }
    }
    @Override
    @Nullable
    public Entity m_19749_() {
        if (this.cachedOwner != null && !this.cachedOwner.m_213877_()) {
            return this.cachedOwner;
        } else {
            if (this.ownerUUID != null && this.m_9236_() instanceof ServerLevel) {
                this.cachedOwner = ((ServerLevel)this.m_9236_()).m_8791_(this.ownerUUID);
                return this.cachedOwner;
            }

        }

        return null;
    }





    /**
     * Position in the 35-tick strike cycle; it counts on both sides, but only the server branch
     * acts on it and resets it.
     */
    int timer = 0;

    @Override
    public void m_8119_()
    {


        timer++;
        // On the server getActiveAttackTarget() always returns null, so only clients turn the
        // cloud toward the target.
        LivingEntity entity = getActiveAttackTarget();
        if (entity != null)
        {
            WitcherUtil.lookAt(this, entity, 200, 80);
        }


        if (!this.m_9236_().f_46443_) {
            if (this.ownerUUID == null && this.m_19749_() == null) {
                this.m_146870_();
            }
            // Cloud particles are sent every server tick just above the cloud, with random offsets
            // of 1.5 and 0.3 and colours taken from the channels of two packed ints scaled to
            // 0..1.
            ParticleBuilder.create(ParticleRegistry.CLOUD_PARTICLE)
                    .setColor(FastColor.ARGB32.m_13665_(5525910) / 255f, FastColor.ARGB32.m_13667_(5525910) / 255f, FastColor.ARGB32.m_13669_(5525910) / 255f, FastColor.ARGB32.m_13665_(3552875) / 255f, FastColor.ARGB32.m_13667_(3552875) / 255f, FastColor.ARGB32.m_13669_(3552875) / 255f)
                    .setScale(0.4f)
                    .setLifetime(20)
                    .randomOffset(1.5D,0.3D)
                    .repeatServer((ServerLevel) this.m_9236_(), this.m_20185_(), this.m_20186_() + 0.1, this.m_20189_(), 0.0D, 1, 7);

            // Strike a random nearby entity once per 35-tick cycle
            if (timer == 25)
            {
                // The box reaches 9.7 sideways and 5.5 up and down from the cloud's box, so its
                // corners lie beyond the 10-block limit checked below; an entity offset by (9, 0,
                // 9) is about 12.7 away and is spared.
                List<LivingEntity> targets = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(9.7, 5.5, 9.7));

                if (!targets.isEmpty()) {
                    // One candidate is drawn uniformly per cycle. If it fails any check there is
                    // no strike and no second draw until the next cycle.
                    LivingEntity target = targets.get(this.f_19796_.m_188503_(targets.size()));
                    if (this.m_19749_() == null)
                    {
                        this.m_146870_();
                        // Returning here also skips super.m_8119_() for this tick.
                        return;
                    }
                    // The owner, entities PlayerEvents.areNotPremade rejects, those without
                    // m_142582_ sight of the cloud and those more than 10 blocks away are spared.
                    if (target != this.m_19749_() && PlayerEvents.areNotPremade(this.m_19749_(), target) && target.m_142582_(this) && m_20182_().m_82554_(target.m_20182_()) <= 10) {
                        setActiveAttackTarget(target.m_19879_());

                        // Base damage is the owner's attribute value. For a player owner holding
                        // the SorcererElectricCloud ability, it is raised by
                        // PlayerEvents.boostPercentDamage with the percentage for that ability's
                        // level.
                        float dmg = (float) ((LivingEntity)this.m_19749_()).m_21051_(Attributes.f_22281_).m_22135_();
                        if (this.m_19749_() instanceof Player) {
                            IPlayerAbilities abs = PlayerAbilitiesCapabilities.getAbility((Player) this.m_19749_()).orElse(null);
                            if (abs != null && !abs.getAbility(SorcererElectricCloud.INSTANCE).isEmpty()) {
                                dmg = (float) PlayerEvents.boostPercentDamage(SorcererElectricCloud.getPercentPerLevel(((Ability) abs.getAbility(SorcererElectricCloud.INSTANCE).get()).level), dmg, dmg);
                            }
                        }
                        // The owner is recorded on the target under "LastAttacker" and, for a
                        // player, through PlayerEvents.addEntityAttacker before the damage lands.
                        target.getPersistentData().m_128362_("LastAttacker", this.m_19749_().m_20148_());
                        if (this.m_19749_() instanceof Player) {
                            PlayerEvents.addEntityAttacker(target, (Player) this.m_19749_());
                        }
                        target.m_6469_(target.m_269291_().m_269425_(), dmg);
                    }
                }
                }
            if (timer == 30)
            {
                // Clearing the id five ticks after the strike lets clients drop the cached target
                // and stop turning toward it.
                setActiveAttackTarget(0);

            }
            if (timer == 35)
            {
                timer = 0;
            }

        }

        super.m_8119_();
    }

    /**
     * True when both entities share a level and lie at most 200 blocks apart, and a clip between
     * their positions at m_20188_ height reports MISS; the clip collides with blocks but not
     * fluids.
     */
    public boolean hasLineOfSight(Entity pEntity)
    {
        if (pEntity.m_9236_() != this.m_9236_()) {
            return false;
        } else {


            Vec3 vec3 = new Vec3(this.m_20185_(),this.m_20188_(),this.m_20189_());
            Vec3 vec31 = new Vec3(pEntity.m_20185_(), pEntity.m_20188_(), pEntity.m_20189_());
            if (vec31.m_82554_(vec3) > 200.0D) {
                return false;
            } else {

                return this.m_9236_().m_45547_(new ClipContext(vec3, vec31, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).m_6662_() == HitResult.Type.MISS;
            }
        }
    }
}
