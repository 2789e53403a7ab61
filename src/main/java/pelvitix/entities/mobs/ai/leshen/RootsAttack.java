/*
 * Summons rings of LeshenRoots around each nearby player as a delayed attack. The
 * ConditionlessAttack callback spawnRoots lists players inside a box grown by 10 around the
 * caster's block position. For each player who passes three status checks, performCasting lays out
 * an inner ring of nine points at 1.5 blocks and an outer ring of eight at 2.5 blocks, turned by
 * the angle from caster to player. createRootsEntity searches down for a standing place at each
 * point and spawns a roots entity bound to that player's m_20148_ value. Points with no standing
 * place are skipped.
 */
package pelvitix.entities.mobs.ai.leshen;

import com.mojang.datafixers.util.Pair;

import pelvitix.entities.LeshenRoots;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.ConditionlessAttack;

public class RootsAttack<E extends LivingEntity> extends ConditionlessAttack<E> {

    /**
     * These are the same requirements as LeshenTeleport: f_26370_ and f_26373_ absent, f_26372_
     * present.
     */
    private static final List<Pair<MemoryModuleType<?>, MemoryStatus>> MEMORY_REQUIREMENTS = ObjectArrayList.of(Pair.of(MemoryModuleType.f_26370_, MemoryStatus.VALUE_ABSENT), Pair.of(MemoryModuleType.f_26372_, MemoryStatus.VALUE_PRESENT), Pair.of(MemoryModuleType.f_26373_, MemoryStatus.VALUE_ABSENT));

    public RootsAttack(int delayTicks) {
        super(delayTicks);
        attack(this::spawnRoots);
    }

    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }
    private void spawnRoots(E entity)
    {
        List<Player> players = entity.m_9236_().m_45976_(Player.class, new AABB(entity.m_20183_()).m_82400_(10));

        for (Player player : players)
        {
            // A player fails if m_6084_ is false or if m_7500_ or m_5833_ is true, and gets no
            // roots. Every other player in range gets a full set of up to 17, so two players draw
            // up to 34 roots.
            if (player.m_6084_() && !player.m_7500_() && !player.m_5833_()) {
                performCasting(entity,entity.m_9236_(),player);

            }
        }
    }
    private BlockPos getFirstSolidBlock(BlockPos pos, Level lvl) {
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());

        for(int i = 0; i < 50; ++i) {
            if (!lvl.m_8055_(pos.m_7494_()).m_60795_()) {
                return cursor;
            }
            cursor.m_122173_(Direction.DOWN);
        }

        return pos;
    }

    protected void performCasting(E entity, Level lvl, Player pl) {
        LivingEntity targetEntity = pl;
        // minY and maxY bound the downward search. It starts at maxY, the higher of the two
        // heights plus one, and ends one block below floor(minY).
        double minY = Math.min(targetEntity.m_20186_(), entity.m_20186_());
        double maxY = Math.max(targetEntity.m_20186_(), entity.m_20186_()) + 1.0D;
        // baseAngle is m_14136_ of the z and x differences from caster to player, so both rings
        // turn with the line between them.
        float baseAngle = (float) Mth.m_14136_(targetEntity.m_20189_() - entity.m_20189_(), targetEntity.m_20185_() - entity.m_20185_());

        // Inner ring of roots around the player
        for (int i = 0; i < 9; ++i) {
            // Successive inner points are 0.4 pi (72 degrees) apart. Each is 1.5 blocks from the
            // player, using m_14089_ for x and m_14031_ for z.
            float angle = baseAngle + (float)i * 3.1415927F * 0.4F;
            createRootsEntity(lvl,pl, targetEntity.m_20185_() + (double)Mth.m_14089_(angle) * 1.5D, targetEntity.m_20189_() + (double)Mth.m_14031_(angle) * 1.5D, minY, maxY);

        }

        // Outer ring of roots around the player
        for (int k = 0; k < 8; ++k) {
            // Outer points are 2 pi over 8 (45 degrees) apart and shifted by 1.2566371, which is
            // 0.4 pi, at a distance of 2.5 blocks.
            float angle = baseAngle + (float)k * 3.1415927F * 2.0F / 8.0F + 1.2566371F;
            createRootsEntity(lvl,pl,targetEntity.m_20185_() + (double)Mth.m_14089_(angle) * 2.5D, targetEntity.m_20189_() + (double)Mth.m_14031_(angle) * 2.5D, minY, maxY);
        }

    }
    private void createRootsEntity(Level lvl, Player target,double x, double z, double minY, double maxY)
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
                        offsetY = shape.m_83297_(Direction.Axis.Y);
                    }
                }

                found = true;
                break;
            }

            pos = pos.m_7495_();
        } while (pos.m_123342_() >= Mth.m_14107_(minY) - 1);

        // Each point is searched on its own, so on uneven ground part of a ring can be missing.
        if (found) {
            LeshenRoots roots = new LeshenRoots(lvl);
            // The roots store the player's m_20148_ value, and m_7967_ runs only after the target
            // and position are set.
            roots.setTarget(target.m_20148_());
            roots.m_6034_(x, (double) pos.m_123342_() + offsetY, z);

            lvl.m_7967_(roots);
        }
    }
}
