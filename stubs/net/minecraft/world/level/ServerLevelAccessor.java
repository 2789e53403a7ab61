// Stand-in for Minecraft's ServerLevelAccessor: only what witcherworld calls; not the real class.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

public interface ServerLevelAccessor extends LevelAccessor {
    // The entity joins the level (riders are not tracked by this stand-in).
    default void m_47205_(Entity entity) {
        m_7967_(entity);
    }
}
