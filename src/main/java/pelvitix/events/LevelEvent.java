/*
 * Client-side tick handler and overlay renderer driven by the public static flag sensesActive and
 * by the CAT effect on the local player. At the end of each local player tick, renderBlocks
 * compares both conditions with the LastTick flags. A rising edge queues a post shader load:
 * senses, or desaturate for CAT. A falling edge sets refreshShaders, which queues a shader reset
 * and clears both edge flags so any effect still active is loaded again on the next tick. While
 * senses are active it also spawns red particles at tagged blocks and nearby living entities every
 * 21 ticks, and renderOverlay draws a full-screen texture.
 */
package pelvitix.events;

import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import pelvitix.init.ModMobEffect;
import pelvitix.init.ModParticles;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.FastColor;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "witcherworld", value = Dist.CLIENT)
public class LevelEvent {
	public static final ResourceLocation SENSES_SHADER =  new ResourceLocation("witcherworld", "shaders/post/senses.json");
	public static final ResourceLocation SENSES_TEXTURE =  new ResourceLocation("witcherworld", "textures/overlay/senses.png");
	/**
	 * Set on a falling edge of either effect, then consumed and cleared at the end of the same
	 * renderBlocks call.
	 */
	private static boolean refreshShaders = false;
	private static boolean senseActiveLastTick = false;
	private static boolean nightVisionActiveLastTick = false;
	/**
	 * Never written in this class; renderBlocks reads it each tick and renderOverlay each time it
	 * is called.
	 */
	public static boolean sensesActive = false;

	@SubscribeEvent
	public static void renderBlocks(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires for every player, on both sides and in both phases, so this keeps
		// one pass per tick for the local player only.
		if (event.phase != TickEvent.Phase.END || !event.side.isClient() || event.player != Minecraft.m_91087_().f_91074_) {
			return;
		}
		if (sensesActive) {
			// The shader load is queued only on the rising edge; with CAT active it is skipped
			// because the CAT branch below installs the desaturate shader instead.
			if (!senseActiveLastTick) {
				senseActiveLastTick = true;
				if (!event.player.m_21023_(ModMobEffect.CAT.get()))
					Minecraft.m_91087_().m_6937_(() -> {
						Minecraft.m_91087_().f_91063_.m_109128_(SENSES_SHADER);
					});
			}

			// The particle pass runs when the tick count is a multiple of 21, e.g. ticks 0, 21,
			// 42; the entity loop below sits inside this block too.
			if (Minecraft.m_91087_().f_91073_.f_46443_ && Minecraft.m_91087_().f_91074_.f_19797_ % 21 == 0) {
				// Visits every position up to 10 blocks from the player's block on each axis,
				// 21×21×21 = 9261 checks per pulse, and the tag key is rebuilt for each one.
				for (BlockPos blockpos : BlockPos.m_121925_(Minecraft.m_91087_().f_91074_.m_20183_(), 10, 10, 10)) {
					if (Minecraft.m_91087_().f_91073_.m_8055_(blockpos).m_204336_(BlockTags.create(new ResourceLocation("witcherworld", "senses")))) {
					    // 0x750002 splits into red 117, green 0 and blue 2, which become about
					    // 0.46, 0 and 0.008 after dividing by 255; ten particles start at the
					    // block centre.
					    int color = 0x750002;
					    ParticleBuilder.create(ModParticles.SENSES_PARTICLE.get())
					    .randomVelocity(0.01)
					    .setAlpha(100f)
					    .setScale(0.5f)
					    .setLifetime(44)
					    .setColor((float)FastColor.ARGB32.m_13665_(color) / 255F, (float)FastColor.ARGB32.m_13667_(color) / 255F, (float)FastColor.ARGB32.m_13669_(color) / 255F)
					    .repeat(event.player.m_9236_(), blockpos.m_123341_() + 0.5, blockpos.m_123342_() + 0.5, blockpos.m_123343_() + 0.5, 10);
					}
				}
			
			
			// Living entities inside the player's bounding box grown by 10 in every direction.
			for (LivingEntity entity : Minecraft.m_91087_().f_91073_.m_45976_(LivingEntity.class, 
					Minecraft.m_91087_().f_91074_.m_20191_().m_82400_(10.0))
			      ) {
				// Skips the player itself, entities for which m_20145_ is true, and, below,
				// entities carrying MobEffects.f_19609_.
				if (entity == Minecraft.m_91087_().f_91074_ || entity.m_20145_()) {
					continue;
				}
				if (entity.m_21221_().containsKey(MobEffects.f_19609_)){
					continue;
				}
				int color = 0x750002;
				ParticleBuilder.create(ModParticles.SENSES_PARTICLE.get())
				    .randomVelocity(0.01)
				    .setAlpha(100f)
				    .setScale(0.5f)
				    .setLifetime(44)
				    .setColor((float)FastColor.ARGB32.m_13665_(color) / 255F, (float)FastColor.ARGB32.m_13667_(color) / 255F, (float)FastColor.ARGB32.m_13669_(color) / 255F)
				    .repeat(event.player.m_9236_(), entity.m_20183_().m_123341_() + 0.5, entity.m_20183_().m_123342_() + 0.5, entity.m_20183_().m_123343_() + 0.5, 10);
			}
				
			}
		} else if (senseActiveLastTick) {
			// Senses just turned off, so the shader reset runs at the end of this same tick.
			senseActiveLastTick = false;
			refreshShaders = true;
		}
		
		if (event
                .player.m_21023_(ModMobEffect.CAT.get())
                ) {
			// Same edge pattern as the senses shader; the location has no namespace, so it
			// resolves under the default minecraft namespace.
			if(!nightVisionActiveLastTick) {
				nightVisionActiveLastTick = true;
					Minecraft.m_91087_().m_6937_(() -> {
						Minecraft.m_91087_().f_91063_.m_109128_(new ResourceLocation("shaders/post/desaturate.json"));
					});
			}
		} else if (nightVisionActiveLastTick) {
			nightVisionActiveLastTick = false;
			refreshShaders = true;
		}

		if (refreshShaders) {
			// The reset drops whichever post shader is loaded, even one still wanted. E.g. senses
			// turning off while CAT stays on clears desaturate too, and nightVisionActiveLastTick
			// set to false makes the next tick load it again.
			Minecraft.m_91087_().m_6937_(() -> {
				Minecraft.m_91087_().f_91063_.m_109086_();
			});
			// Go back to a default state so there's no chance of them being stuck next tick
			senseActiveLastTick = false;
			nightVisionActiveLastTick = false;
			refreshShaders = false;
		}
	}
	
	

