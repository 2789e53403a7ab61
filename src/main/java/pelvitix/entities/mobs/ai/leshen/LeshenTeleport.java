/*
 * Moves a leshen to a random spot near its attack target, as a delayed attack callback.
 * ConditionlessAttack runs Teleport after the given delay. performCasting offsets the target's x
 * and z by a roll between -20 and 20 each, and forms a vertical band covering both creatures.
 * endTeleport searches down through that band for a block to stand on and moves the caster only if
 * it finds one.
 */
package pelvitix.entities.mobs.ai.leshen;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.ConditionlessAttack;

public class LeshenTeleport <E extends LivingEntity> extends ConditionlessAttack<E> {
    private static final List<Pair<MemoryModuleType<?>, MemoryStatus>> MEMORY_REQUIREMENTS = ObjectArrayList.of(Pair.of(MemoryModuleType.f_26370_, MemoryStatus.VALUE_ABSENT), Pair.of(MemoryModuleType.f_26372_, MemoryStatus.VALUE_PRESENT), Pair.of(MemoryModuleType.f_26373_, MemoryStatus.VALUE_ABSENT));
    public LeshenTeleport(int delayTicks) {
        super(delayTicks);
        attack(this::Teleport);
    }

    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }
    private void Teleport(E entity)
    {
        // target is the field kept by ConditionlessAttack. With no target, the callback does
        // nothing.
        if(this.target != null)
            performCasting(entity,entity.m_9236_(),target);
    }


    protected void performCasting(E entity, Level lvl, LivingEntity pl) {
        LivingEntity targetEntity = pl;
        // Example: a target at y 64.0 and a caster at 70.5 give minY 64.0 and maxY 71.5.
        double minY = Math.min(targetEntity.m_20186_(), entity.m_20186_());
        double maxY = Math.max(targetEntity.m_20186_(), entity.m_20186_()) + 1.0D;

        // The rolls are whole numbers added to the exact target coordinates, so target x 100.3
        // with a roll of -20 gives 80.3.
        this.endTeleport(entity,lvl,targetEntity.m_20185_() + lvl.f_46441_.m_216339_(-20,20),targetEntity.m_20189_() + lvl.f_46441_.m_216339_(-20,20), minY, maxY);


    }
    private void endTeleport(E entity, Level lvl, double x, double z, double minY, double maxY)
    {
        BlockPos pos = BlockPos.m_274561_(x, maxY, z);
        boolean found = false;
        double offsetY = 0.0D;

        // Step down from maxY until a block with a solid top face is found
        do {
            BlockPos below = pos.m_7495_();
            BlockState belowState = lvl.m_8055_(below);
            if (belowState.m_60783_(lvl,below, Direction.UP))
            {
                if (!lvl.m_46859_(pos))
                {
                    BlockState state = lvl.m_8055_(pos);
                    VoxelShape shape = state.m_60812_(lvl, pos);
                    if (!shape.m_83281_()) {
                        // offsetY is the height of the shape at pos along Y. It is added to pos's
                        // height when placing, so the caster is set on top of that shape.
                        offsetY = shape.m_83297_(Direction.Axis.Y);
                    }
                }

                found = true;
                break;
            }

            pos = pos.m_7495_();
        } while (pos.m_123342_() >= Mth.m_14107_(minY) - 1);

        // If no height in the band qualifies, the caster is not moved.
        if (found) {
            entity.m_6842_(true);
            entity.m_20331_(true);

            entity.m_6034_(x, (double) pos.m_123342_() + offsetY, z);

        }
    }

}
