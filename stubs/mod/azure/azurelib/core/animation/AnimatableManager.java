// Stand-in for AzureLib's AnimatableManager: only what witcherworld calls; not the real class.
package mod.azure.azurelib.core.animation;

import java.util.LinkedHashMap;
import java.util.Map;

import mod.azure.azurelib.core.animatable.GeoAnimatable;

/** The controllers of one animatable instance, registered by the animatable itself. */
public class AnimatableManager<T extends GeoAnimatable> {
    private final Map<String, AnimationController<T>> controllers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public AnimatableManager(GeoAnimatable animatable) {
        animatable.registerControllers(new ControllerRegistrar((Map) this.controllers));
    }

    /**
     * A null controller name finds no controller in this stub, so nothing triggers; AzureLib
     * instead tries each controller in turn until one takes the animation.
     */
    public void tryTriggerAnimation(String controllerName, String animName) {
        AnimationController<T> controller = this.controllers.get(controllerName);
        if (controller != null)
            controller.tryTriggerAnimation(animName);
    }

    public static final class ControllerRegistrar {
        private final Map<String, AnimationController<?>> controllers;

        public ControllerRegistrar(Map<String, AnimationController<?>> controllers) {
            this.controllers = controllers;
        }

        public ControllerRegistrar add(AnimationController<?>... controllers) {
            for (AnimationController<?> controller : controllers)
                this.controllers.put(controller.getName(), controller);
            return this;
        }
    }
}
