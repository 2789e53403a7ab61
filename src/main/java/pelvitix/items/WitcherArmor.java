/*
 * Armor base item whose stacks hold socketed glyphs as saved item stacks in a "Glyphs" list in
 * their tag, and whose attribute bonuses combine base armor modifiers, glyph modifiers and a fixed
 * per-item map. A secondary click that drops a glyph stack onto the armor goes through m_142305_
 * into add, which stores a one-item copy tagged with glyph id, level and a fresh UUID. getContents
 * reads that list back as stacks, feeding both getAttributeModifiers, which emits each glyph's
 * modifiers under its stored UUID, and the tooltip. canEquip gates players by class and by level,
 * with a per-stack "itemLevel" tag able to lower the level needed.
 */
package pelvitix.items;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.items.runestones.GlyphsTooltip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class WitcherArmor extends ArmorItem {
    /**
     * Socket cap checked by add; with 0 nothing can ever be socketed.
     */
    private final int maxGlyphs;

    /**
     * Minimum player level for canEquip; a stack's "itemLevel" tag can grant equipping below it.
     */
    private final int reqLvl;
    /**
     * Fixed bonuses keyed by attribute registry id, resolved through ForgeRegistries each time
     * modifiers are built.
     */
    private final Map<ResourceLocation, AttributeModifier> attributes;
    public final List<IPlayerClass.Classes> availableClasses;
    /**
     * Distinct per slot, so modifiers built with these from different worn pieces don't share a
     * UUID, since modifiers on one attribute are told apart by UUID.
     */
    public static final UUID HELMET_ATTACK_DAMAGE_UUID = UUID.fromString("89288e06-417b-461f-8266-952a9fc6e742");
    public static final UUID CHEST_ATTACK_DAMAGE_UUID = UUID.fromString("7877a011-8126-4a8f-bab9-c464e7a5d1bd");
    public static final UUID LEG_ATTACK_DAMAGE_UUID = UUID.fromString("dd64233b-e2bd-4e44-b1d6-d7cc7dfa3a36");
    public static final UUID BOOTS_ATTACK_DAMAGE_UUID = UUID.fromString("93cae661-1882-49cc-9cfa-ac2f7d19433f");
    public static final UUID HELMET_DODGE_UUID = UUID.fromString("945b8c3e-ad79-45af-9f77-6a405f495774");
    public static final UUID CHEST_DODGE_UUID = UUID.fromString("15e32b13-e40b-43ae-bb18-f47538bd2a2d");
    public static final UUID LEG_DODGE_UUID = UUID.fromString("ae7debde-a223-4480-b31a-d183dbb19c7e");
    public static final UUID BOOTS_DODGE_UUID = UUID.fromString("72fd059d-ebb3-409b-8cb7-8873a30b63c7");
    public static final UUID HELMET_SIGN_INTENSITY_UUID = UUID.fromString("171afabf-e082-4e6a-a474-4a3ae6d5d741");
    public static final UUID CHEST_SIGN_INTENSITY_UUID = UUID.fromString("b3d558ad-84f4-4896-bb08-a06d96b72bbe");
    public static final UUID LEG_SIGN_INTENSITY_UUID = UUID.fromString("428b6216-3dd1-4731-ac97-5fe0a2a4cb00");
    public static final UUID BOOTS_SIGN_INTENSITY_UUID = UUID.fromString("e93c7f6b-e137-400b-8f1b-d13a39c4836c");
    public static final UUID HELMET_HEALTH_UUID = UUID.fromString("8bc2b524-42f7-4c93-a4a2-1c8ecc3ffe37");
    public static final UUID CHEST_HEALTH_UUID = UUID.fromString("0552e477-84fe-4754-8295-19833948c6fb");
    public static final UUID LEG_HEALTH_UUID = UUID.fromString("8f6d0ce0-0410-4255-a8f2-f17d4a941c22");
    public static final UUID BOOTS_HEALTH_UUID = UUID.fromString("d126b6dc-6c7b-48aa-8c06-ecff0bab4c0d");

    public static final UUID HELMET_MONSTER_EXP_UUID = UUID.fromString("1db08ca4-b0de-11ed-afa1-0242ac120002");
    public static final UUID CHEST_MONSTER_EXP_UUID = UUID.fromString("1db091f4-b0de-11ed-afa1-0242ac120002");
    public static final UUID LEG_MONSTER_EXP_UUID = UUID.fromString("1db093e8-b0de-11ed-afa1-0242ac120002");
    public static final UUID BOOTS_MONSTER_EXP_UUID = UUID.fromString("1db0979e-b0de-11ed-afa1-0242ac120002");

    public static final UUID HELMET_HUMAN_EXP_UUID = UUID.fromString("1db0994c-b0de-11ed-afa1-0242ac120002");
    public static final UUID CHEST_HUMAN_EXP_UUID = UUID.fromString("1db09a96-b0de-11ed-afa1-0242ac120002");
    public static final UUID LEG_HUMAN_EXP_UUID = UUID.fromString("1db09c26-b0de-11ed-afa1-0242ac120002");
    public static final UUID BOOTS_HUMAN_EXP_UUID = UUID.fromString("1db09e38-b0de-11ed-afa1-0242ac120002");

    public static final UUID HELMET_MONSTER_RESISTANCE_UUID = UUID.fromString("0aeff128-b0e7-11ed-afa1-0242ac120002");
    public static final UUID CHEST_MONSTER_RESISTANCE_UUID = UUID.fromString("0aeff4de-b0e7-11ed-afa1-0242ac120002");
    public static final UUID LEG_MONSTER_RESISTANCE_UUID = UUID.fromString("0aeff646-b0e7-11ed-afa1-0242ac120002");
    public static final UUID BOOTS_MONSTER_RESISTANCE_UUID = UUID.fromString("0aeffccc-b0e7-11ed-afa1-0242ac120002");

    public static final UUID HELMET_ELEMENTA_RESISTANCE_UUID = UUID.fromString("0aeffed4-b0e7-11ed-afa1-0242ac120002");
    public static final UUID CHEST_ELEMENTA_RESISTANCE_UUID = UUID.fromString("0af0006e-b0e7-11ed-afa1-0242ac120002");
    public static final UUID LEG_ELEMENTA_RESISTANCE_UUID = UUID.fromString("0af0019a-b0e7-11ed-afa1-0242ac120002");
    public static final UUID BOOTS_ELEMENTA_RESISTANCE_UUID = UUID.fromString("0af002c6-b0e7-11ed-afa1-0242ac120002");

    public static final UUID HELMET_EXTRA_MAX_CHAOS_UUID = UUID.fromString("dc686cb3-5c71-4b7e-8601-22bc2f09aacc");
    public static final UUID CHEST_EXTRA_MAX_CHAOS_UUID = UUID.fromString("16faa480-67f1-45b2-92aa-b72dc03c3a02");
    public static final UUID LEG_EXTRA_MAX_CHAOS_UUID = UUID.fromString("3b3b0781-8f4b-4688-93ae-1091280cea13");
    public static final UUID BOOTS_EXTRA_MAX_CHAOS_UUID = UUID.fromString("328d9b85-4e47-4784-b65f-92fc8f0d6f31");

    public static final UUID HELMET_EXTRA_CHAOS_REGEN_UUID = UUID.fromString("93939fe6-f574-4892-bef4-0a1b5cd16f3b");
    public static final UUID CHEST_EXTRA_CHAOS_REGEN_UUID = UUID.fromString("6e4d5b88-0bcb-42c2-ab77-7c6230d2e9e0");
    public static final UUID LEG_EXTRA_CHAOS_REGEN_UUID = UUID.fromString("2c70df2d-42aa-4b08-9f71-5634ccf8bfae");
    public static final UUID BOOTS_EXTRA_CHAOS_REGEN_UUID = UUID.fromString("1a73b193-04b1-49cd-9b24-7a5cc8d6dd2e");

    //light
    public static final UUID HELMET_LIGHT_UUID = UUID.fromString("92b76058-977e-4dfc-beb2-0d0123ac1ea1");
    public static final UUID CHEST_LIGHT_UUID = UUID.fromString("22a25c42-f5f0-48eb-b332-14f734bb2791");
    public static final UUID LEG_LIGHT_UUID = UUID.fromString("b58ac537-abcc-4e0a-b049-2ca986930d51");
    public static final UUID BOOTS_LIGHT_UUID = UUID.fromString("52023344-a5a8-4f22-b641-bb17ec4cedac");

    //medium
    public static final UUID HELMET_MEDIUM_UUID = UUID.fromString("b5d0cd11-a30a-4dbf-803c-28021889cf07");
    public static final UUID CHEST_MEDIUM_UUID = UUID.fromString("88665e99-8dfc-4266-8574-ca755233fced");
    public static final UUID LEG_MEDIUM_UUID = UUID.fromString("877e0ba8-d421-43a4-bd7d-47e05b871a19");
    public static final UUID BOOTS_MEDIUM_UUID = UUID.fromString("5679c830-d892-4efb-9078-71b8f2112c19");

    //heavy
    public static final UUID HELMET_HEAVY_UUID = UUID.fromString("99ac5746-08f9-40a5-9f7a-a8de34b03354");
    public static final UUID CHEST_HEAVY_UUID = UUID.fromString("cb0032d1-af27-42a6-9b17-29a8835ead25");
    public static final UUID LEG_HEAVY_UUID = UUID.fromString("d1f40518-1462-4ce3-a537-51a619c0cd6d");
    public static final UUID BOOTS_HEAVY_UUID = UUID.fromString("5eb9e54e-85c2-4742-a706-3af7abe213f2");

    /**
     * Full constructor: atts and availableClasses are kept as the given objects, and
     * availableClasses lists the player classes allowed to wear the piece.
     */
    public WitcherArmor(ArmorMaterial materialIn, ArmorItem.Type type, Item.Properties propertiesIn,int reqlvl,int maxGlyphs,
                        Map<ResourceLocation, AttributeModifier> atts, List<IPlayerClass.Classes> availableClasses) {
        super(materialIn, type, propertiesIn);
        this.maxGlyphs = maxGlyphs;
        this.attributes = atts;
        this.reqLvl = reqlvl;
        this.availableClasses = availableClasses;
    }

    /**
     * Short form: no level requirement and no fixed bonuses, but also an empty class list, which
     * canEquip treats as refusing every player whose class capability is present.
     */
    public WitcherArmor(ArmorMaterial materialIn, ArmorItem.Type type, Item.Properties propertiesIn, int maxGlyphs) {
        super(materialIn, type, propertiesIn);
        this.maxGlyphs = maxGlyphs;
        this.attributes = Collections.emptyMap();
        this.reqLvl = 0;
        this.availableClasses = Collections.emptyList();
    }

    public int getMaxGlyphs() {
        return maxGlyphs;
    }
    /**
     * Names come out in the same order as availableClasses.
     */
    public List<String> getAvailableClassesName(){
        List<String> names = new ArrayList<>();
        for(IPlayerClass.Classes cl : availableClasses){
            names.add(cl.getName());
        }
        return names;
    }
    public int getReqLvl() {
        return reqLvl;
    }


    @Override
    public boolean isDamageable(ItemStack stack) {
        return super.isDamageable(stack);
    }


    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // Nothing is produced unless the asked slot equals the one LivingEntity derives for this
        // stack, so a helmet queried for CHEST yields an empty map.
        if (LivingEntity.m_147233_(stack) == slot) {
            builder.putAll(super.getAttributeModifiers(slot, stack));
            // Reading the contents also adds an empty "Glyphs" list to a tag that lacks one.
            List<ItemStack> l = WitcherArmor.getContents(stack).toList();
            if(!l.isEmpty()) {
                // Glyph bonuses additionally need the asked slot to be this item's own armor slot.
                if (slot == this.m_40402_()) {
                    // each socketed glyph contributes its modifiers under its own stored UUID
                    for (ItemStack it : l) {
                        if (it.m_41720_() instanceof GlyphItem) {
                            // getGlyphAttribute and getGlyphAttributeMod are read as parallel
                            // lists: index i pairs an attribute with the name, amount and
                            // operation of its modifier, so both must have the same length.
                            for (int i = 0; i < WitcherGlyphs.getGlyphAttribute(it).size(); i++) {
                                builder.put(WitcherGlyphs.getGlyphAttribute(it).get(i), new AttributeModifier(it.m_41783_().m_128342_("glyphUUID"),
                                        WitcherGlyphs.getGlyphAttributeMod(it).get(i).m_22214_(), WitcherGlyphs.getGlyphAttributeMod(it).get(i).m_22218_(),
                                        WitcherGlyphs.getGlyphAttributeMod(it).get(i).m_22217_()));
                            }
                        }
                    }
                }
            }
        }
        // Fixed map entries are added only for the four armor slots and only under the same
        // derived-slot check; every branch puts the same entry, so which one matches changes
        // nothing. Example: a helmet with a one-entry map asked for HEAD gets that entry plus base
        // and glyph modifiers.
        if(!this.attributes.isEmpty()) {
            for (Map.Entry<ResourceLocation, AttributeModifier> entry : this.attributes.entrySet()) {
                if (LivingEntity.m_147233_(stack) == slot) {
                    if (slot == EquipmentSlot.HEAD) {
                        builder.put(ForgeRegistries.ATTRIBUTES.getValue(entry.getKey()), entry.getValue());
                    } else if (slot == EquipmentSlot.CHEST) {
                        builder.put(ForgeRegistries.ATTRIBUTES.getValue(entry.getKey()), entry.getValue());
                    } else if (slot == EquipmentSlot.LEGS) {
                        builder.put(ForgeRegistries.ATTRIBUTES.getValue(entry.getKey()), entry.getValue());
                    } else if (slot == EquipmentSlot.FEET) {
                        builder.put(ForgeRegistries.ATTRIBUTES.getValue(entry.getKey()), entry.getValue());
                    }
                }
            }
        }
        return builder.build();
    }


    public static Stream<ItemStack> getContents(ItemStack stack)
    {
        // A stack with no tag has no glyphs; the empty stream is returned without creating a tag.
        CompoundTag nbt = stack.m_41783_();
        if (nbt == null)
            return Stream.empty();

        // Creating the list here means the later add in this class writes into a list already
        // stored under "Glyphs".
        if (!nbt.m_128441_("Glyphs"))
            nbt.m_128365_("Glyphs", new ListTag());

        // Each entry is a compound tag holding one saved glyph stack, turned back into an
        // ItemStack lazily as the stream is consumed.
        ListTag list = nbt.m_128437_("Glyphs", 10);
        return list.stream()
                .map(CompoundTag.class::cast)
                .map(ItemStack::m_41712_);
    }

    /**
     * Expects the stack to already carry a tag; the stream is taken before the "Glyphs" key is
     * dropped.
     */
    public static Stream<ItemStack> removeGlyphs(ItemStack itemStack) {
        Stream<ItemStack> items = getContents(itemStack);
        itemStack.m_41783_().m_128473_("Glyphs");
        return items;
    }

    /**
     * Returns how many glyphs were socketed, 1 or 0, which the caller shrinks the carried stack
     * by. The casts require target to hold a WitcherArmor and gem a GlyphItem. Example: maxGlyphs
     * 3 with 2 stored returns 1 and stores a third; with 3 stored it returns 0 and changes
     * nothing.
     */
    private static int add(ItemStack target, ItemStack gem) {
        if (getContents(target).toList().size() < ((WitcherArmor)(target.m_41720_())).getMaxGlyphs()) {
            CompoundTag nbt = target.m_41783_();
            gem = gem.m_41777_(); // a copy is socketed, so only one glyph leaves the carried stack
            ListTag list = nbt.m_128437_("Glyphs", 10);
            // Glyph id and level are copied from the GlyphItem into the socketed stack's own tag
            // so they travel with the stored entry.
            gem.m_41784_().m_128359_("glyphId", ((GlyphItem)(gem.m_41720_())).getGlyph().glyph);
            gem.m_41784_().m_128405_("glyphLevel", ((GlyphItem)(gem.m_41720_())).getGlyph().level);
            // A new random UUID per socketing gives two glyphs of the same kind in one piece
            // separate modifier identities, while getAttributeModifiers rereads the stored one so
            // it stays fixed afterwards.
            gem.m_41784_().m_128362_("glyphUUID", UUID.randomUUID());
            // The stored copy is a single glyph whatever the carried count was.
            gem.m_41764_(1);
            CompoundTag entityTag = new CompoundTag();
            gem.m_41739_(entityTag);
            // Inserting at index 0 keeps the newest glyph first, which is also the order
            // getContents and the tooltip see.
            list.add(0, entityTag);
            return 1;
        }
        return 0;
    }

    @Override
    public boolean canEquip(ItemStack stack, EquipmentSlot armorType, Entity entity) {
        // Entities other than players skip the class and level checks entirely.
        if(entity instanceof Player){
            IPlayerClass playerClass = PlayerClassCapability.getPlayerClass(((Player)entity)).orElse(null);
            if(playerClass!= null){
                // The class check applies only when the capability is present; a player without it
                // goes straight to the level check.
                if(!availableClasses.contains(playerClass.getclass())){
                    return false;
                }
            }
            // Without a level capability a player can never equip the piece.
            IEntityLevel lvl = EntityLevelCapability.getLevel((Player)entity).orElse(null);
            if(lvl != null) {
                if (this.reqLvl <= lvl.getLevel()) {
                    return super.canEquip(stack, armorType, entity);
                } else {
                    // The "itemLevel" override is checked only when reqLvl is too high. Example:
                    // reqLvl 10, player level 7: itemLevel 5 allows equipping, itemLevel 8 or no
                    // tag refuses.
                    if (stack.m_41783_() != null && stack.m_41783_().m_128441_("itemLevel") && stack.m_41784_().m_128451_("itemLevel") <= lvl.getLevel()) {
                        return super.canEquip(stack, armorType, entity);
                    } else return false;
                }
            }else{
                return false;
            }
        }else{
            return super.canEquip(stack, armorType, entity);
        }
    }


    /**
     * Anything but a secondary click on a slot the player may take from returns false, leaving
     * default handling. Otherwise it returns true even when nothing is socketed, as with a full
     * piece or a carried non-glyph, so default stack handling is not used for that click.
     */
    public boolean m_142305_(ItemStack heldStack, ItemStack otherStack, Slot slot, ClickAction clickAction, Player player, SlotAccess access) {
        if (clickAction != ClickAction.SECONDARY || !slot.m_150651_(player))
            return false;

        if (!otherStack.m_41619_() && otherStack.m_41720_() instanceof GlyphItem) {
            // heldStack is the armor in the slot being socketed into, otherStack the carried stack
            // that loses one glyph on success.
            int count = add(heldStack, otherStack);
            if (count > 0)
                otherStack.m_41774_(count);
        }
        return true;
    }

    /**
     * A tooltip is always returned, even with no glyphs; GlyphsTooltip receives the socketed
     * stacks in stored order plus the armor stack itself.
     */
    public Optional<TooltipComponent> m_142422_(ItemStack stack) {
        NonNullList<ItemStack> nonnulllist = NonNullList.m_122779_();
        WitcherArmor.getContents(stack).forEach(nonnulllist::add);
        return Optional.of(new GlyphsTooltip(nonnulllist,stack));
    }

}
