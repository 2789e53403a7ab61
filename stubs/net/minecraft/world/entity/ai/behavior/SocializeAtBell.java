// Stand-in for Minecraft's SocializeAtBell: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

public class SocializeAtBell {
    public static OneShot<net.minecraft.world.entity.LivingEntity> m_257875_() {
        return new OneShot<>("SocializeAtBell");
    }
}
