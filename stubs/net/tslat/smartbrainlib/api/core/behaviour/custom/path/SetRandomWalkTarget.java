// Stand-in for SmartBrainLib's SetRandomWalkTarget: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.api.core.behaviour.custom.path;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.memory.WalkTarget;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Picks a random walk target within a radius, when the mob has none; a walker's stays at its height
 * (there is no terrain to follow here).
 */
public class SetRandomWalkTarget<E extends PathfinderMob> extends ExtendedBehaviour<E> {
    protected double radiusXZ = 10;
    protected double radiusY = 7;
    protected float speedModifier = 1.0F;

    public SetRandomWalkTarget<E> setRadius(double radius) {
        return setRadius(radius, radius);
    }

    public SetRandomWalkTarget<E> setRadius(double xz, double y) {
        this.radiusXZ = xz;
        this.radiusY = y;
        return this;
    }

    public SetRandomWalkTarget<E> speedModifier(float speedModifier) {
        this.speedModifier = speedModifier;
        return this;
    }

    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return List.of(Pair.of(MemoryModuleType.f_26370_, MemoryStatus.VALUE_ABSENT));
    }

    protected int yOffset(E entity) {
        return 0;
    }

    @Override
    protected void start(E entity) {
        int xz = (int) radiusXZ;
        BlockPos pos = new BlockPos(entity.m_146903_() + entity.m_217043_().m_216339_(-xz, xz), entity.m_146904_() + yOffset(entity),
                entity.m_146907_() + entity.m_217043_().m_216339_(-xz, xz));
        BrainUtils.setMemory(entity, MemoryModuleType.f_26370_, new WalkTarget(pos, speedModifier, 0));
    }
}
