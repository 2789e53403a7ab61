// Stand-in for Minecraft's WakeUp: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

public class WakeUp {
    public static OneShot<net.minecraft.world.entity.LivingEntity> m_257779_() {
        return new OneShot<>("WakeUp");
    }
}
