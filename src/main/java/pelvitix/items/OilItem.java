/*
 * Item that carries one WitcherOils.Oils value, set at construction and read back through getOil.
 */
package pelvitix.items;

import net.minecraft.world.item.Item;

public class OilItem extends Item {
	private WitcherOils.Oils oil;

	public OilItem(Properties properties, WitcherOils.Oils oil) {
		super(properties);
		this.oil = oil;
	}
	
	public WitcherOils.Oils getOil() {
		return oil;
	}
}
