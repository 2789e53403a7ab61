/*
 * Runs one rift raid around a center block. It opens rift entities near the center, then releases
 * numGroups waves of monsters (seven for a new raid) from a randomly chosen rift, each wave only
 * after the last is cleared and a 300-tick countdown runs out. tick() drives every step: it
 * rebuilds rift and raider tracking from entities tagged with this raid's id, keeps the boss bar
 * and its player list current, and decides victory or stop. groupRiftRaiderMap holds the live
 * raiders by wave and feeds the alive count, the health fraction and the victory check. save and
 * the CompoundTag constructor carry the counters across reloads.
 */
package pelvitix.raid.rift;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import pelvitix.entities.RiftEntity;
import pelvitix.init.ModEntities;
import pelvitix.init.ModItems;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.IExtensibleEnum;

public class RiftRaid {
    private static final Component RIFT_RAID_NAME_COMPONENT = Component.m_237115_("event.witcherworld.riftraid");
    private static final Component VICTORY = Component.m_237115_("event.witcherworld.riftraid.victory");
    private static final Component DEFEAT = Component.m_237115_("event.witcherworld.riftraid.defeat");
    /**
     * Bar titles shown during the closing phase: the raid name, a dash, then the victory or defeat
     * text.
     */
    private static final Component RAID_BAR_VICTORY_COMPONENT = RIFT_RAID_NAME_COMPONENT.m_6881_()
            .m_130946_(" - ").m_7220_(VICTORY);
    private static final Component RAID_BAR_DEFEAT_COMPONENT = RIFT_RAID_NAME_COMPONENT.m_6881_()
            .m_130946_(" - ").m_7220_(DEFEAT);
    /**
     * Live raiders keyed by wave number, which starts at 1 (spawnGroup uses groupsSpawned + 1).
     * Emptying every set is what lets the next countdown or victory begin.
     */
    private final Map<Integer, Set<LivingEntity>> groupRiftRaiderMap = Maps.newHashMap();
    /**
     * Rift entities belonging to this raid. When it is empty, tick() refills it by scanning for
     * tagged rifts, and it must reach three entries before any wave can spawn.
     */
    private Set<RiftEntity> groupRiftsMap = Sets.newHashSet();
    private final Set<UUID> heroesOfTheVillage = Sets.newHashSet();
    /**
     * Counts only ticks where the center passes the level check; at 48000 the raid stops.
     */
    private long ticksActive;
    private BlockPos center;
    private final ServerLevel level;
    private boolean started;
    private final int id;
    private float totalHealth;
    private int riftRaidLevel;
    private boolean active;
    private int groupsSpawned;
    private final ServerBossEvent riftRaidEvent = new ServerBossEvent(RIFT_RAID_NAME_COMPONENT, BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.NOTCHED_10);
    /**
     * Counts up to 40 once the final wave is cleared, delaying the switch to VICTORY.
     */
    private int postRiftRaidTicks;
    /**
     * Countdown before the next wave, saved under the key "PreRiftRaidTicks". A wave spawns only
     * when it is exactly 0.
     */
    private int raidCooldownTicks;
    private final RandomSource random = RandomSource.m_216327_();
    private final int numGroups;
    private RaidStatus status;
    /**
     * Set by the cooldown search in tick() and cleared by spawnGroup; wave spawning itself uses a
     * rift's position.
     */
    private Optional<BlockPos> waveSpawnPos = Optional.empty();
    private int celebrationTicks;

    /**
     * Fresh raid: nothing is started or spawned yet, the first countdown is 300 ticks, and the bar
     * starts at 0.
     */
    public RiftRaid(int pId, ServerLevel pLevel, BlockPos pPos) {
        id = pId;
        level = pLevel;
        active = true;
        raidCooldownTicks = 300;
        riftRaidEvent.m_142711_(0.0F);
        center = pPos;
        numGroups = getNumGroups(pLevel.m_46791_());
        status = RaidStatus.ONGOING;
    }

