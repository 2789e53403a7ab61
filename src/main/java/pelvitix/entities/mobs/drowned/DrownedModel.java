/*
 * Supplies the geometry, animation and per-variant texture for the mob's renderer, and turns the
 * head bone toward the look direction after animations run.
 */
package pelvitix.entities.mobs.drowned;

import mod.azure.azurelib.constant.DataTickets;
import mod.azure.azurelib.core.animatable.model.CoreGeoBone;
import mod.azure.azurelib.core.animation.AnimationState;
import mod.azure.azurelib.model.GeoModel;
import mod.azure.azurelib.model.data.EntityModelData;

import net.minecraft.resources.ResourceLocation;

public class DrownedModel extends GeoModel<DrownedEntity> {

	@Override
	public void setCustomAnimations(DrownedEntity animatable, long instanceId, AnimationState<DrownedEntity> animationState) {
		super.setCustomAnimations(animatable, instanceId, animationState);
        // Head tracking is skipped while swimming, leaving the head to the swim animations;
        // 0.017453292 converts degrees to radians.
        if(!animatable.m_6069_()) {
            CoreGeoBone head = this.getAnimationProcessor().getBone("Head");
            EntityModelData extraData = (EntityModelData)animationState.getData(DataTickets.ENTITY_MODEL_DATA);
            head.setRotX(extraData.headPitch() * 0.017453292F);
            head.setRotY(extraData.netHeadYaw() * 0.017453292F);
        }
    }
	
	@Override
	public ResourceLocation getAnimationResource(DrownedEntity animatable) {
		return new ResourceLocation("witcherworld", "animations/drowned.anim.json");
	}

	@Override
	public ResourceLocation getModelResource(DrownedEntity object) {
		return new ResourceLocation("witcherworld", "geo/drowned.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(DrownedEntity entity) {
		return entity.getResourceLocation();
	}
}
