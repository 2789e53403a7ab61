// Stand-in for Minecraft's PatrollingMonster: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LightLayer;

public abstract class PatrollingMonster extends Monster {
    private BlockPos patrolTarget;
    private boolean patrolLeader;

    protected PatrollingMonster(EntityType<? extends PatrollingMonster> type, Level level) {
        super(type, level);
    }

    // patrols spawn where the block light is 8 or less, never on peaceful
    public static boolean m_219025_(EntityType<? extends PatrollingMonster> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        return level.m_45517_(LightLayer.BLOCK, pos) <= 8 && level.m_46791_() != Difficulty.PEACEFUL && Mob.m_217057_(type, level, reason, pos, random);
    }

    public boolean m_33067_() {
        return patrolLeader;
    }

    public void m_33075_(boolean leader) {
        this.patrolLeader = leader;
    }

    // a random target up to 500 blocks away on each horizontal axis
    public void m_33068_() {
        BlockPos here = m_20183_();
        this.patrolTarget = new BlockPos(here.m_123341_() - 500 + f_19796_.m_188503_(1000), here.m_123342_(), here.m_123343_() - 500 + f_19796_.m_188503_(1000));
    }
}
