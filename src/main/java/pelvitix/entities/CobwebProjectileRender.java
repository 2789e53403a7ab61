/*
 * Draws cobweb projectiles with AzureLib's geo entity renderer; each renderer instance builds its
 * own CobwebProjectileModel.
 */
package pelvitix.entities;

import pelvitix.entities.projectiles.CobwebProjectile;

import mod.azure.azurelib.renderer.GeoEntityRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class CobwebProjectileRender extends GeoEntityRenderer<CobwebProjectile> {

    public CobwebProjectileRender(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new CobwebProjectileModel());
    }


}