	//handles overlay size correctly on different resolutions.
	public static void renderOverlay(PoseStack pose) {
		// Nothing is drawn while senses are off, so blend and depth state are only touched when
		// the quad is drawn.
		if (!sensesActive) {
			return;
		}
		RenderSystem.setShader(GameRenderer::m_172817_);
		RenderSystem.setShaderTexture(0, SENSES_TEXTURE);
		RenderSystem.enableBlend();
	    // Colour blends over the scene by source alpha, and alpha takes the source value
	    // unchanged.
	    RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
		RenderSystem.clearColor(1.0f, 1.0f, 1.0f, 1.0f);
		Window window = Minecraft.m_91087_().m_91268_();

		pose.m_85836_();
		{
			// Depth test and depth writes are off so the quad covers the whole view without
			// writing depth; both are restored after the draw.
			RenderSystem.disableDepthTest();
			RenderSystem.depthMask(false);
			Tesselator tessellator = Tesselator.m_85913_();
			BufferBuilder bufferbuilder = tessellator.m_85915_();
			bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
			// Corners use the window's scaled width and height at z -90 with UVs from 0 to 1,
			// stretching the whole texture across the screen.
			bufferbuilder.m_5483_(0, window.m_85446_(), -90).m_7421_(0, 1).m_5752_();
			bufferbuilder.m_5483_(window.m_85445_(), window.m_85446_(), -90).m_7421_(1, 1).m_5752_();
			bufferbuilder.m_5483_(window.m_85445_(), 0, -90).m_7421_(1, 0).m_5752_();
			bufferbuilder.m_5483_(0, 0, -90).m_7421_(0, 0).m_5752_();
			// Drawing happens here; the vertices above are only buffered until this call.
			tessellator.m_85914_();
			RenderSystem.depthMask(true);
			RenderSystem.enableDepthTest();
		}
		pose.m_85849_();
		RenderSystem.clearColor(1.0f, 1.0f, 1.0f, 1.0f);
		RenderSystem.disableBlend();
	}
	
}
