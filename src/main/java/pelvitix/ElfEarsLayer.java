/*
 * Client-only render layer that draws elf ears on players whose race capability is ELVE, using the
 * texture of the ears they have chosen. It extends CapeLayer and overrides m_6494_ without calling
 * super, so this layer draws only the ears. Nothing is drawn when player.m_20145_() is true.
 */
package pelvitix;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.init.ModEntities;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.CapeLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ElfEarsLayer<T extends Player, M extends PlayerModel<T>> extends CapeLayer {

	public ElfEarsLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderLayerParent) {
		super(renderLayerParent);
	}

	@Override
	public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
		if(player.m_20145_()) {
			return;
		}
		// orElse(null) turns a missing capability into null, and the next check treats that the
		// same as a non-elf race.
		IPlayerClass race = PlayerClassCapability.getPlayerClass(player).orElse(null);
		if(race != null && race.getRace() == IPlayerClass.Races.ELVE) {
			poseStack.m_85836_();
			VertexConsumer vertexconsumer = buffer.m_6299_(ModEntities.elfModel.m_103119_(race.getEars().getTexture()));
	   		this.m_117386_().m_5585_().m_104299_(poseStack);
			poseStack.m_85837_(0.0D, 1.55D, 0.0D);

			ModEntities.elfModel.m_7695_(poseStack, vertexconsumer, packedLight,
					OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
			poseStack.m_85849_();
		}
	}
}
