/*
 * Renders ShackleItem as AzureLib geo armour, using a defaulted item model at the witcherworld
 * armor/dimeritium_shackle resource path.
 */
package pelvitix.entities;

import pelvitix.items.ShackleItem;

import mod.azure.azurelib.model.DefaultedItemGeoModel;
import mod.azure.azurelib.renderer.GeoArmorRenderer;

import net.minecraft.resources.ResourceLocation;

public class ShackleItemRenderer extends GeoArmorRenderer<ShackleItem> {

    public ShackleItemRenderer() {
        super(new DefaultedItemGeoModel<>(new ResourceLocation("witcherworld", "armor/dimeritium_shackle")));
    }
}
