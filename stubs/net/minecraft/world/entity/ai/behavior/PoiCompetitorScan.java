// Stand-in for Minecraft's PoiCompetitorScan: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

public class PoiCompetitorScan {
    public static OneShot<net.minecraft.world.entity.npc.Villager> m_257502_() {
        return new OneShot<>("PoiCompetitorScan");
    }
}
