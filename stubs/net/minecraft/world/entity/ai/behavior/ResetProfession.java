// Stand-in for Minecraft's ResetProfession: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

public class ResetProfession {
    public static OneShot<net.minecraft.world.entity.npc.Villager> m_257593_() {
        return new OneShot<>("ResetProfession");
    }
}
