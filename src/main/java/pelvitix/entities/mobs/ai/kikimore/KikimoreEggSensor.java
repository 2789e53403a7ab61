/*
 * Finds kikimore egg blocks around a pathfinding mob and hands their positions to its brain. Every
 * 40 ticks the scan walks a box around the mob's block position. Each block that is the registered
 * egg is stored as a GlobalPos in the mob's dimension. The f_26363_ memory is then set to that
 * list, or cleared when the list is empty. Clearing instead of storing an empty list means
 * MoveAndGrabKikimoreEgg, which needs that memory present, starts only when at least one egg is in
 * range.
 */
package pelvitix.entities.mobs.ai.kikimore;

import com.google.common.collect.ImmutableSet;

import pelvitix.init.ModBlocks;
import pelvitix.init.ModSensors;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.sensing.SensorType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.object.SquareRadius;
import net.tslat.smartbrainlib.util.BrainUtils;

public class KikimoreEggSensor<E extends PathfinderMob>  extends ExtendedSensor<E> {
    private static final List<MemoryModuleType<?>> MEMORIES = ObjectArrayList.of(MemoryModuleType.f_26363_);
    /**
     * The scan truncates each value to int and then halves it. The default 8 and 4 reach 4 blocks
     * out horizontally and 2 vertically, a 9 by 5 by 9 box of 405 positions.
     */
    protected SquareRadius radius = new SquareRadius(8, 4);

    public KikimoreEggSensor() {
        // The lambda ignores the mob, so every entity using this sensor rescans at the same
        // 40-tick interval.
        setScanRate(pathfinderMob -> 40);
    }
    public KikimoreEggSensor<E> setRadius(int radius) {
        return setRadius(radius, radius);
    }

    /**
     * Returns this so the call can be chained. Because of truncation and integer halving, a radius
     * of 5 reaches only 2 blocks out.
     */
    public KikimoreEggSensor<E> setRadius(double xz, double y) {
        this.radius = new SquareRadius(xz, y);

        return this;
    }

    @Override
    public List<MemoryModuleType<?>> memoriesUsed() {
        return MEMORIES;
    }

    @Override
    public SensorType<? extends ExtendedSensor<?>> type() {
        return ModSensors.KIKIMORE_EGG_SENSOR.get();
    }

    @Override
    protected void m_5578_(ServerLevel level, E entity) {
        ResourceKey<Level> dimension = level.m_46472_();
        BlockPos pos = entity.m_20183_();
        ImmutableSet<Block> testPoiBlocks = ImmutableSet.of(ModBlocks.KIKIMORE_EGG.get());
        List<GlobalPos> poiPositions = new ObjectArrayList<>();

        if (testPoiBlocks.isEmpty())
            return;

        // Scan a box of half the configured radius around the entity for egg blocks
        for (BlockPos testPos : BlockPos.m_121976_(pos.m_123341_() - (int)radius.xzRadius() / 2, pos.m_123342_() - (int)radius.yRadius() / 2, pos.m_123343_() - (int)radius.xzRadius() / 2,
                pos.m_123341_() + (int)radius.xzRadius() / 2, pos.m_123342_() + (int)radius.yRadius() / 2, pos.m_123343_() + (int)radius.xzRadius() / 2)) {
            if (testPoiBlocks.contains(level.m_8055_(testPos).m_60734_())) {
                poiPositions.add(GlobalPos.m_122643_(dimension, testPos.m_7949_()));
            }
        }

        if (poiPositions.isEmpty()) {
            BrainUtils.clearMemory(entity,MemoryModuleType.f_26363_);
        }
        else {
            BrainUtils.setMemory(entity,MemoryModuleType.f_26363_, poiPositions);
        }
    }

}
