/*
 * A spell projectile that, once given a block target, turns toward it on every update and moves
 * 0.4 blocks along its look direction, trailing fire and smoke particles on the server. When the
 * center of its current block comes within 2.1 blocks of the target's center, it bursts. On the
 * server the burst spawns a larger particle cloud, plays an explosion sound, and damages and
 * knocks back the living entities within 10 blocks that the owner may hit and that it can see; the
 * entity is then removed. The owner is stored as a UUID plus a cached entity, so it survives
 * saving and can be looked up again on the server.
 */
package pelvitix.entities.projectiles.spells;

import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import com.pelvitix.bjornlib.registry.ParticleRegistry;

import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.events.PlayerEvents;
import pelvitix.init.ModSounds;
import pelvitix.skills.sorcerer.fire.SorcererMagmaMeteorite;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.FastColor;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class MagmaMeteoriteEntity extends Entity {

    /**
     * Block the meteorite flies toward; while it is null the entity neither moves nor bursts and
     * only emits its server-side trail.
     */
    private BlockPos targetPosition;
    /**
     * Saved identity of the caster, and the only owner data written to the tag; the entity
     * reference is rebuilt from it by getOwner.
     */
    @Nullable
    private UUID ownerUUID;
    /**
     * Live reference to the caster; getOwner looks it up again from ownerUUID when it is empty or
     * removed, and it is never saved.
     */
    @Nullable
    private Entity cachedOwner;

    public MagmaMeteoriteEntity(EntityType<?> entityType, Level level) {
        super((EntityType<Entity>) entityType, level);
    }

    @Override
    protected void m_8097_() {

    }

    @Override
    public Vec3 m_213870_() {

        return super.m_213870_();

    }

    /**
     * Both keys are optional, and an absent key leaves the field unchanged, so a meteorite saved
     * without a target loads as one that never moves.
     */
    @Override
    protected void m_7378_(CompoundTag pCompound) {

        if (pCompound.m_128403_("Owner")) {
            this.ownerUUID = pCompound.m_128342_("Owner");
        }
        if (pCompound.m_128441_("targetPosition")) {
            this.targetPosition  = NbtUtils.m_129239_(pCompound.m_128469_("targetPosition"));
        }

    }

    /**
     * Writes only the fields that are set, matching the optional reads in the load method; the
     * owner uses the tag's UUID form, which the load side tests with the matching has-UUID check.
     */
    @Override
    protected void m_7380_(CompoundTag pCompound) {

        if(this.ownerUUID != null){
            pCompound.m_128362_("Owner", this.ownerUUID);
        }

        if (this.targetPosition != null) {
            pCompound.m_128365_("targetPosition", NbtUtils.m_129224_(this.targetPosition));
        }

    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    /**
     * A null argument is ignored, so an existing owner is kept rather than cleared.
     */
    public void setOwner(@Nullable Entity entity) {
        if (entity != null) {
            this.ownerUUID = entity.m_20148_();
            this.cachedOwner = entity;
        }
    }

    /**
     * Returns the cached owner while it has not been removed; otherwise, on a server level only,
     * looks the UUID up again and caches the result, which can be null if no such entity is
     * loaded. On the client, an empty or removed cache gives null.
     */
    @Nullable
    public Entity getOwner() {
        if (this.cachedOwner != null && !this.cachedOwner.m_213877_()) {
            return this.cachedOwner;
        } else if (this.ownerUUID != null && this.m_9236_() instanceof ServerLevel) {
            this.cachedOwner = ((ServerLevel) this.m_9236_()).m_8791_(this.ownerUUID);
            return this.cachedOwner;
        } else {
            return null;
        }
    }

    public void setTargetPosition(BlockPos blockPos){
        targetPosition = blockPos;
    }

    public  BlockPos getTargetPosition(){
        return targetPosition;
    }

    /**
     * Trail particles are server-only, but steering, the burst check and removal also run on the
     * client, because only the burst effects sit inside a side check.
     */
    @Override
    public void m_8119_() {

        //Serverside

        if(!this.m_9236_().f_46443_) {

            // Each colour channel is taken from a packed RGB int and divided by 255 to give a
            // float from 0 to 1; the two triples are passed as the builder's pair of colours.
            ParticleBuilder.create(ParticleRegistry.WISP_PARTICLE).setColor(FastColor.ARGB32.m_13665_(0xFF3B36) / 255f,
                            FastColor.ARGB32.m_13667_(0xFF3B36) / 255f, FastColor.ARGB32.m_13669_(0xFF3B36) / 255f,
                            FastColor.ARGB32.m_13665_(0xFFB163) / 255f, FastColor.ARGB32.m_13667_(0xFFB163) / 255f,
                            FastColor.ARGB32.m_13669_(0xFFB163) / 255f).setScale(1f + this.f_19796_.m_188501_())
                    .randomOffset(1.5).setLifetime(2).alwaysVisible().repeatServer((ServerLevel) this.m_9236_(),
                            this.m_20185_(), this.m_20186_() + 1.2, this.m_20189_(), 0, 1, 3);

            ParticleBuilder.create(ParticleRegistry.SMOKE_PARTICLE).setColor(FastColor.ARGB32.m_13665_(0xFF3B36) / 255f,
                            FastColor.ARGB32.m_13667_(0xFF3B36) / 255f, FastColor.ARGB32.m_13669_(0xFF3B36) / 255f,
                            FastColor.ARGB32.m_13665_(0xFFB163) / 255f, FastColor.ARGB32.m_13667_(0xFFB163) / 255f,
                            FastColor.ARGB32.m_13669_(0xFFB163) / 255f).setScale(1.3f).alwaysVisible().setLifetime(5)
                    .repeatServer((ServerLevel) this.m_9236_(), this.m_20185_(), this.m_20186_() + 1.2, this.m_20189_(),
                            0, 1, 3);

            ParticleBuilder.create(ParticleRegistry.SMOKE_PARTICLE).setColor(FastColor.ARGB32.m_13665_(0x8E7775) / 255f,
                            FastColor.ARGB32.m_13667_(0x8E7775) / 255f, FastColor.ARGB32.m_13669_(0x8E7775) / 255f,
                            FastColor.ARGB32.m_13665_(0x635351) / 255f, FastColor.ARGB32.m_13667_(0x635351) / 255f,
                            FastColor.ARGB32.m_13669_(0x635351) / 255f).setScale(1.3f).alwaysVisible()
                    .setLifetime(10).repeatServer((ServerLevel) this.m_9236_(),
                            this.m_20185_(), this.m_20186_() + 1.2, this.m_20189_(), 0, 1, 1);

            // Sparks appear on about one update in ten, since the random float is uniform in [0,
            // 1).
            if(this.m_9236_().f_46441_.m_188501_() <= 0.1 ){

                ParticleBuilder.create(ParticleRegistry.SPARK_PARTICLE).setColor(FastColor.ARGB32.m_13665_(0xFF3B36) / 255f,
                                FastColor.ARGB32.m_13667_(0xFF3B36) / 255f, FastColor.ARGB32.m_13669_(0xFF3B36) / 255f,
                                FastColor.ARGB32.m_13665_(0xFFB163) / 255f, FastColor.ARGB32.m_13667_(0xFFB163) / 255f,
                                FastColor.ARGB32.m_13669_(0xFFB163) / 255f).setScale(0.3f).randomOffset(1.0)
                        .alwaysVisible().setLifetime(30).enableGravity()
                        .repeatServer((ServerLevel) this.m_9236_(), this.m_20185_(), this.m_20186_() + 1.2,
                                this.m_20189_(), 0, 1, 3);

            }

        }

        // With no target there is nothing to steer toward, and returning here also skips the base
        // update.
        if(this.targetPosition == null) return;

        // Facing the target's block center and then reading the look vector gives a unit
        // direction, so scaling by 0.4 fixes the speed at 0.4 blocks per update at any distance.
        this.m_7618_(EntityAnchorArgument.Anchor.EYES, this.targetPosition.m_252807_());
        Vec3 vec3 = this.m_20252_(1.0F);

        this.m_20334_(vec3.f_82479_ * 0.4, vec3.f_82480_ * 0.4, vec3.f_82481_ * 0.4);

        // The next position is computed here but applied only if the burst check below fails.
        Vec3 vec31 = this.m_20184_();
        double nextX = this.m_20185_() + vec31.f_82479_;
        double nextY = this.m_20186_() + vec31.f_82480_;
        double nextZ = this.m_20189_() + vec31.f_82481_;

        // Burst distance is measured from the center of the block the meteorite is in, not from
        // its exact position: a target two blocks straight below that block is 2.0 away and
        // already triggers the burst.
        Vec3 center = Vec3.m_82512_(this.m_20183_()).m_82542_(1.0, 1.0, 1.0);

        if (center.m_82509_(this.targetPosition.m_252807_(), 2.1)) {

            //Serverside
            if(!this.m_9236_().f_46443_) {

                ParticleBuilder.create(ParticleRegistry.WISP_PARTICLE).setColor(FastColor.ARGB32.m_13665_(0xFF3B36) / 255f,
                                FastColor.ARGB32.m_13667_(0xFF3B36) / 255f, FastColor.ARGB32.m_13669_(0xFF3B36) / 255f,
                                FastColor.ARGB32.m_13665_(0xFFB163) / 255f, FastColor.ARGB32.m_13667_(0xFFB163) / 255f,
                                FastColor.ARGB32.m_13669_(0xFFB163) / 255f).setScale(2f + this.f_19796_.m_188501_())
                        .setLifetime(30)
                        .alwaysVisible().repeatServer((ServerLevel) this.m_9236_(), this.m_20185_(), this.m_20186_() + 1.2,
                                this.m_20189_(), 1, 30, 8);

                ParticleBuilder.create(ParticleRegistry.SMOKE_PARTICLE).setColor(FastColor.ARGB32.m_13665_(0xFF3B36) / 255f,
                                FastColor.ARGB32.m_13667_(0xFF3B36) / 255f, FastColor.ARGB32.m_13669_(0xFF3B36) / 255f,
                                FastColor.ARGB32.m_13665_(0xFFB163) / 255f, FastColor.ARGB32.m_13667_(0xFFB163) / 255f,
                                FastColor.ARGB32.m_13669_(0xFFB163) / 255f).setScale(2f + this.f_19796_.m_188501_())
                        .setLifetime(55)
                        .alwaysVisible().repeatServer((ServerLevel) this.m_9236_(), this.m_20185_(), this.m_20186_() + 1.2,
                                this.m_20189_(), 0.3, 30, 8);

                this.m_9236_().m_262808_(null, this.m_20183_().m_123341_(), this.m_20183_().m_123342_(), this.m_20183_().m_123343_(),
                BuiltInRegistries.f_256894_.m_263177_(ModSounds.BIG_EXPLOSION.get()), SoundSource.PLAYERS, 100f,
                        1f, this.m_9236_().f_46441_.m_188505_());

                // Candidates are all living entities whose box meets the meteorite's box grown by
                // 10 blocks on each side, the owner included; the check below filters the owner
                // out.
                List<LivingEntity> ent = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(10d));

                for(LivingEntity en : ent){

                    // Damage is dealt only when the owner resolves to a player; with an unresolved
                    // or non-player owner the burst still plays its effects and removes the
                    // entity, but hurts nothing.
                    if(this.getOwner() instanceof Player && en != this.getOwner() && PlayerEvents.areNotPremade(en, this.getOwner())){

                        if(this.hasLineOfSight(en)) {

                            // Only a player owner reaches here, so this cast always succeeds.
                            float dmg = (float) ((Player) this.getOwner()).m_21051_(Attributes.f_22281_).m_22135_();

                            if(this.getOwner() instanceof Player){
                                IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility((Player) this.getOwner()).orElse(null);
                                if (playerAbilities != null){
                                    if(!playerAbilities.getAbility(SorcererMagmaMeteorite.INSTANCE).isEmpty()){
                                        // The skill level selects a percentage per level, and
                                        // boostPercentDamage applies it to the base attribute
                                        // value.
                                        dmg = (float) PlayerEvents.boostPercentDamage(SorcererMagmaMeteorite.getPercentPerLevel(playerAbilities.getAbility(SorcererMagmaMeteorite.INSTANCE).get().level),dmg,dmg);
                                    }

                                }
                            }

                            // The attacker is recorded in the target's persistent data and through
                            // PlayerEvents before the damage call.
                            en.getPersistentData().m_128362_("LastAttacker",this.getOwner().m_20148_());
                            PlayerEvents.addEntityAttacker(en,(Player) this.getOwner());
                            en.m_6469_(en.m_269291_().m_269425_(),dmg);

                            // The horizontal offset points from the entity toward the meteorite;
                            // knockback pushes the other way, so the entity is thrown outward from
                            // the impact.
                            double posX = this.m_20185_() - en.m_20185_();

                            double posZ = this.m_20189_() - en.m_20189_();
                            // random direction when the entity sits right at the impact point
                            for(; posX * posX + posZ * posZ < 1.0E-4; posZ = (Math.random() -
                                    Math.random()) * 0.01D) {
                                posX = (Math.random() - Math.random()) * 0.01D;
                            }

                            // Strength is 4; the loop above guarantees an offset of at least 0.01
                            // blocks (a squared length of 1.0E-4), so the direction is never zero.
                            en.m_147240_(4d, posX, posZ);

                        }
                    }

                }

            }

            // Once the target is reached, removal runs on both sides, and the return skips both
            // the move and the base update.
            this.m_146870_();

            return;
        }


        // Moves by exactly the velocity set above, then runs the base entity update.
        this.m_6034_(nextX, nextY, nextZ);

        super.m_8119_();

    }

    /**
     * True only when both entities share a level, their eye positions are at most 200 blocks
     * apart, and a ray between those positions hits no block collision shape; fluids do not block
     * the ray.
     */
    public boolean hasLineOfSight(Entity entity) {
        if (entity.m_9236_() != this.m_9236_()) {
            return false;
        } else {
            Vec3 vec3 = new Vec3(this.m_20185_(), this.m_20188_(), this.m_20189_());
            Vec3 vec31 = new Vec3(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
            if (vec31.m_82554_(vec3) > 200.0D) {
                return false;
            } else {
                return this.m_9236_().m_45547_(new ClipContext(vec3, vec31, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).m_6662_() == HitResult.Type.MISS;
            }
        }
    }


}
