/*
 * Base projectile for spells: it flies without gravity by default, lodges against blocks it hits,
 * and ends itself after a fixed lifetime. Subclasses tune it through hasGravity() and duration(),
 * and every m_8119_ tick reads both. A block hit records the struck block state and sets inGround,
 * and m_7380_ and m_7378_ carry those two values through the compound tag. The tick compares the
 * saved state with the block at the current position to decide whether a lodged spell starts
 * falling.
 */
package pelvitix.entities.projectiles.spells;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public class AbstractSpell extends ThrowableProjectile{
    @Nullable
    private BlockState lastState;
    protected boolean inGround;
    public List<Vec3> rayPositions = new ArrayList<>();
    int age;

    public AbstractSpell(EntityType<? extends ThrowableProjectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    protected AbstractSpell(EntityType<? extends ThrowableProjectile> pEntityType, double pX, double pY, double pZ, Level pLevel) {
        this(pEntityType, pLevel);
        this.m_6034_(pX, pY, pZ);
    }

    protected AbstractSpell(EntityType<? extends ThrowableProjectile> pEntityType, LivingEntity pShooter, Level pLevel) {
        // Starts 0.1 below the shooter's m_20188_ height at its x and z, then passes the shooter
        // to m_5602_, which subclasses override to store the owner.
        this(pEntityType, pShooter.m_20185_(), pShooter.m_20188_() - (double)0.1F, pShooter.m_20189_(), pLevel);
        this.m_5602_(pShooter);
    }

    protected boolean hasGravity()
    {
        return false;
    }
    protected int duration()
    {
        return 300;
    }

    @Override
    protected void m_8060_(BlockHitResult blockHitResult)
    {
        this.lastState = this.m_9236_().m_8055_(blockHitResult.m_82425_());
        super.m_8060_(blockHitResult);
        // Points the motion from the current position at the hit location, then steps the position
        // back 0.05 along that direction so the spell rests just short of it; at (0, 64, 0)
        // hitting (1, 64, 0), motion becomes (1, 0, 0) and the position becomes (-0.05, 64, 0).
        Vec3 vec3 = blockHitResult.m_82450_().m_82492_(this.m_20185_(), this.m_20186_(), this.m_20189_());
        this.m_20256_(vec3);
        Vec3 vec31 = vec3.m_82541_().m_82490_(0.05F);
        this.m_20343_(this.m_20185_() - vec31.f_82479_, this.m_20186_() - vec31.f_82480_, this.m_20189_() - vec31.f_82481_);
        this.inGround= true;
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        if (this.lastState != null) {
            pCompound.m_128365_("inBlockState", NbtUtils.m_129202_(this.lastState));
        }
        pCompound.m_128379_("inGround", this.inGround);
        super.m_7380_(pCompound);
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        if (pCompound.m_128425_("inBlockState", 10)){
            this.lastState = NbtUtils.m_247651_(this.m_9236_().m_246945_(Registries.f_256747_), pCompound.m_128469_("inBlockState"));
        }
        this.inGround = pCompound.m_128471_("inGround");
        super.m_7378_(pCompound);
    }

    private boolean shouldFall() {
        // True only for a spell that uses gravity, is lodged, and whose surroundings pass m_45772_
        // on a 0.12-wide box, which is its position point inflated by 0.06.
        return this.hasGravity() && this.inGround && this.m_9236_().m_45772_(new AABB(this.m_20182_(), this.m_20182_()).m_82400_(0.06D));
    }

    private void startFalling() {
        this.inGround = false;
        Vec3 vec3 = this.m_20184_();
        // Each velocity component is scaled by its own random factor, m_188501_() times 0.2, so
        // the drop starts with a small damped drift.
        this.m_20256_(vec3.m_82542_((double)(this.f_19796_.m_188501_() * 0.2F), (double)(this.f_19796_.m_188501_() * 0.2F), (double)(this.f_19796_.m_188501_() * 0.2F)));
    }


    @Override
    protected void m_8097_() {

    }

    public int getAge()
    {
        return age;
    }
    @Override
    public void m_8119_()
    {
        this.age++;
        this.m_20242_(!hasGravity());
        super.m_8119_();
        Vec3 vec3 = this.m_20184_();
        // While both stored previous rotations are still zero, yaw and pitch are derived from the
        // velocity, converted from radians to degrees, and copied into the previous values so this
        // runs only until a rotation is set.
        if (this.f_19860_ == 0.0F && this.f_19859_ == 0.0F) {
            double d0 = vec3.m_165924_();
            this.m_146922_((float)(Mth.m_14136_(vec3.f_82479_, vec3.f_82481_) * (double)(180F / (float)Math.PI)));
            this.m_146926_((float)(Mth.m_14136_(vec3.f_82480_, d0) * (double)(180F / (float)Math.PI)));
            this.f_19859_ = this.m_146908_();
            this.f_19860_ = this.m_146909_();
        }


        BlockPos blockpos = this.m_20183_();
        BlockState blockstate = this.m_9236_().m_8055_(blockpos);
        // The spell counts as lodged when its position lies inside any box of the collision shape
        // of the block it occupies, each box first shifted to that block's position.
        if (!blockstate.m_60795_()) {
            VoxelShape voxelshape = blockstate.m_60812_(this.m_9236_(), blockpos);
            if (!voxelshape.m_83281_()) {
                Vec3 pos = this.m_20182_();

                for(AABB aabb : voxelshape.m_83299_()) {
                    if (aabb.m_82338_(blockpos).m_82390_(pos)) {
                        this.inGround = true;
                        break;
                    }
                }
            }
        }
        // Falling is considered only while lodged and when the block here is not the state
        // recorded at the hit.
        if (this.inGround && this.lastState != blockstate) {
            if (this.shouldFall()) {
                this.startFalling();
            }
        }

        if (f_19797_ >= this.duration())
        {
            this.m_146870_();
        }
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }



}
