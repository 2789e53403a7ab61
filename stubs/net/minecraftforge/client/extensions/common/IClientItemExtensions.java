// Stand-in for Forge's IClientItemExtensions: only what witcherworld calls; not the real class.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.ItemStack;

/** An item's client-side extras, given by Item.initializeClient. */
public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {
    };

    /** The extensions the stack's item gives, or DEFAULT. */
    static IClientItemExtensions of(ItemStack stack) {
        IClientItemExtensions[] found = {DEFAULT};
        // initializeClient runs on every lookup here; Forge runs it once and caches the result.
        stack.m_41720_().initializeClient(e -> found[0] = e);
        return found[0];
    }

    /** The font for the stack's text in that place; null means the default font. */
    default Font getFont(ItemStack stack, FontContext context) {
        return null;
    }

    /** A renderer that draws the item itself; null means the usual model. */
    default BlockEntityWithoutLevelRenderer getCustomRenderer() {
        return null;
    }

    enum FontContext { ITEM_COUNT, TOOLTIP, SELECTED_ITEM_NAME }
}
