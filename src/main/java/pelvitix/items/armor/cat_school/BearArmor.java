/*
 * Bear School armor piece that marks its stack as heavy armor through an "armorWeight" tag and
 * adds a fixed health bonus in its own slot. m_7373_ rewrites the tag to "heavy" each time it
 * runs, while m_6883_ fills it in only when it is missing. The static helpers count BearArmor
 * stacks in the entity's m_6168_() to build a set-bonus tooltip that is green at four pieces and
 * red otherwise.
 */
package pelvitix.items.armor.cat_school;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;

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
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class BearArmor extends WitcherArmor {


    private static final Map<Attribute, AttributeModifier> attributeModifiers = Maps.newHashMap();
    public static final UUID ATTACK_SPEED_UUID = UUID.fromString("17de84a0-3d60-4d98-98a0-8698c5791335");


    public BearArmor(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties, int reqlvl, int maxGlyphs, Map<ResourceLocation, AttributeModifier> atts, List<IPlayerClass.Classes> availableClasses) {
        super(material, type, properties, reqlvl, maxGlyphs, atts, availableClasses);

    }

    @Override
    public void m_7373_(ItemStack pStack, Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Overwrites any existing "armorWeight" value, unlike m_6883_, which only fills a missing
        // one.
        pStack.m_41784_().m_128359_("armorWeight", "heavy");
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean isClientSideOnly) {
        // A stack already carrying any "armorWeight" value keeps it; only untagged stacks get
        // "heavy".
        if (!stack.m_41784_().m_128441_("armorWeight")) {
            stack.m_41784_().m_128359_("armorWeight", "heavy");
        }
        super.m_6883_(stack, level, entity, slot, isClientSideOnly);
    }

    /**
     * Both branches add the same text, and only the colour differs: green when AllSetEquipped
     * holds, red otherwise. For example, two worn pieces give " 2 / 4 Equipped Parts" in red.
     */
    public static List<Component> getBonusToolTip(LivingEntity ent) {
        List<Component> tp = new ArrayList<>();
        tp.add(Component.m_237113_("--- Bear School Set ---"));
        tp.add(Component.m_237113_("   "));
        if (AllSetEquipped(ent)) {
            tp.add(Component.m_237113_(" " + getSetEquippedParts(ent) + " / 4 Equipped Parts").m_130940_(ChatFormatting.GREEN));
            tp.add(Component.m_237113_(" Quen Damage increased by 200%").m_130940_(ChatFormatting.GREEN));
        } else {
            tp.add(Component.m_237113_(" " + getSetEquippedParts(ent) + " / 4 Equipped Parts").m_130940_(ChatFormatting.RED));
            tp.add(Component.m_237113_(" Quen Damage increased by 200%").m_130940_(ChatFormatting.RED));
        }
        tp.add(Component.m_237113_("   "));
        return tp;
    }
    /**
     * Counts every stack in ent.m_6168_() whose item is a BearArmor, whatever kind of piece it is.
     */
    private static int getSetEquippedParts(LivingEntity ent) {
        int count = 0;
        for (ItemStack stack : ent.m_6168_()) {
            if (stack.m_41720_() instanceof BearArmor) {
                count++;
            }
        }
        return count;
    }
    /**
     * Repeats the count from getSetEquippedParts but is true only when it is exactly 4. The test
     * is by class, so any four BearArmor stacks in that iteration qualify.
     */
    public static boolean AllSetEquipped(LivingEntity ent) {
        int count = 0;
        for (ItemStack stack : ent.m_6168_()) {
            if (stack.m_41720_() instanceof BearArmor) {
                count++;
            }
        }
        return count==4 ? true : false;
    }

    /**
     * Adds 10 with ADDITION to Attributes.f_22276_ when the stack is in the slot m_147233_ reports
     * for it, using a different UUID constant for each slot. A full set of four therefore adds 40
     * on top of super's modifiers. In any other slot the result is empty.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot pEquipmentSlot, ItemStack pStack) {
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        if (LivingEntity.m_147233_(pStack) == pEquipmentSlot) {
            builder.putAll(super.getAttributeModifiers(pEquipmentSlot, pStack));
            if (pEquipmentSlot == EquipmentSlot.HEAD) {
                builder.put(Attributes.f_22276_, new AttributeModifier(HELMET_HEALTH_UUID, "Armor modifier", (double)10, (AttributeModifier.Operation.ADDITION)));
            } else if (pEquipmentSlot == EquipmentSlot.CHEST) {
                builder.put(Attributes.f_22276_, new AttributeModifier(CHEST_HEALTH_UUID, "Armor modifier", (double)10, (AttributeModifier.Operation.ADDITION)));
            } else if (pEquipmentSlot == EquipmentSlot.LEGS) {
                builder.put(Attributes.f_22276_, new AttributeModifier(LEG_HEALTH_UUID, "Armor modifier", (double)10, (AttributeModifier.Operation.ADDITION)));
            } else if (pEquipmentSlot == EquipmentSlot.FEET) {
                builder.put(Attributes.f_22276_, new AttributeModifier(BOOTS_HEALTH_UUID, "Armor modifier", (double)10, (AttributeModifier.Operation.ADDITION)));
            }
        }
        return builder.build();
    }

}
