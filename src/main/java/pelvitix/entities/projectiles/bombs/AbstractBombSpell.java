/*
 * Itemless throwable projectile with the same lodge-and-fall handling as the item bomb. A block
 * hit stores the struck state and marks inGround. m_8119_ checks whether a collision box of the
 * current block holds the position. If that block changed and the surrounding box is clear, the
 * bomb drops again. lastState and inGround pass through the entity tag on save and load, and
 * m_5654_ builds the add-entity packet from the entity itself.
 */
package pelvitix.entities.projectiles.bombs;

import java.util.Iterator;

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

public class AbstractBombSpell extends ThrowableProjectile {

   @Nullable
   private BlockState lastState;
   protected boolean inGround;

   public AbstractBombSpell(EntityType<? extends ThrowableProjectile> entityType, Level level) {
      super(entityType, level);
   }

   protected AbstractBombSpell(EntityType<? extends ThrowableProjectile> entityType, double x, double y, double z, Level level) {
      this(entityType, level);
      this.m_6034_(x, y, z);
   }

   protected AbstractBombSpell(EntityType<? extends ThrowableProjectile> entityType, LivingEntity shooter, Level level) {
      this(entityType, shooter.m_20185_(), shooter.m_20188_() - (double)0.1F, shooter.m_20189_(), level);
      this.m_5602_(shooter);
   }

   protected void m_8060_(BlockHitResult blockHitResult) {
      // This is read before the superclass handler, so lastState holds the block present at the
      // moment of the hit.
      this.lastState = this.m_9236_().m_8055_(blockHitResult.m_82425_());
      super.m_8060_(blockHitResult);
      Vec3 vec3 = blockHitResult.m_82450_().m_82492_(this.m_20185_(), this.m_20186_(), this.m_20189_());
      this.m_20256_(vec3);
      // vec3 is the offset from the position to the hit location, and the position moves 0.05 back
      // against it. An offset of (0,-4,0) gives vec31 (0,-0.05,0), so y rises by 0.05.
      Vec3 vec31 = vec3.m_82541_().m_82490_((double)0.05F);
      this.m_20343_(this.m_20185_() - vec31.f_82479_, this.m_20186_() - vec31.f_82480_, this.m_20189_() - vec31.f_82481_);
      this.inGround = true;
   }

   public void m_7380_(CompoundTag tag) {
      if (this.lastState != null) {
         // The state is written only when one is known, but inGround is always written.
         tag.m_128365_("inBlockState", NbtUtils.m_129202_(this.lastState));
      }

      tag.m_128379_("inGround", this.inGround);
   
      super.m_7380_(tag);
   }

   public void m_7378_(CompoundTag tag) {
      // The state is loaded only when m_128425_ confirms the key and its type; otherwise lastState
      // keeps its value.
      if (tag.m_128425_("inBlockState", 10)) {
         this.lastState = NbtUtils.m_247651_(this.m_9236_().m_246945_(Registries.f_256747_), tag.m_128469_("inBlockState"));
      }

      this.inGround = tag.m_128471_("inGround");
      super.m_7378_(tag);
   }

   private boolean shouldFall() {
      return this.inGround && this.m_9236_().m_45772_((new AABB(this.m_20182_(), this.m_20182_())).m_82400_(0.06D));
   }

   private void startFalling() {
      this.inGround = false;
      Vec3 vec3 = this.m_20184_();
      // This clears inGround and rescales each velocity component by a separate random value times
      // 0.2.
      this.m_20256_(vec3.m_82542_((double)(this.f_19796_.m_188501_() * 0.2F), (double)(this.f_19796_.m_188501_() * 0.2F), (double)(this.f_19796_.m_188501_() * 0.2F)));
   }

   /**
    * Empty override that adds nothing here.
    */
   protected void m_8097_() {
   }

   public void m_8119_() {
      super.m_8119_();
      Vec3 vec3 = this.m_20184_();

      // Both angles are set from the velocity once, while the stored previous angles are still
      // zero, so they match the direction of travel.
      if (f_19860_ == 0.0F && f_19859_ == 0.0F) {
         double d0 = vec3.m_165924_();
         this.m_146922_((float)(Mth.m_14136_(vec3.f_82479_, vec3.f_82481_) * (double)(180F / (float)Math.PI)));
         this.m_146926_((float)(Mth.m_14136_(vec3.f_82480_, d0) * (double)(180F / (float)Math.PI)));
         this.f_19859_ = this.m_146908_();
         this.f_19860_ = this.m_146909_();
      }

      BlockPos blockpos = this.m_20183_();
      BlockState blockstate = this.m_9236_().m_8055_(blockpos);
      // only grounded when one of the block's collision boxes contains the bomb
      insideCheck: {
      if (!blockstate.m_60795_()) {
         VoxelShape voxelshape = blockstate.m_60812_(this.m_9236_(), blockpos);
         if (!voxelshape.m_83281_()) {
            Vec3 vec31 = this.m_20182_();
            Iterator<AABB> iterator = voxelshape.m_83299_().iterator();
            
    
            AABB aabb;
            do {
                if (!iterator.hasNext()) {
                    // Running out of boxes leaves the labelled block without touching inGround, so
                    // a value that is already true stays true.
                    break insideCheck;
                }

                aabb = iterator.next();
            } while (!aabb.m_82338_(blockpos).m_82390_(vec31));

            this.inGround = true;
         }
      }
      }

      // The != compares references, so falling is weighed only once the block here is a different
      // object from the one recorded at impact.
      if (this.inGround && this.lastState != blockstate && this.shouldFall()) {
         this.startFalling();
      }

   }

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {

		return new ClientboundAddEntityPacket(this);
	}
	
	

}
