/*
 * AzureLib model for witcher swords that takes the geometry path from the sword itself and the
 * texture path from the sword together with the rendered stack.
 */
package pelvitix.items.swords;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class WitcherSwordModel extends GeoModel<WitcherSword> {
    @Override
    public ResourceLocation getModelResource(WitcherSword animatable) {
        return animatable.getSwordModel();
    }

    @Override
    public ResourceLocation getTextureResource(WitcherSword animatable) {
        // The one-argument lookup gives null; WitcherSwordRender calls the stack-aware overload
        // below instead.
        return null;
    }
    public ResourceLocation getTextureResource(WitcherSword animatable, ItemStack item) {
        return animatable.getSwordTexture(item);
    }

    @Override
    public ResourceLocation getAnimationResource(WitcherSword animatable) {
        return null;
    }
}
