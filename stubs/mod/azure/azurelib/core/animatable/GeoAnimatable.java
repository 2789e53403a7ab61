// Stand-in for AzureLib's GeoAnimatable: only what witcherworld calls; not the real class.
package mod.azure.azurelib.core.animatable;

import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.util.RenderUtils;

public interface GeoAnimatable {
    void registerControllers(AnimatableManager.ControllerRegistrar controllers);

    AnimatableInstanceCache getAnimatableInstanceCache();

    /**
     * Here every animatable uses the render tick; AzureLib's GeoEntity uses the entity's own tick
     * count.
     */
    default double getTick(Object object) {
        return RenderUtils.getCurrentTick();
    }
}
