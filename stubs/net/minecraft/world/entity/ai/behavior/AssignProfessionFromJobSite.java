// Stand-in for Minecraft's AssignProfessionFromJobSite: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

public class AssignProfessionFromJobSite {
    public static OneShot<net.minecraft.world.entity.npc.Villager> m_257634_() {
        return new OneShot<>("AssignProfessionFromJobSite");
    }
}
