/*
 * Armor item drawn by AzureLib through a ShackleItemRenderer. It never takes damage and has a
 * fixed sound from m_150681_. Used on another player, it puts one item from the used stack into
 * that player's chest slot and returns what was there to their inventory. No animation controllers
 * are registered.
 */
package pelvitix.items;

import pelvitix.entities.ShackleItemRenderer;

import java.util.function.Consumer;
import java.util.function.Supplier;

import mod.azure.azurelib.animatable.GeoItem;
import mod.azure.azurelib.animatable.client.RenderProvider;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.util.AzureLibUtil;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ShackleItem extends ArmorItem implements GeoItem {
    /**
     * AzureLib cache built for this item and returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache instance = AzureLibUtil.createInstanceCache(this);

    public ShackleItem(ArmorMaterial material, Type type, Properties properties) {
        super(material, type, properties);
    }

    @Override
    public boolean isDamageable(ItemStack stack) {
        // Reports false for every stack, so durability is never consumed.
        return false;
    }

    public SoundEvent m_150681_() {
        // The same sound for every shackle, whatever its material.
        return SoundEvents.f_11745_;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {

    }

    /**
     * Puts one item split from this stack in the chest slot of a clicked player; what he wore there
     * goes back to his inventory.
     * Either way the result is SUCCESS.
     */
    public InteractionResult m_6880_(ItemStack itemstack, Player player, LivingEntity entity, InteractionHand hand) {
        // Only a Player target changes; for any other entity nothing happens.
        if (entity instanceof Player target) {
            // Read before the slot is overwritten; doing these steps in another order would lose
            // the previously worn item.
            ItemStack worn = target.m_6844_(EquipmentSlot.CHEST);
            // A held stack of 3 leaves 2 after this call.
            target.m_8061_(EquipmentSlot.CHEST, itemstack.m_41620_(1));
            target.m_150109_().m_150079_(worn);
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.SUCCESS;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return instance;
    }

    @Override
    public void createRenderer(Consumer<Object>consumer){
        consumer.accept(new RenderProvider() {
            private ShackleItemRenderer renderer;
            @Override
            public HumanoidModel<LivingEntity> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<LivingEntity> original) {
                // One renderer per provider, built on the first request.
                if(this.renderer==null)
                    this.renderer=new ShackleItemRenderer();
                // Prepared on every call with the current entity, stack, slot and base model,
                // because the same renderer object serves all of them.
                this.renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                return this.renderer;
            }
        });
    }
    /**
     * Created during construction from the provider that createRenderer supplies.
     */
    private final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);

    @Override
    public Supplier<Object> getRenderProvider() {
        return this.renderProvider;
    }
}
