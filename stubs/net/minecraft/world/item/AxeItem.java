// Stand-in for Minecraft's AxeItem: only what witcherworld calls; not the real class.
package net.minecraft.world.item;

/**
 * No log stripping here, unlike Minecraft's axe.
 */
public class AxeItem extends TieredItem {
    public AxeItem(Tier tier, Properties properties) {
        super(tier, properties);
    }
}
