/*
 * Implements a Yrden glyph that lives until f_19797_ reaches waitTime plus duration, and acts on
 * living entities inside its bounding box. While f_46443_ is false, it removes itself as soon as
 * getOwner finds no owner, and otherwise emits purple wisps. Each other entity accepted by
 * PlayerEvents.areNotPremade gets YRDEN_SPECTERS if it counts as a specter. Depending on the
 * owner's MagicTrap and SuperchargedGlyphs abilities, it also gets YRDEN or periodic damage. The
 * owner is held as a saved UUID plus a cached Entity resolved from it on demand. Without setTime
 * or setDefault, both halves of the lifetime are 120.
 */
package pelvitix.entities;

import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import com.pelvitix.bjornlib.registry.ParticleRegistry;

import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.data.mobTypes.ModMobTypes;
import pelvitix.data.mobTypes.customTypes.CustomModMobTypes;
import pelvitix.entities.mobs.Specter;
import pelvitix.events.PlayerEvents;
import pelvitix.init.ModMobEffect;
import pelvitix.items.weapons.swords.SilverSword;
import pelvitix.skills.witcher.signs.yrden.MagicTrap;
import pelvitix.skills.witcher.signs.yrden.SuperchargedGlyphs;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.FastColor;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Yrden extends Entity {

    /**
     * Value that setDefault copies into both duration and waitTime.
     */
    private int defaultDuration = 120;
    /**
     * Only duration is saved. waitTime is not, so after a reload waitTime is back to 120 while
     * duration keeps its saved value.
     */
    private int duration = 120;
    private int waitTime = 120;
    @javax.annotation.Nullable
    private UUID ownerUUID;
    @javax.annotation.Nullable
    private Entity cachedOwner;

    public Yrden(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8097_() {

    }

    /**
     * Sets both halves of the lifetime, so setTime(100) removes the glyph once f_19797_ reaches
     * 200.
     */
    public void setTime(int time) {
        this.duration = time;
        this.waitTime = time;
    }

    public int getDuration() {
        return this.duration;
    }

    /**
     * Restores 120 for each half, a total lifetime of 240.
     */
    public void setDefault() {
        this.duration = defaultDuration;
        this.waitTime = defaultDuration;
    }

    @Override
    protected void m_7378_(CompoundTag pCompound) {
        this.duration = pCompound.m_128451_("Duration");
        // ownerUUID is set only when the tag holds an Owner entry. If it stays null, getOwner
        // returns null and m_8119_ removes the glyph.
        if (pCompound.m_128403_("Owner")) {
            this.ownerUUID = pCompound.m_128342_("Owner");
        }
    }

    @Override
    protected void m_7380_(CompoundTag pCompound) {
        pCompound.m_128405_("Duration", this.duration);
        if (this.ownerUUID != null) {
            pCompound.m_128362_("Owner", this.ownerUUID);
        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    public void setOwner(@javax.annotation.Nullable Entity pOwner) {
        // A null argument is ignored, so any earlier owner stays in place.
        if (pOwner != null) {
            this.ownerUUID = pOwner.m_20148_();
            this.cachedOwner = pOwner;
        }
    }

    @javax.annotation.Nullable
    public Entity getOwner() {
        // The cached entity is reused while m_213877_ is false for it. Otherwise the UUID is
        // looked up again, which works only on a ServerLevel and may store and return null.
        if (this.cachedOwner != null && !this.cachedOwner.m_213877_()) {
            return this.cachedOwner;
        } else if (this.ownerUUID != null && this.m_9236_() instanceof ServerLevel) {
            this.cachedOwner = ((ServerLevel)this.m_9236_()).m_8791_(this.ownerUUID);
            return this.cachedOwner;
        } else {
            return null;
        }
    }

    @Override
    public void m_8119_() {
        if(!this.m_9236_().f_46443_) {
            // Removes the glyph right away and skips everything after, including the lifetime
            // check below.
            if (this.getOwner() == null) {
                this.m_146870_();
                return;
            }
            if(this.m_6084_() && !this.m_213877_()) {
                ParticleBuilder.create(ParticleRegistry.WISP_PARTICLE)
                        .randomVelocity(0.2)
                        .setScale(0.2f)
                        .setAlpha(1f)
                        .setColor(FastColor.ARGB32.m_13665_(0x580089) / 255f,
                                FastColor.ARGB32.m_13667_(0x580089) / 255f,
                                FastColor.ARGB32.m_13669_(0x580089) / 255f,
                                FastColor.ARGB32.m_13665_(0x8000be) / 255f,
                                FastColor.ARGB32.m_13667_(0x8000be) / 255f,
                                FastColor.ARGB32.m_13669_(0x8000be) / 255f)
                        .spawnServer((ServerLevel) this.m_9236_(), this.m_20208_(0.5), this.m_20187_(), this.m_20262_(0.5), 0.04, 1);
            }
            // Collects living entities overlapping the bounding box. The owner is skipped and
            // areNotPremade filters the rest.
            List<LivingEntity> ent = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_());
            for (LivingEntity en : ent) {
                if(en != this.getOwner() && PlayerEvents.areNotPremade(this.getOwner(), en)) {
                    EntityType<?> e = en.m_6095_();
                    ResourceLocation res = EntityType.m_20613_(e);
                    // An entity counts as a specter if its type id has a ModMobTypes entry whose
                    // data contains specter, or if it is a Specter instance. The && groups before
                    // the ||.
                    if(ModMobTypes.AllTypes.containsKey(res.toString()) && ModMobTypes.AllTypes.get(res.toString()).getData().contains("specter") || en instanceof Specter) {
                        // The duration of 3 is short, so the effect keeps going only while each
                        // call re-applies it to an entity still inside.
                        en.m_7292_(new MobEffectInstance(ModMobEffect.YRDEN_SPECTERS.get(), 3, 1, false, false, true));
                    }
                    // The owner is cast to Player here. With no capability, abs is null and
                    // neither ability applies.
                    IPlayerAbilities abs = PlayerAbilitiesCapabilities.getAbility((Player) this.getOwner()).orElse(null);
                    if(abs != null) {
                        if (!abs.getAbility(MagicTrap.INSTANCE).isEmpty()) {
                            en.m_7292_(new MobEffectInstance(ModMobEffect.YRDEN.get(), 3, 1, false, false, true));
                        }
                        if(!abs.getAbility(SuperchargedGlyphs.INSTANCE).isEmpty()) {
                            // Supercharged glyphs deal damage once per second
                            if (this.f_19797_ % 20 == 0) {
                                // Base damage comes from the level of the owner's
                                // SuperchargedGlyphs ability.
                                float damage = SuperchargedGlyphs.getDamagePerLevel(abs.getAbility(SuperchargedGlyphs.INSTANCE).get().level);
                                float boostedDmg = 0;
                                // An entity with a non-blank custom mob tag is looked up in
                                // CustomModMobTypes, and any other by type id in ModMobTypes. A
                                // yrden entry in either adds 3, so a base of 2 becomes 5.
                                if (!SilverSword.getCustomMobTag(en).isBlank()) {
                                    if (CustomModMobTypes.AllCustomTypes.containsKey(SilverSword.getCustomMobTag(en)) && CustomModMobTypes.AllCustomTypes.get(SilverSword.getCustomMobTag(en)).getData().contains("yrden"))
                                        boostedDmg += 3F;
                                } else {
                                    if (ModMobTypes.AllTypes.containsKey(res.toString()) && ModMobTypes.AllTypes.get(res.toString()).getData().contains("yrden"))
                                        boostedDmg += 3F;
                                }
                                damage += boostedDmg;
                                // Records the owner as LastAttacker in persistent data and with
                                // PlayerEvents before the damage call.
                                en.getPersistentData().m_128362_("LastAttacker", this.getOwner().m_20148_());
                                PlayerEvents.addEntityAttacker(en, (Player) this.getOwner());
                                // The damage source is built from this glyph and the owner cast to
                                // LivingEntity.
                                en.m_6469_(this.m_269291_().m_269299_(this, (LivingEntity) this.getOwner()), damage);
                            }
                        }
                    }
                }
            }
        }
        // Runs whatever the value of f_46443_. With the defaults, the glyph is removed once
        // f_19797_ reaches 240.
        if(this.f_19797_ >= this.waitTime+this.duration) {
            this.m_146870_();
            return;
        }
        super.m_8119_();
    }
}
