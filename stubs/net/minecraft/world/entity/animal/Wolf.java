// Stand-in for Minecraft's Wolf: only what the host needs (a vanilla mob the mod's loot modifiers look at); not the real class.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The game's wolf is a tamable neutral mob; this one is neither.
 */
public class Wolf extends Animal {
    public Wolf(EntityType<? extends Wolf> type, Level level) {
        super(type, level);
    }
}
