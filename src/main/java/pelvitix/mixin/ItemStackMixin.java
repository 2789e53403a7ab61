/*
 * Extends ItemStack with two hooks that keep combat stats in the stack's CompoundTag and turn them
 * into attribute modifiers. useOn, when a sword is used on the block Blocks.f_50623_, resets
 * grindCritUses and adds a one-time critBoost into critChance. getAttributeModifiers runs after
 * the vanilla result is built. It marks swords and armor Unbreakable and seeds missing stat keys
 * with 0. For the matching slot it replaces the result with a new immutable multimap holding the
 * vanilla modifiers plus the tag-driven ones. Armor also gets an armorWeight tag, set from its
 * material and then from ArmorStatsJsonReader, which picks a per-slot penalty on
 * Attributes.f_22279_.
 */
package pelvitix.mixin;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import pelvitix.init.ModAttributes;
import pelvitix.items.WitcherArmor;
import pelvitix.json.ArmorStatsJsonReader;

import java.util.UUID;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public abstract class ItemStackMixin {
    /**
     * Fixed UUIDs give each weapon modifier the same identity on every call, keeping the three
     * sword stats distinct from one another and from the vanilla modifiers.
     */
    private static final UUID BASE_CRIT_CHANCE_UUID = UUID.fromString("8db13b3c-ae7f-4f91-85b4-bcef6daaac58");
    private static final UUID BASE_BLEED_CHANCE_UUID = UUID.fromString("ff22ff6f-09ce-4550-9fa8-c6a309cf29b6");
    private static final UUID BASE_POISON_CHANCE_UUID = UUID.fromString("81bf0902-6400-40b0-a599-a07585df1c80");

    /**
     * One dodge UUID per armor slot, so helmet, chestplate, leggings and boots worn together each
     * contribute a separate dodgeChance modifier.
     */
    private static final UUID HELMET_DODGE_CHANCE_UUID = UUID.fromString("56b3997f-b1ff-43b3-ac51-c455d71b116a");
    private static final UUID CHEST_DODGE_CHANCE_UUID = UUID.fromString("651a33ac-8032-4fe9-851c-c027beb8f5d6");
    private static final UUID LEG_DODGE_CHANCE_UUID = UUID.fromString("3e46aacc-80d9-438c-8c92-5c76e488566c");
    private static final UUID BOOTS_DODGE_CHANCE_UUID = UUID.fromString("b260cdbc-0c4d-4b24-bf19-d3b86d163cf7");

    /**
     * Shadows bind these to the target ItemStack's own methods, so inside the hooks m_41784_ gives
     * this stack's CompoundTag and m_41720_ its Item.
     */
    @Shadow public abstract CompoundTag m_41784_();

    @Shadow public abstract Item m_41720_();


    /**
     * Runs before vanilla useOn and never sets or cancels cir, so the vanilla behaviour always
     * follows.
     */
    @Inject(method = "useOn", at = @At("HEAD"), cancellable = true)
    private void useOnMixin(UseOnContext context, CallbackInfoReturnable<InteractionResult> cir){
        // Only a click on a block matching Blocks.f_50623_ counts, and the stack is taken from the
        // context rather than from this.
        if(context.m_43725_().m_8055_(context.m_8083_()).m_60713_(Blocks.f_50623_)){
            ItemStack itm = context.m_43722_();
            if(itm.m_41720_() instanceof SwordItem) {
                // grindCritUses is reset to 30 on every such use, even while a boost is already
                // active.
                itm.m_41784_().m_128405_("grindCritUses", 30);
                // The bonus is applied only when critBoost is not positive, so repeated uses do
                // not stack it. Example: critChance 5 and critBoost 0 give critBoost 15 and
                // critChance 20, and a second use only resets grindCritUses.
                if(itm.m_41784_().m_128459_("critBoost") <= 0) {
                    itm.m_41784_().m_128347_("critBoost", 15);
                    // critBoost is written first, so this sum adds the fresh 15 rather than the
                    // old value.
                    itm.m_41784_().m_128347_("critChance", itm.m_41784_().m_128459_("critChance") + itm.m_41784_().m_128459_("critBoost"));
                }
            }
        }

    }

    /**
     * Runs at RETURN, so cir.getReturnValue() holds the vanilla multimap that gets merged into the
     * replacement.
     */
    @Inject(method = "getAttributeModifiers", at = @At("RETURN"), cancellable = true)
    private void getAttributeModifiersMixin(EquipmentSlot slot, CallbackInfoReturnable<Multimap<Attribute, AttributeModifier>> cir){
        // For swords, the Unbreakable flag and the zero defaults are written on every call for any
        // slot, but the returned modifiers change only for MAINHAND.
        if(m_41720_() instanceof SwordItem) {
            m_41784_().m_128379_("Unbreakable", true);

            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();

            // Missing stats are seeded as 0.00, so the reads below find a key and a new sword
            // carries zero-valued modifiers.
            if(!m_41784_().m_128441_("critChance"))m_41784_().m_128347_("critChance", 0.00);

            if(!m_41784_().m_128441_("bleedChance"))m_41784_().m_128347_("bleedChance", 0.00);

            if(!m_41784_().m_128441_("poisonChance"))m_41784_().m_128347_("poisonChance", 0.00);

            // For any other slot cir keeps the vanilla result unchanged.
            if(slot == EquipmentSlot.MAINHAND){
                // Each stat becomes an ADDITION modifier whose amount is the tag value. For
                // example, critChance 20 adds 20 to CRITICAL_CHANCE.
                builder.put(ModAttributes.CRITICAL_CHANCE.get(), new AttributeModifier(BASE_CRIT_CHANCE_UUID, "Weapon modifier", m_41784_().m_128459_("critChance"), AttributeModifier.Operation.ADDITION));
                builder.put(ModAttributes.BLEED_CHANCE.get(), new AttributeModifier(BASE_BLEED_CHANCE_UUID, "Weapon modifier", m_41784_().m_128459_("bleedChance"), AttributeModifier.Operation.ADDITION));
                builder.put(ModAttributes.POISON_CHANCE.get(), new AttributeModifier(BASE_POISON_CHANCE_UUID, "Weapon modifier", m_41784_().m_128459_("poisonChance"), AttributeModifier.Operation.ADDITION));
                builder.putAll(cir.getReturnValue());
                cir.setReturnValue(builder.build());
            }
        }
        // Armor follows the same pattern, but only the slot the ArmorItem reports through m_40402_
        // gets new modifiers. Other slots keep the vanilla result, while Unbreakable and the
        // dodgeChance default are still written.
        if(m_41720_() instanceof ArmorItem) {
            m_41784_().m_128379_("Unbreakable", true);

            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();

            if(!m_41784_().m_128441_("dodgeChance"))m_41784_().m_128347_("dodgeChance", 0.00);

            if(((ArmorItem)m_41720_()).m_40402_() == slot){
                // The vanilla modifiers go in first, then one dodgeChance modifier under the UUID
                // for this slot.
                builder.putAll(cir.getReturnValue());
                if(slot == EquipmentSlot.HEAD){
                    builder.put(ModAttributes.DODGE_CHANCE.get(), new AttributeModifier(HELMET_DODGE_CHANCE_UUID, "Armor modifier", m_41784_().m_128459_("dodgeChance"), AttributeModifier.Operation.ADDITION));
                }else
                if(slot == EquipmentSlot.CHEST){
                    builder.put(ModAttributes.DODGE_CHANCE.get(), new AttributeModifier(CHEST_DODGE_CHANCE_UUID, "Armor modifier", m_41784_().m_128459_("dodgeChance"), AttributeModifier.Operation.ADDITION));
                }else
                if(slot == EquipmentSlot.LEGS){
                    builder.put(ModAttributes.DODGE_CHANCE.get(), new AttributeModifier(LEG_DODGE_CHANCE_UUID, "Armor modifier", m_41784_().m_128459_("dodgeChance"), AttributeModifier.Operation.ADDITION));
                }else
                if(slot == EquipmentSlot.FEET){
                    builder.put(ModAttributes.DODGE_CHANCE.get(), new AttributeModifier(BOOTS_DODGE_CHANCE_UUID, "Armor modifier", m_41784_().m_128459_("dodgeChance"), AttributeModifier.Operation.ADDITION));
                }
                // armorWeight is rewritten from the material on every call: LEATHER and CHAIN are
                // light, IRON is medium, and GOLD, DIAMOND and NETHERITE are heavy. Any other
                // material leaves the tag as it was.
                if(((ArmorItem) m_41720_()).m_40401_() == ArmorMaterials.LEATHER){
                    m_41784_().m_128359_("armorWeight", "light");
                    m_41784_().m_128379_("Unbreakable", true);
                }else
                if(((ArmorItem) m_41720_()).m_40401_() == ArmorMaterials.CHAIN){
                    m_41784_().m_128359_("armorWeight", "light");
                    m_41784_().m_128379_("Unbreakable", true);
                }else
                if(((ArmorItem) m_41720_()).m_40401_() == ArmorMaterials.IRON){
                    m_41784_().m_128359_("armorWeight", "medium");
                    m_41784_().m_128379_("Unbreakable", true);
                }else
                if(((ArmorItem) m_41720_()).m_40401_() == ArmorMaterials.GOLD){
                    m_41784_().m_128359_("armorWeight", "heavy");
                    m_41784_().m_128379_("Unbreakable", true);
                }else
                if(((ArmorItem) m_41720_()).m_40401_() == ArmorMaterials.DIAMOND){
                    m_41784_().m_128359_("armorWeight", "heavy");
                    m_41784_().m_128379_("Unbreakable", true);
                }else
                if(((ArmorItem) m_41720_()).m_40401_() == ArmorMaterials.NETHERITE){
                    m_41784_().m_128359_("armorWeight", "heavy");
                    m_41784_().m_128379_("Unbreakable", true);
                }

                // A JSON entry overrides the material-based weight. The lookup key is the string
                // that BuiltInRegistries.f_257033_ yields for this item through m_7981_ and
                // m_135815_.
                if(ArmorStatsJsonReader.registeredArmorStats.containsKey(BuiltInRegistries.f_257033_.m_7981_(m_41720_()).m_135815_())){
                    m_41784_().m_128359_("armorWeight", ArmorStatsJsonReader.registeredArmorStats.get(BuiltInRegistries.f_257033_.m_7981_(m_41720_()).m_135815_()).armorWeight);
                }

                // A stack still without a weight falls back to medium, for example an unlisted
                // material with no JSON entry.
                if(!m_41784_().m_128441_("armorWeight"))m_41784_().m_128359_("armorWeight", "medium");

                // Only medium and heavy add a penalty, and light or any other string adds nothing.
                // Each piece adds its own ADDITION modifier on Attributes.f_22279_ under a
                // per-slot UUID from WitcherArmor. Four medium pieces sum to -0.01 and four heavy
                // pieces to -0.0182.
                if(m_41784_().m_128441_("armorWeight")) {
                    if (m_41784_().m_128461_("armorWeight").equals("medium")) {
                        if (slot == EquipmentSlot.HEAD) {
                            builder.put(Attributes.f_22279_, new AttributeModifier(WitcherArmor.HELMET_MEDIUM_UUID, "Armor modifier", -0.0025, AttributeModifier.Operation.ADDITION));
                        } else if (slot == EquipmentSlot.CHEST) {
                            builder.put(Attributes.f_22279_, new AttributeModifier(WitcherArmor.CHEST_MEDIUM_UUID, "Armor modifier", -0.0025, AttributeModifier.Operation.ADDITION));
                        } else if (slot == EquipmentSlot.LEGS) {
                            builder.put(Attributes.f_22279_, new AttributeModifier(WitcherArmor.LEG_MEDIUM_UUID, "Armor modifier", -0.0025, AttributeModifier.Operation.ADDITION));
                        } else if (slot == EquipmentSlot.FEET) {
                            builder.put(Attributes.f_22279_, new AttributeModifier(WitcherArmor.BOOTS_MEDIUM_UUID, "Armor modifier", -0.0025, AttributeModifier.Operation.ADDITION));
                        }
                    } else if (m_41784_().m_128461_("armorWeight").equals("heavy")) {
                        if (slot == EquipmentSlot.HEAD) {
                            builder.put(Attributes.f_22279_, new AttributeModifier(WitcherArmor.HELMET_HEAVY_UUID, "Armor modifier", -0.00455, AttributeModifier.Operation.ADDITION));
                        } else if (slot == EquipmentSlot.CHEST) {
                            builder.put(Attributes.f_22279_, new AttributeModifier(WitcherArmor.CHEST_HEAVY_UUID, "Armor modifier", -0.00455, AttributeModifier.Operation.ADDITION));
                        } else if (slot == EquipmentSlot.LEGS) {
                            builder.put(Attributes.f_22279_, new AttributeModifier(WitcherArmor.LEG_HEAVY_UUID, "Armor modifier", -0.00455, AttributeModifier.Operation.ADDITION));
                        } else if (slot == EquipmentSlot.FEET) {
                            builder.put(Attributes.f_22279_, new AttributeModifier(WitcherArmor.BOOTS_HEAVY_UUID, "Armor modifier", -0.00455, AttributeModifier.Operation.ADDITION));
                        }
                    }
                }

                // The result is replaced only inside the matching-slot branch, so the dodge and
                // weight modifiers apply only while the piece sits in its own slot.
                cir.setReturnValue(builder.build());
            }
        }
    }
}
