/*
 * Igni is a short-lived projectile that needs a Player owner. On each update where the level's
 * f_46443_ flag is false, it spawns 49 flame particles (seven passes of seven) along a line across
 * its facing. It also damages every living entity in its box except the owner, and the owner's
 * Pyromaniac ability may apply m_20254_(7) as well. Damage is a base of 8 plus a boost built from
 * two intensity attributes and an optional +3 for mob types whose data contains "igni". Once
 * f_19797_ reaches waitTime + duration it calls m_146870_; until then it moves by a fifth of its
 * velocity per update.
 */
package pelvitix.entities.projectiles;

import com.pelvitix.bjornlib.ability.Ability;
import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import com.pelvitix.bjornlib.registry.ParticleRegistry;

import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.data.mobTypes.ModMobTypes;
import pelvitix.data.mobTypes.customTypes.CustomModMobTypes;
import pelvitix.events.PlayerEvents;
import pelvitix.init.ModAttributes;
import pelvitix.items.weapons.swords.SilverSword;
import pelvitix.skills.witcher.signs.igni.Pyromaniac;

import java.util.List;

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
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public class Igni extends Projectile {
    /**
     * Synchronized integer registered for Igni; m_8097_ sets its starting value to 20*14 = 280,
     * and it is read and written through getLifeTicks/setLifeTicks.
     */
    private static final EntityDataAccessor<Integer> LIFE_TICKS = SynchedEntityData.m_135353_(Igni.class, EntityDataSerializers.f_135028_);
    /**
     * Saved and loaded under the "Duration" key; together with waitTime it bounds the lifetime,
     * which with the defaults is 4 + 4 = 8 on the f_19797_ counter.
     */
    private int duration = 4;
    /**
     * Not written to the CompoundTag, so a reloaded entity starts with 4 again.
     */
    private int waitTime = 4;

    public Igni(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    protected void m_8097_() {
        this.m_20088_().m_135372_(LIFE_TICKS, 20*14);
    }

    public int getLifeTicks(){
        return this.m_20088_().m_135370_(LIFE_TICKS);
    }

    public void setLifeTicks(int ticks){
        this.m_20088_().m_135381_(LIFE_TICKS, ticks);
    }

    /**
     * Only duration round-trips through the tag, so this key must stay identical to the one
     * m_7380_ writes.
     */
    protected void m_7378_(CompoundTag pCompound) {
        this.duration = pCompound.m_128451_("Duration");
    }

    protected void m_7380_(CompoundTag pCompound) {
        pCompound.m_128405_("Duration", this.duration);
    }


    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    /**
     * Flips once the owner's m_146908_ value has been copied, so the copy happens on the first
     * update that has an owner and never again.
     */
    boolean bol = false;
    public void m_8119_() {
        if (!bol && this.m_19749_() != null) {
            this.m_146922_(this.m_19749_().m_146908_());
            bol = true;
        }
        // A missing or non-Player owner calls m_146870_ and returns at once, which is what lets
        // the Player casts further down succeed.
        if(this.m_19749_() == null || !(this.m_19749_() instanceof Player)) {
            this.m_146870_();
            return;
        }
        // Particles and damage run only in this branch; the ServerLevel casts for spawnServer rely
        // on it.
        if (!this.m_9236_().f_46443_) {
            // dmg is used only as a counter, giving seven passes per update.
            for (int dmg = 1; dmg < 8; dmg++) {
                // The angle is m_146908_ converted to radians, plus 0.25 times m_14089_ of
                // f_19797_ × 0.6662; f1 and f2 then give the direction the particles line up
                // along.
                float f = this.m_146908_() * ((float) Math.PI / 180F) + Mth.m_14089_((float) this.f_19797_ * 0.6662F) * 0.25F;
                float f1 = Mth.m_14089_(f);
                float f2 = Mth.m_14031_(f);
                // Each colour channel is taken from one of the two hex constants and divided by
                // 255 into the 0–1 range setColor takes; this particle sits at the centre, 0.5
                // above the entity.
                ParticleBuilder.create(ParticleRegistry.FLAME_PARTICLE).setColor(FastColor.ARGB32.m_13665_(0xff3b36)/255.0F, FastColor.ARGB32.m_13667_(0xff3b36)/255.0F, FastColor.ARGB32.m_13669_(0xff3b36)/255.0F, FastColor.ARGB32.m_13665_(0xffb163)/255.0F, FastColor.ARGB32.m_13667_(0xffb163)/255.0F, FastColor.ARGB32.m_13669_(0xffb163)/255.0F).setScale(0.2f).setLifetime(5)
                        .randomOffset(0.2)
                        .spawnServer((ServerLevel) this.m_9236_(), this.m_20185_(), this.m_20186_()+0.5,this.m_20189_(), 0, 1);
                ParticleBuilder.create(ParticleRegistry.FLAME_PARTICLE).setColor(FastColor.ARGB32.m_13665_(0xff3b36)/255.0F, FastColor.ARGB32.m_13667_(0xff3b36)/255.0F, FastColor.ARGB32.m_13669_(0xff3b36)/255.0F, FastColor.ARGB32.m_13665_(0xffb163)/255.0F, FastColor.ARGB32.m_13667_(0xffb163)/255.0F, FastColor.ARGB32.m_13669_(0xffb163)/255.0F).setScale(0.2f).setLifetime(5)
                        .randomOffset(0.2)
                        .spawnServer((ServerLevel) this.m_9236_(), this.m_20185_()+ 0.5*f1, this.m_20186_()+0.5, this.m_20189_()+ 0.5*f2, 0, 1);

                ParticleBuilder.create(ParticleRegistry.FLAME_PARTICLE).setColor(FastColor.ARGB32.m_13665_(0xff3b36)/255.0F, FastColor.ARGB32.m_13667_(0xff3b36)/255.0F, FastColor.ARGB32.m_13669_(0xff3b36)/255.0F, FastColor.ARGB32.m_13665_(0xffb163)/255.0F, FastColor.ARGB32.m_13667_(0xffb163)/255.0F, FastColor.ARGB32.m_13669_(0xffb163)/255.0F).setScale(0.2f).setLifetime(5)
                        .randomOffset(0.2)
                        .spawnServer((ServerLevel) this.m_9236_(), this.m_20185_()- 0.5*f1, this.m_20186_()+0.5, this.m_20189_()- 0.5*f2, 0, 1);

                ParticleBuilder.create(ParticleRegistry.FLAME_PARTICLE).setColor(FastColor.ARGB32.m_13665_(0xff3b36)/255.0F, FastColor.ARGB32.m_13667_(0xff3b36)/255.0F, FastColor.ARGB32.m_13669_(0xff3b36)/255.0F, FastColor.ARGB32.m_13665_(0xffb163)/255.0F, FastColor.ARGB32.m_13667_(0xffb163)/255.0F, FastColor.ARGB32.m_13669_(0xffb163)/255.0F).setScale(0.2f).setLifetime(5)
                        .randomOffset(0.2)
                        .spawnServer((ServerLevel) this.m_9236_(), this.m_20185_()+ 1.0f*f1, this.m_20186_()+0.5, this.m_20189_()+ 1.0f*f2, 0, 1);

                ParticleBuilder.create(ParticleRegistry.FLAME_PARTICLE).setColor(FastColor.ARGB32.m_13665_(0xff3b36)/255.0F, FastColor.ARGB32.m_13667_(0xff3b36)/255.0F, FastColor.ARGB32.m_13669_(0xff3b36)/255.0F, FastColor.ARGB32.m_13665_(0xffb163)/255.0F, FastColor.ARGB32.m_13667_(0xffb163)/255.0F, FastColor.ARGB32.m_13669_(0xffb163)/255.0F).setScale(0.2f).setLifetime(5)
                        .randomOffset(0.2)
                        .spawnServer((ServerLevel) this.m_9236_(), this.m_20185_()- 1.0f*f1, this.m_20186_()+0.5, this.m_20189_()- 1.0f*f2, 0, 1);

                ParticleBuilder.create(ParticleRegistry.FLAME_PARTICLE).setColor(FastColor.ARGB32.m_13665_(0xff3b36)/255.0F, FastColor.ARGB32.m_13667_(0xff3b36)/255.0F, FastColor.ARGB32.m_13669_(0xff3b36)/255.0F, FastColor.ARGB32.m_13665_(0xffb163)/255.0F, FastColor.ARGB32.m_13667_(0xffb163)/255.0F, FastColor.ARGB32.m_13669_(0xffb163)/255.0F).setScale(0.2f).setLifetime(5)
                        .randomOffset(0.2)
                        .spawnServer((ServerLevel) this.m_9236_(), this.m_20185_()+ 1.5*f1, this.m_20186_()+0.5, this.m_20189_()+ 1.5*f2, 0, 1);

                ParticleBuilder.create(ParticleRegistry.FLAME_PARTICLE).setColor(FastColor.ARGB32.m_13665_(0xff3b36)/255.0F, FastColor.ARGB32.m_13667_(0xff3b36)/255.0F, FastColor.ARGB32.m_13669_(0xff3b36)/255.0F, FastColor.ARGB32.m_13665_(0xffb163)/255.0F, FastColor.ARGB32.m_13667_(0xffb163)/255.0F, FastColor.ARGB32.m_13669_(0xffb163)/255.0F).setScale(0.2f).setLifetime(5)
                        .randomOffset(0.2)
                        .spawnServer((ServerLevel) this.m_9236_(), this.m_20185_()- 1.5*f1, this.m_20186_()+0.5, this.m_20189_()- 1.5*f2, 0, 1);
            }
            // Every living entity overlapping m_20191_ is hit on every update it stays inside, so
            // a target can take damage repeatedly over the lifetime.
            List<LivingEntity> ent = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_());
            for (LivingEntity en : ent) {
                if (en != this.m_19749_()) {
                    // Entities for which areNotPremade returns false are skipped entirely.
                    if (PlayerEvents.areNotPremade(this.m_19749_(), en)) {
                        // With no capability present, abs is null: Pyromaniac is skipped but
                        // damage still applies.
                        IPlayerAbilities abs = (IPlayerAbilities) PlayerAbilitiesCapabilities.getAbility((Player) this.m_19749_()).orElse(null);
                        if (abs != null) {
                            // Only when the owner holds Pyromaniac does its level set the chance
                            // passed to probably; on success the target gets m_20254_(7).
                            if (!abs.getAbility(Pyromaniac.INSTANCE).isEmpty()
                                    && PlayerEvents.probably(Pyromaniac.getProbPerLevel(((Ability) abs.getAbility(Pyromaniac.INSTANCE).get()).level)))
                                en.m_20254_(7);
                        }
                        // Example: both intensity attributes at 25 give 8 + 2 + 2 = 12, a matching
                        // mob type adds 3 for 15, and newdmg is then 23.
                        float boostedDmg = 8f;
                        // Each attribute adds value × 8 / 100, so an attribute of 50 adds 4.
                        boostedDmg += (float) (((Player) this.m_19749_()).m_21051_((Attribute) ModAttributes.SIGN_INTENSITY.get()).m_22135_()*8/100);
                        boostedDmg += (float) (((Player) this.m_19749_()).m_21051_((Attribute) ModAttributes.IGNI_SIGN_INTENSITY.get()).m_22135_()*8/100);
                        // A non-blank custom tag takes priority: the entity-type table is
                        // consulted only when the tag is blank, so a custom-tagged mob never gets
                        // the type-based bonus.
                        if(!SilverSword.getCustomMobTag(en).isBlank()){
                            if(CustomModMobTypes.AllCustomTypes.containsKey(SilverSword.getCustomMobTag(en))
                                    && CustomModMobTypes.AllCustomTypes.get(SilverSword.getCustomMobTag(en)).getData().contains("igni"))
                                boostedDmg += 3;
                        }
                        else if(ModMobTypes.AllTypes.containsKey(EntityType.m_20613_(en.m_6095_()).toString())
                                && ModMobTypes.AllTypes.get(EntityType.m_20613_(en.m_6095_()).toString()).getData().contains("igni"))
                            boostedDmg += 3;
                        // Another 8 is added to boostedDmg, which itself starts at 8, so the least
                        // damage dealt is 16.
                        float newdmg = 8+boostedDmg;
                        // The owner's m_20148_ is stored as LastAttacker and registered through
                        // addEntityAttacker before m_6469_ applies the damage.
                        en.getPersistentData().m_128362_("LastAttacker", this.m_19749_().m_20148_());
                        PlayerEvents.addEntityAttacker(en, (Player) this.m_19749_());
                        en.m_6469_(this.m_19749_().m_269291_().m_269299_(this, (Player) this.m_19749_()), newdmg);
                    }
                }
            }
        }
            // Runs on both sides, outside the f_46443_ branch; the entity filter delegates to
            // m_5603_.
            HitResult hitresult = ProjectileUtil.m_278158_(this, (pEntity) -> {
                return this.m_5603_(pEntity);
            });
            // m_6532_ runs only for a non-MISS result whose onProjectileImpact event returns
            // false.
            if (hitresult.m_6662_() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, hitresult)) {
                this.m_6532_(hitresult);
            }

        // The lifetime check uses f_19797_ against waitTime + duration; LIFE_TICKS plays no part
        // here.
        if (this.f_19797_ >= waitTime + this.duration) {
            this.m_146870_();
        } else {
            Vec3 vec3 = this.m_20184_();
            // Position advances by 0.2 of the velocity before super.m_8119_ runs.
            this.m_6034_(this.m_20185_() + vec3.f_82479_ * (double) 0.2F, this.m_20186_() + vec3.f_82480_ * (double) 0.2F, this.m_20189_() + vec3.f_82481_ * (double) 0.2F);
            super.m_8119_();
        }
    }
}
