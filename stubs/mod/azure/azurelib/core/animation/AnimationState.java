// Stand-in for AzureLib's AnimationState: only what witcherworld calls; not the real class.
package mod.azure.azurelib.core.animation;

import java.util.HashMap;
import java.util.Map;

import mod.azure.azurelib.core.animatable.GeoAnimatable;
import mod.azure.azurelib.core.object.DataTicket;
import mod.azure.azurelib.core.object.PlayState;

/** What a controller's handler is given; nothing renders here, so no state is ever filled in. */
public class AnimationState<T extends GeoAnimatable> {
    protected boolean isMoving;
    protected AnimationController<T> controller;
    protected final Map<DataTicket<?>, Object> extraData = new HashMap<>();

    public boolean isMoving() {
        return this.isMoving;
    }

    public AnimationController<T> getController() {
        return this.controller;
    }

    public void setAnimation(RawAnimation animation) {
        // This throws NullPointerException here because controller is never set, unlike in
        // AzureLib.
        getController().setAnimation(animation);
    }

    public PlayState setAndContinue(RawAnimation animation) {
        getController().setAnimation(animation);
        return PlayState.CONTINUE;
    }

    @SuppressWarnings("unchecked")
    public <D> D getData(DataTicket<D> dataTicket) {
        return (D) this.extraData.get(dataTicket);
    }
}
