// Stand-in for Minecraft's GiveGiftToHero: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

public class GiveGiftToHero implements BehaviorControl<net.minecraft.world.entity.npc.Villager> {
    public GiveGiftToHero(int duration) {
    }
}
