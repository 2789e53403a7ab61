// Stand-in for Minecraft's ServerLevel: the Level stand-in, owned by a server; not the real class.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.SleepFinishedTimeEvent;
import net.minecraftforge.network.NetworkHooks;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource = new ServerChunkCache();
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    // the entities each player here tracks (the chunk map's tracked entities)
    private final Map<ServerPlayer, Set<Entity>> tracked = new HashMap<>();

    // the game's constructor; the stand-in keeps the server, the dimension and its stem's type and biome (storage, spawners and generation are not here)
    public ServerLevel(MinecraftServer server, java.util.concurrent.Executor dispatcher, net.minecraft.world.level.storage.LevelStorageSource.LevelStorageAccess storage,
            net.minecraft.world.level.storage.ServerLevelData levelData, ResourceKey<Level> dimension, net.minecraft.world.level.dimension.LevelStem stem,
            net.minecraft.server.level.progress.ChunkProgressListener progress, boolean isDebug, long biomeZoomSeed, List<net.minecraft.world.level.CustomSpawner> customSpawners,
            boolean tickTime, net.minecraft.world.RandomSequences randomSequences) {
        super(dimension, false, stem.type(), stem.biome());
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() { return server; }

    // getChunkSource
    public ServerChunkCache m_7726_() { return chunkSource; }

    // getDataStorage
    public DimensionDataStorage m_8895_() { return dataStorage; }

    // dimensionTypeRegistration
    public Holder<DimensionType> m_204156_() { return new Holder.Reference<>(null, m_6042_()); }

    // getLogicalHeight
    public int m_143344_() { return m_6042_().height(); }

    // players
    @Override
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> list = new ArrayList<>();
        for (Entity e : allEntities()) if (e instanceof ServerPlayer p && !p.m_213877_()) list.add(p);
        return list;
    }

    // getPlayers(filter)
    public List<ServerPlayer> m_8795_(Predicate<? super ServerPlayer> filter) {
        List<ServerPlayer> list = new ArrayList<>();
        for (ServerPlayer p : m_6907_()) if (filter.test(p)) list.add(p);
        return list;
    }

    // getEntity(uuid)
    public Entity m_8791_(UUID id) {
        for (Entity e : allEntities()) if (e.m_20148_().equals(id) && !e.m_213877_()) return e;
        return null;
    }

    // tryAddFreshEntityWithPassengers
    public boolean m_8860_(Entity entity) { return m_7967_(entity); }

    // sendParticles: no clients here, so sent to none
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return 0; }

    // isPositionEntityTicking: everything kept here ticks
    public boolean m_143340_(net.minecraft.core.BlockPos pos) { return true; }

    // isVillage: the section of pos is at most one section from a village point of interest; isCloseToVillage: at most
    // so many sections (no more than 6 are counted)
    public boolean m_8802_(net.minecraft.core.BlockPos pos) { return m_8736_(pos, 1); }
    public boolean m_8736_(net.minecraft.core.BlockPos pos, int sections) {
        return sections <= 6 && new PoiManager(this).sectionsToVillage(pos) <= sections;
    }

    // findNearestMapStructure: no structures are generated here
    public net.minecraft.core.BlockPos m_215011_(net.minecraft.tags.TagKey<net.minecraft.world.level.levelgen.structure.Structure> structure, net.minecraft.core.BlockPos pos, int radius, boolean skipKnown) { return null; }

    // setDayTime
    public void m_8615_(long time) { this.dayTime = time; }

    // setBlock: a change reaches the client of a player here
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (!super.m_7731_(pos, state, flags)) return false;
        // Only the client in this process is told; Minecraft's sends the change to every player
        // watching the chunk.
        ClientPacketListener client = localClient();
        if (client != null) client.handleBlockUpdate(this, pos);
        return true;
    }

    // tick: when every player here has slept long enough, the night is skipped (to the next morning, or the time the
    // mods answer to SleepFinishedTimeEvent) and they wake; then the level ticks, and its entities are tracked to the
    // client of a player here
    public void m_8793_(BooleanSupplier hasTimeLeft) {
        List<ServerPlayer> players = m_6907_();
        // Needs every player here asleep, spectators too; Minecraft's uses the
        // playersSleepingPercentage rule, skips spectators, and moves time only under
        // doDaylightCycle.
        if (!players.isEmpty() && players.stream().allMatch(ServerPlayer::isSleepingLongEnough)) {
            long next = dayTime + 24000L;
            SleepFinishedTimeEvent event = new SleepFinishedTimeEvent(this, next - next % 24000L, dayTime);
            MinecraftForge.EVENT_BUS.post(event);
            m_8615_(event.getNewTime());
            // Minecraft's then also resets the weather cycle when it rains and doWeatherCycle
            // holds; this does not.
            players.forEach(ServerPlayer::m_5796_);
        }
        tickLevel();
        trackEntities();
    }

    // Entity tracking: an entity here within its type's tracking range (at most the view distance, the game's 10 chunks)
    // of a player here, horizontally, starts to be tracked by that player: the player's client gets a copy of it, the
    // entity is seen by the player (startSeenByPlayer), then Forge posts StartTracking; an entity gone or out of range
    // stops being tracked (stopSeenByPlayer), and a player gone from here tracks nothing (on arrival it starts anew).
    // The client's copies follow what its player tracks.
    private void trackEntities() {
        tracked.entrySet().removeIf(t -> {
            boolean gone = t.getKey().m_213877_() || t.getKey().m_9236_() != this;
            // Forge's StopTracking is never posted here, unlike in the game, which posts it after
            // stopSeenByPlayer.
            if (gone) t.getValue().forEach(e -> e.m_6452_(t.getKey()));
            return gone;
        });
        for (ServerPlayer player : m_6907_()) {
            Set<Entity> seen = tracked.computeIfAbsent(player, p -> new HashSet<>());
            seen.removeIf(e -> {
                boolean stop = e.m_213877_() || e.m_9236_() != this || !inTrackingRange(player, e);
                if (stop) e.m_6452_(player);
                return stop;
            });
            ClientPacketListener client = player.localClient();
            for (Entity e : allEntities()) {
                if (e == player || e.m_213877_() || !inTrackingRange(player, e) || !seen.add(e)) continue;
                if (client != null) client.handleAddEntity(e);
                e.m_6457_(player);
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(player, e));
            }
            if (client != null) client.handleEntities(seen);
        }
    }

    // broadcastEntityEvent: to the clients of the players that track the entity, and to the entity's own client if it
    // is a player
    @Override
    public void m_7605_(Entity entity, byte event) {
        ServerPlayer player = NetworkHooks.getClientPlayer();
        ClientPacketListener client = localClient();
        if (client != null && (entity == player || tracked.getOrDefault(player, Set.of()).contains(entity))) client.handleEntityEvent(entity, event);
    }

    private static boolean inTrackingRange(ServerPlayer player, Entity e) {
        double range = Math.min(e.m_6095_().m_20681_(), 10) * 16.0, dx = e.m_20185_() - player.m_20185_(), dz = e.m_20189_() - player.m_20189_();
        return dx * dx + dz * dz <= range * range;
    }

    // The connection of the client in this process when its player is in this level.
    private ClientPacketListener localClient() {
        ServerPlayer player = NetworkHooks.getClientPlayer();
        return player != null && player.m_9236_() == this ? player.localClient() : null;
    }
}
