// Stand-in for AzureLib's GeoArmorRenderer: only what witcherworld calls; not the real class.
package mod.azure.azurelib.renderer;

import java.util.HashMap;
import java.util.Map;

import mod.azure.azurelib.animatable.GeoItem;
import mod.azure.azurelib.model.GeoModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Armour drawn through an animated model; keeps what it is prepared for, drawing does nothing. */
public class GeoArmorRenderer<T extends Item & GeoItem> extends HumanoidModel<LivingEntity> {
    protected final GeoModel<T> model;
    protected Entity currentEntity;
    protected ItemStack currentStack;
    protected EquipmentSlot currentSlot;
    protected HumanoidModel<?> baseModel;

    public GeoArmorRenderer(GeoModel<T> model) {
        // Four empty parts, where the library bakes the vanilla inner-armour layer.
        super(emptyHumanoid());
        this.model = model;
    }

    private static ModelPart emptyHumanoid() {
        Map<String, ModelPart> parts = new HashMap<>();
        for (String name : new String[] {"head", "body", "right_arm", "left_arm"})
            parts.put(name, new ModelPart(Map.of()));
        return new ModelPart(parts);
    }

    public GeoModel<T> getGeoModel() {
        return this.model;
    }

    public ResourceLocation getTextureLocation(T animatable) {
        return this.model.getTextureResource(animatable);
    }

    /**
     * Stores nulls too; the library returns early on a null entity, slot or base model.
     */
    public void prepForRender(Entity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> baseModel) {
        this.currentEntity = entity;
        this.currentStack = stack;
        this.currentSlot = slot;
        this.baseModel = baseModel;
    }
}
