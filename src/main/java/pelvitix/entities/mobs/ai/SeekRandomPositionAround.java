/*
 * Chooses a random flying destination inside a box centred on a fixed point and stores it as the
 * mob's walk target. For a harpy with an originPosition the box is centred on that point;
 * otherwise it is centred on the mob's block. The radius and speed setters keep their own copies
 * because start reads only these fields.
 */
package pelvitix.entities.mobs.ai;

import pelvitix.entities.mobs.harpy.HarpyEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.WalkTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.path.SetRandomFlyingTarget;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Flies to a random spot around a fixed point rather than around the mob's current position: a
 * harpy keeps to its originPosition, any other mob to where it stands.
 */
public class SeekRandomPositionAround extends SetRandomFlyingTarget<PathfinderMob> {
    /**
     * These defaults are used until setRadius or speedModifier is called.
     */
    private int radiusXZ = 10;
    private int radiusY = 7;
    private float speed = 1.0F;

    @Override
    public SeekRandomPositionAround setRadius(double xz, double y) {
        super.setRadius(xz, y);
        // The cast truncates, so a radius of 10.7 becomes 10.
        this.radiusXZ = (int) xz;
        this.radiusY = (int) y;
        return this;
    }

    @Override
    public SeekRandomPositionAround speedModifier(float speedModifier) {
        super.speedModifier(speedModifier);
        this.speed = speedModifier;
        return this;
    }

    @Override
    protected void start(PathfinderMob entity) {
        BlockPos center = entity instanceof HarpyEntity harpy && harpy.originPosition != null ? harpy.originPosition : entity.m_20183_();
        RandomSource random = entity.m_217043_();
        // Each axis gets its own random offset drawn between minus and plus the radius. For
        // example, a centre at y 64 with radiusY 7 gives a y between 57 and 71.
        BlockPos target = new BlockPos(center.m_123341_() + random.m_216339_(-this.radiusXZ, this.radiusXZ),
                center.m_123342_() + random.m_216339_(-this.radiusY, this.radiusY), center.m_123343_() + random.m_216339_(-this.radiusXZ, this.radiusXZ));
        // The walk target uses the stored speed and a close-enough distance of 0.
        BrainUtils.setMemory(entity, MemoryModuleType.f_26370_, new WalkTarget(target, this.speed, 0));
    }
}