    /**
     * Restores only the counters written by save. Raider and rift sets start empty and are rebuilt
     * by tick() from entities carrying this raid's "riftRaidId". A missing or unknown "Status"
     * falls back to ONGOING through getByName.
     */
    public RiftRaid(ServerLevel pServerLevel, CompoundTag pCompoundTag) {
        level = pServerLevel;
        id = pCompoundTag.m_128451_("Id");
        started = pCompoundTag.m_128471_("Started");
        active = pCompoundTag.m_128471_("Active");
        ticksActive = pCompoundTag.m_128454_("TicksActive");
        riftRaidLevel = pCompoundTag.m_128451_("RiftRaidLevel");
        groupsSpawned = pCompoundTag.m_128451_("GroupsSpawned");
        raidCooldownTicks = pCompoundTag.m_128451_("PreRiftRaidTicks");
        postRiftRaidTicks = pCompoundTag.m_128451_("PostRiftRaidTicks");
        totalHealth = pCompoundTag.m_128457_("TotalHealth");
        center = new BlockPos(pCompoundTag.m_128451_("CX"), pCompoundTag.m_128451_("CY"), pCompoundTag.m_128451_("CZ"));
        numGroups = pCompoundTag.m_128451_("NumGroups");
        status = RaidStatus.getByName(pCompoundTag.m_128461_("Status"));
        heroesOfTheVillage.clear();
        // The hero list is read only when the tag holds a list, and its entries are decoded back
        // into UUIDs.
        if (pCompoundTag.m_128425_("HeroesOfTheVillage", 9)) {
            ListTag listtag = pCompoundTag.m_128437_("HeroesOfTheVillage", 11);
            for (int i = 0; i < listtag.size(); ++i) {
                heroesOfTheVillage.add(NbtUtils.m_129233_(listtag.get(i)));
            }
        }
    }

    /**
     * Returns 7 for every difficulty, so each new raid has seven waves.
     */
    public int getNumGroups(Difficulty pDifficulty) {
        return 7;
    }

    public boolean isOver() {
        return isVictory() || isLoss();
    }

    /**
     * True in the quiet gap after at least one wave: nothing alive and the countdown not yet at 0.
     */
    public boolean isBetweenWaves() {
        return hasFirstWaveSpawned() && getTotalRaidersAlive() == 0 && raidCooldownTicks > 0;
    }

    public boolean hasFirstWaveSpawned() {
        return groupsSpawned > 0;
    }

    public boolean isStopped() {
        return status == RaidStatus.STOPPED;
    }

    public boolean isVictory() {
        return status == RaidStatus.VICTORY;
    }

    public boolean isLoss() {
        return status == RaidStatus.LOSS;
    }

    public float getTotalHealth() {
        return totalHealth;
    }

    /**
     * Merges every wave's set into a new set, so changes to the result do not touch the raid's own
     * map.
     */
    public Set<LivingEntity> getAllRaiders() {
        Set<LivingEntity> set = Sets.newHashSet();
        for (Set<LivingEntity> raiders : groupRiftRaiderMap.values()) {
            set.addAll(raiders);
        }
        return set;
    }

    public Level getLevel() {
        return level;
    }

    public boolean isStarted() {
        return started;
    }

    public int getGroupsSpawned() {
        return groupsSpawned;
    }

    /**
     * A player counts when it passes the entity check and the level, cast to IRiftRaid, reports
     * this very raid at the player's block. A level that is not an IRiftRaid fails with
     * ClassCastException.
     */
    private Predicate<ServerPlayer> validPlayer() {
        return (player) -> {
            BlockPos blockpos = player.m_20183_();
            return player.m_6084_() && ((IRiftRaid) level).getRiftRaidAt(blockpos) == this;
        };
    }

    /**
     * Syncs the bar's audience in two passes: valid players not yet shown are added, and shown
     * players who no longer qualify are removed. It works on a copy of the current set so the
     * removals don't disturb the loop.
     */
    private void updatePlayers() {
        Set<ServerPlayer> set = Sets.newHashSet(riftRaidEvent.m_8324_());
        List<ServerPlayer> list = level.m_8795_(validPlayer());
        for (ServerPlayer serverplayer : list) {
            if (!set.contains(serverplayer)) {
                riftRaidEvent.m_6543_(serverplayer);
            }
        }
        for (ServerPlayer serverplayer1 : set) {
            if (!list.contains(serverplayer1)) {
                riftRaidEvent.m_6539_(serverplayer1);
            }
        }
    }

