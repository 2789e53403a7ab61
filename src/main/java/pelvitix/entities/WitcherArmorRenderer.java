/*
 * Renders WolfArmor as AzureLib geo armour through a defaulted item model at the witcherworld
 * armor/basic_wolf_school path, set up the same way as the shackle renderer.
 */
package pelvitix.entities;

import pelvitix.items.armor.cat_school.WolfArmor;

import mod.azure.azurelib.model.DefaultedItemGeoModel;
import mod.azure.azurelib.renderer.GeoArmorRenderer;

import net.minecraft.resources.ResourceLocation;

public class WitcherArmorRenderer extends GeoArmorRenderer<WolfArmor> {

    public WitcherArmorRenderer() {
        super(new DefaultedItemGeoModel<>(new ResourceLocation("witcherworld", "armor/basic_wolf_school")));
    }
}
