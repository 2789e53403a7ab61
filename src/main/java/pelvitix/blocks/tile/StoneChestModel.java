/*
 * Chooses the stone chest geometry from the chest's state: a TileStoneChest whose isOpen flag is
 * set gets the open model, while a closed chest or any other animatable gets the closed one. The
 * texture and animation files are the same in every case.
 */
package pelvitix.blocks.tile;

import pelvitix.blocks.TileStoneChest;

import mod.azure.azurelib.core.animatable.GeoAnimatable;
import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

public class StoneChestModel extends GeoModel {
    @Override
    public ResourceLocation getModelResource(GeoAnimatable animatable) {
        if (animatable instanceof TileStoneChest tileStoneChest) {
            if (tileStoneChest.isOpen) {
                return new ResourceLocation("witcherworld", "geo/block/open_stone_chest.geo.json");
            }
            return new ResourceLocation("witcherworld", "geo/block/close_stone_chest.geo.json");

        }
        return new ResourceLocation("witcherworld", "geo/block/close_stone_chest.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(GeoAnimatable animatable) {
        return new ResourceLocation("witcherworld:textures/block/stone_chest.png");
    }

    @Override
    public ResourceLocation getAnimationResource(GeoAnimatable animatable) {
        return new ResourceLocation("witcherworld", "animations/stone_chest.animation.json");
    }
}