    /**
     * Ends the raid for good: STOPPED skips all later tick work, the bar is cleared, the center
     * block is replaced, and every known rift is told to close.
     */
    public void stop() {
        active = false;
        riftRaidEvent.m_7706_();
        status = RaidStatus.STOPPED;
        destroyMonolith();
        if (!groupRiftsMap.isEmpty()) {
            groupRiftsMap.stream().forEach(riftEntity -> {
                riftEntity.setClosing(true);
            });
        }
    }

    /**
     * Order inside the ONGOING branch matters: the activity check, then the timeout, then the
     * cooldown, then periodic bar updates, then rebuilding tracking, spawning rifts, spawning
     * waves, and finally the victory check. After VICTORY or LOSS, only the closing phase runs.
     */
    public void tick() {
        if (!isStopped()) {
            if (status == RaidStatus.ONGOING) {
                boolean flag = active;
                // Any change in the center's check result toggles the bar's visibility. While the
                // check fails, the raid freezes and ticksActive does not grow.
                active = level.m_46805_(center);
                // Peaceful difficulty stops the raid. destroyMonolith then drops no reward, since
                // it checks the same condition.
                if (level.m_46791_() == Difficulty.PEACEFUL) {
                    stop();
                    return;
                }
                if (flag != active) {
                    riftRaidEvent.m_8321_(active);
                }
                if (!active) {
                    return;
                }
                ++ticksActive;
                if (ticksActive >= 48000L) {
                    stop();
                    return;
                }
                int i = getTotalRaidersAlive();

                // Cooldown only runs while nothing is alive and waves remain. When it sits at 0
                // after a cleared wave, it is reset to 300 and the tick ends early. When it is
                // above 0 it counts down, and the tick that brings it from 1 to 0 falls through to
                // shouldSpawnGroup.
                if (i == 0 && hasMoreWaves()) {
                    if (raidCooldownTicks <= 0) {
                        if (raidCooldownTicks == 0 && groupsSpawned > 0) {
                            raidCooldownTicks = 300;
                            riftRaidEvent.m_6456_(RIFT_RAID_NAME_COMPONENT);
                            return;
                        }
                    } else {
                        boolean flag1 = waveSpawnPos.isPresent();
                        // With no held position, a search is tried every fifth tick. A held
                        // position that fails the level check forces a new search.
                        boolean flag2 = !flag1 && raidCooldownTicks % 5 == 0;
                        if (flag1 && !level.m_143340_(waveSpawnPos.get())) {
                            flag2 = true;
                        }
                        if (flag2) {
                            int j = 0;
                            // Below 100 remaining ticks the search passes 1 as its attempt number
                            // instead of 0.
                            if (raidCooldownTicks < 100) {
                                j = 1;
                            } else if (raidCooldownTicks < 40) {
                                j = 2;
                            }
                            waveSpawnPos = getValidSpawnPos(j);
                        }
                        if (raidCooldownTicks == 300 || raidCooldownTicks % 20 == 0) {
                            updatePlayers();
                        }
                        raidCooldownTicks--;
                        // The bar fills as the countdown runs, e.g. 150 ticks left gives (300 -
                        // 150) / 300 = 0.5.
                        riftRaidEvent.m_142711_(Mth.m_14036_((float) (300 - raidCooldownTicks) / 300.0F, 0.0F, 1.0F));
                    }
                }
                // Every 20 active ticks the audience is refreshed and stale raiders are dropped.
                // The title shows the remaining count only when 1 or 2 monsters are left.
                if (ticksActive % 20L == 0L) {
                    updatePlayers();
                    updateRiftRaiders();
                    if (i > 0) {
                        if (i <= 2) {
                            riftRaidEvent.m_6456_(RIFT_RAID_NAME_COMPONENT.m_6881_().m_130946_(" - ")
                                    .m_7220_(Component.m_237110_("event.witcherworld.riftraid.monsters_remaining", i)));
                        } else {
                            riftRaidEvent.m_6456_(RIFT_RAID_NAME_COMPONENT);
                        }
                    } else {
                        riftRaidEvent.m_6456_(RIFT_RAID_NAME_COMPONENT);
                    }
                }
                boolean flag2 = false;
                int k = 0;
                // The rift scan runs only while the set is empty. It takes rift entities within 60
                // blocks of the center box whose persistent "riftRaidId" matches this raid.
                if (groupRiftsMap.isEmpty()) {
                    for (RiftEntity riftEntity : level.m_45976_(RiftEntity.class, new AABB(center).m_82400_(60.0))) {
                        if (riftEntity.getPersistentData().m_128451_("riftRaidId") == getId()) {
                            groupRiftsMap.add(riftEntity);
                        }
                    }
                }
                // Tagged living entities near the center go into the bucket for the current
                // groupsSpawned. After spawnGroup, that is the wave number they were tagged with,
                // so reloaded raiders return to the right set.
                Set<LivingEntity> set = Sets.newHashSet();
                for (LivingEntity riftRaiders : level.m_45976_(LivingEntity.class, new AABB(center).m_82400_(60.0))) {
                    if (riftRaiders.getPersistentData().m_128451_("riftRaidId") == getId()) {
                        set.add(riftRaiders);
                    }
                }
                for (LivingEntity livingEntity : set) {
                    groupRiftRaiderMap.computeIfAbsent(groupsSpawned, (group) -> {
                        return Sets.newHashSet();
                    });
                    if (!groupRiftRaiderMap.get(groupsSpawned).contains(livingEntity)) {
                        groupRiftRaiderMap.get(groupsSpawned).add(livingEntity);
                    }
                }
                // Opens rifts until there are three. Each failed six-try placement raises k. Once
                // k passes 3 the raid stops, e.g. four failures give k = 4.
                while (shouldSpawnRifts()) {
                    BlockPos blockpos = findRandomSpawnPos(k, 6);
                    if (blockpos != null) {
                        spawnRift(blockpos);
                    } else {
                        ++k;
                    }
                    if (k > 3) {
                        stop();
                        setDirty();
                        return;
                    }
                }
                // k carries over from the rift loop, so earlier failures count here too. A wave
                // comes from one randomly chosen rift, and the sound plays once per tick.
                while (shouldSpawnGroup()) {
                    if (!groupRiftsMap.isEmpty()) {
                        started = true;
                        BlockPos blockpos = groupRiftsMap.stream().toList().get(random.m_216339_(0, groupRiftsMap.size() - 1)).m_20183_();
                        spawnGroup(blockpos);
                        if (!flag2) {
                            this.playSound(blockpos);
                            flag2 = true;
                        }
                    } else {
                        ++k;
                    }
                    if (k > 3) {
                        stop();
                        break;
                    }
                }
                // Victory needs a started raid, all waves spawned and none alive. It then waits 40
                // further ticks before setting VICTORY and crediting each hero UUID that resolves
                // to a ServerPlayer.
                if (isStarted() && !hasMoreWaves() && i == 0) {
                    if (postRiftRaidTicks < 40) {
                        ++postRiftRaidTicks;
                    } else {
                        status = RaidStatus.VICTORY;
                        for (UUID uuid : heroesOfTheVillage) {
                            Entity entity = level.m_8791_(uuid);
                            if (entity instanceof LivingEntity && !entity.m_5833_()) {
                                LivingEntity livingEntity = (LivingEntity) entity;
                                if (livingEntity instanceof ServerPlayer serverplayer) {
                                    serverplayer.m_36220_(Stats.f_12950_);
                                    CriteriaTriggers.f_10557_.m_222618_(serverplayer);
                                }
                            }
                        }
                    }
                }
                // Marked dirty on every ongoing tick, since counters change almost every tick.
                setDirty();
            } else if (isOver()) {
                ++celebrationTicks;
                if (celebrationTicks >= 140) {
                    stop();
                    return;
                }
                if (celebrationTicks % 20 == 0) {
                    updatePlayers();
                    riftRaidEvent.m_8321_(true);
                    if (isVictory()) {
                        riftRaidEvent.m_142711_(0.0F);
                        riftRaidEvent.m_6456_(RAID_BAR_VICTORY_COMPONENT);
                    } else {
                        riftRaidEvent.m_6456_(RAID_BAR_DEFEAT_COMPONENT);
                    }
                }
            }
        }
    }

