// Stand-in for Minecraft's BaseSpawner: only what witcherworld calls; not the real class.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;

// A mob spawner's logic; witcherworld's spawner supplies all of it.
public abstract class BaseSpawner {
    public abstract void m_142523_(Level level, BlockPos pos, int eventId);

    @Nullable
    public Entity getSpawnerEntity() {
        return null;
    }

    @Nullable
    public BlockEntity getSpawnerBlockEntity() {
        return null;
    }
}
