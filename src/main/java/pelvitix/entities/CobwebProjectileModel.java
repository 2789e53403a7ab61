/*
 * Supplies the AzureLib geo model for the cobweb projectile: a fixed geometry file and texture in
 * the witcherworld namespace, no animation resource, and a render type made from that texture.
 */
package pelvitix.entities;

import pelvitix.entities.projectiles.CobwebProjectile;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class CobwebProjectileModel  extends GeoModel<CobwebProjectile>  {
    @Override
    public ResourceLocation getModelResource(CobwebProjectile cobwebProjectile) {
        return new ResourceLocation("witcherworld", "geo/cobweb_pro.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CobwebProjectile cobwebProjectile) {
        return new ResourceLocation("witcherworld:textures/projectiles/cobweb_pro.png");
    }
    @Override
    public ResourceLocation getAnimationResource(CobwebProjectile animatable) {
        return null;
    }

	@Override
	public RenderType getRenderType(CobwebProjectile animatable, ResourceLocation texture) {
		// Ignores the texture argument and rebuilds the render type from getTextureResource, so a
		// different texture passed in has no effect.
		return RenderType.m_110473_(getTextureResource(animatable));
	}

}
