// Stand-in for AzureLib's EntityModelData: only what witcherworld calls; not the real class.
package mod.azure.azurelib.model.data;

public record EntityModelData(boolean isSitting, boolean isChild, float netHeadYaw, float headPitch) {
}
