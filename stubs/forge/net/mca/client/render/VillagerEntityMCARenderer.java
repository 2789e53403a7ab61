// Stand-in for MCA's VillagerEntityMCARenderer: only what witcherworld calls; not the real class.
package forge.net.mca.client.render;

import forge.net.mca.entity.VillagerEntityMCA;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws MCA villagers; rendering stays neutral here.
 */
public class VillagerEntityMCARenderer extends EntityRenderer<VillagerEntityMCA> {
    public VillagerEntityMCARenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    // MCA villagers are drawn from layered textures; with rendering neutral there is none to name.
    @Override
    public ResourceLocation m_5478_(VillagerEntityMCA villager) {
        return null;
    }
}
