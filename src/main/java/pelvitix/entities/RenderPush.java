/*
 * Renderer for Push that adds no drawing beyond the EntityRenderer base and returns a null
 * texture.
 */
package pelvitix.entities;

import pelvitix.entities.projectiles.spells.Push;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class RenderPush extends EntityRenderer<Push> {
    public RenderPush(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Push spell) {
        return null;
    }
}
