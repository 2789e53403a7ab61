/*
 * Points AzureLib at the kikimore geometry, texture and animation files under the witcherworld
 * namespace, and gives every AbstractKikimore the same three resources whatever instance is
 * passed.
 */
package pelvitix.entities.mobs.kikimore;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

public class KikimoreModel extends GeoModel<AbstractKikimore> {

	@Override
	public ResourceLocation getModelResource(AbstractKikimore object) {
		return new ResourceLocation("witcherworld", "geo/kikimore.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(AbstractKikimore object) {
		// The concatenation yields textures/entity/kikimore.png.
		return new ResourceLocation("witcherworld", "textures/entity/" + "kikimore" + ".png");
	}

	@Override
	public ResourceLocation getAnimationResource(AbstractKikimore animatable) {
		return new ResourceLocation("witcherworld", "animations/kikimore.anim.json");
	}
}
