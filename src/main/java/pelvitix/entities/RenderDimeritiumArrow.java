/*
 * Draws an arrow with the stock arrow renderer, using the dimeritium arrow texture.
 */
package pelvitix.entities;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.projectile.AbstractArrow;

public class RenderDimeritiumArrow extends ArrowRenderer<AbstractArrow>{
    public RenderDimeritiumArrow(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(AbstractArrow arrow) {
        // A new ResourceLocation is built on every call; the path it names is the same each time.
        return new ResourceLocation("witcherworld", "textures/entity/projectiles/dimeritium_arrow.png");
    }
}
