/*
 * Reacts to living-entity events on the Forge bus. On death it may add one to a dwarf player's
 * iron-pickaxe count for a monster kill, sends the kill to the KILL contract through
 * sendKillEvent, restores an owned horse into its owner's stored data, and removes a rift raider
 * from its raid. Each tick it switches armor set bonuses and the AI of grounded flying mobs, and
 * on joining a server level it gives entities level-scaled attributes. Persistent-data keys are
 * the shared state: onEntitySpawnReason writes entityFromSpawner and entityFromStructure, which
 * onKill reads to withhold the pickaxe reward.
 */
package pelvitix.events;

import com.pelvitix.bjornlib.leveling.EntityLevelBuilder;

import pelvitix.CommonConfig;
import pelvitix.CommonHandler;
import pelvitix.blocks.WitcherSpawner;
import pelvitix.capability.EntityLevel;
import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.capability.dwarf.IPlayerDwarf;
import pelvitix.capability.dwarf.PlayerDwarfCapability;
import pelvitix.capability.horses.horsestorage.HorseDataCapability;
import pelvitix.capability.horses.horsestorage.IHorseData;
import pelvitix.capability.horses.player.HorseOwnerCapability;
import pelvitix.capability.horses.player.IHorseOwner;
import pelvitix.data.mobTypes.ModMobTypes;
import pelvitix.data.mobTypes.customTypes.CustomModMobTypes;
import pelvitix.data.quests.contracts.ModContracts;
import pelvitix.init.ModAttributes;
import pelvitix.items.armor.cat_school.FelineArmor;
import pelvitix.items.armor.cat_school.GriffinArmor;
import pelvitix.items.weapons.swords.SilverSword;
import pelvitix.raid.rift.IRiftRaid;
import pelvitix.raid.rift.RiftRaid;
import pelvitix.skills.dwarves.mining.DwarfExcellentMiner;

import java.util.Iterator;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.FlyingMob;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.entity.animal.horse.AbstractChestedHorse;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.items.IItemHandler;

public class EntityHandler {


