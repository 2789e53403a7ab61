// Stand-in for Minecraft's CrossbowItem: only what witcherworld calls; not the real class.
package net.minecraft.world.item;

/**
 * Nothing is loaded or fired here, unlike Minecraft's crossbow.
 */
public class CrossbowItem extends Item {
    public CrossbowItem(Properties properties) {
        super(properties);
    }
}
