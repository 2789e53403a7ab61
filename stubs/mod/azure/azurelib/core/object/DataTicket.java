// Stand-in for AzureLib's DataTicket: only what witcherworld calls; not the real class.
package mod.azure.azurelib.core.object;

public class DataTicket<D> {
    private final String id;
    private final Class<? extends D> objectType;

    public DataTicket(String id, Class<? extends D> objectType) {
        this.id = id;
        this.objectType = objectType;
    }

}
