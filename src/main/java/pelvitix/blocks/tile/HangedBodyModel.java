/*
 * Resolves the hanged body geometry and picks its texture per tile: a HangedBodyTile supplies its
 * own stored texture path, while any other animatable falls back to the same default path the tile
 * starts with, so the renderer always gets a texture.
 */
package pelvitix.blocks.tile;

import mod.azure.azurelib.core.animatable.GeoAnimatable;
import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

public class HangedBodyModel extends GeoModel {
    @Override
    public ResourceLocation getModelResource(GeoAnimatable animatable) {
        return new ResourceLocation("witcherworld", "geo/hanged_body.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(GeoAnimatable animatable) {
        if (animatable instanceof HangedBodyTile hangedBodyTile) {
            return new ResourceLocation(hangedBodyTile.getModelTexture());
        }
        return new ResourceLocation("witcherworld:textures/models/humans/hanged/1.png");

    }

    @Override
    public ResourceLocation getAnimationResource(GeoAnimatable animatable) {
        return null;
    }
}
