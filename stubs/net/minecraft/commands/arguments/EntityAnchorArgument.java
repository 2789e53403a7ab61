// Stand-in for Minecraft's EntityAnchorArgument: only what witcherworld calls; not the real class.
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {
    public enum Anchor { FEET, EYES }
}
