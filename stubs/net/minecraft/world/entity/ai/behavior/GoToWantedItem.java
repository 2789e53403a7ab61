// Stand-in for Minecraft's GoToWantedItem: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

public class GoToWantedItem {
    public static OneShot<net.minecraft.world.entity.LivingEntity> m_257526_(float speedModifier, boolean hasTarget, int maxDistToWalk) {
        return new OneShot<>("GoToWantedItem");
    }
}
