/*
 * Handles a client's request to cast one of the Old Blood spells on the server; the packet carries
 * the chosen spell and the UUID of the entity the client is aiming at. After decoding, handle runs
 * on the server thread and reads the sender's old-blood and ability capabilities. It acts only
 * when both exist, the player is not exhausted and the cooldown has run out. Each successful cast
 * raises the uncontrol counter, spends chaos and sets a cooldown; when the counter stands at 10,
 * randomSpell fires instead and resets it. The updated old-blood state is then sent back to the
 * same player with UpdatePlayerOldBloodPacket.
 */
package pelvitix.network;

import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import com.pelvitix.bjornlib.registry.ParticleRegistry;

import pelvitix.Spells;
import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.capability.oldblood.IPlayerOldBlood;
import pelvitix.capability.oldblood.PlayerOldBloodCapability;
import pelvitix.capability.oldblood.UpdatePlayerOldBloodPacket;
import pelvitix.entities.ElderDashRay;
import pelvitix.entities.projectiles.bombs.DimensionalBombProjectile;
import pelvitix.events.PlayerEvents;
import pelvitix.init.ModEntities;
import pelvitix.skills.human.elder.dimensionalbomb.DimensionalBomb;
import pelvitix.skills.human.elder.distortion.ElderDash;
import pelvitix.skills.human.elder.distortion.Penitence;
import pelvitix.skills.human.elder.distortion.PenitenceIntensity;
import pelvitix.skills.human.elder.internalblast.CollectiveBlast;
import pelvitix.skills.human.elder.internalblast.InternalBlast;

