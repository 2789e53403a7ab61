/*
 * Plain item with no behaviour beyond the base Item class.
 */
package pelvitix.items;

import net.minecraft.world.item.Item;

public class SignItem extends Item {

    public SignItem(Properties properties) {
        super(properties);
    }
}
