/*
 * Gives every Player an EntityLevel capability and drives it from Forge events. On a kill,
 * getXpOnKill finds the credited player: the direct killer, the projectile owner, or the player
 * found from the victim's LastAttacker value. It computes XP from the victim's entityLevel and
 * origin tags, feeds it to addXp, shares a portion with listed attackers through addXpToPlayer,
 * and sends an UpdateEntityLevelPacket. On clone, the level data and three attribute values move
 * to the new player object. Login, respawn, start of tracking and dimension change each resend the
 * packet and call synchronise. Every handler except attachCapabilities acts only when
 * EnableLevelSystem is on.
 */
package pelvitix.capability;

import pelvitix.CommonConfig;
import pelvitix.data.mobTypes.ModMobTypes;
import pelvitix.events.PlayerEvents;
import pelvitix.init.ModAttributes;
import pelvitix.network.Networking;
import pelvitix.network.UpdateEntityLevelPacket;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

public class EntityLevelCapability {
    /**
     * Resolved by Forge from the type token; it only becomes usable after register has run for
     * IEntityLevel.
     */
    public static final Capability<IEntityLevel> LEVEL_CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {
    });

    /**
     * A null side means the capability is looked up without a direction.
     */
    public static final Direction DEFAULT_FACING = null;
    /**
     * Key under which attachCapabilities adds the provider to each player.
     */
    public static final ResourceLocation ID = new ResourceLocation("witcherworld", "level");



    public static void register(RegisterCapabilitiesEvent event) {
        event.register(IEntityLevel.class);
    }

    /**
     * Returns an empty LazyOptional when the player has no attached capability. The handlers below
     * that use orElse(null) call methods on the result directly, so they assume every Player has
     * one.
     */
    public static LazyOptional<IEntityLevel> getLevel(Player entity) {
        return entity.getCapability(LEVEL_CAPABILITY, DEFAULT_FACING);
    }

    public static ICapabilityProvider createProvider(final IEntityLevel backend) {
        return new SerializableCapabilityProvider<>(LEVEL_CAPABILITY, DEFAULT_FACING, backend);
    }

    @Mod.EventBusSubscriber(modid = "witcherworld")
    private static class EventHandler {

        @SubscribeEvent
        public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
            // Only players get the capability, starting at level 1. The constructor does not call
            // setLevel, so the first threshold is the fixed 1500 and the attributes keep their
            // existing values.
            if (event.getObject() instanceof Player) {
                EntityLevel lvl = new EntityLevel((Player) event.getObject(),1);
                event.addCapability(ID, EntityLevelCapability.createProvider(lvl));
            }

        }

        @SubscribeEvent
        public static void getXpOnKill(final LivingDeathEvent event){
            Player pl = null;
            // EnableLevelSystem is checked again before any XP is granted, so kills by projectile
            // or by the LastAttacker fallback grant nothing when the level system is off.
            if (CommonConfig.EnableLevelSystem.get() && event.getSource().m_7640_() instanceof Player){
                pl = (Player) event.getSource().m_7640_();
            } else if (event.getSource().m_7640_() instanceof Projectile) {
                if (((Projectile) event.getSource().m_7640_()).m_19749_() != null && ((Projectile) event.getSource().m_7640_()).m_19749_() instanceof Player){
                    pl = (Player) ((Projectile) event.getSource().m_7640_()).m_19749_();
                }
            } else if (event.getEntity().getPersistentData().m_128441_("LastAttacker")) {
                if (event.getEntity().m_9236_().m_46003_(event.getEntity().getPersistentData().m_128342_("LastAttacker"))!= null) {
                    pl = event.getEntity().m_9236_().m_46003_(event.getEntity().getPersistentData().m_128342_("LastAttacker"));
                }
            }
            // pl is still null here when no player is credited; XP is granted only on a level
            // whose f_46443_ flag is false.
            if (pl != null && CommonConfig.EnableLevelSystem.get() && !event.getEntity().m_9236_().f_46443_) {
                Player finalPl = pl;
                getLevel(finalPl).map(level -> {
                    // mobLevel comes from the victim's persistent entityLevel tag and feeds every
                    // formula below except the structure case.
                    int mobLevel = event.getEntity().getPersistentData().m_128451_("entityLevel");
                    // Players at or above MaxLevel get no XP and no packet.
                    if (level.getLevel() < CommonConfig.MaxLevel.get()) {
                        // Mobs tagged entityFromSpawner or entityFromStructure skip the formulas
                        // below. A mob with both tags is treated as spawner-made because that
                        // branch is tested first.
                        if (!event.getEntity().getPersistentData().m_128441_("entityFromSpawner") && !event.getEntity().getPersistentData().m_128441_("entityFromStructure")) {
                            if ((event.getEntity() instanceof Monster) || (event.getEntity() instanceof Enemy) || (event.getEntity() instanceof NeutralMob)) {
                                // Example: mobLevel 4 and MonsterXpDroppedFactor 2 give floor(900
                                // × 16) = 14400. A victim whose ModMobTypes data contains monster
                                // adds the killer's MONSTER_EXPERIENCE value as a percentage, so a
                                // value of 10 adds 1440 for 15840 in total; monster is checked
                                // before human.
                                float xp_lvp = (float) Math.floor((900 * Math.pow((mobLevel), CommonConfig.MonsterXpDroppedFactor.get())));
                                float xp_boost = 0;
                                if (ModMobTypes.AllTypes.containsKey(EntityType.m_20613_(event.getEntity().m_6095_()).toString()) && ModMobTypes.AllTypes.get(EntityType.m_20613_(event.getEntity().m_6095_()).toString()).getData().contains("monster")) {
                                xp_boost = xp_lvp * ((float) finalPl.m_21133_(ModAttributes.MONSTER_EXPERIENCE.get())/100.0f);
                            } else if (ModMobTypes.AllTypes.containsKey(EntityType.m_20613_(event.getEntity().m_6095_()).toString()) && ModMobTypes.AllTypes.get(EntityType.m_20613_(event.getEntity().m_6095_()).toString()).getData().contains("human")) {
                                xp_boost = xp_lvp * ((float) finalPl.m_21133_(ModAttributes.HUMAN_EXPERIENCE.get())/100.0f);
                            }
                                // addXp expects the new total, so the current XP is added here.
                                // addXpToPlayer gets only the base amount, without the killer's
                                // boost.
                                level.addXp(level.getXp()+(xp_lvp+xp_boost),false);
                                addXpToPlayer(event.getEntity(),finalPl,xp_lvp);
                            }else{
                                // Victims that are not Monster, Enemy or NeutralMob use 700 and
                                // PassiveXpDroppedFactor instead, with the same boost rules.
                                float xp_lvp = (float) Math.floor((700 * Math.pow((mobLevel), CommonConfig.PassiveXpDroppedFactor.get())));
                                float xp_boost = 0;
                                if (ModMobTypes.AllTypes.containsKey(EntityType.m_20613_(event.getEntity().m_6095_()).toString()) && ModMobTypes.AllTypes.get(EntityType.m_20613_(event.getEntity().m_6095_()).toString()).getData().contains("monster")) {
                                    xp_boost = xp_lvp * ((float) finalPl.m_21133_(ModAttributes.MONSTER_EXPERIENCE.get())/100.0f);
                                } else if (ModMobTypes.AllTypes.containsKey(EntityType.m_20613_(event.getEntity().m_6095_()).toString()) && ModMobTypes.AllTypes.get(EntityType.m_20613_(event.getEntity().m_6095_()).toString()).getData().contains("human")) {
                                    xp_boost = xp_lvp * ((float) finalPl.m_21133_(ModAttributes.HUMAN_EXPERIENCE.get())/100.0f);
                                }
                                level.addXp(level.getXp()+(xp_lvp+xp_boost),false);
                                addXpToPlayer(event.getEntity(),finalPl,xp_lvp);
                            }
                        }else if (event.getEntity().getPersistentData().m_128441_("entityFromSpawner")){
                            // Spawner-made mobs give 3 × mobLevel raised to
                            // SpawnerEntityXpDropppedFactor, floored, with no boost; at mobLevel 4
                            // and factor 2 that is 48.
                            float xp = (float) Math.floor((3 * Math.pow((mobLevel), CommonConfig.SpawnerEntityXpDropppedFactor.get())));
                            level.addXp(level.getXp()+xp,false);
                            addXpToPlayer(event.getEntity(),finalPl,xp);
                        } else if (event.getEntity().getPersistentData().m_128441_("entityFromStructure")) {
                            // Structure-made mobs give a flat 20 XP regardless of mobLevel.
                            float xp = (float) Math.floor(20);
                            level.addXp(level.getXp()+xp,false);
                            addXpToPlayer(event.getEntity(),finalPl,xp);
                        }
                        // The update goes to the source entity when it is a Player, otherwise to
                        // the player found from LastAttacker. A kill credited to a projectile
                        // owner with no LastAttacker sends no packet.
                        if (event.getSource().m_7640_() instanceof Player){
                            Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getSource().m_7640_()), new UpdateEntityLevelPacket(level.getLevel(), level.getXp(), level.getXpToLvlUp(), level.getXpPouch(),level.getPoints(),level.getSpendPoints()));
                        }else if (event.getEntity().getPersistentData().m_128441_("LastAttacker") && event.getEntity().m_9236_().m_46003_(event.getEntity().getPersistentData().m_128342_("LastAttacker")) != null) {
                            Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity().m_9236_().m_46003_(event.getEntity().getPersistentData().m_128342_("LastAttacker"))), new UpdateEntityLevelPacket(level.getLevel(), level.getXp(), level.getXpToLvlUp(), level.getXpPouch(),level.getPoints(),level.getSpendPoints()));
                        }
                    }
                    // The booleans are discarded; map runs the body only when the capability is
                    // present.
                    return true;
                }).orElseGet(() -> false);

            }

        }

        /**
         * Each compound in attackersTag names a player under the player key, resolved through
         * m_46003_ in the killer's level. Each one found, other than the killer, that passes the
         * killer's m_7307_ check gets the amount PlayerEvents.percentDamage(25, xp) returns, plus
         * its own update packet. Entries are not deduplicated, so a player listed twice is
         * credited twice.
         */
        private static void addXpToPlayer(LivingEntity entity, Player pl, float xp){
            if (entity.getPersistentData().m_128441_("attackersTag")){
                // 10 = compound tag type
                ListTag attackersTag = entity.getPersistentData().m_128437_("attackersTag", 10);
                for (int i = 0; i < attackersTag.size(); i++) {
                    CompoundTag attacker = attackersTag.m_128728_(i);
                    Player att = pl.m_9236_().m_46003_(attacker.m_128342_("player"));
                    if(att != null && att != pl && pl.m_7307_(att)){
                        getLevel(att).map(level -> {
                            level.addXp((float) (level.getXp()+ PlayerEvents.percentDamage(25,xp)),false);
                            Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) att), new UpdateEntityLevelPacket(level.getLevel(), level.getXp(), level.getXpToLvlUp(), level.getXpPouch(),level.getPoints(),level.getSpendPoints()));
                            return true;
                        }).orElseGet(() -> false);
                    }
                }
            }
        }

        @SubscribeEvent
        public static void playerClone(final PlayerEvent.Clone event) {
            if (CommonConfig.EnableLevelSystem.get()) {
                Player oldPlayer = event.getOriginal();

                oldPlayer.revive();
                IEntityLevel old = getLevel(oldPlayer).orElse(null);
                IEntityLevel newdata = getLevel(event.getEntity()).orElse(null);
                // copyFrom sets the fields directly and applies no attributes, so the three
                // attribute values are copied from the old player separately below.
                newdata.copyFrom(old);

                event.getEntity().m_21051_(Attributes.f_22276_).m_22100_(oldPlayer.m_21051_(Attributes.f_22276_).m_22115_());

                event.getEntity().m_21051_(Attributes.f_22281_).m_22100_(oldPlayer.m_21051_(Attributes.f_22281_).m_22115_());

                event.getEntity().m_21051_(Attributes.f_22284_).m_22100_(oldPlayer.m_21051_(Attributes.f_22284_).m_22115_());

                // Runs last, so the original's capabilities are invalidated only after every read
                // from it.
                event.getOriginal().invalidateCaps();
            }
        }

        @SubscribeEvent
        public static void playerJoin(final PlayerEvent.PlayerLoggedInEvent event) {
            // Sends the six level values to the joining player, then synchronise pushes the
            // attribute values. Respawn, tracking and dimension change repeat the same pair.
            if (CommonConfig.EnableLevelSystem.get() && event.getEntity() instanceof Player && !event.getEntity().m_9236_().f_46443_) {
                IEntityLevel level = getLevel(event.getEntity()).orElse(null);
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new UpdateEntityLevelPacket(level.getLevel(), level.getXp(), level.getXpToLvlUp(), level.getXpPouch(),level.getPoints(),level.getSpendPoints()));
                level.synchronise();
            }
        }

        @SubscribeEvent
        public static void playerRespawn(final PlayerEvent.PlayerRespawnEvent event) {
            if (CommonConfig.EnableLevelSystem.get() && event.getEntity() instanceof Player && !event.getEntity().m_9236_().f_46443_) {
                IEntityLevel level = getLevel(event.getEntity()).orElse(null);
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new UpdateEntityLevelPacket(level.getLevel(), level.getXp(), level.getXpToLvlUp(), level.getXpPouch(),level.getPoints(),level.getSpendPoints()));
                level.synchronise();
                // Runs after the resync and passes the value of the attribute that playerClone
                // copied and that addNewLevelStats sets to 8 × level + 12.
                event.getEntity().m_5634_((float) event.getEntity().m_21051_(Attributes.f_22276_).m_22135_());
            }
        }



        @SubscribeEvent
        public static void onPlayerStartTrackingEvent(PlayerEvent.StartTracking event) {
            // The packet is built from and sent to event.getEntity(), the player doing the
            // tracking, not the tracked target.
            if (CommonConfig.EnableLevelSystem.get() && event.getEntity() instanceof Player && !event.getEntity().m_9236_().f_46443_) {
                IEntityLevel level = getLevel(event.getEntity()).orElse(null);
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new UpdateEntityLevelPacket(level.getLevel(), level.getXp(), level.getXpToLvlUp(), level.getXpPouch(),level.getPoints(),level.getSpendPoints()));
                level.synchronise();
            }
        }

        @SubscribeEvent
        public static void onPlayerDimChangedEvent(PlayerEvent.PlayerChangedDimensionEvent event) {
            // Tests ServerPlayer rather than Player, which matches the cast in the packet target.
            if (CommonConfig.EnableLevelSystem.get() && event.getEntity() instanceof ServerPlayer && !event.getEntity().m_9236_().f_46443_) {
                IEntityLevel level = getLevel(event.getEntity()).orElse(null);
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new UpdateEntityLevelPacket(level.getLevel(), level.getXp(), level.getXpToLvlUp(), level.getXpPouch(),level.getPoints(),level.getSpendPoints()));
                level.synchronise();
            }
        }

    }

}
