// Stand-in for AzureLib's DataTickets: only what witcherworld calls; not the real class.
package mod.azure.azurelib.constant;

import mod.azure.azurelib.core.object.DataTicket;
import mod.azure.azurelib.model.data.EntityModelData;
import net.minecraft.world.entity.Entity;

public final class DataTickets {
    public static final DataTicket<Entity> ENTITY = new DataTicket<>("entity", Entity.class);
    public static final DataTicket<EntityModelData> ENTITY_MODEL_DATA = new DataTicket<>("entity_model_data", EntityModelData.class);

    private DataTickets() {
    }
}
