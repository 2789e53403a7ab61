/*
 * Geo item renderer that draws HangedBodyItem with a new HangedBodyModel for each renderer.
 */
package pelvitix.items;

import pelvitix.blocks.tile.HangedBodyModel;

import mod.azure.azurelib.renderer.GeoItemRenderer;

public class HangedBodyItemRender extends GeoItemRenderer<HangedBodyItem> {
	public HangedBodyItemRender() {
		super(new HangedBodyModel());
	}
}
