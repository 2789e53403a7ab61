/*
 * Sword item that lets runestones be socketed into it and turns its configured attributes and
 * socketed runes into attribute modifiers. When a secondary click with a runestone stack reaches
 * m_142305_, add appends a one-count copy of the rune, stamped with its id, level and a fresh
 * UUID, to the "Runes" list in the weapon's tag. getContents reads that list back as item stacks
 * for the tooltip, for removeRunes and for getAttributeModifiers, so the "Runes" tag is the state
 * all of them share. The class list, level requirement and rune limit are fixed at construction.
 */
package pelvitix.items;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.items.runestones.RunestonesTooltip;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class WitcherWeapon extends SwordItem {

    /**
     * Only stored and returned by getReqLvl; nothing in this class checks it.
     */
    private final int reqLevel;
    /**
     * Extra modifiers keyed by attribute registry id; each key is looked up in
     * ForgeRegistries.ATTRIBUTES on every getAttributeModifiers call, and they apply only when the
     * stack is in its own slot and that slot is a hand.
     */
    private final Map<ResourceLocation, AttributeModifier> attributes;
    /**
     * Classes allowed to use the weapon, kept in construction order and read by canClassUseWeapon
     * and getAvailableClassesName.
     */
    public final List<IPlayerClass.Classes> canUse;
    /**
     * Upper bound on socketed runes checked by add; with 0, add never accepts a rune.
     */
    private final int maxRunes;

    public static final UUID MAIN_HAND_MONSTER_EXP_UUID = UUID.fromString("95a2f6ac-b5d4-11ed-afa1-0242ac120002");
    public static final UUID OFFHAND_HAND_MONSTER_EXP_UUID = UUID.fromString("7ce8b2bf-0a97-4f5b-a5dc-d27e09ab6e7e");
    public static final UUID MAIN_HAND_HUMAN_EXP_UUID = UUID.fromString("95a2f9ae-b5d4-11ed-afa1-0242ac120002");
    public static final UUID OFFHAND_HAND_HUMAN_EXP_UUID = UUID.fromString("ec92f9e4-b5de-11ed-afa1-0242ac120002");

    public static final UUID MAIN_HAND_CRIT_UUID = UUID.fromString("c4dc07bd-53fc-4d45-b8ac-fef973f226d9");
    public static final UUID OFFHAND_HAND_CRIT_UUID = UUID.fromString("37a8f6f0-2d59-4af1-84b4-88519e80133a");

    public static final UUID MAIN_HAND_BLEED_UUID = UUID.fromString("65dffd04-6057-426b-8bfd-bfec57dec1d3");

    public static final UUID OFFHAND_HAND_BLEED_UUID = UUID.fromString("49e10c4a-9ce0-4ec5-9d39-aeeed5f41e91");

    public static final UUID MAIN_HAND_AARD_UUID = UUID.fromString("fde8fe0e-0fbf-4c78-b9dd-404747f4caab");
    public static final UUID OFFHAND_HAND_AARD_UUID = UUID.fromString("9dd33dc1-c1a3-4983-837d-7c41af0716dd");

    public static final UUID MAIN_HAND_SIGN_UUID = UUID.fromString("35a049ae-bb84-435b-847c-6d23d13fb90f");
    public static final UUID OFFHAND_HAND_SIGN_UUID = UUID.fromString("8efe353d-db00-4c1d-ad26-7c7bbdbe2035");

    public WitcherWeapon(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties, int runes, int lvlreq, Map<ResourceLocation, AttributeModifier> atts, List<IPlayerClass.Classes> canUseItem) {
        super(tier, attackDamage, attackSpeed, properties);
        this.reqLevel = lvlreq;
        this.attributes = atts;
        this.canUse = canUseItem;
        maxRunes = runes;
    }

    public int getReqLvl() {
        return this.reqLevel;
    }
    public int getMaxRunes() {
        return this.maxRunes;
    }

    /**
     * Only a SECONDARY action where slot.m_150651_(player) holds is taken. It then returns true
     * even if the clicked stack is empty, is not a RunestoneItem, or the weapon is full, so such a
     * click is claimed without effect; any other action returns false.
     */
    public boolean m_142305_(ItemStack weapon, ItemStack other, Slot slot, ClickAction action, Player player, SlotAccess access) {
        if (ClickAction.SECONDARY == action && slot.m_150651_(player)) {
            if (!other.m_41619_() && other.m_41720_() instanceof RunestoneItem) {
                // add returns 1 when a rune was socketed and 0 when the weapon is at its limit, so
                // the carried stack is reduced by exactly what was socketed.
                int i = add(weapon, other);
                if (i > 0) {
                    other.m_41774_(i);
                }
            }

            return true;
        } else {
            return false;
        }
    }
    /**
     * Always yields a tooltip component, even with no runes, holding the socketed stacks in list
     * order (newest first, since add inserts at index 0) together with the weapon stack.
     */
    public Optional<TooltipComponent> m_142422_(ItemStack pStack) {
        NonNullList<ItemStack> nonNullList = NonNullList.m_122779_();
        getContents(pStack).forEach(nonNullList::add);
        return Optional.of(new RunestonesTooltip(nonNullList, pStack));
    }
    /**
     * Returns the stacks rebuilt from the weapon's "Runes" list, or an empty stream when the stack
     * has no tag at all. On a tagged stack that lacks the list it first stores an empty one, so
     * merely reading can change the tag.
     */
    protected static Stream<ItemStack> getContents(ItemStack itemStack) {
        CompoundTag itemstackCompoundTag = itemStack.m_41783_();
        if (itemstackCompoundTag == null) {
            return Stream.empty();
        } else {
            if (!itemstackCompoundTag.m_128441_("Runes")) {
                itemstackCompoundTag.m_128365_("Runes", new ListTag());
            }
            ListTag runePoolCompoundtagList = itemstackCompoundTag.m_128437_("Runes", 10);
            // Each element is cast to CompoundTag and turned back into a stack with
            // ItemStack::m_41712_, the reverse of the m_41739_ save done in add.
            return runePoolCompoundtagList.stream().map(CompoundTag.class::cast).map(ItemStack::m_41712_);
        }
    }
    /**
     * The stream is obtained before the "Runes" key is removed. The stack must already have a tag,
     * because m_41783_() is dereferenced without a null check.
     */
    public static Stream<ItemStack> removeRunes(ItemStack itemStack) {
        Stream<ItemStack> itemstacks = getContents(itemStack);
        itemStack.m_41783_().m_128473_("Runes");
        return itemstacks;
    }

    /**
     * If fewer runes than getMaxRunes are present, the rune copy is stamped with runeId and
     * runeLevel from its RunestoneItem's getRune() plus a random runeUUID, set to count 1, saved
     * into a new CompoundTag and inserted at the head of the "Runes" list. With maxRunes 3 and
     * three runes already socketed the check fails and 0 is returned, leaving both stacks
     * unchanged.
     */
    private static int add(ItemStack weapon, ItemStack rune) {
        // Calling getContents here also creates the "Runes" list when it is missing from a tagged
        // stack, so the lookup below gets the list stored in the tag.
        if (getContents(weapon).toList().size() < ((WitcherWeapon)weapon.m_41720_()).getMaxRunes()) {
            CompoundTag itemstackCompoundTag = weapon.m_41783_();
            rune = rune.m_41777_(); // a copy is socketed, so only one rune leaves the carried stack
            ListTag runePoolCompoundtagList = itemstackCompoundTag.m_128437_("Runes", 10);
            rune.m_41784_().m_128359_("runeId", ((RunestoneItem)rune.m_41720_()).getRune().rune);
            rune.m_41784_().m_128405_("runeLevel", ((RunestoneItem)rune.m_41720_()).getRune().level);
            // A new random UUID per socketed rune gives each rune its own modifier id in
            // getAttributeModifiers, so two runes of the same kind yield two separate modifiers.
            rune.m_41784_().m_128362_("runeUUID", UUID.randomUUID());
            rune.m_41764_(1);
            CompoundTag runeTag = new CompoundTag();
            rune.m_41739_(runeTag);
            runePoolCompoundtagList.add(0, runeTag);
            return 1;
        } else {
            return 0;
        }
    }
    /**
     * Builds the result in three parts. The sword's own modifiers and the configured attributes
     * are added only when pEquipmentSlot equals LivingEntity.m_147233_(pStack), the configured
     * ones further only for MAINHAND or OFFHAND. Rune modifiers are added only for MAINHAND, with
     * no m_147233_ check. Each call returns a new immutable multimap.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot pEquipmentSlot, ItemStack pStack) {
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        if (LivingEntity.m_147233_(pStack) == pEquipmentSlot) {
            builder.putAll(super.getAttributeModifiers(pEquipmentSlot, pStack));
        }
        if (!attributes.isEmpty()) {
            for (Map.Entry<ResourceLocation, AttributeModifier> entry : attributes.entrySet()) {
                if (LivingEntity.m_147233_(pStack) == pEquipmentSlot) {
                    if (pEquipmentSlot == EquipmentSlot.MAINHAND) {
                        builder.put(ForgeRegistries.ATTRIBUTES.getValue(entry.getKey()), entry.getValue());
                    } else if (pEquipmentSlot == EquipmentSlot.OFFHAND) {
                        builder.put(ForgeRegistries.ATTRIBUTES.getValue(entry.getKey()), entry.getValue());
                    }
                }
            }
        }
        List<ItemStack> runes = getContents(pStack).toList();
        if (!runes.isEmpty() && pEquipmentSlot == EquipmentSlot.MAINHAND) {
            for (ItemStack rune : runes) {
                // Restored stacks whose item is not a RunestoneItem are skipped. For the rest, the
                // attribute comes from WitcherRunestones.getRuneAttribute, and the modifier is
                // rebuilt with the rune's stored runeUUID, taking the other three constructor
                // values from WitcherRunestones.getRuneAttributeMod(rune).
                if (rune.m_41720_() instanceof RunestoneItem) {
                    builder.put(WitcherRunestones.getRuneAttribute(rune), new AttributeModifier(rune.m_41783_().m_128342_("runeUUID"), WitcherRunestones.getRuneAttributeMod(rune).m_22214_(),
                            WitcherRunestones.getRuneAttributeMod(rune).m_22218_(), WitcherRunestones.getRuneAttributeMod(rune).m_22217_()));
                }
            }
        }


        return builder.build();
    }



    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    /**
     * True only when cl is in canUse; an empty list admits no class.
     */
    public boolean canClassUseWeapon(IPlayerClass.Classes cl) {
        if (this.canUse.contains(cl)) {
            return true;
        }
        return false;
    }
    /**
     * Names come out in canUse order, one per entry, so a class listed twice appears twice.
     */
    public List<String> getAvailableClassesName() {
        List<String> names = new ArrayList<>();
        for (IPlayerClass.Classes cl : canUse) {
            names.add(cl.getName());
        }
        return names;
    }
}
