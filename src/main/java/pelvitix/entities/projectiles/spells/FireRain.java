/*
 * A gravity-free spell projectile that, on the server side of each tick, emits two particle bursts
 * above itself before running AbstractSpell's tick. m_5602_ records an owner UUID together with a
 * cached entity, and m_19749_ returns that cache or re-resolves the UUID. The tick calls m_146870_
 * when no owner was ever recorded. The owner UUID and the LeftOwner flag go into the CompoundTag
 * before the superclass saves or loads its own data.
 */
package pelvitix.entities.projectiles.spells;

import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import com.pelvitix.bjornlib.registry.ParticleRegistry;

import pelvitix.init.ModEntities;
import pelvitix.init.ModParticles;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.FastColor;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;

public class FireRain extends AbstractSpell {
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Entity cachedOwner;

    private boolean leftOwner;

    public FireRain(EntityType<? extends ThrowableProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public FireRain(Level level, LivingEntity shooter) {
        super(ModEntities.FIRE_RAIN.get(), shooter, level);
    }

    @Override
    protected boolean hasGravity() {
        return false;
    }

    @Override
    public void m_5602_(@Nullable Entity owner) {
        // A null owner is ignored, which keeps any earlier UUID and cache; the UUID and the cached
        // entity are always set together.
        if (owner != null) {
            this.ownerUUID = owner.m_20148_();
            this.cachedOwner = owner;
        }
    }
    @Override
    @Nullable
    public Entity m_19749_() {
        // The cache is reused only while m_213877_ is false. Otherwise, on a ServerLevel,
        // ownerUUID is looked up through m_8791_ and the result is cached, even when it is null,
        // so the lookup is tried again on the next call. Any other level gets null.
        if (this.cachedOwner != null && !this.cachedOwner.m_213877_()) {
            return this.cachedOwner;
        } else {
            if (this.ownerUUID != null && this.m_9236_() instanceof ServerLevel) {
                this.cachedOwner = ((ServerLevel) this.m_9236_()).m_8791_(this.ownerUUID);
                return this.cachedOwner;
            } else {
                return null;
            }
        }
    }

    @Override
    public void m_8119_() {
        if(!m_9236_().f_46443_) {
            // cachedOwner is only ever assigned alongside ownerUUID, so this test holds exactly
            // when no owner UUID was recorded. After m_146870_, both particle bursts and the
            // superclass tick still run on this tick.
            if(this.ownerUUID == null && m_19749_() == null) {
                this.m_146870_();
            }
                // Each colour constant is split by the FastColor.ARGB32 methods and divided by 255
                // into the 0 to 1 range, so a component of 255 becomes 1.0f. The first constant
                // fills the first three setColor arguments and the second fills the last three.
                // The ServerLevel cast relies on f_46443_ having been false.
                ParticleBuilder.create(ModParticles.RAIN_PARTICLE.get()).setColor(FastColor.ARGB32.m_13665_(0xFF3B36)/255f, FastColor.ARGB32.m_13667_(0xFF3B36)/255f, FastColor.ARGB32.m_13669_(0xFF3B36)/255f,
                                FastColor.ARGB32.m_13665_(0xFFB163)/255f,FastColor.ARGB32.m_13667_(0xFFB163)/255f, FastColor.ARGB32.m_13669_(0xFFB163)/255f)
                        .setScale(0.15f).enableGravity().randomOffset(5, 1).setLifetime(25).setOwner(m_19749_())
                        .repeatServer((ServerLevel) this.m_9236_(), this.m_20185_(), this.m_20186_()+4, this.m_20189_(), 0, 1, 5);

                ParticleBuilder.create(ParticleRegistry.CLOUD_PARTICLE).setColor(FastColor.ARGB32.m_13665_(0xFF3B36)/255f, FastColor.ARGB32.m_13667_(0xFF3B36)/255f, FastColor.ARGB32.m_13669_(0xFF3B36)/255f,
                        FastColor.ARGB32.m_13665_(0xFFB163)/255f,FastColor.ARGB32.m_13667_(0xFFB163)/255f, FastColor.ARGB32.m_13669_(0xFFB163)/255f)
                        .setScale(0.4f).setLifetime(40).randomOffset(5, 1.3)
                        .repeatServer((ServerLevel) this.m_9236_(), this.m_20185_(), this.m_20186_()+4, this.m_20189_(), 0, 1, 7);
        }


        super.m_8119_();
    }



    @Override
    public void m_7380_(CompoundTag tag) {
        if (this.ownerUUID != null) {
            tag.m_128362_("Owner", this.ownerUUID);
        }
        if (this.leftOwner) {
            tag.m_128379_("LeftOwner", true);
        }
        super.m_7380_(tag);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        // Clearing cachedOwner makes the next m_19749_ call resolve the newly loaded UUID instead
        // of returning an entity cached before the load.
        if (tag.m_128403_("Owner")) {
            this.ownerUUID = tag.m_128342_("Owner");
            this.cachedOwner = null;
        }

        this.leftOwner = tag.m_128471_("LeftOwner");

        super.m_7378_(tag);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return super.m_5654_();
    }
}
