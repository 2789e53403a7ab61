/*
 * Finds the closest item entity around the mob that passes the test below and sets a walk target
 * to its block. The item is found in the start check and held until start uses it and lets it go.
 */
package pelvitix.entities.mobs.witcherwolf.ai;

import com.mojang.datafixers.util.Pair;

import java.util.Comparator;
import java.util.List;
import java.util.function.BiPredicate;
import java.util.function.Function;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.memory.WalkTarget;
import net.minecraft.world.entity.item.ItemEntity;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Sets the walk target to the nearest item entity within range that the mob wants to pick up and
 * that passes the item target test.
 */
public class ItemWalkTarget<E extends PathfinderMob> extends ExtendedBehaviour<E> {
    /**
     * The behaviour starts only when no walk target is set, so it never replaces a path already
     * chosen.
     */
    private static final List<Pair<MemoryModuleType<?>, MemoryStatus>> MEMORY_REQUIREMENTS = List.of(Pair.of(MemoryModuleType.f_26370_, MemoryStatus.VALUE_ABSENT));
    /**
     * The default range is 8 blocks on every side of the mob's bounding box.
     */
    protected Function<E, Float> range = entity -> 8f;
    protected BiPredicate<E, ItemEntity> itemTarget = (entity, item) -> true;
    /**
     * This holds the item chosen in the start check for start to use.
     */
    private ItemEntity item;

    public ItemWalkTarget<E> setRange(Function<E, Float> range) {
        this.range = range;
        return this;
    }

    public ItemWalkTarget<E> setItemTarget(BiPredicate<E, ItemEntity> predicate) {
        this.itemTarget = predicate;
        return this;
    }

    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }

    @Override
    protected boolean m_6114_(ServerLevel level, E entity) {
        // Items are searched in the mob's box grown by the range. Each must pass the checks on
        // itself and its stack and the itemTarget test, and the closest by squared distance wins.
        this.item = level.m_45976_(ItemEntity.class, entity.m_20191_().m_82400_(this.range.apply(entity))).stream()
                .filter(item -> item.m_6084_() && entity.m_7252_(item.m_32055_()) && this.itemTarget.test(entity, item))
                .min(Comparator.comparingDouble(entity::m_20280_)).orElse(null);
        // When no item qualifies, the behaviour does not start.
        return this.item != null;
    }

    @Override
    protected void start(E entity) {
        // The mob walks at speed 1.0 to the item's block position with a close-enough distance of
        // 0.
        BrainUtils.setMemory(entity, MemoryModuleType.f_26370_, new WalkTarget(this.item.m_20183_(), 1.0F, 0));
        // The reference is dropped so the entity is not held after start.
        this.item = null;
    }
}
