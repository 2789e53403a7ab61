/*
 * Renders DeerPostItem through AzureLib's GeoItemRenderer, with a new DeerPostModel as its model.
 */
package pelvitix.items;

import pelvitix.blocks.tile.DeerPostModel;

import mod.azure.azurelib.renderer.GeoItemRenderer;

public class DeerPostItemRender extends GeoItemRenderer<DeerPostItem> {

	public DeerPostItemRender() {
		super(new DeerPostModel());
	}

}
