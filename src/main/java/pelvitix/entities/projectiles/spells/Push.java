/*
 * A short push spell fired by a player. It copies the owner's yaw once, moves by 0.3 of its
 * velocity on each update, and shoves every living entity overlapping its slightly grown box,
 * except the owner and entities PlayerEvents marks as premade. Flying types are slammed downward
 * while airborne. Other entities, apart from Vex, are pushed along the spell's heading and may be
 * damaged and given the AARD effect. The spell expires after waitTime + duration updates; setRange
 * lengthens both and setDefault resets them.
 */
package pelvitix.entities.projectiles.spells;

import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import com.pelvitix.bjornlib.registry.ParticleRegistry;

import pelvitix.events.PlayerEvents;
import pelvitix.init.ModMobEffect;
import pelvitix.init.ModTags;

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
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public class Push extends Projectile {

    /**
     * Synced to clients with a default of 280, and not written to saved data.
     */
    private static final EntityDataAccessor<Integer> LIFE_TICKS = SynchedEntityData
            .m_135353_(Push.class, EntityDataSerializers.f_135028_);
    private int defaultDuration = 6;
    /**
     * Lifetime is waitTime + duration updates, so with both at 6 the spell lasts 12.
     */
    private int duration = 6;

    private int waitTime = 6;

    /**
     * Applied to each overlapping entity on each update while it is above zero; at 0 the spell
     * only pushes.
     */
    public float damage = 0;

    /**
     * Position of the first block hit; later hits keep it.
     */
    private BlockPos po = null;


    public Push(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8097_() {
        this.m_20088_().m_135372_(LIFE_TICKS,280);
    }

    public int getLifeTicks() {
        return ((Integer)this.m_20088_().m_135370_(LIFE_TICKS)).intValue();
    }

    public void setLifeTicks(int lifeTicks) {
        this.m_20088_().m_135381_(LIFE_TICKS, lifeTicks);
    }

    /**
     * Missing keys read as 0, and with both timers at 0 the expiry check passes on the first
     * update.
     */
    @Override
    protected void m_7378_(CompoundTag tag) {
        this.duration = tag.m_128451_("Duration");
        this.waitTime = tag.m_128451_("waitTime");
        this.damage = tag.m_128457_("Damage");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Duration", this.duration);
        tag.m_128405_("waitTime", this.waitTime);
        tag.m_128350_("Damage", this.damage);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    /**
     * Adds range − 1 to both timers, and repeated calls add up: from the defaults, setRange(3)
     * gives 8 and 8, a 16-update lifetime.
     */
    public void setRange(int range) {
        this.duration +=range -1;
        this.waitTime +=range -1;
    }

    /**
     * Also clears damage, so the spell only pushes until damage is set again.
     */
    public void setDefault(){
        this.duration = this.defaultDuration;
        this.waitTime = this.defaultDuration;
        this.damage = 0;
    }


    @Override
    protected void m_5790_(EntityHitResult hitResult) {
        if (!hitResult.m_82443_().m_9236_().f_46443_ && hitResult.m_82443_() instanceof LivingEntity) {
            LivingEntity livingentity = (LivingEntity)hitResult.m_82443_();

        }
    }

    @Override
    protected void m_8060_(BlockHitResult hitResult) {

        if(this.po == null) {
            this.po = hitResult.m_82425_();
        }

        BlockState blockstate = this.m_9236_().m_8055_(hitResult.m_82425_());

        // Blocks break at most once per entity: the key is added after the first break, and the
        // check tests only that it exists, so its false value has no effect.
        if(!this.m_9236_().f_46443_ && blockstate.m_204336_(ModTags.AARD_BREAKABLE) && !this.getPersistentData().m_128441_("canDestroyBlocks")) {
            this.breakBlocks(hitResult.m_82425_());
            this.getPersistentData().m_128379_("canDestroyBlocks", false);
        }

        super.m_8060_(hitResult);
    }

    /**
     * Visits every position from −2 to +2 on each axis around the hit block (125 positions) and
     * destroys, without drops, those carrying the tag.
     */
    private void breakBlocks(BlockPos pLastBlock){
        Stream<BlockPos> pb = BlockPos.m_121886_(pLastBlock.m_123341_() - 2, pLastBlock.m_123342_() - 2,
                pLastBlock.m_123343_() - 2, pLastBlock.m_123341_() + 2, pLastBlock.m_123342_() + 2, pLastBlock.m_123343_() + 2);

        pb.forEach(p -> {

            if (this.m_9236_().m_8055_(p).m_204336_(ModTags.AARD_BREAKABLE)) {
                this.m_9236_().m_46961_(p, false);
            }
        });
    }

    boolean bol = false;
    @Override
    public void m_8119_() {

        // The owner's yaw is copied on the first update where an owner resolves; bol stops later
        // updates from overwriting it.
        if(!this.bol && this.m_19749_() != null ) {
            this.m_146922_(this.m_19749_().m_146908_());
            this.bol = true;
        }

        if(this.m_19749_() == null || !(this.m_19749_() instanceof Player)){
            this.m_146870_();
        }


        //Serverside

        if(!this.m_9236_().f_46443_) {

            ParticleBuilder.create(ParticleRegistry.AIR_PARTICLE).setColor(FastColor.ARGB32.m_13665_(0x9ED2FF) / 255f,
                            FastColor.ARGB32.m_13667_(0x9ED2FF) / 255f, FastColor.ARGB32.m_13669_(0x9ED2FF) / 255f,
                            FastColor.ARGB32.m_13665_(0xE4E9FF) / 255f, FastColor.ARGB32.m_13667_(0xE4E9FF) / 255f,
                            FastColor.ARGB32.m_13669_(0xE4E9FF) / 255f).setScale(0.1f).setLifetime(3).randomOffset(0.6, 0.2)
                    .repeatServer((ServerLevel) this.m_9236_(), this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), 0, 1, 18);

        }

        // The same entity is hit again on every update it stays inside this box.
        AABB aABB = this.m_20191_().m_82400_(0.3);

        List<LivingEntity> ent = this.m_9236_().m_45976_(LivingEntity.class, aABB);

        for(LivingEntity en : ent){

            if(en != this.m_19749_() && PlayerEvents.areNotPremade(this.m_19749_(),en)) {

                // Knockback resistance scales the shove: resistance 0 gives a horizontal speed of
                // 2.4, 0.5 gives 1.2, and 1 or more gives 0, which the length check below then
                // skips.
                double d0 = Math.max(0.0D, 1.0D - en.m_21133_(Attributes.f_22278_));
                // Vertical motion is dropped before normalizing, so the shove follows only the
                // spell's horizontal heading.
                Vec3 vec3 = this.m_20184_().m_82542_(1d, 0.0D, 1d).m_82541_().m_82490_(2.4 * d0);


                if (vec3.m_82556_() > 0d && !this.m_9236_().f_46443_) {


                    // Flying types are affected only while off the ground; they get a −10 vertical
                    // push and an 80-update AARD effect at amplifier 1.
                    if ((en instanceof FlyingAnimal || en instanceof FlyingMob || en instanceof Allay) ) {

                        if (!en.m_20096_()) {

                            if (this.damage > 0) {

                                en.getPersistentData().m_128362_("LastAttacker", this.m_19749_().m_20148_());
                                PlayerEvents.addEntityAttacker(en,(Player) this.m_19749_());
                                en.m_6469_(en.m_269291_().m_269299_(this, (LivingEntity) this.m_19749_()), this.damage);
                            }


                            en.m_5997_(0d, -10d, 0d);
                            en.m_7292_(new MobEffectInstance(ModMobEffect.AARD.get(), 80, 1, false, false, true));

                        }

                    }else if(!(en instanceof Vex)){


                        // Other entities, with Vex excluded, have a 1-in-8 chance per update of a
                        // 45-update AARD effect.
                        int e = 8;

                        if(this.m_9236_().f_46441_.m_188503_(e) == 0){
                            en.m_7292_(new MobEffectInstance(ModMobEffect.AARD.get(), 45, 1, false, false, true));
                        }

                        if (this.damage > 0) {

                            en.getPersistentData().m_128362_("LastAttacker", this.m_19749_().m_20148_());
                            PlayerEvents.addEntityAttacker(en,(Player) this.m_19749_());
                            en.m_6469_(en.m_269291_().m_269425_(), this.damage);
                        }

                        // Adds the horizontal shove plus 0.1 upward to the entity's velocity.
                        en.m_5997_(vec3.f_82479_, 0d + 0.1, vec3.f_82481_);


                    }

                }
            }
        }

        // A hit along the current motion, filtered by m_5603_, is handled unless the Forge impact
        // event is canceled.
        HitResult hitresult = ProjectileUtil.m_278158_(this, this::m_5603_);

        if (hitresult.m_6662_() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, hitresult)) {
            this.m_6532_(hitresult);
        }

        // Once the update counter reaches waitTime + duration, the spell is removed before it
        // moves again.
        if (this.f_19797_ >= this.waitTime + this.duration) {
            this.m_146870_();
            return;
        }

        Vec3 vec3 = this.m_20184_();

        // Moves by 0.3 of the velocity; the velocity itself is not changed here, so the speed
        // stays constant.
        this.m_6034_(this.m_20185_() + vec3.f_82479_ * 0.30000001192092896D, this.m_20186_() + vec3.f_82480_ *0.30000001192092896D, this.m_20189_() + vec3.f_82481_ * 0.30000001192092896D);


        super.m_8119_();

    }

}
