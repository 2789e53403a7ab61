// Stand-in for AzureLib's GeoEntity: only what witcherworld calls; not the real class.
package mod.azure.azurelib.animatable;

import mod.azure.azurelib.core.animatable.GeoAnimatable;

public interface GeoEntity extends GeoAnimatable {
}
