/*
 * Points AzureLib's defaulted entity model for RiftEntity at the witcherworld rift resources.
 */
package pelvitix.entities;

import mod.azure.azurelib.model.DefaultedEntityGeoModel;

import net.minecraft.resources.ResourceLocation;

public class RiftModel extends DefaultedEntityGeoModel<RiftEntity> {

	public RiftModel() {
		super(new ResourceLocation("witcherworld", "rift"));
	}
}
