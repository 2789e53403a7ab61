// Stand-in for Minecraft's Cow: only what the host needs (a vanilla mob the mod's loot modifiers look at); not the real class.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Cow extends Animal {
    public Cow(EntityType<? extends Cow> type, Level level) {
        super(type, level);
    }
}
