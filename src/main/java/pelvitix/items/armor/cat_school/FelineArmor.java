/*
 * Cat School armor piece that tags its stack as light armor and handles a set bonus through a
 * static map of attribute modifiers. applySetBonus stores an attack-speed modifier under
 * Attributes.f_22283_ in that map, then applies every stored modifier to the entity's attribute
 * map; removeAttributeModifiers takes them off again. The map is shared by all FelineArmor
 * instances and all entities, and addAttributeModifier must have run before addAttributeModifiers
 * has anything to apply. The tooltip and piece-count helpers mirror those of the bear set, using a
 * FelineArmor check.
 */
package pelvitix.items.armor.cat_school;

import com.google.common.collect.Maps;

import pelvitix.capability.PlayerClass.IPlayerClass;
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
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class FelineArmor extends WitcherArmor {

    /**
     * Keyed by attribute, so storing a second modifier for the same attribute replaces the first;
     * being static, one map serves every entity.
     */
    private static final Map<Attribute, AttributeModifier> attributeModifiers = Maps.newHashMap();
    public static final UUID ATTACK_SPEED_UUID = UUID.fromString("17de84a0-3d60-4d98-98a0-8698c5791335");


    public FelineArmor(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties, int reqlvl, int maxGlyphs, Map<ResourceLocation, AttributeModifier> atts, List<IPlayerClass.Classes> availableClasses) {
        super(material, type, properties, reqlvl, maxGlyphs, atts, availableClasses);

    }

    @Override

    public void m_7373_(ItemStack pStack, Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Overwrites the tag with "light" on every call, while m_6883_ sets it only when it is
        // absent.
        pStack.m_41784_().m_128359_("armorWeight", "light");
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean isClientSideOnly) {
        if (!stack.m_41784_().m_128441_("armorWeight")) {
            stack.m_41784_().m_128359_("armorWeight", "light");
        }
        super.m_6883_(stack, level, entity, slot, isClientSideOnly);
    }


    /**
     * Stores amount 2 under ATTACK_SPEED_UUID, then applies it. addAttributeModifiers halves the
     * amount, so the entity gets 1, which matches the " +1 Attack Speed" tooltip line. Repeated
     * calls re-store the same entry and replace the applied copy instead of stacking it.
     */
    public static void applySetBonus(LivingEntity ent) {
        addAttributeModifier(Attributes.f_22283_, ATTACK_SPEED_UUID.toString(), 2, AttributeModifier.Operation.ADDITION);
        addAttributeModifiers(ent, ent.m_21204_());


    }
    /**
     * Shows the equipped count out of 4 and the bonus line, green only when all four FelineArmor
     * pieces are worn and red otherwise.
     */
    public static List<Component> getBonusToolTip(LivingEntity ent) {
        List<Component> tp = new ArrayList<>();
        tp.add(Component.m_237113_("--- Cat School Set ---"));
        tp.add(Component.m_237113_("   "));
        if (AllSetEquipped(ent)) {
            tp.add(Component.m_237113_(" " + getSetEquippedParts(ent) + " / 4 Equipped Parts").m_130940_(ChatFormatting.GREEN));
            tp.add(Component.m_237113_(" +1 Attack Speed").m_130940_(ChatFormatting.GREEN));
        } else {
            tp.add(Component.m_237113_(" " + getSetEquippedParts(ent) + " / 4 Equipped Parts").m_130940_(ChatFormatting.RED));
            tp.add(Component.m_237113_(" +1 Attack Speed").m_130940_(ChatFormatting.RED));
        }
        tp.add(Component.m_237113_("   "));
        return tp;
    }
    /**
     * Counts stacks from ent.m_6168_() whose item is a FelineArmor.
     */
    private static int getSetEquippedParts(LivingEntity ent) {
        int count = 0;
        for (ItemStack stack : ent.m_6168_()) {
            if (stack.m_41720_() instanceof FelineArmor) {
                count++;
            }
        }
        return count;
    }
    /**
     * True only at exactly four FelineArmor stacks.
     */
    public static boolean AllSetEquipped(LivingEntity ent) {
        int count = 0;
        for (ItemStack stack : ent.m_6168_()) {
            if (stack.m_41720_() instanceof FelineArmor) {
                count++;
            }
        }
        return count==4 ? true : false;
    }
    /**
     * UUID.fromString throws IllegalArgumentException on a malformed string. The modifier is only
     * stored under its attribute, with an empty name, and is not applied here.
     */
    public static void addAttributeModifier(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        AttributeModifier  attributeModifier = new AttributeModifier(UUID.fromString(uuid),"", amount, operation);
        attributeModifiers.put(attribute, attributeModifier);
    }
    /**
     * Passes each stored modifier to m_22130_ on the matching attribute instance and skips
     * attributes the map has no instance for. The stored modifier carries the same UUID as the
     * halved copy that addAttributeModifiers applied.
     */
    public static void removeAttributeModifiers(LivingEntity ent, AttributeMap attributeMap) {
        for (Map.Entry<Attribute, AttributeModifier> entry : attributeModifiers.entrySet()) {
            AttributeInstance attributeInstance = attributeMap.m_22146_(entry.getKey());
            if (attributeInstance != null) {
                attributeInstance.m_22130_(entry.getValue());
            }
        }
    }
    /**
     * Applies each stored modifier only where attributeMap has an instance for its attribute. The
     * UUID and operation are kept and the amount is m_22218_() / 2, so a stored 2 becomes 1.0.
     */
    public static void addAttributeModifiers(LivingEntity ent, AttributeMap attributeMap) {
        for (Map.Entry<Attribute, AttributeModifier> entry : attributeModifiers.entrySet()) {
            AttributeInstance attributeInstance = attributeMap.m_22146_(entry.getKey());
            if (attributeInstance != null) {
                AttributeModifier attributeModifier = entry.getValue();
                // replaces any previous copy with a transient one at half the stored amount
                attributeInstance.m_22130_(attributeModifier);
                attributeInstance.m_22125_(new AttributeModifier(attributeModifier.m_22209_(), " ", attributeModifier.m_22218_() / 2, attributeModifier.m_22217_()));
            }
        }
    }
}