import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.FastColor;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class UseOldBloodSpellPacket {

    /**
     * Which spell the client asked for; encode writes it and decode reads it back as an enum.
     */
    Spells.OldBlood spell;
    /**
     * UUID of the entity the client was aiming at; only the INTERNAL_BLAST branch looks it up, and
     * the other spells ignore it.
     */
    UUID entityId;

    public UseOldBloodSpellPacket(Spells.OldBlood spell,UUID lookingEntity){
        this.spell = spell;
        this.entityId = lookingEntity;
    }
    /**
     * Writes the spell first and the UUID second; decode reads them in the same order, so both
     * methods must change together or the fields will be misread.
     */
    public static void encode(UseOldBloodSpellPacket msg, FriendlyByteBuf buffer) {
        buffer.m_130068_(msg.spell);
        buffer.m_130077_(msg.entityId);
    }
    /**
     * Rebuilds the packet by reading the enum through its class and then the UUID, mirroring
     * encode.
     */
    public static UseOldBloodSpellPacket decode(FriendlyByteBuf buffer) {
        return new UseOldBloodSpellPacket(
                buffer.m_130066_(Spells.OldBlood.class),
                buffer.m_130259_()
        );
    }
    public static void handle(UseOldBloodSpellPacket msg, Supplier<NetworkEvent.Context> supplier) {
        // The work is queued so that capabilities and the level are touched on the main thread;
        // everything inside runs later, not during this call.
        supplier.get().enqueueWork(() -> {
            assert supplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
            ServerPlayer player = supplier.get().getSender();
            // orElse(null) turns a missing capability into null, which the gate below treats as a
            // reason to do nothing.
            IPlayerOldBlood playerSpells = PlayerOldBloodCapability.getSpells(player).orElse(null);
            IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility(player).orElse(null);
            // A cast needs both capabilities, a player who is not exhausted and a cooldown at or
            // below zero; otherwise the request is dropped without any reply.
            if(playerSpells != null && playerAbilities !=null && !playerSpells.isExhausted() && playerSpells.getCd()<=0) {
                // Each cast in the branches below raises the uncontrol counter by one, and once it
                // equals exactly 10 the next request goes to the else branch. For example, after
                // ten casts made at values 0 through 9, the eleventh request triggers randomSpell.
                if(playerSpells.getUncontrolValue() != 10) {
                    // Only players holding the ElderDash ability can dash; an empty Optional skips
                    // the whole branch.
                    if (msg.spell == Spells.OldBlood.DISTORTION && playerAbilities !=null && !playerAbilities.getAbility(ElderDash.INSTANCE).isEmpty()) {
                        playerSpells.setUncontrolValue(playerSpells.getUncontrolValue() + 1);

                        // ElderDashPacket tells the client to perform the dash, while the server
                        // sets ElderDash's static dash flag and a timer of 50.
                        Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new ElderDashPacket());
                        ElderDash.isDashing = true;
                        ElderDash.dashTimer = 50;
                        playerSpells.setChaos(playerSpells.getChaos() - playerAbilities.getAbility(ElderDash.INSTANCE).get().getCost());
                        float boostDmg = 0;
                        // Base ray damage is a third of the player's f_22281_ attribute value,
                        // e.g. 9 gives 3.
                        float dmg = (float) (player.m_21051_(Attributes.f_22281_).m_22135_()/3);

                        if (playerAbilities != null && !playerAbilities.getAbility(Penitence.INSTANCE).isEmpty()) {
                            // Penitence reach starts as the player's box grown by 2 on every axis.
                            AABB playerBoundingBox = player.m_20191_().m_82377_(2, 2, 2);
                            if(!playerAbilities.getAbility(PenitenceIntensity.INSTANCE).isEmpty()){
                                int boost = PenitenceIntensity.getRangePerLevel(playerAbilities.getAbility(PenitenceIntensity.INSTANCE).get().level);
                                // PenitenceIntensity widens only the two horizontal axes; a boost
                                // of 1 grows the box by 3, 2 and 3.
                                playerBoundingBox = player.m_20191_().m_82377_(2+boost, 2, 2+boost);
                                // Bonus damage is a per-level percentage of dmg: 50 percent of 3
                                // gives 1.5, so each ray carries 4.5.
                                boostDmg = PenitenceIntensity.getDmgPercentPerLevel(playerAbilities.getAbility(PenitenceIntensity.INSTANCE).get().level) * dmg/100 ;
                            }

                            // Rays are only launched when m_20184_ does not return the
                            // Vec3.f_82478_ constant.
                            if(player.m_20184_() != Vec3.f_82478_) {
                                List<LivingEntity> collidedEntities =
                                        player.m_9236_().m_45976_(LivingEntity.class, playerBoundingBox);
                                // The Penitence level caps how many rays spawn; i counts only the
                                // entities that actually received a ray.
                                int maxMobs = Penitence.getCountPerLevel(playerAbilities.getAbility(Penitence.INSTANCE).get().level);
                                int i = 0;
                                for (LivingEntity entity : collidedEntities) {
                                    // The cap is checked before each entity, so with maxMobs 3 the
                                    // loop stops on reaching a fourth entity, and a cap of 0 stops
                                    // it at once.
                                    if(i == maxMobs) break;
                                    // The player's own entity also lies in the box and is skipped,
                                    // as is any entity failing m_142582_.
                                    if (entity != player && player.m_142582_(entity)) {

                                        // Each ray starts at the player's position, is bound to
                                        // its target by both id and reference, and carries the
                                        // combined damage.
                                        ElderDashRay cannonball = new ElderDashRay(ModEntities.DASH_RAY.get(), player.m_9236_());
                                        cannonball.setActiveAttackTarget(entity.m_19879_());
                                        cannonball.setTarget(entity);
                                        cannonball.m_146884_(player.m_20182_());
                                        cannonball.damage = dmg + boostDmg;
                                        player.m_9236_().m_7967_(cannonball);
                                        i++;
                                    }
                                }
                            }
                        }
                        // The dash cooldown is 100 whether or not any ray spawned.
                        playerSpells.setCd(100);
                    }


                    //Bomb
                    if (msg.spell == Spells.OldBlood.BOMB && playerAbilities !=null && !playerAbilities.getAbility(DimensionalBomb.INSTANCE).isEmpty()) {
                        playerSpells.setUncontrolValue(playerSpells.getUncontrolValue() + 1);
                        // The bomb is owned by the player, aimed from the player's m_146909_ and
                        // m_146908_ values and then added to the level; cooldown 220 and the
                        // ability's chaos cost follow.
                        DimensionalBombProjectile bomb = new DimensionalBombProjectile(player.m_9236_(), player);
                        bomb.m_37251_(player, player.m_146909_(), player.m_146908_(), -10f, 0.8f, 1.0f);
                        player.m_9236_().m_7967_(bomb);
                        playerSpells.setCd(220);
                        playerSpells.setChaos(playerSpells.getChaos() - playerAbilities.getAbility(DimensionalBomb.INSTANCE).get().getCost());

                    }



                    //Blast
                    if (msg.spell == Spells.OldBlood.INTERNAL_BLAST) {
                        // Internal blast resolves the aimed entity from its UUID on the server
                        // level; a UUID with no loaded entity gives null, and the branch then does
                        // nothing.
                        Entity entity = ((ServerLevel) player.m_9236_()).m_8791_(msg.entityId);
                        // Aiming at oneself sets a short cooldown of 30 but spends no chaos and
                        // adds no uncontrol.
                        if(entity != null && entity.m_20148_().equals(player.m_20148_())) playerSpells.setCd(30);
                        // The target must be another living entity that passes m_142582_ and whose
                        // m_20280_ value is within Networking.AIM_REACH_SQR.
                        if (entity != null && entity instanceof LivingEntity && entity!=player && player.m_142582_(entity) && player.m_20280_(entity) <= Networking.AIM_REACH_SQR) {
                            if (playerAbilities != null && !playerAbilities.getAbility(InternalBlast.INSTANCE).isEmpty()) {
                                playerSpells.setUncontrolValue(playerSpells.getUncontrolValue() + 1);
                                // Visual feedback: smoke is repeated and sparks are spawned at the
                                // target's mid-height, each fading from one hex color to another,
                                // with the channels taken by FastColor.ARGB32 and scaled to 0..1.
                                ParticleBuilder.create(ParticleRegistry.SMOKE_PARTICLE)
                                        .setColor(
                                                FastColor.ARGB32.m_13665_(0x3C967C) / 255f,
                                                FastColor.ARGB32.m_13667_(0x3C967C) / 255f,
                                                FastColor.ARGB32.m_13669_(0x3C967C) / 255f,
                                                FastColor.ARGB32.m_13665_(0x336855) / 255f,
                                                FastColor.ARGB32.m_13667_(0x336855) / 255f,
                                                FastColor.ARGB32.m_13669_(0x336855) / 255f)
                                        .setScale(0.2f)
                                        .repeatServer(((ServerLevel) entity.m_9236_()), entity.m_20185_(), entity.m_20227_(0.5), entity.m_20189_(), 0.03, 10, 4);

                                ParticleBuilder.create(ParticleRegistry.SPARK_PARTICLE)
                                        .setColor(
                                                FastColor.ARGB32.m_13665_(0xC41000) / 255f,
                                                FastColor.ARGB32.m_13667_(0xC41000) / 255f,
                                                FastColor.ARGB32.m_13669_(0xC41000) / 255f,
                                                FastColor.ARGB32.m_13665_(0x890B00) / 255f,
                                                FastColor.ARGB32.m_13667_(0x890B00) / 255f,
                                                FastColor.ARGB32.m_13669_(0x890B00) / 255f)
                                        .setScale(0.2f)
                                        .spawnServer(((ServerLevel) entity.m_9236_()), entity.m_20185_(), entity.m_20227_(0.5), entity.m_20189_(), 0.03, 10);

                                // Damage is a level-based percentage handed to
                                // PlayerEvents.percentDamage together with the target's m_21223_
                                // value.
                                double percentDmg = PlayerEvents.percentDamage(InternalBlast.getDmgPercentPerLevel(playerAbilities.getAbility(InternalBlast.INSTANCE).get().level), ((LivingEntity) entity).m_21223_());
                                // The attacker is recorded in persistent data and through
                                // addEntityAttacker before the damage call, so it is already
                                // stored when m_6469_ runs.
                                entity.getPersistentData().m_128362_("LastAttacker", player.m_20148_());
                                PlayerEvents.addEntityAttacker(((LivingEntity) entity), player);
                                entity.m_6469_(entity.m_269291_().m_269425_(), (float) percentDmg);
                                // A single blast sets a cooldown of 260, which is raised to 300
                                // below when CollectiveBlast also applies.
                                playerSpells.setCd(260);
                                if(!playerAbilities.getAbility(CollectiveBlast.INSTANCE).isEmpty()){
                                    // CollectiveBlast spreads the blast to living entities within
                                    // 3 of the main target's box.
                                    List<LivingEntity> livingEntities = entity.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82400_(3));
                                    int maxTargets = CollectiveBlast.getTargetsPerLevel(playerAbilities.getAbility(CollectiveBlast.INSTANCE).get().level);
                                    for(int i=0; i < livingEntities.size(); i++) {
                                        LivingEntity target = livingEntities.get(i);
                                        // Skips the main target, the caster and any entity
                                        // PlayerEvents.areNotPremade rejects; each extra target
                                        // takes the same percentage, computed from its own
                                        // m_21223_ value.
                                        if (target != entity && target != player && PlayerEvents.areNotPremade(player, target)) {
                                            ParticleBuilder.create(ParticleRegistry.SMOKE_PARTICLE)
                                                    .setColor(
                                                            FastColor.ARGB32.m_13665_(0x3C967C) / 255f,
                                                            FastColor.ARGB32.m_13667_(0x3C967C) / 255f,
                                                            FastColor.ARGB32.m_13669_(0x3C967C) / 255f,
                                                            FastColor.ARGB32.m_13665_(0x336855) / 255f,
                                                            FastColor.ARGB32.m_13667_(0x336855) / 255f,
                                                            FastColor.ARGB32.m_13669_(0x336855) / 255f)
                                                    .setScale(0.2f)
                                                    .repeatServer(((ServerLevel) target.m_9236_()), target.m_20185_(), target.m_20227_(0.5), target.m_20189_(), 0.03, 10, 4);

                                            ParticleBuilder.create(ParticleRegistry.SPARK_PARTICLE)
                                                    .setColor(
                                                            FastColor.ARGB32.m_13665_(0xC41000) / 255f,
                                                            FastColor.ARGB32.m_13667_(0xC41000) / 255f,
                                                            FastColor.ARGB32.m_13669_(0xC41000) / 255f,
                                                            FastColor.ARGB32.m_13665_(0x890B00) / 255f,
                                                            FastColor.ARGB32.m_13667_(0x890B00) / 255f,
                                                            FastColor.ARGB32.m_13669_(0x890B00) / 255f)
                                                    .setScale(0.2f)
                                                    .spawnServer(((ServerLevel) target.m_9236_()), target.m_20185_(), target.m_20227_(0.5), target.m_20189_(), 0.03, 10);
                                            double percentDmgOther = PlayerEvents.percentDamage(InternalBlast.getDmgPercentPerLevel(playerAbilities.getAbility(InternalBlast.INSTANCE).get().level), target.m_21223_());
                                            target.getPersistentData().m_128362_("LastAttacker", player.m_20148_());
                                            PlayerEvents.addEntityAttacker(target, player);
                                            target.m_6469_(entity.m_269291_().m_269425_(), (float) percentDmgOther);
                                            maxTargets--;
                                        }
                                        // The cap is checked after each entry, so with maxTargets
                                        // 2 the loop ends right after the second hit; with 0 or
                                        // less it ends after the first entry, which is hit only if
                                        // it qualifies.
                                        if(maxTargets <= 0) break;
                                    }
                                    playerSpells.setCd(300);
                                }

                                // Chaos is spent only once a real target was hit, not on a
                                // self-aim or a failed lookup.
                                playerSpells.setChaos(playerSpells.getChaos() - playerAbilities.getAbility(InternalBlast.INSTANCE).get().getCost());
                            }
                        }
                    }

                    // Sent after every request that passed the gate, even when no spell branch
                    // matched, so the client's copy stays in step.
                    Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new UpdatePlayerOldBloodPacket(playerSpells));
                }else{
                    // uncontrolled old blood: a random effect fires instead of the chosen spell
                    randomSpell(player);
                    // Uncontrolled casting ends with a fixed cooldown of 160 and the counter back
                    // at 0, so the next ten casts are controlled again.
                    playerSpells.setCd(160);
                    playerSpells.setUncontrolValue(0);
                    Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new UpdatePlayerOldBloodPacket(playerSpells));
                }
            }
        });
        // The packet is marked handled at once, before the queued work has run.
        supplier.get().setPacketHandled(true);
    }

    /**
     * Picks one of three outcomes from m_188503_(3): teleport, area damage, or nothing.
     */
    private static void randomSpell(ServerPlayer player){
        int random = player.m_217043_().m_188503_(3);
        switch(random){
            case 0: //teleport
                // x and z move by up to 8 blocks either way; a draw of 0.75 gives (0.75 - 0.5) *
                // 16 = +4.
                double x = player.m_20185_() + (player.m_217043_().m_188500_() - 0.5D) * 16.0D;
                // y shifts by m_188503_(16) - 8, i.e. -8 to +7, and is clamped between the level's
                // m_141937_ and that value plus m_143344_ minus 1.
                double y = Mth.m_14008_(player.m_20186_() + (double)(player.m_217043_().m_188503_(16) - 8), (double)player.m_9236_().m_141937_(), (double)(player.m_9236_().m_141937_() + ((ServerLevel)player.m_9236_()).m_143344_() - 1));
                double z = player.m_20189_() + (player.m_217043_().m_188500_() - 0.5D) * 16.0D;
                // On success the sound plays at the destination for others and directly to the
                // player; if m_20984_ fails, randomSpell runs again and re-draws all three cases,
                // so a failure can end in damage or nothing instead.
                if (player.m_20984_(x, y, z, true)) {
                    SoundEvent soundevent = SoundEvents.f_11757_;
                    player.m_9236_().m_6263_((Player) null, x, y, z, soundevent, SoundSource.PLAYERS, 1.0F, 1.0F);
                    player.m_5496_(soundevent, 1.0F, 1.0F);
                } else randomSpell(player);
                break;
            case 1: //Damage

                // Area damage reaches every living entity within 5 of the player's box, except the
                // player and those areNotPremade rejects.
                List<LivingEntity> entities = player.m_9236_().m_45976_(LivingEntity.class, player.m_20191_().m_82400_(5));
                ParticleBuilder.create(ParticleRegistry.WISP_PARTICLE)
                        .setColor(
                                FastColor.ARGB32.m_13665_(0x3C967C) / 255f,
                                FastColor.ARGB32.m_13667_(0x3C967C) / 255f,
                                FastColor.ARGB32.m_13669_(0x3C967C) / 255f,
                                FastColor.ARGB32.m_13665_(0x336855) / 255f,
                                FastColor.ARGB32.m_13667_(0x336855) / 255f,
                                FastColor.ARGB32.m_13669_(0x336855) / 255f)
                        .setScale(0.5f+player.m_217043_().m_188501_())
                        .setLifetime(15)
                        .alwaysVisible()
                        .repeatServer(((ServerLevel) player.m_9236_()), player.m_20185_(), player.m_20186_()+1.2, player.m_20189_(), 0.4, 30, 8);

                SoundEvent soundevent = SoundEvents.f_11913_;
                player.m_9236_().m_6263_((Player) null, player.m_20185_(), player.m_20186_(), player.m_20189_(), soundevent, SoundSource.PLAYERS, 1.0F, 1.0F);
                for(LivingEntity entity : entities){
                    if(entity != player && PlayerEvents.areNotPremade(player, entity)) {
                        entity.getPersistentData().m_128362_("LastAttacker", player.m_20148_());
                        PlayerEvents.addEntityAttacker(entity, player);
                        // Damage is 1.6 times the player's f_22281_ attribute value, e.g. 10 gives
                        // 16.
                        entity.m_6469_(entity.m_269291_().m_269425_(), (float) (player.m_21051_(Attributes.f_22281_).m_22135_() * 1.6));
                        Vec3 vec3 = player.m_20184_();
                        double d0 = player.m_20186_() + vec3.f_82480_;
                        double d1 = player.m_20189_() + vec3.f_82481_;
                        // The knockback direction is the horizontal offset from the entity to the
                        // player, passed to m_147240_ with strength 1.2.
                        double posX = player.m_20185_() - entity.m_20185_();
                        double posZ = player.m_20189_() - entity.m_20189_();
                        // If the two stand almost on the same spot (squared offset under 1.0E-4),
                        // a tiny random offset is drawn until it is large enough, so the direction
                        // is never zero.
                        while (posX * posX + posZ * posZ < 1.0E-4D) {
                            posX = (Math.random() - Math.random()) * 0.01D;
                            posZ = (Math.random() - Math.random()) * 0.01D;
                        }
                        entity.m_147240_(1.2f, posX, posZ);
                    }
                }
                break;
            //nothing
            case 2:
                // Nothing happens here, but handle still applies the cooldown of 160 and resets
                // the counter.
                break;
        }
    }
    /**
     * Moves an entity to the given x and z, lowering y until the block below satisfies m_280555_;
     * it returns true only if the final spot passes m_45786_ and m_46855_ reports false for the
     * entity's new box.
     */
    private boolean randomTeleport(Entity entity, double pX, double pY, double pZ, boolean pShouldBroadcast) {
        double d0 = entity.m_20185_();
        double d1 = entity.m_20186_();
        double d2 = entity.m_20189_();
        double y = pY;
        boolean flag = false;
        BlockPos blockpos = BlockPos.m_274561_(pX, y, pZ);
        Level level = entity.m_9236_();
        // Nothing happens unless m_46805_ accepts the starting position.
        if (level.m_46805_(blockpos)) {
            boolean flag1 = false;
            // Steps down one block at a time, lowering y with it, and stops at the level's
            // m_141937_ floor; reaching the floor without a match leaves flag1 false.
            while(!flag1 && blockpos.m_123342_() > level.m_141937_()) {
                BlockPos blockpos1 = blockpos.m_7495_();
                BlockState blockstate = level.m_8055_(blockpos1);
                if (blockstate.m_280555_()) {
                    flag1 = true;
                } else {
                    --y;
                    blockpos = blockpos1;
                }
            }

            if (flag1) {
                // The entity is moved before the checks, using the y reached by the descent.
                entity.m_6021_(pX, y, pZ);
                if (level.m_45786_(entity) && !level.m_46855_(entity.m_20191_())) {
                    flag = true;
                }
            }
        }

        if (!flag) {
            return false;
        } else {
            if (pShouldBroadcast) {
                // With broadcasting requested, event byte 46 is sent for the entity through
                // m_7605_.
                level.m_7605_(entity, (byte)46);
            }

            // For a PathfinderMob, its navigation from m_21573_ is told m_26573_ after the move.
            if (entity instanceof PathfinderMob) {
                ((PathfinderMob)entity).m_21573_().m_26573_();
            }

            return true;
        }
    }

}
