package pelvitix.entities.mobs.bandits;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws a bandit on the player model, so the variant textures are player skins. HumanoidMobRenderer
 * adds the held items.
 */
public class RenderBandit extends HumanoidMobRenderer<BanditEntity, PlayerModel<BanditEntity>> {

    /**
     * slim picks the thin-armed player model, as for the player's own skins.
     */
    public RenderBandit(EntityRendererProvider.Context context, boolean slim) {
        // The model layer and the slim flag must agree, or the arm shape does not fit the skin
        // layout; 0.5F is the shadow radius.
        super(context, new PlayerModel<>(context.m_174023_(slim ? ModelLayers.f_171166_ : ModelLayers.f_171162_), slim), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(BanditEntity entity) {
        // The texture follows the synced variant.
        return entity.getResourceLocation();
    }
}
