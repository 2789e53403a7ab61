package pelvitix.blocks.render;

import pelvitix.blocks.TileStoneChest;
import pelvitix.blocks.tile.StoneChestModel;

import mod.azure.azurelib.renderer.GeoBlockRenderer;

/**
 * Renders the stone chest through StoneChestModel, which picks the open or closed geometry.
 */
public class StoneChestRender extends GeoBlockRenderer<TileStoneChest> {

    public StoneChestRender() {
        // Each renderer builds its own StoneChestModel.
        super(new StoneChestModel());
    }
}
