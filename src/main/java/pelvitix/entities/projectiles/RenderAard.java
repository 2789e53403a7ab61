/*
 * Renderer for Aard entities that supplies no texture: m_5478_ returns null for every Aard, and
 * nothing else is overridden.
 */
package pelvitix.entities.projectiles;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class RenderAard extends EntityRenderer<Aard> {
    public RenderAard(EntityRendererProvider.Context context){
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Aard entity) {
        return null;
    }
}