    /**
     * Makes three single-try placement searches at the given attempt level and wraps the first
     * hit; otherwise returns empty.
     */
    private Optional<BlockPos> getValidSpawnPos(int pDifficulty) {
        for (int i = 0; i < 3; ++i) {
            BlockPos blockpos = findRandomSpawnPos(pDifficulty, 1);
            if (blockpos != null) {
                return Optional.of(blockpos);
            }
        }
        return Optional.empty();
    }

    private boolean hasMoreWaves() {
        return !isFinalWave();
    }

    private boolean isFinalWave() {
        // Compares for equality, so the raid is on its final wave only once groupsSpawned reaches
        // numGroups exactly.
        return getGroupsSpawned() == numGroups;
    }

    /**
     * Collects first and removes afterwards, because removeFromRaid changes the sets being
     * iterated. A raider is dropped when it fails the entity checks, is in another dimension, or
     * reaches the distance constant 12544 from the center. It is also dropped when it is older
     * than 600 ticks and the level can no longer find its UUID.
     */
    private void updateRiftRaiders() {
        Iterator<Set<LivingEntity>> iterator = groupRiftRaiderMap.values().iterator();
        Set<LivingEntity> set = Sets.newHashSet();
        while (iterator.hasNext()) {
            for (LivingEntity raider : iterator.next()) {
                BlockPos blockpos = raider.m_20183_();
                if (!raider.m_213877_() && raider.m_9236_().m_46472_() == level.m_46472_() && !(center.m_123331_(blockpos) >= 12544.0D)) {
                    if (raider.f_19797_ > 600 && level.m_8791_(raider.m_20148_()) == null) {
                        set.add(raider);
                    }
                } else {
                    set.add(raider);
                }
            }
        }
        for (LivingEntity raider1 : set) {
            removeFromRaid(raider1, true);
        }
    }