    @SubscribeEvent
    public void onKill(LivingDeathEvent event)
    {
        if (event.getSource().m_7640_() instanceof Player)
        {
            // Mobs flagged by onEntitySpawnReason give no pickaxe credit. Those flags are only
            // written while EnableLevelSystem is on, so with it off, spawner and structure mobs
            // count too.
            if (!event.getEntity().getPersistentData().m_128441_("entityFromSpawner") && !event.getEntity().getPersistentData().m_128441_("entityFromStructure")) {
                // A non-blank custom tag decides on its own: only CustomModMobTypes is consulted,
                // and the ModMobTypes lookup in the else-if is skipped even when the tag is
                // missing from AllCustomTypes.
                if (!SilverSword.getCustomMobTag(event.getEntity()).isBlank())
                {
                    // Counts only when the custom type's data list contains the word monster.
                    if (CustomModMobTypes.AllCustomTypes.containsKey(SilverSword.getCustomMobTag(event.getEntity())) && CustomModMobTypes.AllCustomTypes.get(SilverSword.getCustomMobTag(event.getEntity())).getData().contains("monster")) {

                        IPlayerAbilities abilities = PlayerAbilitiesCapabilities.getAbility((Player) event.getSource().m_7640_()).orElse(null);

                        if (abilities != null)
                        {
                            if (!abilities.getAbility(DwarfExcellentMiner.INSTANCE).isEmpty())
                            {
                                IPlayerDwarf dwarf = PlayerDwarfCapability.getDwarf((Player) event.getSource().m_7640_()).orElse(null);

                                if (dwarf != null)
                                {
                                    dwarf.setIronPickaxe(dwarf.getIronPickaxe() + 1);

                                }
                            }
                        }

                    }
                }
                else if(ModMobTypes.AllTypes.containsKey(EntityType.m_20613_(event.getEntity().m_6095_()).toString()) && ModMobTypes.AllTypes.get(EntityType.m_20613_(event.getEntity().m_6095_()).toString()).getData().contains("monster"))
                {
                    // Gives the same reward as above, reached only when the mob has no custom tag
                    // and the string EntityType.m_20613_ gives for its type maps to a monster
                    // entry in ModMobTypes.AllTypes.
                    IPlayerAbilities abilities = PlayerAbilitiesCapabilities.getAbility((Player) event.getSource().m_7640_()).orElse(null);

                    if (abilities != null)
                    {
                        if (!abilities.getAbility(DwarfExcellentMiner.INSTANCE).isEmpty())
                        {
                            IPlayerDwarf dwarf = PlayerDwarfCapability.getDwarf((Player) event.getSource().m_7640_()).orElse(null);

                            if (dwarf != null)
                            {
                                dwarf.setIronPickaxe(dwarf.getIronPickaxe() + 1);

                            }
                        }
                    }

                }

            }

            // The kill event is sent for every kill by a player here, including spawner and
            // structure mobs; only the pickaxe reward is gated.
            sendKillEvent(event,(Player)event.getSource().m_7640_());
        }
        else if (event.getSource().m_7640_() instanceof Projectile )
        {
            // A projectile kill counts only when the projectile's m_19749_ entity is a player; any
            // other projectile kill sends nothing.
            if (((Projectile) event.getSource().m_7640_()).m_19749_() instanceof Player)
            {
                sendKillEvent(event,(Player)((Projectile) event.getSource().m_7640_()).m_19749_());
            }
        }
        else if (event.getEntity().getPersistentData().m_128441_("LastAttacker") && !event.getEntity().m_9236_().f_46443_ && ((ServerLevel) event.getEntity().m_9236_()).m_8791_(event.getEntity().getPersistentData().m_128342_("LastAttacker")) != null )
        {
            // Fallback for kills with no player or projectile source: the player whose UUID is
            // stored under LastAttacker gets the kill, looked up on the ServerLevel. The condition
            // has already required that same lookup to return non-null before it is repeated here.
            sendKillEvent(event,(Player) ((ServerLevel) event.getEntity().m_9236_()).m_8791_(event.getEntity().getPersistentData().m_128342_("LastAttacker")));
        }

        // Horse deaths are handled whoever the killer was, and also when there was none.
        if (event.getEntity() instanceof AbstractHorse)
        {
            IHorseData data = HorseDataCapability.getHorseData(event.getEntity()).orElse(null);

            // A blank owner UUID marks an unowned horse. A non-blank value must parse, since
            // UUID.fromString throws IllegalArgumentException on malformed text.
            if (data != null && !data.getOwnerUUID().isBlank())
            {
               Player owner = event.getEntity().m_9236_().m_46003_(UUID.fromString(data.getOwnerUUID()));

               if (owner != null)
               {
                   IHorseOwner own = HorseOwnerCapability.getHorse(owner).orElse(null);

                   if (own != null)
                   {
                       // Order matters: the new horse is spawned in the owner's level and reset by
                       // SpawnAfterDead, and only then serialized, so the stored NBT is taken
                       // after the reset.
                       AbstractHorse horse = own.spawnHorse(owner.m_9236_());

                       SpawnAfterDead(horse);

                       own.setHorseNBT(horse.serializeNBT());
                   }
               }
            }
        }

        // A rift raider's death takes it out of its raid.
        if (event.getEntity().m_9236_() instanceof IRiftRaid riftLevel && event.getEntity().getPersistentData().m_128441_("riftRaidId"))
        {
            RiftRaid raid = riftLevel.getRiftRaidAt(event.getEntity().m_20183_());
            // The id check keeps a raider from being removed from a different raid found at its
            // position. An entity tagged with riftRaidId 3 that dies where raid 5 is found stays
            // untouched.
            if (raid != null && raid.getId() == event.getEntity().getPersistentData().m_128451_("riftRaidId"))
            {
                raid.removeFromRaid(event.getEntity(), false);
            }
        }
    }

    /**
     * Resets an entity that is restored after death. The final casts require e to be a
     * LivingEntity and throw ClassCastException otherwise.
     */
    public static void SpawnAfterDead(Entity e)
    {
        LazyOptional<IItemHandler> cap= e.getCapability(ForgeCapabilities.ITEM_HANDLER, null);
        cap.ifPresent(itemHandler -> {

            for (int i = 0; i < itemHandler.getSlots(); i++)
            {
                // Passing false for simulate makes the extraction real; each slot gives up at most
                // 64 items per call.
                itemHandler.extractItem(i,64,false);
            }

        });


        if (e instanceof AbstractChestedHorse)
        {
            ((AbstractChestedHorse) e).m_30504_(false);
        }

        ((LivingEntity)e).m_21153_(((LivingEntity)e).m_21233_());
    }

