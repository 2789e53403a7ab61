// Stand-in for Minecraft's Sensor: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.world.entity.LivingEntity;

public abstract class Sensor<E extends LivingEntity> {
}
