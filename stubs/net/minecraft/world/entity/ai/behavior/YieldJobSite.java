// Stand-in for Minecraft's YieldJobSite: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

public class YieldJobSite {
    /**
     * Ignores speedModifier, unlike the game's.
     */
    public static OneShot<net.minecraft.world.entity.npc.Villager> m_257788_(float speedModifier) {
        return new OneShot<>("YieldJobSite");
    }
}
