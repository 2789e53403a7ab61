/*
 * Supplies the witcher villager renderer; MCACompat.onInit attaches this listener during the
 * CLIENT phase.
 */
package pelvitix.integrations.mca;

import forge.net.mca.client.render.VillagerEntityMCARenderer;

import pelvitix.integrations.mca.init.MCAEntities;

import net.minecraftforge.client.event.EntityRenderersEvent;

public class ClientProxy {
	public static void onRegisterRenderer(EntityRenderersEvent.RegisterRenderers event) {
		// Nothing is registered when the entry is absent, and the witcher reuses MCA's own
		// villager renderer.
		MCAEntities.MALE_WITCHER_VILLAGER.ifPresent(entry -> event.registerEntityRenderer(entry, VillagerEntityMCARenderer::new));
	}
}
