/*
 * Defines a medium-weight armor piece whose four-piece set grants extra stamina regeneration. Each
 * piece writes armorWeight = medium into its stack's data, both when the tooltip is built and when
 * m_6883_ runs. Static helpers count the GriffinArmor items in an entity's m_6168_ list, build a
 * green or red set tooltip from that count, and apply the bonus. applySetBonus first records a
 * modifier of 4 in the class-wide attributeModifiers map, then addAttributeModifiers puts a copy
 * with half that amount on the entity's attribute instance.
 */
package pelvitix.items.armor.cat_school;

import com.google.common.collect.Maps;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.init.ModAttributes;
import pelvitix.items.WitcherArmor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class GriffinArmor extends WitcherArmor{
	 /**
	  * The halved copy made by addAttributeModifiers keeps this id, the same id the map entry
	  * carries.
	  */
	 public static final UUID STAMINA_REGEN_UUID = UUID.fromString("cdb8328f-c68e-4dec-afc4-746d4837e469");

	    
	    /**
	     * Shared by every GriffinArmor and every entity and keyed by attribute, so a second
	     * addAttributeModifier call for the same attribute replaces the earlier entry; the map
	     * starts empty, so removing and adding do nothing until applySetBonus has run once.
	     */
	    private static final Map<Attribute, AttributeModifier> attributeModifiers = Maps.newHashMap();
	    
	    public GriffinArmor(ArmorMaterial material, ArmorItem.Type pType, Item.Properties pProperties, int reqlvl, int maxGlyphs, Map<ResourceLocation,AttributeModifier> atts,List<IPlayerClass.Classes> availableClasses) {
			super(material, pType, pProperties, reqlvl, maxGlyphs,atts,availableClasses);
		}
	    
	    @Override
	     public void m_7373_(ItemStack pStack, Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
	    		// Overwrites the weight tag every time the tooltip is built, so it is already
	    		// present when super runs, even on a stack that has never been through m_6883_.
	    		pStack.m_41784_().m_128359_("armorWeight", "medium");
	    		super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
	     }
	    
	    @Override
	    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
	    		// Writes the tag only when the key is missing, unlike the tooltip path, which
	    		// overwrites it each time.
	    		if(!pStack.m_41784_().m_128441_("armorWeight")) {
	    			pStack.m_41784_().m_128359_("armorWeight", "medium");
	    		}
	    		super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
	    }
	    
	    public static List<Component> getBonusToolTip(LivingEntity ent){
	    		List<Component> tp = new ArrayList<Component>();
	    			tp.add(Component.m_237113_("--- Griffin School Set ---"));
			    	tp.add(Component.m_237113_("   "));
			    // Both branches add the same two lines and only the colour differs: green with all
			    // four pieces, red otherwise, so 3 pieces give " 3 / 4 Equipped Parts" in red.
			    if(AllSetEquipped(ent))	{
				    	tp.add(Component.m_237113_(" "+getSetEquippedParts(ent)+" / 4 Equipped Parts").m_130940_(ChatFormatting.GREEN));
				    	tp.add(Component.m_237113_(" Stamina regeneration is increased by 2").m_130940_(ChatFormatting.GREEN));
			   }
			   else {
				   tp.add(Component.m_237113_(" "+getSetEquippedParts(ent)+" / 4 Equipped Parts").m_130940_(ChatFormatting.RED));
			   	   tp.add(Component.m_237113_(" Stamina regeneration is increased by 2").m_130940_(ChatFormatting.RED));
			   }
				    	tp.add(Component.m_237113_("   "));
			 return tp;     	
	    }
	    
	    private static int getSetEquippedParts(LivingEntity ent) {
	        int i = 0;

	        // Counts each stack whose item is a GriffinArmor, subclasses included; with two
	        // Griffin pieces and two pieces of another set the result is 2.
	        for (ItemStack itm : ent.m_6168_()) {
	            if(itm.m_41720_() instanceof GriffinArmor) {i++;}
	        }

	        return i;
	    }
	    
	    public static boolean AllSetEquipped(LivingEntity ent) {
	        int i = 0;

	        for (ItemStack itm : ent.m_6168_()) {
	            if(itm.m_41720_() instanceof GriffinArmor) {i++;}
	        }

	        // True only for exactly four matching stacks; the counting loop is the same as in
	        // getSetEquippedParts.
	        return (i == 4);
	    }
	    
	    public static void applySetBonus(LivingEntity ent){
	    		// The stored amount is 4, but addAttributeModifiers adds half of it, so the entity
	    		// gains 2, which matches the tooltip text.
	    		GriffinArmor.addAttributeModifier(ModAttributes.STAMINA_REGEN.get(), STAMINA_REGEN_UUID.toString(), 4d ,  AttributeModifier.Operation.ADDITION);
			GriffinArmor.addAttributeModifiers(ent, ent.m_21204_());
	    }
		
		/**
		 * The uuid string must parse, or UUID.fromString throws; the modifier is stored with an
		 * empty name.
		 */
		public static void addAttributeModifier(Attribute attribute, String uuid , double amount, AttributeModifier.Operation operation) {
			AttributeModifier attributemodifier = new AttributeModifier(UUID.fromString(uuid),"", amount, operation);
			attributeModifiers.put(attribute, attributemodifier);
			}
		
		public static void removeAttributeModifiers(LivingEntity entity, AttributeMap attributeMap) {
			for(Map.Entry<Attribute, AttributeModifier> entry : attributeModifiers.entrySet()) {
			    // An attribute that the entity's map does not hold yields null and is skipped.
			    AttributeInstance attributeinstance = attributeMap.m_22146_(entry.getKey());
			    if (attributeinstance != null) {
			    	attributeinstance.m_22130_(entry.getValue());
			    }
			}
		}
		
		// Replaces each stored modifier with a transient copy at half its amount
		public static void addAttributeModifiers(LivingEntity entity, AttributeMap attributeMap) {
			for(Map.Entry<Attribute, AttributeModifier> entry : attributeModifiers.entrySet()) {
			    AttributeInstance attributeinstance = attributeMap.m_22146_(entry.getKey());
			    if (attributeinstance != null) {
			    	AttributeModifier attributemodifier = entry.getValue();
			    	// The stored modifier is removed first, and the new one reuses its UUID (first
			    	// constructor argument) and its operation with the amount halved, so a stored
			    	// 4 becomes 2.0.
			    	attributeinstance.m_22130_(attributemodifier);
			    	attributeinstance.m_22125_(new AttributeModifier(attributemodifier.m_22209_(), " ", attributemodifier.m_22218_()/2, attributemodifier.m_22217_() ));
			    }
			}
		}
	    
}
