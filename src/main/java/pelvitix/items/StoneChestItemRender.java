/*
 * Geo item renderer that draws StoneChestItem with a new StoneChestModel for each renderer.
 */
package pelvitix.items;

import pelvitix.blocks.tile.StoneChestModel;

import mod.azure.azurelib.renderer.GeoItemRenderer;

public class StoneChestItemRender extends GeoItemRenderer<StoneChestItem> {
	public StoneChestItemRender() {
		super(new StoneChestModel());
	}
}
