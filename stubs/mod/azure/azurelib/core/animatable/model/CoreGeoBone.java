// Stand-in for AzureLib's CoreGeoBone: only what witcherworld calls; not the real class.
package mod.azure.azurelib.core.animatable.model;

public interface CoreGeoBone {
    void setRotX(float rotX);

    void setRotY(float rotY);
}
