// Stand-in for Minecraft's UpdateActivityFromSchedule: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

public class UpdateActivityFromSchedule {
    public static OneShot<net.minecraft.world.entity.LivingEntity> m_257835_() {
        return new OneShot<>("UpdateActivityFromSchedule");
    }
}