    /**
     * Each player hears the sound from a point 13 blocks along the horizontal line toward the
     * location, at the player's own height. Example: a player 26 blocks away gets the sound at the
     * halfway point. Players beyond 64 blocks hear it only if they are on the bar.
     */
    private void playSound(BlockPos pLocation) {
        float f = 13.0F;
        int i = 64;
        Collection<ServerPlayer> collection = riftRaidEvent.m_8324_();
        long j = random.m_188505_();
        for (ServerPlayer serverplayer : level.m_6907_()) {
            Vec3 vec3 = serverplayer.m_20182_();
            Vec3 vec31 = Vec3.m_82512_(pLocation);
            double d0 = Math.sqrt((vec31.f_82479_ - vec3.f_82479_) * (vec31.f_82479_ - vec3.f_82479_) + (vec31.f_82481_ - vec3.f_82481_) * (vec31.f_82481_ - vec3.f_82481_));
            double d1 = vec3.f_82479_ + (double) f / d0 * (vec31.f_82479_ - vec3.f_82479_);
            double d2 = vec3.f_82481_ + (double) f / d0 * (vec31.f_82481_ - vec3.f_82481_);
            if (d0 <= 64.0D || collection.contains(serverplayer)) {
                serverplayer.f_8906_.m_9829_(new ClientboundSoundPacket(SoundEvents.f_12355_, SoundSource.NEUTRAL, d1, serverplayer.m_20186_(), d2, 64.0F, 1.0F, j));
            }
        }
    }

    /**
     * The new rift is tagged with this raid's id so later scans find it again, then it is opened,
     * added to the level and tracked.
     */
    private void spawnRift(BlockPos pLocation) {
        RiftEntity riftEntity = new RiftEntity(ModEntities.RIFT.get(), level);
        riftEntity.m_6034_(pLocation.m_123341_(), pLocation.m_123342_(), pLocation.m_123343_());
        riftEntity.getPersistentData().m_128405_("riftRaidId", getId());
        riftEntity.setOpen(true);
        level.m_7967_(riftEntity);
        groupRiftsMap.add(riftEntity);
        setDirty();
    }

