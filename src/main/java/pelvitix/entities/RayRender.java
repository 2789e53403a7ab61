/*
 * Draws a lightning ray from an electric cloud entity to the entity it is attacking. The ray is
 * drawn only when the entity is an ElectricCloudEntity that reports an active target. In that case
 * the cloud is first turned toward the target. Then a LightningBuilder is set up and draws the
 * bolt into the given buffers.
 */
package pelvitix.entities;

import com.pelvitix.bjornlib.misc.client.lightning.LightningBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import pelvitix.WitcherUtil;
import pelvitix.entities.projectiles.spells.AbstractSpell;
import pelvitix.entities.projectiles.spells.ElectricCloudEntity;

import java.util.Random;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RayRender extends EntityRenderer<Entity> {
    private static ResourceLocation RAY_TEXTURE = new ResourceLocation("witcherworld", "textures/entity/ray.png");
    public RayRender(EntityRendererProvider.Context context) {
        super(context);
    }

    public ResourceLocation m_5478_(Entity entity) {
       return RAY_TEXTURE;
    }

    @Override
    public void m_7392_(Entity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        Entity target = null;
        if(entity instanceof ElectricCloudEntity){
            target = ((ElectricCloudEntity)entity).getActiveAttackTarget();
        }
        // Any other entity type, or a cloud with no target, draws nothing.
        if(target == null) return;

        // A new Random is made on every frame, so the division count below changes from frame to
        // frame and the bolt flickers.
        Random random = new Random();
        // The cloud is turned toward the target before the start point is computed, so the
        // direction read just below already points at the target.
        WitcherUtil.lookAt(entity, target, 180f, 10f);

        // The start point is the x and z of the vector that m_20252_(0.0F) returns, each scaled by
        // 1.1, at half the height that m_20192_() returns. The cast to AbstractSpell is only
        // reached for an ElectricCloudEntity with a target; its rayPositions list is passed to the
        // builder.
        LightningBuilder.create(new Vec3(entity.m_20252_(0.0F).f_82479_ * 1.1F, entity.m_20192_() * 0.5f, entity.m_20252_(0.0F).f_82481_ * 1.1F), new Vec3(0,0,0))
                .setParts(5)
                .setRandomOffset(0.20f)
                .setdivisionCount(1 + random.nextInt(3))
                .setDivisionRandomOffset(0.20f)
                .setPositionList(((AbstractSpell) entity).rayPositions)
                .setOwner(entity)
                .setSize(0.05f, 0.1375f, 0.25f)
                .setmiddleColor(135, 173, 255, 30)
                .setOutterColor(173, 221, 255, 30)
                .setDelay(1f)
                .renderLightning(entity, poseStack, bufferSource);
    }
}
