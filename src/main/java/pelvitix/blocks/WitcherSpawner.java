/*
 * Runs a spawner that releases a limited number of waves, each from the entity tag held in
 * nextSpawnData. m_151319_ animates the spin and counts spawnDelay down, while m_151311_ makes up
 * to spawnCount placement attempts once the delay reaches zero and counts down maxWaves when any
 * attempt succeeds. Every reroll goes through m_151350_, which picks a new delay and next entity
 * and then calls the abstract m_142523_ with id 1, which m_151316_ answers. m_151328_ and
 * m_186381_ read and write the same keys, including maxWaves and Infinite, so remaining waves
 * survive saving.
 */
package pelvitix.blocks;

import java.util.Optional;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.BaseSpawner;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.SpawnData;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.living.MobSpawnEvent;

public abstract class WitcherSpawner extends BaseSpawner {
    /**
     * Waves still to release; public so the owner can set it. Zero or less stops all spawning in
     * m_151311_.
     */
    public int maxWaves = 1;
    /**
     * Ticks until the next wave; -1 makes the next server tick reroll before counting.
     */
    private int spawnDelay = 20;
    private SpawnData nextSpawnData = new SpawnData();
    /**
     * Starts empty, so m_151350_ leaves nextSpawnData unchanged until a pool is loaded.
     */
    private SimpleWeightedRandomList<SpawnData> spawnPotentials = SimpleWeightedRandomList.m_185864_();
    /**
     * Angle in degrees, kept below 360 by the modulo in m_151319_; oSpin holds the previous tick's
     * value.
     */
    private double spin;
    private double oSpin;
    /**
     * Bounds for rerolled delays: with 200 and 800, m_151350_ yields 200 + nextInt(600), so 200 to
     * 799 ticks.
     */
    private int minSpawnDelay = 200;
    private int maxSpawnDelay = 800;
    /**
     * Attempts per wave, not guaranteed spawns; every skipped attempt still uses one.
     */
    private int spawnCount = 4;
    /**
     * Cached by getOrCreateDisplayEntity and dropped on every load.
     */
    @Nullable
    private Entity displayEntity;
    /**
     * Cap on entities of the spawned class inside the box checked in m_151311_.
     */
    private int maxNearbyEntities = 6;
    private int requiredPlayerRange = 16;
    /**
     * Scales the random horizontal offset and inflates the crowding box.
     */
    private int spawnRange = 4;
    private boolean infinite = false;

    /**
     * Writes the type's registry key as the "id" string of the current spawn tag; spawnPotentials
     * is untouched, so a later draw from a non-empty pool can replace it.
     */
    public void setEntityId(EntityType<?> pType) {
        this.nextSpawnData.m_186567_().m_128359_("id", BuiltInRegistries.f_256780_.m_7981_(pType).toString());
    }