    /**
     * Sends the kill to the contract system as KILL. mobId is the string form of the type's
     * ResourceLocation, and mobTag is the text of the CompoundTag that m_20240_ fills for the dead
     * entity.
     */
    public void sendKillEvent(LivingDeathEvent event, Player pl)
    {
        //KILL CONTRACT CALL
        EntityType<?> e = event.getEntity().m_6095_();
        ResourceLocation ent = EntityType.m_20613_(e);
        String mobId = ent.toString();
        String mobTag = event.getEntity().m_20240_(new CompoundTag()).m_7916_();
        CommonHandler.runContractEvent(pl,mobId,mobTag,ModContracts.ContractTypes.KILL);
    }



    /**
     * Writes LastEntityKilled and LastEntityKilledNbt for the killer, or, when m_5647_ returns
     * non-null, for every online player for which m_7307_ holds. Next it calls m_36068_ on each
     * such player's m_150109_() result, then sets LastEntityKilled to the text null. The id is
     * therefore present only during the middle pass, while LastEntityKilledNbt keeps its value
     * afterwards.
     */
    private void setLastEntityKilled(LivingDeathEvent event, Player play)
    {
        EntityType<?> e = event.getEntity().m_6095_();

        Player player = play;

        Iterable<ServerPlayer> playerList = player.m_9236_().m_7654_().m_6846_().m_11314_();

        if (player.m_5647_() != null)
        {
            Iterator<ServerPlayer> playerIterator = playerList.iterator();

            while (playerIterator.hasNext())
            {
                Player pl = playerIterator.next();

                if (player.m_7307_(pl))
                {

                    ResourceLocation ent = EntityType.m_20613_(e);
                    pl.getPersistentData().m_128359_("LastEntityKilled", ent.toString());
                    pl.getPersistentData().m_128359_("LastEntityKilledNbt", event.getEntity().m_20240_(new CompoundTag()).m_7916_());
                }
            }
        }
        else {
            ResourceLocation ent = EntityType.m_20613_(e);
            player.getPersistentData().m_128359_("LastEntityKilled", ent.toString());
            player.getPersistentData().m_128359_("LastEntityKilledNbt", event.getEntity().m_20240_(new CompoundTag()).m_7916_());
        }


        if (player.m_5647_() != null)
        {
            Iterator<ServerPlayer> playerIterator = playerList.iterator();

            while (playerIterator.hasNext())
            {
                Player pl = playerIterator.next();

                if (player.m_7307_(pl))
                {
                    pl.m_150109_().m_36068_();
                }
            }
        }
        else {
            player.m_150109_().m_36068_();
        }



        if (player.m_5647_() != null)
        {
            Iterator<ServerPlayer> playerIterator = playerList.iterator();

            while (playerIterator.hasNext())
            {
                Player pl = playerIterator.next();

                if (player.m_7307_(pl))
                {
                    pl.getPersistentData().m_128359_("LastEntityKilled", "null");
                }
            }
        }
        else {
            player.getPersistentData().m_128359_("LastEntityKilled", "null");
        }


    }
    @SubscribeEvent
    public void onEntityTick(LivingEvent.LivingTickEvent event)
    {
        // Both armor sets are re-evaluated every tick: the bonus is applied while the full set is
        // worn, and removal runs on every tick it is not, so dropping one piece ends the bonus on
        // the next tick.
        if (FelineArmor.AllSetEquipped(event.getEntity()))
        {
            FelineArmor.applySetBonus(event.getEntity());
        }
        else {
            FelineArmor.removeAttributeModifiers(event.getEntity(),event.getEntity().m_21204_());
        }

        if (GriffinArmor.AllSetEquipped(event.getEntity()))
        {
            GriffinArmor.applySetBonus(event.getEntity());
        }
        else {
            GriffinArmor.removeAttributeModifiers(event.getEntity(),event.getEntity().m_21204_());
        }

        // Grounded flying mobs lose their AI while marked by Aard
        if (event.getEntity().m_20096_() && (event.getEntity() instanceof FlyingAnimal || event.getEntity() instanceof FlyingMob || event.getEntity() instanceof Allay ))
        {
            // The witcher_onAard flag picks the value passed to m_21557_ each tick. Only grounded
            // flying mobs are touched, so a mob still airborne keeps whatever value it had.
            if (event.getEntity().getPersistentData().m_128471_("witcher_onAard"))
            {
                ((Mob) event.getEntity()).m_21557_(true);
            }
            else {
                ((Mob) event.getEntity()).m_21557_(false);
            }
        }
    }

