/*
 * Item type that appends a component built from the key "witcherworld.alchemy_ingredient" to the
 * list it is given.
 */
package pelvitix.items;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class AlchemyIngredientItem extends Item {
    public AlchemyIngredientItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        // Adding before the super call places this line ahead of whatever the base Item appends.
        tooltip.add(Component.m_237115_("witcherworld.alchemy_ingredient"));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
