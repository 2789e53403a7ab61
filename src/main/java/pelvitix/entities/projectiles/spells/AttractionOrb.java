/*
 * Orb that, on the server, emits wisp particles and pulls nearby living entities toward itself
 * before running the shared spell tick. It lasts twenty ticks unless setDuration() changes that.
 * The owner is kept as a UUID plus a cached entity: m_5602_ fills both, m_19749_ serves the cache
 * or resolves it again from the UUID, and the pull loop uses that owner to skip itself and anyone
 * PlayerEvents.areNotPremade rejects. The owner UUID and the duration persist through the compound
 * tag.
 */
package pelvitix.entities.projectiles.spells;

import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import com.pelvitix.bjornlib.registry.ParticleRegistry;

import pelvitix.events.PlayerEvents;
import pelvitix.init.ModEntities;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.FastColor;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class AttractionOrb extends AbstractSpell{
    private boolean leftOwner;
    /**
     * Neither owner field has an initializer, so the values stored when the base constructor calls
     * m_5602_ survive subclass initialization.
     */
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Entity cachedOwner;
    /**
     * Lifetime in ticks returned by duration(); this initializer runs after the base constructor,
     * before any tick.
     */
    private int duration = 20;

    public AttractionOrb(EntityType<? extends ThrowableProjectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);

    }
    public AttractionOrb(Level pLevel, LivingEntity pShooter) {
        super(ModEntities.ATTRACTION_ORB.get(), pShooter,pLevel);

    }

    protected boolean hasGravity()
    {
        return false;
    }

    @Override
    public void m_5602_(@Nullable Entity pOwner) {
        // A null owner leaves the earlier owner in place.
        if (pOwner != null) {
            this.ownerUUID = pOwner.m_20148_();
            this.cachedOwner = pOwner;
        }
    }
    @Override
    @Nullable
    public Entity m_19749_() {
        // The cached entity is reused until m_213877_ reports it. After that, on a ServerLevel,
        // the UUID is looked up again and the result, possibly null, becomes the new cache.
        // Elsewhere, without a live cache, null is returned.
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
    public void setDuration(int second)
    {
        // Converts seconds to ticks at 20 per second, so setDuration(5) makes the orb last 100
        // ticks.
        this.duration = second * 20;

    }
    @Override
    protected int duration() {
        return duration;
    }

    public void m_8119_()
    {
        if (!this.m_9236_().f_46443_) {

                // Ends the orb when no owner UUID is known and no owner can be found; the rest of
                // the tick still runs.
                if (this.ownerUUID == null && this.m_19749_() == null) {
                    this.m_146870_();
                }

                // Each server tick sends one wisp burst above the orb, its two colours given as
                // the red, green and blue channels of two packed ints scaled to 0..1.
                ParticleBuilder.create(ParticleRegistry.WISP_PARTICLE)
                        .setColor(FastColor.ARGB32.m_13665_(10808809)/255f,  FastColor.ARGB32.m_13667_(10808809)/255f,  FastColor.ARGB32.m_13669_(10808809)/255f, FastColor.ARGB32.m_13665_(4828113)/255f, FastColor.ARGB32.m_13667_(4828113)/255f,  FastColor.ARGB32.m_13669_(4828113)/255f)
                        .setScale(0.4f)
                        .setLifetime(10)
                        .randomOffset(0.35D)
                        .repeatServer((ServerLevel) this.m_9236_(), this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), 0 , 1, 1);

                // A second, smaller burst with gravity and random velocity is added on ticks where
                // the random float is at most 0.4.
                if (this.f_19796_.m_188501_() <= 0.4) {
                    ParticleBuilder.create(ParticleRegistry.WISP_PARTICLE)
                            .setColor(FastColor.ARGB32.m_13665_(10808809) / 255f, FastColor.ARGB32.m_13667_(10808809) / 255f, FastColor.ARGB32.m_13669_(10808809) / 255f, FastColor.ARGB32.m_13665_(4828113) / 255f, FastColor.ARGB32.m_13667_(4828113) / 255f, FastColor.ARGB32.m_13669_(4828113) / 255f)
                            .setScale(0.2f)
                            .setLifetime(10)
                            .randomOffset(0.35D)
                            .enableGravity()
                            .randomVelocity(0.3D, 0.5D, 0.3D)
                            .repeatServer((ServerLevel) this.m_9236_(), this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), 1, 0, 1);
                }
                // Candidates are living entities whose boxes meet the orb's box grown by 8 in
                // every direction.
                List<LivingEntity> targets = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(8.0));
                for(LivingEntity target: targets)
                {

                    if (target != this.m_19749_() && PlayerEvents.areNotPremade(target, this.m_19749_()))
                    {
                        // Pull the target toward the orb when it is between 3 and 8 blocks away
                        Vec3 motion = m_20182_().m_82546_(target.m_20182_()).m_82541_();
                        // The unit direction from target to orb is scaled by 0.8 cubed, 0.512, so
                        // each component already lies within the [-1, 1] clamp; a target 5 blocks
                        // east of the orb receives (-0.512, 0, 0).
                        motion = motion.m_82490_(Math.pow(0.8D,3));
                        double distance = m_20182_().m_82554_(target.m_20182_());
                        if (distance > 3 && distance < 8) {
                            target.m_20334_(Mth.m_14008_(motion.f_82479_, -1.0D, 1.0D), Mth.m_14008_(motion.f_82480_, -1.0D, 1.0D), Mth.m_14008_(motion.f_82481_, -1.0D, 1.0D));
                        }



                    }

                }

            }


        super.m_8119_();
    }


    /**
     * Reads subclass entity data from NBT.
     */

    public void m_7378_(CompoundTag pCompound) {
        // A loaded owner clears the cache, so m_19749_ resolves the entity again from the UUID.
        if (pCompound.m_128403_("Owner")) {
            this.ownerUUID = pCompound.m_128342_("Owner");
            this.cachedOwner = null;
        }

        this.leftOwner = pCompound.m_128471_("LeftOwner");
        this.duration = pCompound.m_128451_("duration");

        super.m_7378_(pCompound);
    }

    /**
     * Writes subclass entity data to NBT.
     */
    public void m_7380_(CompoundTag pCompound) {
        if (this.ownerUUID != null) {
            pCompound.m_128362_("Owner", this.ownerUUID);
        }

        if (this.leftOwner) {
            pCompound.m_128379_("LeftOwner", true);
        }
        pCompound.m_128405_("duration", this.duration);
        super.m_7380_(pCompound);
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return super.m_5654_();
    }


}
