package pelvitix.blocks;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

/**
 * Draws the mob the spawner will spawn, small and spinning inside the cage, like the vanilla
 * spawner.
 */
public class WitcherSpawnerRender implements BlockEntityRenderer<TileWitcherMobSpawner> {
    private final EntityRenderDispatcher entityRenderer;

    public WitcherSpawnerRender(BlockEntityRendererProvider.Context context) {
        this.entityRenderer = context.m_234447_();
    }

    @Override
    public void m_6922_(TileWitcherMobSpawner tile, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int light, int overlay) {
        poseStack.m_85836_();
        // This moves to the centre of the block floor.
        poseStack.m_252880_(0.5F, 0.0F, 0.5F);
        WitcherSpawner spawner = tile.getSpawner();
        Entity entity = spawner.getOrCreateDisplayEntity(tile.m_58904_());
        // With no display entity, only the empty push and pop run.
        if (entity != null) {
            // 0.53125 fits a one-block mob in the cage; a larger mob is shrunk by its largest
            // side, so a 2-block-high mob gets half of that.
            float scale = 0.53125F;
            float size = Math.max(entity.m_20205_(), entity.m_20206_());
            if (size > 1.0F) {
                scale /= size;
            }
            // Scaling happens last, so the 0.4 and 0.2 offsets are in block units and are not
            // shrunk along with the mob.
            poseStack.m_252880_(0.0F, 0.4F, 0.0F);
            // The spin between the last two ticks, 10 degrees per unit of spin.
            poseStack.m_252781_(Axis.f_252436_.m_252977_((float) Mth.m_14139_(partialTicks, spawner.m_45474_(), spawner.m_45473_()) * 10.0F));
            poseStack.m_252880_(0.0F, -0.2F, 0.0F);
            poseStack.m_85841_(scale, scale, scale);
            this.entityRenderer.m_114384_(entity, 0.0D, 0.0D, 0.0D, 0.0F, partialTicks, poseStack, bufferIn, light);
        }
        // This matches the push at the top on both paths, whether or not there is an entity.
        poseStack.m_85849_();
    }
}
