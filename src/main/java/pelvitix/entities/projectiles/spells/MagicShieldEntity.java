/*
 * A timed barrier made of three 1 by 3 MagicShieldPart pieces placed side by side, which calls
 * m_146870_ once f_19797_ reaches its duration. The constructor reserves entity ids so the parts
 * take the ids directly after the parent's, and removal is passed to every part before the parent.
 * Each tick the parent places the parts relative to itself, ticks them, and then aligns their
 * stored positions and rotation with it. Duration and the owner UUID round-trip through the
 * CompoundTag, and getOwner returns a cached owner or re-resolves it from the UUID on a
 * ServerLevel.
 */
package pelvitix.entities.projectiles.spells;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;

public class MagicShieldEntity extends Entity {
    /**
     * Compared against f_19797_ each tick and 120 by default. setDuration stores its argument
     * times 20, so setDuration(6) gives the same 120.
     */
    private int duration = 120;
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Entity cachedOwner;

    public final MagicShieldPart mid = new MagicShieldPart(this, "mid", 1.f, 3.f);
    private final MagicShieldPart left = new MagicShieldPart(this, "left", 1.f, 3.f);
    private final MagicShieldPart right = new MagicShieldPart(this, "right", 1.f, 3.f);
    private final MagicShieldPart[] subEntities = {this.mid, this.left, this.right};


    public MagicShieldEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);

        // Reserve consecutive ids for the parts
        this.m_20234_(f_19843_.getAndAdd(this.subEntities.length + 1) + 1);
    }

    public boolean isMultipartEntity() {
        return true;
    }

    @Override
    public void m_20234_(int pId) {
        super.m_20234_(pId);
        for (int i = 0; i < this.subEntities.length; i++) {
            this.subEntities[i].m_20234_(pId + i + 1);
        }
    }

    @Override
    protected void m_8097_() {

    }

    public void setDuration(int second) {
        this.duration = second * 20;
    }

    public int getDuration() {
        return this.duration;
    }


    @Override
    protected void m_7378_(CompoundTag tag) {
        this.duration = tag.m_128451_("Duration");
        // Duration is read unconditionally, while the owner UUID is only replaced when an Owner
        // key exists.
        if (tag.m_128403_("Owner")) {
            this.ownerUUID = tag.m_128342_("Owner");
        }

    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Duration", this.duration);
        if (this.ownerUUID != null) {
            tag.m_128362_("Owner", this.ownerUUID);
        }
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    public void setOwner(@Nullable Entity owner) {
        if (owner != null) {
            this.ownerUUID = owner.m_20148_();
            this.cachedOwner = owner;
        }
    }
    @Nullable
    public Entity getOwner() {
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

    private void tickPart(MagicShieldPart part, double x, double y, double z) {
        part.m_6034_(this.m_20185_() + x, this.m_20186_() + y, this.m_20189_() + z);
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public PartEntity<?> @org.jetbrains.annotations.Nullable [] getParts() {
        return this.subEntities;
    }

    @Override
    public void m_142687_(RemovalReason reason) {
        for (@org.jetbrains.annotations.Nullable PartEntity<?> part : this.getParts()) {
            part.m_142687_(reason);
        }
        super.m_142687_(reason);
    }

    @Override
    public void m_8119_() {
            // The m_146908_ value is scaled by pi/180, converting degrees to radians. f1 and f2
            // are Mth.m_14031_ and Mth.m_14089_ of that angle and supply the sideways offset.
            float f = this.m_146908_() * ((float)Math.PI / 180F);
            float f1 = Mth.m_14031_(f);
            float f2 = Mth.m_14089_(f);

            // mid sits at the parent position plus the first and third components of
            // m_20252_(1.0F). left and right take that same point shifted by plus and minus (f2,
            // f1), one unit to either side. Parts are placed before their own tick so that their
            // projectile scan uses this tick's placement.
            this.tickPart(this.mid, this.m_20252_(1.0F).f_82479_, 0.0D, this.m_20252_(1.0F).f_82481_);
            this.tickPart(this.left, f2 * 1 + this.m_20252_(1.0F).f_82479_, 0.0, f1 * 1 + this.m_20252_(1.0F).f_82481_);
            this.tickPart(this.right, f2 * -1 + this.m_20252_(1.0F).f_82479_, 0.0, f1 * -1 + this.m_20252_(1.0F).f_82481_);
            this.mid.m_8119_();
            this.left.m_8119_();
            this.right.m_8119_();

            // The snapshot is taken after the parts ticked. It is then copied into both f_19854_
            // to f_19856_ and f_19790_ to f_19792_, so both stored position sets equal the part's
            // current position.
            Vec3[] avec3 = new Vec3[this.subEntities.length];

            for (int j = 0; j < this.subEntities.length; ++j) {
                avec3[j] = new Vec3(this.subEntities[j].m_20185_(), this.subEntities[j].m_20186_(), this.subEntities[j].m_20189_());
            }

            for (int i = 0; i < this.subEntities.length; ++i) {
                this.subEntities[i].m_146922_(this.m_146908_());
                this.subEntities[i].f_19854_ = avec3[i].f_82479_;
                this.subEntities[i].f_19855_ = avec3[i].f_82480_;
                this.subEntities[i].f_19856_ = avec3[i].f_82481_;
                this.subEntities[i].f_19790_ = avec3[i].f_82479_;
                this.subEntities[i].f_19791_ = avec3[i].f_82480_;
                this.subEntities[i].f_19792_ = avec3[i].f_82481_;
            }

            // With the default of 120, m_146870_ is called once f_19797_ reaches 120, and the
            // superclass tick is skipped on that final tick.
            if (this.f_19797_ >= duration) {
                this.m_146870_();
            } else {

                super.m_8119_();
            }
        }

    public boolean hasLineOfSight(Entity pEntity) {
        // Returns false for a different level, or when m_82554_ between the points built from
        // m_20185_, m_20188_ and m_20189_ exceeds 128. Otherwise it returns true only if a
        // block-collider clip that ignores fluids reports MISS.
        if (pEntity.m_9236_() != this.m_9236_()) {
            return false;
        } else {
            Vec3 vec3 = new Vec3(this.m_20185_(), this.m_20188_(), this.m_20189_());
            Vec3 vec31 = new Vec3(pEntity.m_20185_(), pEntity.m_20188_(), pEntity.m_20189_());
            if (vec31.m_82554_(vec3) > 128.0D) {
                return false;
            } else {
                return this.m_9236_().m_45547_(new ClipContext(vec3, vec31, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).m_6662_() == HitResult.Type.MISS;
            }
        }
    }
}
