/*
 * Client-side setup of how the mod's entities are drawn. ModRenderers listens on the mod event bus
 * on the client only. register maps each mod entity type to a renderer factory, and registerLayers
 * supplies mesh builders for four models under their layer locations. addPlayerLayers then
 * attaches the ears, back sword and shield layers to every player skin renderer. addPlayerLayers
 * bakes the ears model from ElveEarModel.LAYER_LOCATION, so it depends on registerLayers having
 * registered that location.
 */
package pelvitix.init;

import pelvitix.BackSwordRenderer;
import pelvitix.ElfEarsLayer;
import pelvitix.QuenShieldLayer;
import pelvitix.entities.CobwebProjectileRender;
import pelvitix.entities.ElveEarModel;
import pelvitix.entities.MagicShieldModel;
import pelvitix.entities.MagmaMeteoriteModel;
import pelvitix.entities.RayRender;
import pelvitix.entities.RenderBombSpell;
import pelvitix.entities.RenderDimeritiumArrow;
import pelvitix.entities.RenderElderDashRay;
import pelvitix.entities.RenderLeshenRoots;
import pelvitix.entities.RenderMagicShield;
import pelvitix.entities.RenderMagmaMeteorite;
import pelvitix.entities.RenderPush;
import pelvitix.entities.RenderRift;
import pelvitix.entities.RenderSpell;
import pelvitix.entities.RenderYrden;
import pelvitix.entities.YrdenModel;
import pelvitix.entities.mobs.RenderBanshee;
import pelvitix.entities.mobs.aracha.RenderAracha;
import pelvitix.entities.mobs.bandits.RenderBandit;
import pelvitix.entities.mobs.drowned.RenderDrowned;
import pelvitix.entities.mobs.harpy.RenderHarpy;
import pelvitix.entities.mobs.kikimore.warrior.RenderWarriorKikimore;
import pelvitix.entities.mobs.kikimore.worker.RenderWorkerKikimore;
import pelvitix.entities.mobs.leshen.RenderLeshen;
import pelvitix.entities.mobs.witcherwolf.RenderWitcherWolf;
import pelvitix.entities.mobs.wolf.RenderWolf;
import pelvitix.entities.projectiles.RenderAard;
import pelvitix.entities.projectiles.RenderIgni;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class EntityRenderHandler {

	
	@Mod.EventBusSubscriber(modid = "witcherworld", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
	public class ModRenderers {
		@SubscribeEvent 
		public static void register(EntityRenderersEvent.RegisterRenderers event) {			
			// Each factory gets the renderer context and is called when renderers are built; the
			// cast to the raw EntityType lets any ModEntities entry be passed whatever its generic
			// type.
			event.registerEntityRenderer((EntityType) ModEntities.IGNI.get(), context -> new RenderIgni(context));
			event.registerEntityRenderer((EntityType) ModEntities.AARD.get(), context -> new RenderAard(context));
			event.registerEntityRenderer((EntityType) ModEntities.YRDEN.get(), context -> new RenderYrden(context));
			// These three entity types use the vanilla thrown item renderer, which draws the
			// entity's item as a sprite facing the camera.
			event.registerEntityRenderer((EntityType) ModEntities.DANCING_STAR.get(), ThrownItemRenderer::new);
			event.registerEntityRenderer((EntityType) ModEntities.DEVILS_PUFFBALL.get(), ThrownItemRenderer::new);
			event.registerEntityRenderer((EntityType) ModEntities.DIMERITIUM_BOMB.get(), ThrownItemRenderer::new);
			event.registerEntityRenderer((EntityType) ModEntities.COBWEB.get(), context -> new CobwebProjectileRender(context));
			// RenderBombSpell serves both DIMENSIONAL_BOMB and FIRE_BALL, and RenderSpell serves
			// FIRE_RAIN and ATTRACTION_ORB, so changing either renderer changes two entities.
			event.registerEntityRenderer((EntityType) ModEntities.DIMENSIONAL_BOMB.get(), RenderBombSpell::new);
			event.registerEntityRenderer((EntityType) ModEntities.FIRE_RAIN.get(), RenderSpell::new);
			event.registerEntityRenderer((EntityType) ModEntities.MAGMA_METEORITE.get(), RenderMagmaMeteorite::new);
			event.registerEntityRenderer((EntityType) ModEntities.ELECTRIC_CLOUD.get(), RayRender::new);
			event.registerEntityRenderer((EntityType) ModEntities.FIRE_BALL.get(), RenderBombSpell::new);//using the bombs system
			event.registerEntityRenderer((EntityType) ModEntities.PUSH.get(), RenderPush::new);
			event.registerEntityRenderer((EntityType) ModEntities.ATTRACTION_ORB.get(), RenderSpell::new);
			event.registerEntityRenderer((EntityType) ModEntities.DIMERITIUM_ARROW.get(), RenderDimeritiumArrow::new);
			event.registerEntityRenderer((EntityType) ModEntities.MAGIC_SHIELD.get(), RenderMagicShield::new);
			event.registerEntityRenderer((EntityType) ModEntities.BANSHEE.get(), context -> new RenderBanshee(context));
			// The bandit renderer is the only one here given a second argument, and it gets false.
			event.registerEntityRenderer((EntityType) ModEntities.BANDIT.get(), context -> new RenderBandit(context,false));
			event.registerEntityRenderer((EntityType) ModEntities.DROWNED.get(), context -> new RenderDrowned(context));
			event.registerEntityRenderer((EntityType) ModEntities.ARACHA.get(), context -> new RenderAracha(context));
			event.registerEntityRenderer((EntityType) ModEntities.LESHEN.get(), context -> new RenderLeshen(context));
			event.registerEntityRenderer((EntityType) ModEntities.LESHEN_ROOTS.get(), context -> new RenderLeshenRoots(context));
			event.registerEntityRenderer((EntityType) ModEntities.WOLF.get(), context -> new RenderWolf(context));
			event.registerEntityRenderer((EntityType) ModEntities.DASH_RAY.get(), context -> new RenderElderDashRay(context));
			event.registerEntityRenderer((EntityType) ModEntities.WITCHER_WOLF.get(), context -> new RenderWitcherWolf(context));
			event.registerEntityRenderer((EntityType) ModEntities.RIFT.get(), context -> new RenderRift(context));
			event.registerEntityRenderer((EntityType) ModEntities.KIKIMORE_WARRIOR.get(), context -> new RenderWarriorKikimore(context));
			event.registerEntityRenderer((EntityType) ModEntities.KIKIMORE_WORKER.get(), context -> new RenderWorkerKikimore(context));
			event.registerEntityRenderer((EntityType) ModEntities.HARPY.get(), context -> new RenderHarpy(context));
		}
		
		@SubscribeEvent 
		public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
			// Each location maps to the static method that builds that model's mesh; baked models
			// are later fetched by the same location, as addPlayerLayers does for the ears.
			event.registerLayerDefinition(YrdenModel.LAYER_LOCATION, YrdenModel::createBodyLayer);
			event.registerLayerDefinition(MagicShieldModel.LAYER_LOCATION, MagicShieldModel::createBodyLayer);
			event.registerLayerDefinition(MagmaMeteoriteModel.LAYER_LOCATION, MagmaMeteoriteModel::createBodyLayer);
			event.registerLayerDefinition(ElveEarModel.LAYER_LOCATION, ElveEarModel::createBodyLayer);
		}

		/**
		 * Adds the mod's layers to the player renderer of each skin ("default" and "slim"). The ears
		 * model that ElfEarsLayer and the ear selector draw is baked here too.
		 */
		@SubscribeEvent
		public static void addPlayerLayers(EntityRenderersEvent.AddLayers event) {
			ModEntities.elfModel = new ElveEarModel(event.getEntityModels().m_171103_(ElveEarModel.LAYER_LOCATION));
			// Every skin has its own PlayerRenderer, so each gets its own set of layer instances,
			// added in the order ears, back sword, shield.
			for (String skin : event.getSkins()) {
				PlayerRenderer renderer = event.getSkin(skin);
				renderer.m_115326_(new ElfEarsLayer<>(renderer));
				renderer.m_115326_(new BackSwordRenderer<>(renderer, event.getContext().m_234598_()));
				// The last argument is true only for the "slim" skin name and false for any other.
				renderer.m_115326_(new QuenShieldLayer(renderer, event.getEntityModels(), skin.equals("slim")));
			}
		}
			
	}
		
}
