/*
 * Runs a player-cast push spell as a short-lived projectile. Each tick on the server it sprays air
 * particles along its heading. It then shoves, stuns and optionally damages every living entity
 * its box touches, other than the owner and entities that PlayerEvents.areNotPremade rejects. A
 * block hit can break nearby tagged blocks once. The projectile is removed when its owner is
 * missing or not a Player, or once its tick count reaches waitTime + duration. setRange and
 * setDefault adjust those two counters and the damage value, and they are saved to and loaded from
 * the entity tag.
 */
package pelvitix.entities.projectiles;

import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import com.pelvitix.bjornlib.registry.ParticleRegistry;

import pelvitix.data.mobTypes.ModMobTypes;
import pelvitix.data.mobTypes.customTypes.CustomModMobTypes;
import pelvitix.events.PlayerEvents;
import pelvitix.init.ModAttributes;
import pelvitix.init.ModMobEffect;
import pelvitix.init.ModTags;
import pelvitix.items.weapons.swords.SilverSword;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.FastColor;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.FlyingMob;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public class Aard extends Projectile {
    /**
     * Synced integer registered with a starting value of 280. The removal check in the tick method
     * reads waitTime and duration, not this value.
     */
    private static final EntityDataAccessor<Integer> LIFE_TICKS = SynchedEntityData.m_135353_(Aard.class, EntityDataSerializers.f_135028_);

    /**
     * Value that setDefault copies back into both duration and waitTime.
     */
    private int defaultDuration = 3;
    private int duration = 3;
    private int waitTime = 3;
    public int damage = 0;

    /**
     * Position of the first block this projectile hit. It is set once and never cleared.
     */
    private BlockPos po = null;

    public Aard(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Registers LIFE_TICKS with its starting value of 280 so the getter and setter below can read
     * and write it.
     */
    protected void m_8097_() {
        this.m_20088_().m_135372_(LIFE_TICKS, 280);
    }

    public int getLifeTicks() {
        return this.m_20088_().m_135370_(LIFE_TICKS);
    }

    public void setLifeTicks(int death) {
        this.m_20088_().m_135381_(LIFE_TICKS, death);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {

        // Missing keys read as 0. A tag without them makes waitTime + duration 0, so the tick
        // method removes the projectile as soon as it reaches its lifetime check.
        this.duration = tag.m_128451_("Duration");
        this.waitTime = tag.m_128451_("waitTime");
        this.damage = tag.m_128451_("Damage");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Duration", this.duration);
        tag.m_128405_("waitTime", this.waitTime);
        tag.m_128405_("Damage", this.damage);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    /**
     * Extends both counters by range - 1 on top of their current values. From the defaults, range
     * 3 gives 5 and 5, a lifetime of 10 ticks. Range 1 changes nothing, and each further call adds
     * again.
     */
    public void setRange(int range) {
        this.duration += range - 1;
        this.waitTime += range - 1;
    }

    /**
     * Restores both counters to 3 and clears the damage, undoing any earlier setRange calls.
     */
    public void setDefault() {
        this.duration = defaultDuration;
        this.waitTime = defaultDuration;
        this.damage = 0;
    }

    @Override
    protected void m_5790_(EntityHitResult hitResult) {
        if (!hitResult.m_82443_().m_9236_().f_46443_ && (hitResult.m_82443_() instanceof LivingEntity)) {

            LivingEntity entity = (LivingEntity)hitResult.m_82443_();
        }
    }

    @Override
    protected void m_8060_(BlockHitResult hitResult) {
        // Only the first hit position is kept; later block hits leave it unchanged.
        if(po == null){
            po = hitResult.m_82425_();
        }
        BlockState blockstate = this.m_9236_().m_8055_(hitResult.m_82425_());
        // Breaking runs on the server only, for a tagged block, and only while the persistent data
        // has no "canDestroyBlocks" key.
        if (!this.m_9236_().f_46443_ && blockstate.m_204336_(ModTags.AARD_BREAKABLE) && !this.getPersistentData().m_128441_("canDestroyBlocks")) {
            breakBlocks(hitResult.m_82425_());
            // The check only tests whether the key is present, so writing it (even as false) stops
            // any later block hit from breaking blocks again.
            this.getPersistentData().m_128379_("canDestroyBlocks", false);
        }
        super.m_8060_(hitResult);
    }

    private void breakBlocks(BlockPos pos) {
        // Covers the 5x5x5 cube centred on the hit block, which is 125 positions from -2 to +2 on
        // each axis.
        Stream<BlockPos> pb = BlockPos.m_121886_(pos.m_123341_() - 2, pos.m_123342_() -2, pos.m_123343_() - 2, pos.m_123341_() + 2, pos.m_123342_() + 2, pos.m_123343_() + 2);

        pb.forEach((p) -> {
            if(this.m_9236_().m_8055_(p).m_204336_(ModTags.AARD_BREAKABLE)) {
                // Only blocks in the AARD_BREAKABLE tag are destroyed, and the false argument
                // means they drop nothing.
                this.m_9236_().m_46961_(p, false);
            }
        });
    }

    /**
     * Stays false until the owner's rotation has been copied onto the projectile on the first tick
     * that has an owner.
     */
    boolean bol = false;
    public void m_8119_() {

        if(!bol && this.m_19749_() != null){
            this.m_146922_(this.m_19749_().m_146908_());
            bol = true;
        }
        // An owner that is null or not a Player discards the projectile. This guard is what makes
        // the later (Player) casts of the owner hold.
        if(this.m_19749_() == null || !(this.m_19749_() instanceof Player)){
            this.m_146870_();
            return;
        }
        float f1;
        float f2;
        if (!this.m_9236_().f_46443_) {

            // Runs 17 times and never uses i. Each pass spawns the same seven points, which differ
            // only by the random offset of 0.2.
            for(int i = 1; i < 18; ++i) {
                // The heading angle comes from this projectile's rotation plus a wobble of up to
                // ±0.25 that depends on the tick count. f1 and f2 are its cosine and sine, used as
                // the x and z direction.
                float f = this.m_146908_() * 0.017453292F + Mth.m_14089_(this.f_19797_ * 0.6662F) * 0.25F;
                f1 = Mth.m_14089_(f);
                f2 = Mth.m_14031_(f);
                // The two packed integers are split into red, green and blue channels, each
                // divided by 255, and passed as two colour triples.
                ParticleBuilder.create(ParticleRegistry.AIR_PARTICLE).setColor((float) FastColor.ARGB32.m_13665_(10408703) / 255.0F, (float)FastColor.ARGB32.m_13667_(10408703) / 255.0F, (float)FastColor.ARGB32.m_13669_(10408703) / 255.0F,
                        (float)FastColor.ARGB32.m_13665_(15002111) / 255.0F, (float)FastColor.ARGB32.m_13667_(15002111) / 255.0F, (float)FastColor.ARGB32.m_13669_(15002111) / 255.0F).setScale(0.1f).setLifetime(3).randomOffset(0.2)
                        .spawnServer((ServerLevel) this.m_9236_(), this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), 0, 1);
                // The seven points lie on a line through the projectile at 0, ±0.5, ±1 and ±1.5
                // blocks along (f1, f2), all 0.5 above its y.
                ParticleBuilder.create(ParticleRegistry.AIR_PARTICLE).setColor((float) FastColor.ARGB32.m_13665_(10408703) / 255.0F, (float)FastColor.ARGB32.m_13667_(10408703) / 255.0F, (float)FastColor.ARGB32.m_13669_(10408703) / 255.0F,
                        (float)FastColor.ARGB32.m_13665_(15002111) / 255.0F, (float)FastColor.ARGB32.m_13667_(15002111) / 255.0F, (float)FastColor.ARGB32.m_13669_(15002111) / 255.0F).setScale(0.1f).setLifetime(3).randomOffset(0.2)
                        .spawnServer((ServerLevel) this.m_9236_(), this.m_20185_() + (double)f1 * 0.5D, this.m_20186_() + 0.5, this.m_20189_() + (double)f2 * 0.5D, 0, 1);
                ParticleBuilder.create(ParticleRegistry.AIR_PARTICLE).setColor((float) FastColor.ARGB32.m_13665_(10408703) / 255.0F, (float)FastColor.ARGB32.m_13667_(10408703) / 255.0F, (float)FastColor.ARGB32.m_13669_(10408703) / 255.0F,
                        (float)FastColor.ARGB32.m_13665_(15002111) / 255.0F, (float)FastColor.ARGB32.m_13667_(15002111) / 255.0F, (float)FastColor.ARGB32.m_13669_(15002111) / 255.0F).setScale(0.1f).setLifetime(3).randomOffset(0.2)
                        .spawnServer((ServerLevel) this.m_9236_(), this.m_20185_() - (double)f1 * 0.5D, this.m_20186_() + 0.5, this.m_20189_() - (double)f2 * 0.5D, 0, 1);
                ParticleBuilder.create(ParticleRegistry.AIR_PARTICLE).setColor((float) FastColor.ARGB32.m_13665_(10408703) / 255.0F, (float)FastColor.ARGB32.m_13667_(10408703) / 255.0F, (float)FastColor.ARGB32.m_13669_(10408703) / 255.0F,
                        (float)FastColor.ARGB32.m_13665_(15002111) / 255.0F, (float)FastColor.ARGB32.m_13667_(15002111) / 255.0F, (float)FastColor.ARGB32.m_13669_(15002111) / 255.0F).setScale(0.1f).setLifetime(3).randomOffset(0.2)
                        .spawnServer((ServerLevel) this.m_9236_(), this.m_20185_() + (double)f1 * 1D, this.m_20186_() + 0.5, this.m_20189_() + (double)f2 * 1D, 0, 1);
                ParticleBuilder.create(ParticleRegistry.AIR_PARTICLE).setColor((float) FastColor.ARGB32.m_13665_(10408703) / 255.0F, (float)FastColor.ARGB32.m_13667_(10408703) / 255.0F, (float)FastColor.ARGB32.m_13669_(10408703) / 255.0F,
                        (float)FastColor.ARGB32.m_13665_(15002111) / 255.0F, (float)FastColor.ARGB32.m_13667_(15002111) / 255.0F, (float)FastColor.ARGB32.m_13669_(15002111) / 255.0F).setScale(0.1f).setLifetime(3).randomOffset(0.2)
                        .spawnServer((ServerLevel) this.m_9236_(), this.m_20185_() - (double)f1 * 1D, this.m_20186_() + 0.5, this.m_20189_() - (double)f2 * 1D, 0, 1);
                ParticleBuilder.create(ParticleRegistry.AIR_PARTICLE).setColor((float) FastColor.ARGB32.m_13665_(10408703) / 255.0F, (float)FastColor.ARGB32.m_13667_(10408703) / 255.0F, (float)FastColor.ARGB32.m_13669_(10408703) / 255.0F,
                        (float)FastColor.ARGB32.m_13665_(15002111) / 255.0F, (float)FastColor.ARGB32.m_13667_(15002111) / 255.0F, (float)FastColor.ARGB32.m_13669_(15002111) / 255.0F).setScale(0.1f).setLifetime(3).randomOffset(0.2)
                        .spawnServer((ServerLevel) this.m_9236_(), this.m_20185_() + (double)f1 * 1.5D, this.m_20186_() + 0.5, this.m_20189_() + (double)f2 * 1.5D, 0, 1);
                ParticleBuilder.create(ParticleRegistry.AIR_PARTICLE).setColor((float) FastColor.ARGB32.m_13665_(10408703) / 255.0F, (float)FastColor.ARGB32.m_13667_(10408703) / 255.0F, (float)FastColor.ARGB32.m_13669_(10408703) / 255.0F,
                        (float)FastColor.ARGB32.m_13665_(15002111) / 255.0F, (float)FastColor.ARGB32.m_13667_(15002111) / 255.0F, (float)FastColor.ARGB32.m_13669_(15002111) / 255.0F).setScale(0.1f).setLifetime(3).randomOffset(0.2)
                        .spawnServer((ServerLevel) this.m_9236_(), this.m_20185_() - (double)f1 * 1.5D, this.m_20186_() + 0.5, this.m_20189_() - (double)f2 * 1.5D, 0, 1);
            }
        }

        // Collects living entities whose boxes intersect this projectile's current bounding box.
        // Being in the list does not count as a hit; the hit check runs later in this method.
        List<LivingEntity> ent = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_());

        for(LivingEntity en : ent) {
            if(en != this.m_19749_() && PlayerEvents.areNotPremade(this.m_19749_(), en)){
                // Push factor: 1 minus an attribute of the target, clamped at 0. An attribute
                // value of 0.4 gives 0.6, and a value of 1 or more gives 0.
                double d0 = Math.max((double)0.0F, 1.0D - en.m_21133_(Attributes.f_22278_));
                // Horizontal push: the projectile's motion with y zeroed, normalised, then scaled
                // to length 2.4 × d0. With d0 = 0.6 the length is 1.44. Zero horizontal motion or
                // d0 = 0 yields a zero vector, and such a target is skipped by the next check.
                Vec3 vec3 = this.m_20184_().m_82542_(1.0D, 0.0D, 1.0D).m_82541_().m_82490_(2.4D * d0);
                if (vec3.m_82556_() > (double)0.0F && !this.m_9236_().f_46443_) {
                    // Airborne flyers are slammed down and stunned
                    if (en instanceof FlyingAnimal || en instanceof FlyingMob || en instanceof Allay) {
                        // A flyer that fails this check gets nothing but still reaches the
                        // continue, so it skips the ground-mob handling below.
                        if(!en.m_20096_()){
                            // boostStun only rises inside the damage branch. With damage 0 the
                            // stun always lasts 80 ticks, even for weak mobs.
                            float boostStun = 0.0f;
                            if (this.damage > 0){
                                boostStun = 0.0f;
                                // Bonus is damage × (SIGN_INTENSITY + AARD_SIGN_INTENSITY) / 100.
                                // For damage 4 and intensities 50 and 25, it is 2 + 1 = 3, so
                                // newdmg is 7, or 10 for a weak mob.
                                float boostedDmg = (float) (((Player)this.m_19749_()).m_21051_(ModAttributes.SIGN_INTENSITY.get()).m_22135_() * this.damage / 100.0);
                                boostedDmg += (float) (((Player)this.m_19749_()).m_21051_(ModAttributes.AARD_SIGN_INTENSITY.get()).m_22135_() * this.damage / 100.0);
                                // A non-blank custom mob tag is looked up only in the custom-type
                                // map. The registry-id map is consulted only when that tag is
                                // blank, so a mob matches at most one of the two.
                                if(!SilverSword.getCustomMobTag(en).isBlank()){
                                    if(CustomModMobTypes.AllCustomTypes.containsKey(SilverSword.getCustomMobTag(en)) && CustomModMobTypes.AllCustomTypes.get(SilverSword.getCustomMobTag(en)).getData().contains("aard")){
                                        boostedDmg += 3;
                                        boostStun += 20;
                                    }
                                } else if (ModMobTypes.AllTypes.containsKey(EntityType.m_20613_(en.m_6095_()).toString()) && ModMobTypes.AllTypes.get(EntityType.m_20613_(en.m_6095_()).toString()).getData().contains("aard")) {
                                    boostedDmg += 3;
                                    boostStun += 20;
                                }
                                float newdmg = this.damage + boostedDmg;
                                // Records the owner's UUID and registers the owner as an attacker
                                // before the damage, so both are already present when the hurt
                                // call runs.
                                en.getPersistentData().m_128362_("LastAttacker", this.m_19749_().m_20148_());
                                PlayerEvents.addEntityAttacker(en, (Player) this.m_19749_());
                                en.m_6469_(en.m_269291_().m_269299_(this, (LivingEntity) this.m_19749_()), newdmg);
                            }
                            // A fixed downward velocity of 10 replaces the target's motion; the
                            // horizontal push vector is not used for flyers.
                            en.m_5997_(0.0D, -10, 0.0D);
                            en.m_7292_(new MobEffectInstance(ModMobEffect.AARD.get(), (int) (80 + boostStun), 1, false, false, true));
                        }
                        continue;
                    }
                    // Vexes are left untouched: no push, stun or damage.
                    if(en instanceof Vex){
                        continue;
                    }
                    // Mobs weak to Aard get a longer stun and a higher stun chance
                    float boostStun = 0.0f;
                    // Stun chance is 1 in prob. That is 1 in 8 normally and 1 in 2 for a mob weak
                    // to this spell, which also gets 65 ticks instead of 45.
                    int prob = 8;
                    if(!SilverSword.getCustomMobTag(en).isBlank()){
                        if(CustomModMobTypes.AllCustomTypes.containsKey(SilverSword.getCustomMobTag(en)) && CustomModMobTypes.AllCustomTypes.get(SilverSword.getCustomMobTag(en)).getData().contains("aard")){
                            boostStun += 20;
                            prob -= 6;
                        }
                    } else if (ModMobTypes.AllTypes.containsKey(EntityType.m_20613_(en.m_6095_()).toString()) && ModMobTypes.AllTypes.get(EntityType.m_20613_(en.m_6095_()).toString()).getData().contains("aard")) {
                        boostStun += 20;
                        prob -= 6;
                    }
                    if(this.m_9236_().f_46441_.m_188503_(prob) == 0){
                        en.m_7292_(new MobEffectInstance(ModMobEffect.AARD.get(), (int) (45 + boostStun), 1, false, false, true));
                    }
                    // Same damage formula as the flyer branch, but using a different damage source
                    // with no projectile or owner attached. Here a weak mob's stun bonus does not
                    // depend on damage.
                    if (this.damage > 0){
                        float boostedDmg = (float) (((Player)this.m_19749_()).m_21051_(ModAttributes.SIGN_INTENSITY.get()).m_22135_() * this.damage / 100.0);
                        boostedDmg += (float) (((Player)this.m_19749_()).m_21051_(ModAttributes.AARD_SIGN_INTENSITY.get()).m_22135_() * this.damage / 100.0);
                        if(!SilverSword.getCustomMobTag(en).isBlank()){
                            if(CustomModMobTypes.AllCustomTypes.containsKey(SilverSword.getCustomMobTag(en)) && CustomModMobTypes.AllCustomTypes.get(SilverSword.getCustomMobTag(en)).getData().contains("aard")){
                                boostedDmg += 3;
                            }
                        } else if (ModMobTypes.AllTypes.containsKey(EntityType.m_20613_(en.m_6095_()).toString()) && ModMobTypes.AllTypes.get(EntityType.m_20613_(en.m_6095_()).toString()).getData().contains("aard")) {
                            boostedDmg += 3;
                        }
                        float newdmg = this.damage + boostedDmg;
                        en.getPersistentData().m_128362_("LastAttacker", this.m_19749_().m_20148_());
                        PlayerEvents.addEntityAttacker(en, (Player) this.m_19749_());
                        en.m_6469_(en.m_269291_().m_269425_(), newdmg);
                    }
                    // Vertical push is 0.1 + 0.1 + (SIGN_INTENSITY + AARD_SIGN_INTENSITY) × 0.1 /
                    // 100. That gives 0.2 with no intensity, and 0.25 with a total intensity of
                    // 50.
                    float boostedPush = (float) (0.1 + (((Player)this.m_19749_()).m_21051_(ModAttributes.SIGN_INTENSITY.get()).m_22135_() * 0.1 / 100));
                    boostedPush += (float) (((Player)this.m_19749_()).m_21051_(ModAttributes.AARD_SIGN_INTENSITY.get()).m_22135_() * 0.1 / 100);
                    float newpush = (float) (0.1 + boostedPush);

                    // Replaces the target's motion with the horizontal push vector and the
                    // computed upward value.
                    en.m_5997_(vec3.f_82479_, newpush, vec3.f_82481_);
                }
            }
        }

        // Hit detection runs after the area push, so one tick can both push an entity and count a
        // hit.
        HitResult hitresult = ProjectileUtil.m_278158_(this, (entity) -> {
            return this.m_5603_(entity);
        });
        // A Forge impact handler that returns true cancels the hit, so neither the entity nor the
        // block handler runs.
        if (hitresult.m_6662_() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, hitresult)) {
            this.m_6532_(hitresult);
        }
        // Removal uses the tick count against waitTime + duration, which is 6 ticks with the
        // defaults. It returns before the move, so a removed projectile is not advanced.
        if(this.f_19797_ >= (this.waitTime + this.duration)) {
            this.m_146870_();
            return;
        }
        // Advances the position manually by 0.3 of the current velocity per tick, before the
        // parent update runs.
        Vec3 vec3 = this.m_20184_();
        double d5 = this.m_20185_() + vec3.f_82479_ * 0.30000001192092896D;
        double d6 = this.m_20186_() + vec3.f_82480_ * 0.30000001192092896D;
        double d7 = this.m_20189_() + vec3.f_82481_ * 0.30000001192092896D;

        this.m_6034_(d5, d6, d7);
        super.m_8119_();
    }
}
