// Stand-in for Minecraft's FlyingMob: only what witcherworld calls; not the real class.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/**
 * This stub still takes fall damage, unlike the game's flying mob, which takes none.
 */
public abstract class FlyingMob extends Mob {
    protected FlyingMob(EntityType<? extends FlyingMob> type, Level level) {
        super(type, level);
    }
}
