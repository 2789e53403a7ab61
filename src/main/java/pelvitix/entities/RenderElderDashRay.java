/*
 * Renderer for ElderDashRay that adds no drawing beyond the EntityRenderer base and returns a null
 * texture.
 */
package pelvitix.entities;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class RenderElderDashRay extends EntityRenderer<ElderDashRay> {
    public RenderElderDashRay(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(ElderDashRay spell) {
        return null;
    }
}
