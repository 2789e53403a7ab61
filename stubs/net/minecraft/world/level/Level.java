// Stand-in for Minecraft's Level: only what witcherworld calls; not the real class.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

// A level kept in memory: block states by position (air elsewhere), block entities, entities,
// game time, a random source and the game rules. No world generation, lighting or physics.
public class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "overworld"));

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final ResourceKey<Level> dimension;
    private final DimensionType dimensionType;
    private final GameRules gameRules = new GameRules();
    private final DamageSources damageSources = new DamageSources();
    private final Holder<Biome> biome;
    protected Difficulty difficulty = Difficulty.NORMAL;
    protected long gameTime;
    protected long dayTime;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    // With no dimension data: the overworld's build range and a biome that no data names.
    public Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this(dimension, isClientSide, new DimensionType(-64, 384, 0), new Holder.Reference<>(null, new Biome()));
    }

    // A level of a dimension from the data: its dimension type, and the biome its biome source gives
    // (one for the whole level, as no climate noise is generated here).
    public Level(ResourceKey<Level> dimension, boolean isClientSide, DimensionType dimensionType, Holder<Biome> biome) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
        this.dimensionType = dimensionType;
        this.biome = biome;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    @Override
    public DimensionType m_6042_() {
        return dimensionType;
    }

    @Override
    public boolean m_5776_() {
        return f_46443_;
    }

    @Override
    public RandomSource m_213780_() {
        return f_46441_;
    }

    // Only a server level has a server.
    @Override
    @Nullable
    public MinecraftServer m_7654_() {
        return null;
    }

    // getScoreboard: a server level's is its server's
    public Scoreboard m_6188_() {
        MinecraftServer server = m_7654_();
        return server == null ? null : server.m_129896_();
    }

    public RegistryAccess m_9598_() {
        return RegistryAccess.BUILTIN;
    }

    public <T> HolderGetter<T> m_246945_(ResourceKey<? extends Registry<? extends T>> registry) {
        return m_9598_().<T>m_6632_(registry).orElseThrow();
    }

    public GameRules m_46469_() {
        return gameRules;
    }

    public DamageSources m_269111_() {
        return damageSources;
    }

    @Override
    public Difficulty m_46791_() {
        return difficulty;
    }

    @Override
    public DifficultyInstance m_6436_(BlockPos pos) {
        // The game passes the chunk's inhabited time and the moon's brightness; both are zero
        // here, so regional difficulty rests only on the difficulty and the day time.
        return new DifficultyInstance(difficulty, dayTime, 0L, 0.0F);
    }

    public long m_46467_() {
        return gameTime;
    }

    // One tick: time advances, every entity and every ticking block entity ticks, removed entities leave.
    public void tickLevel() {
        gameTime++;
        // Day time advances even with the daylight-cycle game rule off, which in the game holds it
        // still.
        dayTime++;
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity.m_213877_()) continue;
            entity.m_8119_();
        }
        entities.removeIf(Entity::m_213877_);
        for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
            tickBlockEntity(blockEntity);
        }
        // random ticks on the server at the game's default rate: 3 random positions of each 16x16x16 section a tick
        if (this instanceof ServerLevel server) {
            for (Map.Entry<BlockPos, BlockState> e : new ArrayList<>(blocks.entrySet())) {
                Block block = e.getValue().m_60734_();
                // The random-tick-speed game rule is not read: each block has a fixed 3 in 4096
                // chance a tick, about one random tick per 1365 ticks.
                if (block.m_6724_(e.getValue()) && f_46441_.m_188503_(4096) < 3) block.m_213898_(e.getValue(), server, e.getKey(), f_46441_);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void tickBlockEntity(BlockEntity blockEntity) {
        BlockPos pos = blockEntity.m_58899_();
        if (blockEntities.get(pos) != blockEntity) return;
        BlockState state = m_8055_(pos);
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntityTicker<BlockEntity> ticker = entityBlock.m_142354_(this, state, (BlockEntityType<BlockEntity>) blockEntity.getType());
            if (ticker != null) ticker.tick(this, pos, state, blockEntity);
        }
    }

    // ---- blocks ----

    private static BlockPos key(BlockPos pos) {
        return new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }

    // The blocks set here (air elsewhere), as a client is sent them with the chunk data.
    public Map<BlockPos, BlockState> blockStates() {
        return java.util.Collections.unmodifiableMap(blocks);
    }

    private boolean isOutsideBuildHeight(BlockPos pos) {
        return pos.m_123342_() < m_141937_() || pos.m_123342_() >= m_151558_();
    }

    // the positions that hold a block (the stand-in's point-of-interest search reads them)
    public java.util.Set<BlockPos> placedBlocks() {
        return java.util.Collections.unmodifiableSet(blocks.keySet());
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        // Air even outside the build height, where the game gives void air.
        return state != null ? state : Blocks.f_50016_.m_49966_();
    }

    @Override
    public FluidState m_6425_(BlockPos pos) {
        return m_8055_(pos).m_60819_();
    }

    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity removed = blockEntities.remove(pos);
        if (removed != null) removed.setRemoved();
    }

    // Stores the state; the old block is told it leaves, and a block entity is made for an entity block.
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (isOutsideBuildHeight(pos)) return false;
        BlockPos at = key(pos);
        BlockState old = m_8055_(at);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(at);
        else blocks.put(at, state);
        // Unlike the game, the flags are ignored (no neighbour updates, no client sync), the new
        // block's onPlace is never called, and onRemove runs on a client level too.
        old.m_60734_().m_6810_(old, this, at, state, false);
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = blockEntities.get(at);
            if (blockEntity == null) {
                blockEntity = entityBlock.m_142194_(at, state);
                if (blockEntity != null) {
                    blockEntity.setLevel(this);
                    blockEntities.put(at, blockEntity);
                }
            } else {
                blockEntity.setBlockState(state);
            }
        }
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    @Override
    public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        return m_46953_(pos, dropBlock, null);
    }

    // The block gives way to its fluid, or to air. Drops come from loot tables, which are not loaded.
    public boolean m_46953_(BlockPos pos, boolean dropBlock, @Nullable Entity entity) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        // Any non-empty fluid leaves the same block here, where the game leaves the fluid's own
        // block; no break effect or game event is sent.
        BlockState after = state.m_60819_().m_76178_() ? Blocks.f_50016_.m_49966_() : Blocks.f_49990_.m_49966_();
        return m_7731_(pos, after, 3);
    }

    // Block events go straight to the block (and from there to its block entity).
    public void m_7696_(BlockPos pos, Block block, int id, int param) {
        BlockState state = m_8055_(pos);
        // Runs at once; a server level in the game queues block events and runs them at the end of
        // the tick if the block still matches.
        if (state.m_60713_(block)) block.triggerEvent(state, this, pos, id, param);
    }

    // Clients are not kept in sync block by block here.
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    // The horizontal neighbours hear of the change; through a conductor, so does the block beyond.
    public void m_46717_(BlockPos pos, Block block) {
        for (Direction d : new Direction[]{Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST}) {
            BlockPos next = pos.m_121945_(d);
            BlockState state = m_8055_(next);
            state.onNeighborChange(this, next, pos);
            if (state.m_60796_(this, next)) {
                BlockPos beyond = next.m_121945_(d);
                BlockState far = m_8055_(beyond);
                // This reaches the empty neighbour update below, so only onNeighborChange has any
                // effect.
                if (far.getWeakChanges(this, beyond)) m_213960_(far, beyond, block, pos, false);
            }
        }
    }

    // Neighbour updates (redstone) are not simulated.
    public void m_213960_(BlockState state, BlockPos pos, Block sourceBlock, BlockPos sourcePos, boolean isMoving) {
    }

    // Fluids do not flow here.
    @Override
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
    }

    public LevelChunk m_46745_(BlockPos pos) {
        // A new object on every call, where the game hands back the one loaded chunk.
        return new LevelChunk(this, pos.m_123341_() >> 4, pos.m_123343_() >> 4);
    }

    @Override
    public int m_141937_() {
        return dimensionType.minY();
    }

    @Override
    public int m_141928_() {
        return dimensionType.height();
    }

    @Override
    public int m_151558_() {
        return dimensionType.minY() + dimensionType.height();
    }

    // The whole level is in memory, so every position is loaded.
    @Override
    public boolean m_46805_(BlockPos pos) {
        return true;
    }

    public boolean m_46749_(BlockPos pos) {
        return true;
    }

    @Override
    public boolean m_151572_(int fromX, int fromZ, int toX, int toZ) {
        return true;
    }

    @Override
    public boolean isAreaLoaded(BlockPos center, int range) {
        return true;
    }

    @Override
    public Holder<Biome> m_204166_(BlockPos pos) {
        return biome;
    }

    // Height of the first free block above the highest block of the column that the heightmap counts.
    @Override
    public int m_6924_(Heightmap.Types type, int x, int z) {
        int top = m_141937_();
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (p.m_123341_() == x && p.m_123343_() == z && p.m_123342_() + 1 > top && type.counts(e.getValue())) {
                top = p.m_123342_() + 1;
            }
        }
        return top;
    }

    @Override
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        return new BlockPos(pos.m_123341_(), m_6924_(type, pos.m_123341_(), pos.m_123343_()), pos.m_123343_());
    }

    // isDay: the first 13000 ticks of each day
    public boolean m_46461_() {
        // The game reads sky darkness instead, so rain and thunder end the day early and
        // fixed-time dimensions never have day; here day time 36000 gives 12000, still day.
        return dayTime % 24000L < 13000L;
    }

    @Override
    public boolean m_45527_(BlockPos pos) {
        return pos.m_123342_() >= m_6924_(Heightmap.Types.WORLD_SURFACE, pos.m_123341_(), pos.m_123343_());
    }

    // No light engine: the sky lights what it can see, blocks give no light.
    @Override
    public int m_45517_(LightLayer layer, BlockPos pos) {
        // The dimension type's sky-light setting is not read, so a level without sky light still
        // gets 15 under the open sky.
        return layer == LightLayer.SKY && m_45527_(pos) ? 15 : 0;
    }

    public BlockPos m_220360_() {
        // The game reads the spawn point stored in the level data; here it is always the top of
        // column 0, 0.
        return m_5452_(Heightmap.Types.MOTION_BLOCKING, new BlockPos(0, 0, 0));
    }

    private static List<BlockPos> positionsIn(AABB box) {
        List<BlockPos> list = new ArrayList<>();
        int x0 = Mth.m_14107_(box.f_82288_), x1 = Mth.m_14107_(box.f_82291_ - 1.0E-7D);
        int y0 = Mth.m_14107_(box.f_82289_), y1 = Mth.m_14107_(box.f_82292_ - 1.0E-7D);
        int z0 = Mth.m_14107_(box.f_82290_), z1 = Mth.m_14107_(box.f_82293_ - 1.0E-7D);
        for (int x = x0; x <= x1; x++)
            for (int y = y0; y <= y1; y++)
                for (int z = z0; z <= z1; z++) list.add(new BlockPos(x, y, z));
        return list;
    }

    @Override
    public Stream<BlockState> m_45556_(AABB box) {
        return positionsIn(box).stream().map(this::m_8055_);
    }

    @Override
    public boolean m_46855_(AABB box) {
        return m_45556_(box).anyMatch(state -> !state.m_60819_().m_76178_());
    }

    // Blocks with a collision shape are taken as full cubes.
    @Override
    public boolean m_45772_(AABB box) {
        for (BlockPos pos : positionsIn(box)) {
            if (!m_8055_(pos).m_60812_(this, pos).m_83281_()) return false;
        }
        return true;
    }

    // Entities do not block each other here.
    @Override
    public boolean m_45786_(Entity entity) {
        return true;
    }

    @Override
    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }

    // Walks the blocks along the ray, cell by cell; a block counts as a full cube.
    @Override
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.from();
        Vec3 to = context.to();
        double dx = to.f_82479_ - from.f_82479_, dy = to.f_82480_ - from.f_82480_, dz = to.f_82481_ - from.f_82481_;
        int x = Mth.m_14107_(from.f_82479_), y = Mth.m_14107_(from.f_82480_), z = Mth.m_14107_(from.f_82481_);
        int sx = dx > 0 ? 1 : -1, sy = dy > 0 ? 1 : -1, sz = dz > 0 ? 1 : -1;
        double tdx = dx == 0 ? Double.POSITIVE_INFINITY : 1.0D / Math.abs(dx);
        double tdy = dy == 0 ? Double.POSITIVE_INFINITY : 1.0D / Math.abs(dy);
        double tdz = dz == 0 ? Double.POSITIVE_INFINITY : 1.0D / Math.abs(dz);
        double tx = dx == 0 ? Double.POSITIVE_INFINITY : (sx > 0 ? x + 1 - from.f_82479_ : from.f_82479_ - x) * tdx;
        double ty = dy == 0 ? Double.POSITIVE_INFINITY : (sy > 0 ? y + 1 - from.f_82480_ : from.f_82480_ - y) * tdy;
        double tz = dz == 0 ? Double.POSITIVE_INFINITY : (sz > 0 ? z + 1 - from.f_82481_ : from.f_82481_ - z) * tdz;
        Direction face = mainFace(dx, dy, dz);
        double t = 0.0D;
        boolean inside = true;
        while (t <= 1.0D) {
            BlockPos pos = new BlockPos(x, y, z);
            if (stopsRay(context, pos)) {
                return new BlockHitResult(new Vec3(from.f_82479_ + dx * t, from.f_82480_ + dy * t, from.f_82481_ + dz * t), face, pos, inside);
            }
            inside = false;
            if (tx <= ty && tx <= tz) {
                t = tx; x += sx; tx += tdx; face = sx > 0 ? Direction.WEST : Direction.EAST;
            } else if (ty <= tz) {
                t = ty; y += sy; ty += tdy; face = sy > 0 ? Direction.DOWN : Direction.UP;
            } else {
                t = tz; z += sz; tz += tdz; face = sz > 0 ? Direction.NORTH : Direction.SOUTH;
            }
        }
        return BlockHitResult.m_82426_(to, mainFace(dx, dy, dz), BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_));
    }

    private static Direction mainFace(double dx, double dy, double dz) {
        double ax = Math.abs(dx), ay = Math.abs(dy), az = Math.abs(dz);
        if (ax >= ay && ax >= az) return dx > 0 ? Direction.WEST : Direction.EAST;
        if (ay >= az) return dy > 0 ? Direction.DOWN : Direction.UP;
        return dz > 0 ? Direction.NORTH : Direction.SOUTH;
    }

    private boolean stopsRay(ClipContext context, BlockPos pos) {
        BlockState state = m_8055_(pos);
        if (!state.m_60812_(this, pos).m_83281_()) return true;
        return context.fluid() == ClipContext.Fluid.ANY && !state.m_60819_().m_76178_();
    }

    // ---- entities ----

    @Override
    public boolean m_7967_(Entity entity) {
        // Unlike the game, a client level adds fresh entities too, and an entity is turned away
        // only when the list already contains it, not for a UUID already in use.
        if (entity.m_213877_() || entities.contains(entity)) return false;
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        entities.add(entity);
        return true;
    }

    public List<Entity> allEntities() {
        return new ArrayList<>(entities);
    }

    @Nullable
    public Entity m_6815_(int id) {
        for (Entity e : entities) {
            if (e.m_19879_() == id && !e.m_213877_()) return e;
        }
        return null;
    }

    public LevelEntityGetter<Entity> m_142646_() {
        return new LevelEntityGetter<>(this::allEntities);
    }

    private static boolean intersects(AABB a, AABB b) {
        return a.f_82288_ < b.f_82291_ && a.f_82291_ > b.f_82288_ && a.f_82289_ < b.f_82292_ && a.f_82292_ > b.f_82289_ && a.f_82290_ < b.f_82293_ && a.f_82293_ > b.f_82290_;
    }

    @Override
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> list = new ArrayList<>();
        for (Entity e : entities) {
            // Spectators are kept here; the game's two-argument form leaves them out.
            if (!e.m_213877_() && type.isInstance(e) && intersects(e.m_20191_(), box)) list.add(type.cast(e));
        }
        return list;
    }

    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> list = new ArrayList<>();
        for (Entity e : entities) {
            if (e != except && !e.m_213877_() && intersects(e.m_20191_(), box) && filter.test(e)) list.add(e);
        }
        return list;
    }

    @Override
    public List<? extends Player> m_6907_() {
        List<Player> players = new ArrayList<>();
        for (Entity e : entities) {
            if (e instanceof Player p && !e.m_213877_()) players.add(p);
        }
        return players;
    }

    @Override
    @Nullable
    public Player m_46003_(UUID uuid) {
        for (Player p : m_6907_()) {
            if (p.m_20148_().equals(uuid)) return p;
        }
        return null;
    }

    // The nearest player within the distance (a negative distance has no limit); spectators never
    // count, creative players not when excludeCreative is set.
    @Override
    @Nullable
    public Player m_45924_(double x, double y, double z, double distance, boolean excludeCreative) {
        Player nearest = null;
        double best = -1.0D;
        for (Player p : m_6907_()) {
            if (p.m_5833_() || (excludeCreative && p.m_7500_())) continue;
            double d = p.m_20275_(x, y, z);
            if ((distance < 0.0D || d < distance * distance) && (best < 0.0D || d < best)) {
                best = d;
                nearest = p;
            }
        }
        return nearest;
    }

    // broadcastEntityEvent: only a server level sends entity events to clients (ServerLevel); here, none.
    public void m_7605_(Entity entity, byte event) {
    }

    // ---- sound, particles, effects: nothing is played or shown ----

    @Override
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void m_262808_(@Nullable Player player, double x, double y, double z, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch, long seed) {
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
    }

    @Override
    public void m_46796_(int type, BlockPos pos, int data) {
    }

    @Override
    public void m_142346_(@Nullable Entity entity, GameEvent event, BlockPos pos) {
    }

    // The entity leaves this level (a player moving to another dimension).
    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }
}
