/*
 * AzureLib item renderer that resolves witcher sword textures per item stack.
 */
package pelvitix.items.swords;

import mod.azure.azurelib.model.GeoModel;
import mod.azure.azurelib.renderer.GeoItemRenderer;

import net.minecraft.resources.ResourceLocation;

public class WitcherSwordRender extends GeoItemRenderer<WitcherSword> {
    private WitcherSwordModel model;
    public WitcherSwordRender(GeoModel<WitcherSword> model) {
        super(model);
        // Any model that is not a WitcherSwordModel fails this cast with a ClassCastException.
        this.model = (WitcherSwordModel) model;

    }
    @Override
    public ResourceLocation getTextureLocation(WitcherSword animatable) {
        // Passes the inherited currentItemStack, so stack data such as the silver sword's oil can
        // change the texture.
        return model.getTextureResource(animatable,currentItemStack);
    }
}
