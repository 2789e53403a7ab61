// Stand-in for Minecraft's VillagerHostilesSensor: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.world.entity.LivingEntity;

public class VillagerHostilesSensor extends Sensor<LivingEntity> {
}
