/*
 * Handles a client-to-server request to cast a sorcerer spell, carrying the spell kind, the UUID
 * of an entity the caster was aiming at, and the block position and face from the aim hit. encode
 * and decode write and read these four values in a fixed order. On the server, handle checks the
 * caster's sorcerer and ability capabilities, cooldown, exhaustion and aim reach, then runs the
 * branch for the requested spell. That branch spawns an entity or heals, sets a cooldown and
 * subtracts the chaos cost. Finally the updated sorcerer state is sent back to the caster.
 */
package pelvitix.network;

import com.pelvitix.bjornlib.ability.Ability;
import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import com.pelvitix.bjornlib.registry.ParticleRegistry;

import pelvitix.Spells;
import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.capability.sorcerer.IPlayerSorcerer;
import pelvitix.capability.sorcerer.PlayerSorcererCapability;
import pelvitix.capability.sorcerer.UpdatePlayerSorcererPacket;
import pelvitix.entities.projectiles.bombs.FireBallProjectile;
import pelvitix.entities.projectiles.spells.AttractionOrb;
import pelvitix.entities.projectiles.spells.ElectricCloudEntity;
import pelvitix.entities.projectiles.spells.FireRain;
import pelvitix.entities.projectiles.spells.MagicShieldEntity;
import pelvitix.entities.projectiles.spells.MagmaMeteoriteEntity;
import pelvitix.entities.projectiles.spells.Push;
import pelvitix.events.PlayerEvents;
import pelvitix.init.ModEntities;
import pelvitix.skills.sorcerer.air.SorcererAttractionOrb;
import pelvitix.skills.sorcerer.air.SorcererPush;
import pelvitix.skills.sorcerer.barrier.SorcererMagicBarrier;
import pelvitix.skills.sorcerer.fire.SorcererFireBall;
import pelvitix.skills.sorcerer.fire.SorcererFireRain;
import pelvitix.skills.sorcerer.fire.SorcererMagmaMeteorite;
import pelvitix.skills.sorcerer.healing.SorcererHealer;
import pelvitix.skills.sorcerer.healing.SorcererSelfHealing;
import pelvitix.skills.sorcerer.lighting.SorcererElectricCloud;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.FastColor;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class UseSorcererSpellPacket {
    /**
     * Chooses the branch in handle; each branch compares it to a different constant, so at most
     * one spell runs per packet.
     */
    Spells.Sorcerer spell;
    /**
     * Read only by the SELF_HEALING branch, which looks this UUID up in the server level as a
     * possible heal target.
     */
    UUID ent;
    /**
     * The aimed block; the reach check uses its centre, and placing spells copy it before shifting
     * it by direction.
     */
    BlockPos pos;
    Direction direction;

    /**
     * A null hit falls back to Direction.UP and the constant BlockPos.f_121853_; that position
     * must still pass the reach check in handle, so such a cast only proceeds when the player is
     * close enough to it.
     */
    public UseSorcererSpellPacket(Spells.Sorcerer spell, UUID lookingEntity, BlockHitResult hit) {
        this.spell = spell;
        this.ent = lookingEntity;
        this.direction = hit == null ? Direction.UP : hit.m_82434_();
        this.pos = hit == null ? BlockPos.f_121853_ : hit.m_82425_();
    }

    /**
     * The write order (direction, pos, spell, UUID) must match the read order in decode, or the
     * fields will be read as the wrong types.
     */
    public static void encode(UseSorcererSpellPacket msg, FriendlyByteBuf buffer) {
        buffer.m_130068_(msg.direction);
        buffer.m_130064_(msg.pos);
        buffer.m_130068_(msg.spell);
        buffer.m_130077_(msg.ent);
    }

    public static UseSorcererSpellPacket decode(FriendlyByteBuf buffer) {
        // Java evaluates arguments left to right, so direction is read before pos, matching
        // encode. The hit's location is Vec3.f_82478_ because only the face and block position are
        // transferred. The rebuilt hit is never null, so the null fallback in the constructor does
        // not apply on the server.
        BlockHitResult blockHitResult = new BlockHitResult(Vec3.f_82478_, buffer.m_130066_(Direction.class), buffer.m_130135_(), false);
        // Spell is read before the UUID here, which keeps the remaining reads in encode's order.
        return new UseSorcererSpellPacket(buffer.m_130066_(Spells.Sorcerer.class), buffer.m_130259_(), blockHitResult);
    }

    public static void handle(UseSorcererSpellPacket msg, Supplier<NetworkEvent.Context> supplier) {
        // enqueueWork defers the lambda to the main server thread, so the world and entity calls
        // inside run on that thread rather than the network thread.
        supplier.get().enqueueWork(() -> {
            //Server Player
            assert supplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
            ServerPlayer player = supplier.get().getSender();
            // orElse(null) turns a missing capability into null, which the guard below rejects
            // instead of throwing.
            IPlayerSorcerer spells = PlayerSorcererCapability.getSpells(player).orElse(null);
            IPlayerAbilities abilities = PlayerAbilitiesCapabilities.getAbility(player).orElse(null);
            // Every branch runs only when both capabilities exist, the caster is not exhausted,
            // the cooldown is zero or below, and the squared distance to the aimed block's centre
            // is within AIM_REACH_SQR. Both sides are squared, so a centre 4 blocks away counts as
            // 16.
            if (spells != null && abilities != null && !spells.isExhausted() && spells.getCd() <= 0
                    && player.m_146892_().m_82557_(Vec3.m_82512_(msg.pos)) <= Networking.AIM_REACH_SQR) {

                // Each branch also requires abilities.getAbility for its skill to be non-empty;
                // otherwise nothing is spawned and no cooldown or cost is applied.
                if(msg.spell == Spells.Sorcerer.FIRE_BALL && abilities != null) {
                    if (!abilities.getAbility(SorcererFireBall.INSTANCE).isEmpty()) {
                        FireBallProjectile fireball = new FireBallProjectile(player.m_9236_(), player);
                        // The fireball starts at the player's x and z plus the x and z parts of
                        // m_20252_(0), at height m_20186_() plus m_20192_(). Its motion is then
                        // set from the same vector.
                        fireball.m_6034_(player.m_20185_() + player.m_20252_(0).f_82479_, player.m_20186_() + player.m_20192_(), player.m_20189_() + player.m_20252_(0).f_82481_);
                        fireball.m_20256_(player.m_20252_(0f));
                        fireball.m_20242_(true);

                        //Spawn spell
                        player.m_9236_().m_7967_(fireball);
                        // setCoolDown(1) gives 20; the cooldown is set only after the entity has
                        // been added to the world.
                        spells.setCd(setCoolDown(1));
                        // The chaos cost comes from the learned ability's getCost() and is
                        // subtracted from the current chaos.
                        spells.setChaos(spells.getChaos() - abilities.getAbility(SorcererFireBall.INSTANCE).get().getCost());
                    }
                }
                if(msg.spell == Spells.Sorcerer.FIRE_RAIN && abilities != null) {
                    if (!abilities.getAbility(SorcererFireRain.INSTANCE).isEmpty()) {
                        // Copying into a new mutable position keeps msg.pos unchanged while
                        // m_122173_ shifts the copy by msg.direction.
                        BlockPos.MutableBlockPos blockPos = new BlockPos.MutableBlockPos(msg.pos.m_123341_(),msg.pos.m_123342_(),msg.pos.m_123343_());
                        blockPos.m_122173_(msg.direction);
                        FireRain fireRain = new FireRain(player.m_9236_(), player);
                        // Adding 0.5 on each axis centres the entity: a shifted block at
                        // (10,65,10) gives (10.5,65.5,10.5).
                        fireRain.m_6034_(blockPos.m_123341_() + 0.5, blockPos.m_123342_() + 0.5, blockPos.m_123343_() + 0.5);

                        //Spawn spell
                        player.m_9236_().m_7967_(fireRain);
                        spells.setCd(setCoolDown(3));
                        spells.setChaos(spells.getChaos() - abilities.getAbility(SorcererFireRain.INSTANCE).get().getCost());
                    }
                }
                if(msg.spell == Spells.Sorcerer.PUSH && abilities != null) {
                    if (!abilities.getAbility(SorcererPush.INSTANCE).isEmpty()) {
                        Push push = new Push(ModEntities.PUSH.get(), player.m_9236_());
                        push.m_5602_(player);
                        push.m_6034_(player.m_20185_() + player.m_20252_(0).f_82479_, player.m_20186_() + 0.6, player.m_20189_() + player.m_20252_(0).f_82481_);
                        push.setDefault();
                        // The damage comes from the percent for the learned Push level, with the
                        // same attribute value passed as both numeric arguments to
                        // boostPercentDamage.
                        push.damage = (float) PlayerEvents.boostPercentDamage(
                            SorcererPush.getPercentPerLevel(abilities.getAbility(SorcererPush.INSTANCE).get().level)
                            ,(float) player.m_21051_(Attributes.f_22281_).m_22135_(),
                            (float) player.m_21051_(Attributes.f_22281_).m_22135_()
                        );

                        //Spawn spell
                        push.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 3.0F, 1.0F);
                        player.m_9236_().m_7967_(push);
                        // setCoolDown(3) gives 60, the same cooldown used by the fire rain,
                        // attraction orb, healing and electric cloud branches.
                        spells.setCd(setCoolDown(3));
                        spells.setChaos(spells.getChaos() - abilities.getAbility(SorcererPush.INSTANCE).get().getCost());
                    }
                }
                if(msg.spell == Spells.Sorcerer.ATTRACTION_ORB && abilities != null) {
                    if (!abilities.getAbility(SorcererAttractionOrb.INSTANCE).isEmpty()) {
                        BlockPos.MutableBlockPos blockPos = new BlockPos.MutableBlockPos(msg.pos.m_123341_(),msg.pos.m_123342_(),msg.pos.m_123343_());
                        blockPos.m_122173_(msg.direction);
                        AttractionOrb attractionOrb = new AttractionOrb(player.m_9236_(), player);
                        attractionOrb.m_5602_(player);
                        // The orb's duration scales with the learned level through
                        // getDurationPerLevel.
                        attractionOrb.setDuration(SorcererAttractionOrb.getDurationPerLevel(
                                abilities.getAbility(SorcererAttractionOrb.INSTANCE).get().level
                        ));
                        // Unlike fire rain, the orb floats 2.5 above the shifted block instead of
                        // 0.5.
                        attractionOrb.m_6034_(blockPos.m_123341_() + 0.5, blockPos.m_123342_() + 2.5, blockPos.m_123343_() + 0.5);

                        //Spawn spell
                        player.m_9236_().m_7967_(attractionOrb);
                        spells.setCd(setCoolDown(3));
                        spells.setChaos(spells.getChaos() - abilities.getAbility(SorcererAttractionOrb.INSTANCE).get().getCost());
                    }
                }
                if(msg.spell == Spells.Sorcerer.MAGIC_BARRIER && abilities != null) {
                    if (!abilities.getAbility(SorcererMagicBarrier.INSTANCE).isEmpty()) {
                        BlockPos.MutableBlockPos blockPos = new BlockPos.MutableBlockPos(msg.pos.m_123341_(),msg.pos.m_123342_(),msg.pos.m_123343_());
                        blockPos.m_122173_(msg.direction);
                        MagicShieldEntity shieldEntity = new MagicShieldEntity(ModEntities.MAGIC_SHIELD.get(), player.m_9236_());
                        // The shield keeps the shifted block's y unchanged and centres only x and
                        // z.
                        shieldEntity.m_6034_(blockPos.m_123341_() + 0.5, blockPos.m_123342_(), blockPos.m_123343_() + 0.5);
                        shieldEntity.setOwner(player);
                        shieldEntity.setDuration(
                            SorcererMagicBarrier.getDurationPerLevel(abilities.getAbility(SorcererMagicBarrier.INSTANCE).get().level)
                        );
                        // Both values on this line and the next are set from the player's
                        // m_146908_(), so the shield matches the caster's value.
                        shieldEntity.m_146922_(player.m_146908_());
                        shieldEntity.m_5618_(player.m_146908_());

                        //Spawn spell
                        player.m_9236_().m_7967_(shieldEntity);
                        // setCoolDown(2) gives 40.
                        spells.setCd(setCoolDown(2));
                        spells.setChaos(spells.getChaos() - abilities.getAbility(SorcererMagicBarrier.INSTANCE).get().getCost());
                    }
                }
                if(msg.spell == Spells.Sorcerer.MAGMA_METEORITE && abilities != null) {
                    if (!abilities.getAbility(SorcererMagmaMeteorite.INSTANCE).isEmpty()) {
                        // If the aimed block is Blocks.f_50016_, return leaves the whole lambda.
                        // No cooldown is set, no chaos is spent, and the state update at the end
                        // is not sent.
                        if(player.m_9236_().m_8055_(msg.pos).m_60713_(Blocks.f_50016_)) {
                            return;
                        }
                        BlockPos.MutableBlockPos blockPos = new BlockPos.MutableBlockPos(msg.pos.m_123341_(),msg.pos.m_123342_(),msg.pos.m_123343_());
                        blockPos.m_122173_(msg.direction);
                        MagmaMeteoriteEntity magmaMeteoriteEntity = new MagmaMeteoriteEntity(ModEntities.MAGMA_METEORITE.get(), player.m_9236_());
                        // x and z each get an offset of (m_188500_() - 0.5) * 24; if m_188500_
                        // returned 0.75, the offset is 6. The meteorite starts 16 above the
                        // shifted block, and setTargetPosition stores that block.
                        magmaMeteoriteEntity.m_6034_(blockPos.m_123341_()+(player.m_217043_().m_188500_() - 0.5) * 24, blockPos.m_123342_() + 16, blockPos.m_123343_()+(player.m_217043_().m_188500_() - 0.5) * 24);
                        magmaMeteoriteEntity.setOwner(player);
                        magmaMeteoriteEntity.setTargetPosition(blockPos);

                        //Spawn spell
                        player.m_9236_().m_7967_(magmaMeteoriteEntity);
                        // The target is broadcast to all clients, keyed by the new entity's id.
                        Networking.INSTANCE.send(PacketDistributor.ALL.noArg(),new UpdateMagmaMeteoriteTargerPacket(magmaMeteoriteEntity.m_19879_(),blockPos));
                        // setCoolDown(4) gives 80, the longest cooldown in this handler.
                        spells.setCd(setCoolDown(4));
                        spells.setChaos(spells.getChaos() - abilities.getAbility(SorcererMagmaMeteorite.INSTANCE).get().getCost());
                    }
                }
                if(msg.spell == Spells.Sorcerer.SELF_HEALING && abilities != null) {
                    if (!abilities.getAbility(SorcererSelfHealing.INSTANCE).isEmpty()) {

                        // The caster is the default heal target, healed by the self-healing
                        // percent of its own m_21233_() value.
                        Entity entity = player;
                        Entity target = ((ServerLevel)player.m_9236_()).m_8791_(msg.ent);
                        float heal =(float) PlayerEvents.percentDamage(
                                SorcererSelfHealing.getPercentPerLevel(abilities.getAbility(SorcererSelfHealing.INSTANCE).get().level)
                        ,((Player)entity).m_21233_());
                        // The target switches to another entity only when it exists, is a Player
                        // with a different UUID, is within AIM_REACH_SQR of the caster, and the
                        // caster also has SorcererHealer. In every other case the caster heals
                        // themselves.
                        if(target != null && (target instanceof Player && !target.m_20148_().equals(player.m_20148_())) && player.m_20280_(target) <= Networking.AIM_REACH_SQR){
                            if(!abilities.getAbility(SorcererHealer.INSTANCE).isEmpty()) {
                                entity = target;
                                // The heal is recomputed from the Healer level and the target's
                                // own m_21233_(), replacing the self-heal amount.
                                heal =(float) PlayerEvents.percentDamage(
                                        SorcererHealer.getPercentPerLevel(abilities.getAbility(SorcererHealer.INSTANCE).get().level)
                                        ,((Player)entity).m_21233_());
                            }
                        }

                        // Particles appear around the chosen heal target, 1 above its position.
                        // Each channel value from the two colour constants is divided by 255f.
                        ParticleBuilder.create(ParticleRegistry.HEART_PARTICLE)
                                .setColor(
                                        FastColor.ARGB32.m_13665_(0xC20000) / 255f,
                                        FastColor.ARGB32.m_13667_(0xC20000) / 255f,
                                        FastColor.ARGB32.m_13669_(0xC20000) / 255f,
                                        FastColor.ARGB32.m_13665_(0xFF3A47) / 255f,
                                        FastColor.ARGB32.m_13667_(0xFF3A47) / 255f,
                                        FastColor.ARGB32.m_13669_(0xFF3A47) / 255f
                                )
                                .setScale(0.1f).setLifetime(15)
                                .randomOffset(0.7, 1.0).setVelocity(0.0, 0.3, 0.0)
                                .repeatServer(((ServerLevel)entity.m_9236_()), entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_(), 0.1, 0,30);

                        ((Player)entity).m_5634_(heal);
                        spells.setCd(setCoolDown(3));
                        spells.setChaos(spells.getChaos() - abilities.getAbility(SorcererSelfHealing.INSTANCE).get().getCost());
                    }
                }
                if(msg.spell == Spells.Sorcerer.ELECTRIC_CLOUD && abilities != null) {
                    if (!abilities.getAbility(SorcererElectricCloud.INSTANCE).isEmpty()) {
                        BlockPos.MutableBlockPos blockPos = new BlockPos.MutableBlockPos(msg.pos.m_123341_(),msg.pos.m_123342_(),msg.pos.m_123343_());
                        blockPos.m_122173_(msg.direction);
                        ElectricCloudEntity electricCloud = new ElectricCloudEntity(player.m_9236_(), player);
                        electricCloud.m_6034_(blockPos.m_123341_() + 0.5, blockPos.m_123342_() + 2, blockPos.m_123343_() + 0.5);
                        electricCloud.m_5602_(player);

                        //Spawn spell
                        player.m_9236_().m_7967_(electricCloud);
                        spells.setCd(setCoolDown(3));
                        spells.setChaos(spells.getChaos() - abilities.getAbility(SorcererElectricCloud.INSTANCE).get().getCost());
                    }
                }
                // The capability state is sent back to the caster whenever the guard passed, even
                // if no branch matched. It is skipped on the meteorite early return and whenever
                // the guard fails.
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new UpdatePlayerSorcererPacket(spells));
            }
        });
        // The packet is marked handled right away, before the queued work has run.
        supplier.get().setPacketHandled(true);
    }

    /**
     * Converts seconds to a cooldown value at 20 per second; for example, 3 gives 60.
     */
    private static int setCoolDown(int seconds) {
        return (20 * seconds);
    }
}