    /**
     * The wave number is groupsSpawned + 1 and indexes each type's spawn table. Example: wave 1
     * gives 4 + 2 + 0 + 0 = 6 monsters, and wave 7 gives 4 + 4 + 2 + 2 = 12. totalHealth restarts
     * at 0 so the bar reflects this wave only.
     */
    private void spawnGroup(BlockPos pLocation) {
        boolean flag = false;
        int i = groupsSpawned + 1;
        totalHealth = 0.0F;
        int j = 0;
        for (RaiderType raiderType : RaiderType.VALUES) {
            j = getDefaultNumSpawns(raiderType, i, false);
            for (int k = 0; k < j; ++k) {
                LivingEntity raider = (LivingEntity) raiderType.entityType.m_20615_(level);
                if (raider == null) {
                    // If the entity type yields no instance, the rest of that type is skipped and
                    // the loop moves on to the next type.
                    break;
                }
                joinRaid(i, raider, pLocation, false);
            }
        }
        waveSpawnPos = Optional.empty();
        // The counter rises only after all members joined under the key i, so i now equals
        // groupsSpawned, which tick() uses as the bucket key.
        ++groupsSpawned;

        updateBossbar();
        setDirty();
    }

    /**
     * addWaveMob always returns true, so every call registers the raider and adds its health.
     * Placement and tagging happen only when triggerWaveSpawn is false and pos is given; the
     * entity is set half a block into the block and one block up.
     */
    public void joinRaid(int groupSpawned, LivingEntity raider, @Nullable BlockPos pos, boolean triggerWaveSpawn) {
        boolean flag = addWaveMob(groupSpawned, raider);
        if (flag) {
            if (!triggerWaveSpawn && pos != null) {
                raider.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_() + 1.0D, pos.m_123343_() + 0.5D);
                raider.m_6853_(true);
                raider.getPersistentData().m_128405_("riftWave", groupSpawned);
                raider.getPersistentData().m_128405_("riftRaidId", getId());
                level.m_47205_(raider);
            }
            totalHealth += raider.m_21223_();
        }
    }

    /**
     * Both tables are read by index, so each type's array needs numGroups + 1 entries; slot 0 is
     * never used by spawnGroup.
     */
    private int getDefaultNumSpawns(RaiderType pMember, int pWaves, boolean pIsCaptain) {
        return pIsCaptain ? pMember.spawnsPerWaveBeforeBonus[numGroups] : pMember.spawnsPerWaveBeforeBonus[pWaves];
    }

    public void updateBossbar() {
        // Fraction of remaining health over totalHealth, clamped to 0..1. During spawnGroup the
        // bar updates before each raider's health is added, so it stays at 1 until the wave is
        // fully counted.
        riftRaidEvent.m_142711_(Mth.m_14036_(getHealthOfLivingRaiders() / totalHealth, 0.0F, 1.0F));
    }

    public float getHealthOfLivingRaiders() {
        float f = 0.0F;
        for (Set<LivingEntity> raider : groupRiftRaiderMap.values()) {
            for (LivingEntity livingEntity : raider) {
                f += livingEntity.m_21223_();
            }
        }
        return f;
    }

    private boolean shouldSpawnGroup() {
        // A wave spawns only on the exact tick the countdown reads 0, with waves remaining and
        // nothing alive.
        return raidCooldownTicks == 0 && groupsSpawned < numGroups && getTotalRaidersAlive() == 0;
    }

    private boolean shouldSpawnRifts() {
       return groupRiftsMap.stream().count() < 3;
    }

    public int getTotalRaidersAlive() {
        return groupRiftRaiderMap.values().stream().mapToInt(Set::size).sum();
    }

    /**
     * The bucket is chosen by the raider's "riftWave" tag, so a raider without a matching tag is
     * ignored. Health is subtracted only when hasGeneratedGroup is true, and the bar updates only
     * if the raider was actually present.
     */
    public void removeFromRaid(LivingEntity raider, boolean hasGeneratedGroup) {
        Set<LivingEntity> set = groupRiftRaiderMap.get(raider.getPersistentData().m_128451_("riftWave"));
        if (set != null) {
            boolean flag = set.remove(raider);
            if (flag) {
                if (hasGeneratedGroup) {
                    totalHealth -= raider.m_21223_();
                }

                updateBossbar();
                setDirty();
            }
        }
    }

    @Nullable
    private BlockPos findRandomSpawnPos(int pAttempt, int pAttempts) {
        // The random angle gives x and z offsets of up to 16 blocks from the center, and the
        // height comes from the surface heightmap. From attempt 2 upward, the first level check is
        // skipped. A spot is returned if the area check passes and either ground spawn placement
        // or the block-below test succeeds.
        int i = pAttempt == 0 ? 2 : 2 - pAttempt;
        BlockPos.MutableBlockPos blockpos$mutableblockpos = new BlockPos.MutableBlockPos();
        for (int j = 0; j < pAttempts; ++j) {
            float f = (level.f_46441_.m_188501_() - 0.5F) * ((float) Math.PI * 2F);
            int k = center.m_123341_() + Mth.m_14143_(Mth.m_14089_(f) * 16.0F);
            int l = center.m_123343_() + Mth.m_14143_(Mth.m_14031_(f) * 16.0F);
            int i1 = level.m_6924_(Heightmap.Types.WORLD_SURFACE, k, l);
            blockpos$mutableblockpos.m_122178_(k, i1, l);
            if (!level.m_8802_(blockpos$mutableblockpos) || pAttempt >= 2) {
                int j1 = 10;
                if (level.m_151572_(blockpos$mutableblockpos.m_123341_() - 10, blockpos$mutableblockpos.m_123343_() - 10, blockpos$mutableblockpos.m_123341_() + 10, blockpos$mutableblockpos.m_123343_() + 10) && level.m_143340_(blockpos$mutableblockpos) && (NaturalSpawner.m_47051_(SpawnPlacements.Type.ON_GROUND, level, blockpos$mutableblockpos, ModEntities.RIFT.get()) || level.m_8055_(blockpos$mutableblockpos.m_7495_()).m_60713_(Blocks.f_50125_) && level.m_8055_(blockpos$mutableblockpos).m_60795_())) {
                    // This returns the mutable position itself; it is not a copy.
                    return blockpos$mutableblockpos;
                }
            }
        }
        return null;
    }

    /**
     * Replaces the center block and notifies each of the six neighbours. When a neighbour passes
     * the state test, the block one step further in that direction may also get a neighbour
     * update. The shard reward is only dropped when the difficulty is not peaceful.
     */
    private void destroyMonolith() {
        level.m_46597_(center, Blocks.f_50016_.m_49966_());
        for (Direction direction : Direction.values()) {
            BlockPos blockpos = center.m_121945_(direction);
            if (level.m_46805_(blockpos)) {
                BlockState state = level.m_8055_(blockpos);
                state.onNeighborChange(level, blockpos, center);
                if (state.m_60796_(level, blockpos)) {
                    blockpos = blockpos.m_121945_(direction);
                    state = level.m_8055_(blockpos);
                    if (state.getWeakChanges(level, blockpos)) {
                        level.m_213960_(state, blockpos, state.m_60734_(), center, false);
                    }
                }
            }
        }
        if (level.m_46791_() != Difficulty.PEACEFUL) {
            dropMonolithReward(random.m_216339_(9, 13));
        }
    }

    /**
     * The parameter is the stack size and hides the level field, so this.level is used for the
     * world.
     */
    private void dropMonolithReward(int level) {
        ItemStack stack = new ItemStack(ModItems.STELLACITE_SHARD.get(), level);
        ItemEntity entity = new ItemEntity(this.level, center.m_123341_(), center.m_123342_(), center.m_123343_(), stack);
        this.level.m_7967_(entity);
    }

    private boolean addWaveMob(int pWave, LivingEntity pEntity) {
        return addWaveMob(pWave, pEntity, true);
    }

    /**
     * Finds any entry with the same UUID and swaps it for the given instance, so a reloaded entity
     * object replaces a stale one. Adding the same object twice has no effect in a set.
     */
    public boolean addWaveMob(int groupSpawned, LivingEntity entity, boolean updateBoss) {
        groupRiftRaiderMap.computeIfAbsent(groupSpawned, set -> {return Sets.newHashSet();});
        Set<LivingEntity> riftRaiderSet = groupRiftRaiderMap.get(groupSpawned);
        LivingEntity toRemove = null;
        for (LivingEntity riftRaiders : riftRaiderSet) {
            if (riftRaiders.m_20148_().equals(entity.m_20148_())) {
                toRemove = riftRaiders;
                break;
            }
        }
        if (toRemove != null) {
            riftRaiderSet.remove(toRemove);
            riftRaiderSet.add(entity);
        }
        riftRaiderSet.add(entity);
        updateBossbar();
        setDirty();
        return true;
    }

    public BlockPos getCenter() {
        return center;
    }

    private void setCenter(BlockPos pCenter) {
        center = pCenter;
    }

    public int getId() {
        return id;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Reaches the raid collection through the level's IRiftRaid view so the changed state gets
     * saved.
     */
    private void setDirty() {
        ((IRiftRaid)level).getRiftRaids().m_77762_();
    }

    enum RaidStatus {
        ONGOING,
        VICTORY,
        LOSS,
        STOPPED;

        private static final RaidStatus[] VALUES = values();

        RaidStatus() {
        }

        /**
         * Matches names ignoring case, so the lowercase form from getName round-trips. Any other
         * text yields ONGOING.
         */
        static RiftRaid.RaidStatus getByName(String pName) {
            for (RiftRaid.RaidStatus raid$raidstatus : VALUES) {
                if (pName.equalsIgnoreCase(raid$raidstatus.name())) {
                    return raid$raidstatus;
                }
            }
            return ONGOING;
        }

        public String getName() {
            return this.name().toLowerCase(Locale.ROOT);
        }
    }

    public enum RaiderType implements IExtensibleEnum {
        /**
         * Each array lists spawn counts per wave number. Index 0 is the unused slot before wave 1,
         * and indexes 1 to 7 cover the seven waves.
         */
        DROWNER(ModEntities.DROWNED.get(), new int[]{0, 4, 4, 4, 4, 5, 4, 4}),
        HARPY(ModEntities.HARPY.get(), new int[]{0, 2, 2, 3, 3, 2, 4, 4}),
        KIKIMORE(ModEntities.KIKIMORE_WARRIOR.get(), new int[]{0, 0, 0, 0, 1, 0, 2, 2}),
        BANSHEE(ModEntities.BANSHEE.get(), new int[]{0, 0, 0, 0, 0, 1, 1, 2});

        static RiftRaid.RaiderType[] VALUES = values();
        final EntityType<? extends LivingEntity> entityType;
        final int[] spawnsPerWaveBeforeBonus;

        RaiderType(EntityType<? extends LivingEntity> pEntityType, int[] pSpawnsPerWaveBeforeBonus) {
            this.entityType = pEntityType;
            this.spawnsPerWaveBeforeBonus = pSpawnsPerWaveBeforeBonus;
        }

        /**
         * Enum extension through IExtensibleEnum replaces this body at load time. Called without
         * that, it throws.
         */
        public static RiftRaid.RaiderType create(String name, EntityType<? extends LivingEntity> typeIn, int[] waveCountsIn) {
            throw new IllegalStateException("Enum not extended");
        }

        @Override
        @Deprecated
        public void init() {
            // Refreshes the cached VALUES so spawnGroup also iterates any added constants.
            VALUES = RiftRaid.RaiderType.values();
        }
    }

    /**
     * Writes the same keys the CompoundTag constructor reads, with status stored in lowercase.
     * Raider and rift sets are not written; they are rebuilt from entity tags after loading.
     */
    public CompoundTag save(CompoundTag tag) {
        tag.m_128405_("Id", id);
        tag.m_128379_("Started", started);
        tag.m_128379_("Active", active);
        tag.m_128356_("TicksActive", ticksActive);
        tag.m_128405_("RiftRaidLevel", riftRaidLevel);
        tag.m_128405_("GroupsSpawned", groupsSpawned);
        tag.m_128405_("PreRiftRaidTicks", raidCooldownTicks);
        tag.m_128405_("PostRiftRaidTicks", postRiftRaidTicks);
        tag.m_128350_("TotalHealth", totalHealth);
        tag.m_128405_("NumGroups", numGroups);
        tag.m_128359_("Status", status.getName());
        tag.m_128405_("CX", center.m_123341_());
        tag.m_128405_("CY", center.m_123342_());
        tag.m_128405_("CZ", center.m_123343_());
        ListTag listtag1 = new ListTag();
        for (UUID uuid : heroesOfTheVillage) {
            listtag1.add(NbtUtils.m_129226_(uuid));
        }
        tag.m_128365_("HeroesOfTheVillage", listtag1);

        return tag;
    }
}
