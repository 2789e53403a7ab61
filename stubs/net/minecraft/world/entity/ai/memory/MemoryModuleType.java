// Stand-in for Minecraft's MemoryModuleType: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.memory;

import java.util.List;
import net.minecraft.core.GlobalPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.PositionTracker;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.pathfinder.Path;

public class MemoryModuleType<U> {
    /**
     * Each type here is a plain object with no name or registry entry, whereas Minecraft registers
     * every memory type under a name.
     */
    public static final MemoryModuleType<GlobalPos> f_26359_ = new MemoryModuleType<>();
    public static final MemoryModuleType<GlobalPos> f_26360_ = new MemoryModuleType<>();
    public static final MemoryModuleType<GlobalPos> f_26361_ = new MemoryModuleType<>();
    public static final MemoryModuleType<GlobalPos> f_26362_ = new MemoryModuleType<>();
    public static final MemoryModuleType<List<GlobalPos>> f_26363_ = new MemoryModuleType<>();
    public static final MemoryModuleType<WalkTarget> f_26370_ = new MemoryModuleType<>();
    public static final MemoryModuleType<LivingEntity> f_26372_ = new MemoryModuleType<>();
    public static final MemoryModuleType<Boolean> f_26373_ = new MemoryModuleType<>();
    public static final MemoryModuleType<LivingEntity> f_26374_ = new MemoryModuleType<>();
    public static final MemoryModuleType<Path> f_26377_ = new MemoryModuleType<>();
    // the memories the stand-in sensors and behaviours fill; the mod names none of them, so they keep plain names
    public static final MemoryModuleType<PositionTracker> LOOK_TARGET = new MemoryModuleType<>();
    public static final MemoryModuleType<List<Player>> NEAREST_PLAYERS = new MemoryModuleType<>();
    public static final MemoryModuleType<Player> NEAREST_VISIBLE_PLAYER = new MemoryModuleType<>();
    public static final MemoryModuleType<Player> NEAREST_VISIBLE_ATTACKABLE_PLAYER = new MemoryModuleType<>();
    public static final MemoryModuleType<List<LivingEntity>> NEAREST_LIVING_ENTITIES = new MemoryModuleType<>();
    public static final MemoryModuleType<List<LivingEntity>> NEAREST_VISIBLE_LIVING_ENTITIES = new MemoryModuleType<>();
    public static final MemoryModuleType<LivingEntity> NEAREST_ATTACKABLE = new MemoryModuleType<>();
    public static final MemoryModuleType<LivingEntity> HURT_BY_ENTITY = new MemoryModuleType<>();
    public static final MemoryModuleType<ItemEntity> NEAREST_VISIBLE_WANTED_ITEM = new MemoryModuleType<>();
    public static final MemoryModuleType<LivingEntity> NEAREST_HOSTILE = new MemoryModuleType<>();

    /**
     * Takes no codec, whereas Minecraft's constructor takes an optional codec that lets a brain
     * save the memory.
     */
    public MemoryModuleType() {
    }
}