    /**
     * Queries the level at the block centre with requiredPlayerRange; both ticks act only when
     * this returns a non-null result.
     */
    private boolean m_151343_(Level level, BlockPos pos) {
        return level.m_45924_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, (double) this.requiredPlayerRange, true) != null;
    }

    /**
     * When the range check fails, oSpin is set to spin so the angle holds still. Otherwise
     * particles appear at a random point inside the block and the spin steps by 1000 / (delay +
     * 200): a delay of 200 gives 2.5 degrees per tick, a delay of 0 gives 5.
     */
    public void m_151319_(Level level, BlockPos pos) {
        if (!this.m_151343_(level, pos)) {
            this.oSpin = this.spin;
        } else {
            RandomSource randomsource = level.m_213780_();
            double x = (double)pos.m_123341_() + randomsource.m_188500_();
            double y = (double)pos.m_123342_() + randomsource.m_188500_();
            double z = (double)pos.m_123343_() + randomsource.m_188500_();
            level.m_7106_(ParticleTypes.f_123762_, x, y, z, 0.0, 0.0, 0.0);
            level.m_7106_(ParticleTypes.f_123744_, x, y, z, 0.0, 0.0, 0.0);
            // The guard stops this countdown at zero instead of going negative.
            if (this.spawnDelay > 0) {
                --this.spawnDelay;
            }

            this.oSpin = this.spin;
            this.spin = (this.spin + (double)(1000.0F / ((float)this.spawnDelay + 200.0F))) % 360.0;
        }
    }

    /**
     * Returns this so it can be chained after construction.
     */
    public WitcherSpawner setInfinite() {
        this.infinite = true;
        return this;
    }

    /**
     * Spawning tick: waits out spawnDelay, then runs one wave of placement attempts.
     */
    public void m_151311_(ServerLevel serverLevel, BlockPos pos) {
        // A finite spawner with no waves left removes its own block
        if (!infinite) {
            if (maxWaves == 0) {
                serverLevel.m_46961_(pos, false);
            }
        }

        // Also false for negative maxWaves, so such a spawner never spawns.
        if (maxWaves > 0) {
            if (this.m_151343_(serverLevel, pos)) {
                if (this.spawnDelay == -1) {
                    this.m_151350_(serverLevel, pos);
                }

                if (this.spawnDelay > 0) {
                    --this.spawnDelay;
                } else {
                    boolean spawnedAny = false;

                    for (int i = 0; i < this.spawnCount; ++i) {
                        CompoundTag compoundtag = this.nextSpawnData.m_186567_();
                        Optional<EntityType<?>> optional = EntityType.m_20637_(compoundtag);
                        // An unknown id rerolls and ends the tick without using a wave.
                        if (optional.isEmpty()) {
                            this.m_151350_(serverLevel, pos);
                            return;
                        }

                        // Coordinates stored under Pos override the random ones one axis at a
                        // time.
                        ListTag listtag = compoundtag.m_128437_("Pos", 6);
                        int posCount = listtag.size();
                        RandomSource randomsource = serverLevel.m_213780_();
                        // (r1 - r2) lies between -1 and 1, so with spawnRange 4 x falls within 4
                        // blocks of the block centre; y is the block's own y plus -1, 0 or +1.
                        double x = posCount >= 1 ? listtag.m_128772_(0) : (double)pos.m_123341_() + (randomsource.m_188500_() - randomsource.m_188500_()) * (double)this.spawnRange + 0.5;
                        double y = posCount >= 2 ? listtag.m_128772_(1) : (double)(pos.m_123342_() + randomsource.m_188503_(3) - 1);
                        double z = posCount >= 3 ? listtag.m_128772_(2) : (double)pos.m_123343_() + (randomsource.m_188500_() - randomsource.m_188500_()) * (double)this.spawnRange + 0.5;
                        // Without room the attempt is skipped quietly and the loop moves on.
                        boolean hasRoom = serverLevel.m_45772_(optional.get().m_20585_(x, y, z));
                        if (hasRoom) {
                            BlockPos blockpos = BlockPos.m_274561_(x, y, z);
                            // Custom rules replace the placement check: a type failing its
                            // category check is skipped on peaceful, then block and sky light at
                            // blockpos must lie in the rule's ranges.
                            if (this.nextSpawnData.m_186574_().isPresent()) {
                                if (!((EntityType)optional.get()).m_20674_().m_21609_() && serverLevel.m_46791_() == Difficulty.PEACEFUL) {
                                    continue;
                                }

                                SpawnData.CustomSpawnRules customspawnrules = (SpawnData.CustomSpawnRules)this.nextSpawnData.m_186574_().get();
                                if (!customspawnrules.f_186584_().m_184578_(serverLevel.m_45517_(LightLayer.BLOCK, blockpos))) {
                                    continue;
                                }

                                if (!customspawnrules.f_186585_().m_184578_(serverLevel.m_45517_(LightLayer.SKY, blockpos))) {
                                    continue;
                                }
                            } else if (!SpawnPlacements.m_217074_(optional.get(), serverLevel, MobSpawnType.SPAWNER, blockpos, serverLevel.m_213780_())) {
                                continue;
                            }

                            // The entity is built from the whole tag and moved to the chosen
                            // point, keeping its own rotation.
                            Entity entity = EntityType.m_20645_(compoundtag, serverLevel, (created) -> {
                                created.m_7678_(x, y, z, created.m_146908_(), created.m_146909_());
                                return created;
                            });

                            if (entity == null) {
                                this.m_151350_(serverLevel, pos);
                                return;
                            }
                            // The block box is inflated by spawnRange on every side, so spawnRange
                            // 4 counts entities of the same class in a 9 by 9 by 9 box. At the cap
                            // the tick rerolls and ends.
                            int nearbyCount = serverLevel.m_45976_(entity.getClass(), (new AABB(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1)).m_82400_(this.spawnRange)).size();
                            if (nearbyCount >= this.maxNearbyEntities) {
                                this.m_151350_(serverLevel, pos);
                                return;
                            }

                            // A fresh random yaw between 0 and 360 with pitch 0.
                            entity.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), randomsource.m_188501_() * 360.0F, 0.0F);
                            if (entity instanceof Mob mob) {
                                // The mob's own m_5545_ check applies only without custom rules;
                                // m_6914_ applies always.
                                if (this.nextSpawnData.m_186574_().isEmpty() && !mob.m_5545_(serverLevel, MobSpawnType.SPAWNER)) {
                                    continue;
                                }

                                if (!mob.m_6914_(serverLevel)) {
                                    continue;
                                }

                                // A null event skips finalizing. m_6518_ runs with the event's
                                // values only when the tag holds a single key, the string "id", so
                                // tags carrying more data are spawned as stored.
                                MobSpawnEvent.FinalizeSpawn event = ForgeEventFactory.onFinalizeSpawnSpawner(mob, serverLevel, serverLevel.m_6436_(entity.m_20183_()), null, compoundtag, this);
                                if (event != null) {
                                    if (this.nextSpawnData.m_186567_().m_128440_() == 1 && this.nextSpawnData.m_186567_().m_128425_("id", 8)) {
                                        ((Mob) entity).m_6518_(serverLevel, event.getDifficulty(), event.getSpawnType(), event.getSpawnData(), event.getSpawnTag());
                                    }
                                }
                            }

                            // If adding fails the tick rerolls and ends.
                            if (!serverLevel.m_8860_(entity)) {
                                this.m_151350_(serverLevel, pos);
                                return;
                            }

                            // Level event 2004 fires at the spawner, and the game event at the
                            // spawn position.
                            serverLevel.m_46796_(2004, pos, 0);
                            serverLevel.m_142346_(entity, GameEvent.f_157810_, blockpos);
                            if (entity instanceof Mob) {
                                ((Mob)entity).m_21373_();
                            }

                            spawnedAny = true;
                        }
                    }

                    // With no success spawnDelay stays at 0, so the next tick tries a full wave
                    // again.
                    if (spawnedAny) {
                        if (!infinite) {
                            maxWaves--;
                        }
                        this.m_151350_(serverLevel, pos);
                    }

                }
            }
        }
    }

    /**
     * Picks a new delay and next entity. When max is not above min the delay is min itself, which
     * also keeps the nextInt bound positive. The final call signals the owner with id 1.
     */
    private void m_151350_(Level level, BlockPos pos) {
        RandomSource randomsource = level.f_46441_;
        if (this.maxSpawnDelay <= this.minSpawnDelay) {
            this.spawnDelay = this.minSpawnDelay;
        } else {
            this.spawnDelay = this.minSpawnDelay + randomsource.m_188503_(this.maxSpawnDelay - this.minSpawnDelay);
        }

        // An empty pool draws nothing and keeps the current nextSpawnData.
        this.spawnPotentials.m_216829_(randomsource).ifPresent((entry) -> {
            this.m_142667_(level, pos, entry.m_146310_());
        });
        this.m_142523_(level, pos, 1);
    }

    /**
     * Reads the state m_186381_ writes, falling back to fresh or empty data when parsing fails.
     */
    public void m_151328_(@Nullable Level level, BlockPos pos, CompoundTag tag) {
        this.spawnDelay = tag.m_128448_("Delay");
        this.maxWaves = tag.m_128451_("maxWaves");
        this.infinite = tag.m_128471_("Infinite");
        boolean hasPotentials = tag.m_128425_("SpawnPotentials", 9);
        boolean hasSpawnData = tag.m_128425_("SpawnData", 10);
        SpawnData spawnData;
        // Without a pool, the single SpawnData, or a fresh one, becomes both the one-entry pool
        // and the next spawn.
        if (!hasPotentials) {
            if (hasSpawnData) {
                spawnData = (SpawnData)SpawnData.f_186559_.parse(NbtOps.f_128958_, tag.m_128469_("SpawnData")).resultOrPartial((error) -> {
                }).orElseGet(SpawnData::new);
            } else {
                spawnData = new SpawnData();
            }

            this.spawnPotentials = SimpleWeightedRandomList.m_185862_(spawnData);
            this.m_142667_(level, pos, spawnData);
        } else {
            ListTag listtag = tag.m_128437_("SpawnPotentials", 10);
            this.spawnPotentials = (SimpleWeightedRandomList)SpawnData.f_186560_.parse(NbtOps.f_128958_, listtag).resultOrPartial((error) -> {
            }).orElseGet(SimpleWeightedRandomList::m_185864_);
            // An explicit SpawnData takes priority; otherwise the next spawn is drawn from the
            // loaded pool.
            if (hasSpawnData) {
                spawnData = (SpawnData)SpawnData.f_186559_.parse(NbtOps.f_128958_, tag.m_128469_("SpawnData")).resultOrPartial((error) -> {
                }).orElseGet(SpawnData::new);
                this.m_142667_(level, pos, spawnData);
            } else {
                this.spawnPotentials.m_216829_(level.m_213780_()).ifPresent((entry) -> {
                    this.m_142667_(level, pos, entry.m_146310_());
                });
            }
        }

        // Each group of settings is read only when its first key is present; otherwise current
        // values are kept.
        if (tag.m_128425_("MinSpawnDelay", 99)) {
            this.minSpawnDelay = tag.m_128448_("MinSpawnDelay");
            this.maxSpawnDelay = tag.m_128448_("MaxSpawnDelay");
            this.spawnCount = tag.m_128448_("SpawnCount");
        }

        if (tag.m_128425_("MaxNearbyEntities", 99)) {
            this.maxNearbyEntities = tag.m_128448_("MaxNearbyEntities");
            this.requiredPlayerRange = tag.m_128448_("RequiredPlayerRange");
        }

        if (tag.m_128425_("SpawnRange", 99)) {
            this.spawnRange = tag.m_128448_("SpawnRange");
        }

        // Forces getOrCreateDisplayEntity to rebuild from the newly loaded data.
        this.displayEntity = null;
    }

    /**
     * Settings are stored as shorts, so values above 32767 wrap; maxWaves is stored as a full int.
     * A failed SpawnData encoding throws IllegalStateException and a failed pool encoding throws
     * from orElseThrow.
     */
    public CompoundTag m_186381_(CompoundTag tag) {
        tag.m_128376_("Delay", (short)this.spawnDelay);
        tag.m_128405_("maxWaves", maxWaves);
        tag.m_128376_("MinSpawnDelay", (short)this.minSpawnDelay);
        tag.m_128376_("MaxSpawnDelay", (short)this.maxSpawnDelay);
        tag.m_128376_("SpawnCount", (short)this.spawnCount);
        tag.m_128376_("MaxNearbyEntities", (short)this.maxNearbyEntities);
        tag.m_128376_("RequiredPlayerRange", (short)this.requiredPlayerRange);
        tag.m_128376_("SpawnRange", (short)this.spawnRange);
        tag.m_128379_("Infinite", this.infinite);
        tag.m_128365_("SpawnData", (Tag)SpawnData.f_186559_.encodeStart(NbtOps.f_128958_, this.nextSpawnData).result().orElseThrow(() -> {
            return new IllegalStateException("Invalid SpawnData");
        }));
        tag.m_128365_("SpawnPotentials", (Tag)SpawnData.f_186560_.encodeStart(NbtOps.f_128958_, this.spawnPotentials).result().orElseThrow());
        return tag;
    }

    /**
     * Built once from the next spawn tag, with no repositioning, then cached; only m_151328_
     * clears it, so setEntityId and m_142667_ leave a stale cached entity.
     */
    @Nullable
    public Entity getOrCreateDisplayEntity(Level level) {
        if (this.displayEntity == null) {
            this.displayEntity = EntityType.m_20645_(this.nextSpawnData.m_186567_(), level, Function.identity());
            if (this.nextSpawnData.m_186567_().m_128440_() == 1 && this.nextSpawnData.m_186567_().m_128425_("id", 8) && this.displayEntity instanceof Mob) {
            }
        }

        return this.displayEntity;
    }

    /**
     * Handles id 1 sent after each reroll; the delay is reset to the minimum only when
     * level.f_46443_ is true, and true is returned for id 1 whatever that flag holds.
     */
    public boolean m_151316_(Level level, int eventId) {
        if (eventId == 1) {
            if (level.f_46443_) {
                this.spawnDelay = this.minSpawnDelay;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Replaces only the next spawn; the pool and cached display entity are left as they are.
     */
    public void m_142667_(@Nullable Level level, BlockPos pos, SpawnData spawnData) {
        this.nextSpawnData = spawnData;
    }

    /**
     * Called by m_151350_ with id 1 after every reroll.
     */
    public abstract void m_142523_(Level level, BlockPos pos, int eventId);

    /**
     * Current spin angle in degrees.
     */
    public double m_45473_() {
        return this.spin;
    }

    /**
     * Spin angle from the previous m_151319_ call.
     */
    public double m_45474_() {
        return this.oSpin;
    }

    /**
     * Both accessors return null here.
     */
    @Nullable
    public Entity getSpawnerEntity() {
        return null;
    }

    @Nullable
    public BlockEntity getSpawnerBlockEntity() {
        return null;
    }
}
