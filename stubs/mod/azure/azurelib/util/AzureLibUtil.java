// Stand-in for AzureLib's AzureLibUtil: only what witcherworld calls; not the real class.
package mod.azure.azurelib.util;

import mod.azure.azurelib.animatable.GeoItem;
import mod.azure.azurelib.core.animatable.GeoAnimatable;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animatable.instance.InstancedAnimatableInstanceCache;
import mod.azure.azurelib.core.animatable.instance.SingletonAnimatableInstanceCache;

public final class AzureLibUtil {
    private AzureLibUtil() {
    }

    /** An item is one object for many stacks, so it gets a manager per id; anything else gets one manager. */
    public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) {
        if (animatable instanceof GeoItem)
            return new InstancedAnimatableInstanceCache(animatable);
        return new SingletonAnimatableInstanceCache(animatable);
    }
}