    @SubscribeEvent
    public void onEntitySpawn(EntityJoinLevelEvent event)
    {
        // Only non-player living entities other than armor stands get levels, and only on the
        // server side while EnableLevelSystem is on. An entity whose persistent data already holds
        // entityLevel is skipped.
        if (event.getEntity() instanceof LivingEntity && !(event.getEntity() instanceof Player) && !(event.getEntity() instanceof ArmorStand) && !(event.getEntity() instanceof ItemEntity) && CommonConfig.EnableLevelSystem.get() && !event.getLevel().f_46443_)
        {
            if (!event.getEntity().getPersistentData().m_128441_("entityLevel"))
            {
                Player nearPlayer = event.getLevel().m_45924_(event.getEntity().m_20182_().f_82479_,event.getEntity().m_20182_().f_82480_,event.getEntity().m_20182_().f_82481_,-1,false);

                // The scale level stays 1 when no nearby player is found.
                int scaleLevel = 1;

                if (nearPlayer != null)
                {
                    EntityLevel playerLevel = (EntityLevel) EntityLevelCapability.getLevel(nearPlayer).orElse(null);

                    scaleLevel = playerLevel.getLevel();
                }


                double dmgMulti = CommonConfig.EntityDamageMultiplier.get();

                // Caps, scale factors, multipliers and per-dimension levels all come from
                // CommonConfig, with nearestPlayerLevel carrying the found player's level.
                // changeAttributes is the last call in the chain.
                EntityLevelBuilder.create((LivingEntity) event.getEntity(), (ServerLevel) event.getLevel())
                        .maxPlayerLevel(CommonConfig.MaxLevel.get())
                        .nearestPlayerLevel(scaleLevel)
                        .setLevelRange(4)
                        .setDamageScaleFactor(CommonConfig.EntityDamageFactor.get())
                        .setDamageMultiplier((float) dmgMulti)
                        .setHealthScaleFactor(CommonConfig.EntityHealthFactor.get())
                        .setDefaulDimensionLevel(CommonConfig.DeafaultDimensionStartLvl.get())
                        .setDimensionsCap(CommonConfig.readDimensionLevelArray()).executeExtraCode(() ->{
                            // Entities whose attribute map holds MONSTER_RESISTANCE or
                            // ELEMENTA_RESISTANCE get 35 passed to m_22100_ on that attribute;
                            // entities without them are left alone.
                            LivingEntity entity = (LivingEntity) event.getEntity();
                            if (entity.m_21204_().m_22171_(ModAttributes.MONSTER_RESISTANCE.get()))
                            {
                                entity.m_21051_(ModAttributes.MONSTER_RESISTANCE.get()).m_22100_(35);
                            }
                            if (entity.m_21204_().m_22171_(ModAttributes.ELEMENTA_RESISTANCE.get()))
                            {
                                entity.m_21051_(ModAttributes.ELEMENTA_RESISTANCE.get()).m_22100_(35);
                            }                }
                        ).changeAttributes();
            }
        }
    }
    @SubscribeEvent
    public void onEntitySpawnReason(MobSpawnEvent.FinalizeSpawn event)
    {
        if (CommonConfig.EnableLevelSystem.get())
        {
            if (event.getSpawnType() == MobSpawnType.SPAWNER)
            {
                // Mobs from a WitcherSpawner get no flag, so they still give the pickaxe reward in
                // onKill; every other spawner mob is flagged.
                if (!(event.getSpawner() instanceof WitcherSpawner))
                {
                    event.getEntity().getPersistentData().m_128379_("entityFromSpawner", true);
                }
            }
            if (event.getSpawnType() == MobSpawnType.STRUCTURE )
            {
                event.getEntity().getPersistentData().m_128379_("entityFromStructure", true);
            }
        }
    }

}
