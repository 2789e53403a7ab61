/*
 * Defines a medium-weight armor piece drawn through AzureLib's GeoItem, whose four-piece set is
 * described as letting bombs be thrown without delay. The DancingStar, DevilsPuffball and
 * DimeriteBomb items call AllSetEquipped and set no cooldown when it is true; the tooltip helpers
 * here only report the count. Stack tagging mirrors the Griffin piece: armorWeight is forced to
 * medium when the tooltip is built and added if missing in m_6883_. Drawing goes through a
 * RenderProvider made in createRenderer, which builds a WitcherArmorRenderer on first use and
 * prepares it before each use.
 */
package pelvitix.items.armor.cat_school;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.entities.WitcherArmorRenderer;
import pelvitix.items.WitcherArmor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

import mod.azure.azurelib.animatable.GeoItem;
import mod.azure.azurelib.animatable.client.RenderProvider;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.util.AzureLibUtil;

import net.minecraft.ChatFormatting;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class WolfArmor extends WitcherArmor implements GeoItem{
	
    /**
     * One animation instance cache per item instance, built in the field initialiser and returned
     * by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache instance = AzureLibUtil.createInstanceCache(this);
    /**
     * Built once per item by GeoItem.makeRenderer(this) and handed out unchanged by
     * getRenderProvider.
     */
    private final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);
	
	public WolfArmor(ArmorMaterial material, ArmorItem.Type pType, Item.Properties pProperties, int reqlvl, int maxGlyphs, Map<ResourceLocation,AttributeModifier> atts, List<IPlayerClass.Classes> availableClasses) {
		super(material, pType, pProperties, reqlvl, maxGlyphs,atts,availableClasses);
	}
	
	@Override
	public void m_7373_(ItemStack pStack, Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
		// Overwrites the tag every time the tooltip is built, before super runs.
		pStack.m_41784_().m_128359_("armorWeight", "medium");
		super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
	}
	
	@Override
	public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
			// Fills the tag only when the key is absent, so an existing value is kept on this
			// path.
			if(!pStack.m_41784_().m_128441_("armorWeight")) {
				pStack.m_41784_().m_128359_("armorWeight", "medium");
			}
			super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
	}
	
	public static List<Component> getBonusToolTip(LivingEntity ent){
			List<Component> tp = new ArrayList<Component>();
				tp.add(Component.m_237113_("--- Wolf School Set ---"));
		    	tp.add(Component.m_237113_("   "));
		    // Same layout as the Griffin tooltip: the count line and bonus line are green only
		    // with four pieces, so 4 gives " 4 / 4 Equipped Parts" in green, and any other count
		    // is red.
		    if(AllSetEquipped(ent))	{
			    	tp.add(Component.m_237113_(" "+getSetEquippedParts(ent)+" / 4 Equipped Parts").m_130940_(ChatFormatting.GREEN));
			    	tp.add(Component.m_237113_(" Bombs are thrown without any delay").m_130940_(ChatFormatting.GREEN));
		   }
		   else {
			   tp.add(Component.m_237113_(" "+getSetEquippedParts(ent)+" / 4 Equipped Parts").m_130940_(ChatFormatting.RED));
		   	   tp.add(Component.m_237113_(" Bombs are thrown without any delay").m_130940_(ChatFormatting.RED));
		   }
		    	tp.add(Component.m_237113_("   "));
		 return tp;     	
	}
	
	private static int getSetEquippedParts(LivingEntity ent) {
        int i = 0;

        // Counts stacks from m_6168_ whose item is a WolfArmor, subclasses included.
        for (ItemStack itm : ent.m_6168_()) {
            if(itm.m_41720_() instanceof WolfArmor) {i++;}
        }

        return i;
    }
    
    public static boolean AllSetEquipped(LivingEntity ent) {
        int i = 0;

        for (ItemStack itm : ent.m_6168_()) {
            if(itm.m_41720_() instanceof WolfArmor) {i++;}
        }

        // Exactly four matching stacks are needed; each bomb item reads this to decide whether to
        // set a cooldown at all.
        return (i == 4);
    }
    
    @Override
    public void createRenderer(Consumer<Object> consumer) {
        consumer.accept(new RenderProvider() {
            // Held per provider, so every entity and stack drawn through this provider shares one
            // renderer instance.
            private WitcherArmorRenderer renderer;

    	    @SuppressWarnings("unchecked")
			@Override
    public HumanoidModel<LivingEntity> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<LivingEntity> original) {
    	        // Created on the first request rather than when the provider is built.
    	        if (renderer == null)
    	            renderer = new WitcherArmorRenderer();


    	        // Because the renderer is shared, each call prepares it with the current entity,
    	        // stack, slot and original model before returning it as the armor model.
    	        renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
    	        return renderer;
    	    }
       });
    }
    
    @Override
    public Supplier<Object> getRenderProvider() {
        return this.renderProvider;
    }
    
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // No animations needed on the armor
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.instance;
    }

}
