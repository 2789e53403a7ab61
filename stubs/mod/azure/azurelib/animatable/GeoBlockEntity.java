// Stand-in for AzureLib's GeoBlockEntity: only what witcherworld calls; not the real class.
package mod.azure.azurelib.animatable;

import mod.azure.azurelib.core.animatable.GeoAnimatable;

public interface GeoBlockEntity extends GeoAnimatable {
    default void triggerAnim(String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(0).tryTriggerAnimation(controllerName, animName);
    }
}
