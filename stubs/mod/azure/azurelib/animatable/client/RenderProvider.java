// Stand-in for AzureLib's RenderProvider: only what witcherworld calls; not the real class.
package mod.azure.azurelib.animatable.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface RenderProvider {
    default BlockEntityWithoutLevelRenderer getCustomRenderer() {
        return null;
    }

    /**
     * Gives null in this stub, unlike AzureLib, which by default returns the game's item
     * block-entity renderer.
     */
    default HumanoidModel<LivingEntity> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<LivingEntity> original) {
        return original;
    }
}
