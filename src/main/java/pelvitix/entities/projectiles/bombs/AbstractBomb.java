/*
 * Thrown item projectile that lodges where it hits a block and may start falling again later. The
 * block-hit handler records the struck block state in lastState and sets inGround. m_8119_ sets
 * inGround again whenever a collision box at the current position holds the bomb. It then compares
 * the block there with lastState to decide whether to drop. Both fields are written to the entity
 * tag and read back, so a reloaded bomb keeps its grounded state.
 */
package pelvitix.entities.projectiles.bombs;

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
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public class AbstractBomb extends ThrowableItemProjectile {

	@Nullable
	private BlockState lastState;
	protected boolean inGround;

	public AbstractBomb(EntityType<? extends ThrowableItemProjectile> entityType, Level level) {
		super(entityType, level);
	}

	protected AbstractBomb(EntityType<? extends ThrowableItemProjectile> entityType, double x, double y, double z, Level level) {
		this(entityType, level);
		this.m_6034_(x, y, z);
	}

	protected AbstractBomb(EntityType<? extends ThrowableItemProjectile> entityType, LivingEntity shooter, Level level) {
		this(entityType, shooter.m_20185_(), shooter.m_20188_() - (double)0.1F, shooter.m_20189_(), level);
		this.m_5602_(shooter);
	}
	
	

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return new ClientboundAddEntityPacket(this);
	}

	@Override
	protected void m_8060_(BlockHitResult blockHitResult) {
		// This is read before the superclass handler runs, so later comparisons use the block
		// present at impact.
		this.lastState = this.m_9236_().m_8055_(blockHitResult.m_82425_());
		super.m_8060_(blockHitResult);
		Vec3 vec3 = blockHitResult.m_82450_().m_82492_(this.m_20185_(), this.m_20186_(), this.m_20189_());
		this.m_20256_(vec3);
		// The bomb moves 0.05 back along the line to the hit point. A hit offset of (2,0,0) gives
		// vec31 (0.05,0,0), so x drops by 0.05.
		Vec3 vec31 = vec3.m_82541_().m_82490_((double)0.05F);
		this.m_20343_(this.m_20185_() - vec31.f_82479_, this.m_20186_() - vec31.f_82480_, this.m_20189_() - vec31.f_82481_);
		this.inGround = true;
	}
	
	@Override
	public void m_7380_(CompoundTag tag) {
		if (this.lastState != null) {
			tag.m_128365_("inBlockState", NbtUtils.m_129202_(this.lastState));
		}
		tag.m_128379_("inGround", this.inGround);
		super.m_7380_(tag);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		if (tag.m_128425_("inBlockState", 10)) {
			this.lastState = NbtUtils.m_247651_(this.m_9236_().m_246945_(Registries.f_256747_), tag.m_128469_("inBlockState"));
		}
		this.inGround = tag.m_128471_("inGround");
		super.m_7378_(tag);
	}

	private boolean shouldFall() {
		// A zero-size box at the position, grown by 0.06 on each side, is tested with m_45772_.
		// The result is false whenever inGround is false.
		return this.inGround && this.m_9236_().m_45772_(new AABB(this.m_20182_(), this.m_20182_()).m_82400_(0.06D));
	}

	private void startFalling() {
		this.inGround = false;
		Vec3 vec3 = this.m_20184_();
		// Each velocity axis is multiplied by its own random draw times 0.2.
		this.m_20256_(vec3.m_82542_((double)(this.f_19796_.m_188501_() * 0.2F), (double)(this.f_19796_.m_188501_() * 0.2F), (double)(this.f_19796_.m_188501_() * 0.2F)));
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		Vec3 vec3 = this.m_20184_();
		// This runs only while both stored previous angles are zero. The angles come from the
		// velocity, are scaled by 180/π from radians to degrees, and are then copied into those
		// fields.
		if (f_19860_ == 0.0F && f_19859_ == 0.0F) {
			double d0 = vec3.m_165924_();
			this.m_146922_((float)(Mth.m_14136_(vec3.f_82479_, vec3.f_82481_) * (double)(180F / (float)Math.PI)));
			this.m_146926_((float)(Mth.m_14136_(vec3.f_82480_, d0) * (double)(180F / (float)Math.PI)));
			this.f_19859_ = this.m_146908_();
			this.f_19860_ = this.m_146909_();
		}

		BlockPos blockpos = this.m_20183_();
		BlockState blockstate = this.m_9236_().m_8055_(blockpos);
		if (!blockstate.m_60795_()) {
			VoxelShape voxelshape = blockstate.m_60812_(this.m_9236_(), blockpos);
			if (!voxelshape.m_83281_()) {
				Vec3 vec31 = this.m_20182_();

				// The loop only sets inGround; in this class only startFalling or a load clears
				// it.
				for(AABB aabb : voxelshape.m_83299_()) {
					if (aabb.m_82338_(blockpos).m_82390_(vec31)) {
						this.inGround = true;
						break;
					}
				}
			}
		}

		// All three must hold: the bomb is grounded, the block here is not the same object as
		// lastState, and the 0.06 box is clear.
		if (this.inGround && this.lastState != blockstate && this.shouldFall()) {
			this.startFalling();
		}

	}

	@Override
	protected Item m_7881_() {
		return null;
	}
	
	

}
