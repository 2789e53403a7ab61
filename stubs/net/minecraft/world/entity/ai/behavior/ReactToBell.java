// Stand-in for Minecraft's ReactToBell: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

public class ReactToBell {
    public static OneShot<net.minecraft.world.entity.LivingEntity> m_258068_() {
        return new OneShot<>("ReactToBell");
    }
}
