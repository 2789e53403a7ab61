// Stand-in for AzureLib's GeoItem: only what witcherworld calls; not the real class.
package mod.azure.azurelib.animatable;

import java.util.function.Consumer;
import java.util.function.Supplier;

import com.google.common.base.Suppliers;
import mod.azure.azurelib.core.animatable.GeoAnimatable;

public interface GeoItem extends GeoAnimatable {
    /** The provider made by createRenderer, asked for on first use and kept. */
    static Supplier<Object> makeRenderer(GeoItem item) {
        return Suppliers.memoize(() -> {
            Object[] made = new Object[1];
            item.createRenderer(provider -> made[0] = provider);
            return made[0];
        });
    }

    default void createRenderer(Consumer<Object> consumer) {
    }

    Supplier<Object> getRenderProvider();
}
