/*
 * Sets the wolf's attack target to whatever its owner last hurt, checked every 10 ticks. It is
 * skipped while the wolf sits or has no owner. A saved timestamp makes each of the owner's hits
 * count once.
 */
package pelvitix.entities.mobs.witcherwolf.ai;

import pelvitix.entities.mobs.witcherwolf.WitcherWolf;
import pelvitix.init.ModSensors;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.sensing.SensorType;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Remembers whatever the wolf's owner last hurt as the wolf's attack target, once for each new hit.
 */
public class OwnerHurtTargetSensor<E extends WitcherWolf> extends ExtendedSensor<E> {
    /**
     * Only the attack target memory is written.
     */
    private static final List<MemoryModuleType<?>> MEMORIES = List.of(MemoryModuleType.f_26372_);
    /**
     * This holds the owner's last-hurt timestamp already acted on, and it starts at 0.
     */
    private int timestamp;

    public OwnerHurtTargetSensor() {
        // The scan runs every 10 ticks.
        setScanRate(entity -> 10);
    }

    @Override
    public List<MemoryModuleType<?>> memoriesUsed() {
        return MEMORIES;
    }

    @Override
    public SensorType<? extends ExtendedSensor<?>> type() {
        return ModSensors.OWNER_HURT_TARGET_SENSOR.get();
    }

    @Override
    protected void m_5578_(ServerLevel level, E entity) {
        LivingEntity owner = entity.m_269323_();
        // Without an owner, or while sitting, the wolf does not follow its owner's attacks.
        if (owner == null || entity.isSitting()) {
            return;
        }
        LivingEntity victim = owner.m_21214_();
        // The timestamp tells a new hit from the one already answered.
        if (victim != null && victim != entity && victim.m_6084_() && owner.m_21215_() != this.timestamp) {
            // The timestamp is recorded before the memory is set, so later scans ignore this hit
            // until the owner strikes again.
            this.timestamp = owner.m_21215_();
            BrainUtils.setMemory(entity, MemoryModuleType.f_26372_, victim);
        }
    }
}
