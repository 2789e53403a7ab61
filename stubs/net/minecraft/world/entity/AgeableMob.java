// Stand-in for Minecraft's AgeableMob: only what witcherworld calls; not the real class.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    // no offspring unless the mob says otherwise
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        // The game leaves this abstract. This stub answers null.
        return null;
    }
}
