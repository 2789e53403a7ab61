// Stand-in for Forge's RenderNameTagEvent: only what witcherworld calls; not the real class.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.EntityEvent;

/** Before an entity's name tag is drawn: DENY hides it, ALLOW forces it. */
public class RenderNameTagEvent extends EntityEvent {
    private final EntityRenderer<?> entityRenderer;
    private final PoseStack poseStack;

    /**
     * content is dropped here; Forge offers getContent and setContent.
     */
    public RenderNameTagEvent(Entity entity, Component content, EntityRenderer<?> entityRenderer, PoseStack poseStack) {
        super(entity);
        this.entityRenderer = entityRenderer;
        this.poseStack = poseStack;
    }

    public EntityRenderer<?> getEntityRenderer() {
        return entityRenderer;
    }

    public PoseStack getPoseStack() {
        return poseStack;
    }
}
