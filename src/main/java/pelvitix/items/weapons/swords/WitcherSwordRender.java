/*
 * Renders WitcherSword items, overriding texture lookup so the texture comes from the stack-aware
 * overload on WitcherSwordModel rather than the single-argument one.
 */
package pelvitix.items.weapons.swords;

import mod.azure.azurelib.model.GeoModel;
import mod.azure.azurelib.renderer.GeoItemRenderer;

import net.minecraft.resources.ResourceLocation;

public class WitcherSwordRender extends GeoItemRenderer<WitcherSword> {

    private WitcherSwordModel model;

    public WitcherSwordRender(GeoModel<WitcherSword> model) {
        super(model);
        // The cast throws ClassCastException if any other GeoModel is passed in.
        this.model = (WitcherSwordModel)model;
    }

    @Override
    public ResourceLocation getTextureLocation(WitcherSword animatable) {
        return this.model.getTextureResource(animatable, this.currentItemStack);
    }
}
