/*
 * Renderer for Igni entities that supplies no texture: m_5478_ returns null for every Igni, and
 * nothing else is overridden.
 */
package pelvitix.entities.projectiles;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class RenderIgni extends EntityRenderer<Igni> {
    public RenderIgni(EntityRendererProvider.Context context){
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Igni entity) {
        return null;
    }
}
