/*
 * Renderer for throwable spell projectiles that adds no drawing beyond the EntityRenderer base and
 * returns a null texture.
 */
package pelvitix.entities;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.projectile.ThrowableProjectile;

public class RenderSpell extends EntityRenderer<ThrowableProjectile> {
    public RenderSpell(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(ThrowableProjectile entity) {
        return null;
    }
}
