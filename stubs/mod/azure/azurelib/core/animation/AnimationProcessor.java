// Stand-in for AzureLib's AnimationProcessor: only what witcherworld calls; not the real class.
package mod.azure.azurelib.core.animation;

import java.util.HashMap;
import java.util.Map;

import mod.azure.azurelib.core.animatable.GeoAnimatable;
import mod.azure.azurelib.core.animatable.model.CoreGeoBone;

/** Holds the bones of a model by name; no model files are read here, so it starts empty. */
public class AnimationProcessor<T extends GeoAnimatable> {
    private final Map<String, CoreGeoBone> bones = new HashMap<>();

    /**
     * Always null here, as no bone is ever added; AzureLib finds the bone in the loaded model by
     * name.
     */
    public CoreGeoBone getBone(String boneName) {
        return this.bones.get(boneName);
    }
}
