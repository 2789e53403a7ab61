/*
 * Renderer for throwable projectiles that adds no drawing of its own beyond the EntityRenderer
 * base and reports a null texture.
 */
package pelvitix.entities;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.projectile.ThrowableProjectile;

public class RenderBombSpell extends EntityRenderer<ThrowableProjectile> {
    public RenderBombSpell(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(ThrowableProjectile entity) {
        return null;
    }
}
