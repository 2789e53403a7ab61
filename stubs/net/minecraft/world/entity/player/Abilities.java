// Stand-in for Minecraft's Abilities: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35935_;
    public boolean f_35937_;
}
