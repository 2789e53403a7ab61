/*
 * Runs a two-slot upgrade menu: an armor piece or tiered weapon goes into the input slot, its next
 * tier is previewed, the player pays for it in coins, and the upgraded item is then taken out.
 * Placing an input copies it, runs SetArmorStats or SetWeaponStats on the copy according to
 * master, and puts the copy in the result slot; those routines also set price. A button press
 * checks and removes price coins through countCoins and upgrade, deletes the input and sets
 * canPickUp, which is the only state in which the result can be taken. Taking the result clears
 * canPickUp again, and taking the input before paying discards the preview. The tier reached is
 * stored in the stack's tag as a WitcherTier name, and the new modifiers are written into the tag
 * by setArmorAttributes or setWeaponAttributes.
 */
package pelvitix.gui.upgrade;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import pelvitix.WitcherUtil;
import pelvitix.init.ModAttributes;
import pelvitix.init.ModContainer;
import pelvitix.init.ModItems;
import pelvitix.items.WitcherArmor;
import pelvitix.items.WitcherWeapon;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.Util;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;

// Menu for upgrading armor at the anvil and weapons at the cauldron
public class ContainerUpgrade extends AbstractContainerMenu
{

    /**
     * Chooses the behavior: "anvil" accepts armor and applies the armor stats, "cauldron" accepts
     * tiered items and applies the weapon stats, and any other value makes the input slot refuse
     * every stack.
     */
    public String master;
    /**
     * Holds container index 1 but is added to the menu first, so it is menu slot 0.
     */
    public Slot resultSlot;
    /**
     * Holds container index 0 but is added second, so it is menu slot 1, the reverse of its
     * container index.
     */
    public Slot itemSlot;
    /**
     * Index 0 holds the item to upgrade and index 1 the upgraded copy; both slot objects and the
     * close and button handlers read and write it directly.
     */
    public Container itm = new SimpleContainer(2);
    /**
     * True from a paid button press until the result is taken. While it is true the result can be
     * taken, placing a new input makes no preview, and closing the menu hands the result back.
     */
    public boolean canPickUp = false;
    /**
     * Coin cost of the current preview. It is set as a side effect of SetArmorStats or
     * SetWeaponStats and reset to 0 when the input is taken out or the upgrade is paid.
     */
    public int price = 0;
    Inventory inventory;

    /**
     * Adds the two upgrade slots, then 27 main-inventory slots and 9 hotbar slots of the player.
     * The menu index order is result (0), input (1), main inventory (2 to 28) and hotbar (29 to
     * 37), and the quick-move arithmetic below depends on this order.
     */
    public ContainerUpgrade(int id, Container items, Inventory playerInventory, String master)
    {
        super(ModContainer.UPGRADE.get(), id);
        this.inventory = playerInventory;
        this.master = master;
        this.resultSlot = new Slot(itm, 1, 106, 25) {

            @Override
            public boolean m_5857_(ItemStack stack) {
                // Refuses every stack, so the result slot is filled only through itm, by the input
                // slot's preview.
                return false;
            }

            @Override
            public boolean m_8010_(Player player) {
                // Taking is allowed only after a paid button press has set canPickUp.
                return canPickUp;
            }

            @Override
            public void m_6654_() {
                super.m_6654_();
            }

            @Override
            public void m_142406_(Player player, ItemStack stack) {
                super.m_142406_(player, stack);
                // Clearing the flag after the result is taken lets the next input placed get its
                // own preview and price.
                canPickUp = false;
                return;
            }
        };
        this.itemSlot = new Slot(itm, 0, 53, 25) {

            @Override
            public boolean m_5857_(ItemStack stack) {
                // WitcherArmor and WitcherWeapon are refused, so only items of other classes go
                // through the tiers here. The casts in SetArmorStats and SetWeaponStats rely on
                // this check matching the master used to choose between them.
                if (master.equals("anvil")) {
                    return stack.m_41720_() instanceof ArmorItem && !(stack.m_41720_() instanceof WitcherArmor);
                }

                if (master.equals("cauldron")) {
                    return stack.m_41720_() instanceof TieredItem && !(stack.m_41720_() instanceof  WitcherWeapon);
                }
                return false;
            }

            @Override

            public void m_6654_() {
                super.m_6654_();
            }

            @Override
            public void m_269060_(ItemStack stack) {
                // Works on a copy so the input keeps its own tag and stats; only the copy put in
                // index 1 is upgraded.
                ItemStack item = stack.m_41777_();
                // No preview is made while a paid result is still waiting or when the item already
                // carries the Grandmaster tier.
                if (!canPickUp && !item.m_41784_().m_128461_("witcher_tier").equals(WitcherTier.GRANDMASTER.Name)) {
                    if (master.equals("anvil")) {
                        SetArmorStats(item);
                    }
                    else if (master.equals("cauldron")) {
                        SetWeaponStats(item);
                    }

                    // The preview is put in index 1 before the super call stores the input itself
                    // in index 0.
                    itm.m_6836_(1, item);
                }
                super.m_269060_(stack);
                return;
            }

            @Override
            public void m_142406_(Player player, ItemStack stack) {
                // Taking the input resets price, and before payment it also removes the preview,
                // so no preview stays behind without its input.
                price = 0;
                if (!canPickUp) {
                    itm.m_6836_(1, ItemStack.f_41583_);
                }
                super.m_142406_(player, stack);
                return;
            }
        };

        this.m_38897_(this.resultSlot);
        this.m_38897_(this.itemSlot);

        // Main-inventory rows: player indices 9 to 35, drawn from y 70 in 18-pixel steps, nine per
        // row.
        for(int i = 0; i < 3; ++i) {
            for(int j = 0; j < 9; ++j) {
                this.m_38897_(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 70 + i * 18));
            }
        }

        // Hotbar: player indices 0 to 8 on one row at y 128.
        for(int k = 0; k < 9; ++k) {
            this.m_38897_(new Slot(playerInventory, k, 8 + k * 18, 128));
        }
    }

    /**
     * Builds the menu from a buffer. master is the only value read from it, and items is passed as
     * null because the upgrade slots always use itm.
     */
    public ContainerUpgrade(int id, Inventory playerInventory, FriendlyByteBuf pb)
    {
        this(id, null, playerInventory, pb.m_130277_());
    }

    /**
     * buttonId is not read, so any press tries to pay. The press fails when price is negative or
     * the inventory holds fewer coins than price, so upgrade only runs when enough coins exist.
     * With price 0 the check passes and no coins are taken.
     */
    @Override
    public boolean m_6366_(Player player, int buttonId) {

        if (price < 0 || countCoins(player.m_150109_()) < price) {
            return false;
        }

        // Coins are taken before the flags change, so the result only becomes takeable once
        // payment has gone through.
        ContainerUpgrade.upgrade(player.m_150109_(), price);
        canPickUp = true;
        // The input is consumed here; from now on only the upgraded copy in index 1 remains.
        itm.m_6836_(0, ItemStack.f_41583_);
        price = 0;

        return true;
    }

    /**
     * Adds up the counts of every coin stack over all slots of the inventory; for example, stacks
     * of 64 and 20 give 84.
     */
    private static int countCoins(Inventory inv)
    {
        int count = 0;
        for (int s = 0; s < inv.m_6643_(); ++s) {
            ItemStack stack = inv.m_8020_(s);
            if (stack.m_41720_() == ModItems.ITEMCOIN.get()) {
                count += stack.m_41613_();
            }
        }
        return count;
    }

    /**
     * Removes price coins by repeatedly asking WitcherUtil for a slot with coins and taking from
     * it at most what is still owed. Example: for price 100 with coin stacks of 64 and 50 found in
     * that order, 64 are taken leaving 36, then 36 of the 50 are taken. The loop ends early when
     * the returned index is outside the inventory, so with too few coins it removes only what it
     * finds; m_6366_ counts the coins first.
     */
    public static void upgrade(Inventory inv, int price)
    {
        int toRemove = 0, slot = 0, u = 0;
        int temp = 0;

        int goal = price;

        while (goal > 0)
        {


            // Coins still to be removed
            toRemove = goal;
            // Find slot containing coins
            slot = WitcherUtil.findSlotMatchingItem(inv, new ItemStack(ModItems.ITEMCOIN.get()));
            // A negative or too large index means no coin slot is left, which also stops the loop
            // when the coins run out.
            if (slot < 0 || slot >= inv.m_6643_()) {
                break;
            }
            // Get amount of coins in that slot
            temp = inv.m_8020_(slot).m_41613_();
            // A count of zero would leave goal unchanged and the loop would never end, so it stops
            // here.
            if (temp <= 0) {
                break;
            }

            // If the remaining amount equals the coins in the slot:
            if (toRemove == temp) {
                // Remove the remaining amount from the slot
                inv.m_7407_(slot, toRemove);
                // Record coins removed
                u = toRemove;
            }
            // Else if the remaining amount is less than the coins in the slot:
            else if (toRemove < temp) {
                // Remove the remaining amount from the slot
                inv.m_7407_(slot, toRemove);
                // Record coins removed
                u = toRemove;
            }
            // Else if the remaining amount is more than the coins in the slot:
            else if (toRemove > temp)

            {
                // Remove all coins from the slot
                inv.m_7407_(slot, temp);
                // Record coins removed
                u = temp;
            }

            // Calculate the amount still to be removed
            goal = (goal - u);
        }
    }

    /**
     * Moves a shift-clicked stack between regions and returns a copy of what the slot held, or an
     * empty stack when nothing moved. With i = 2, j = 29 and k = 38, a stack from either upgrade
     * slot is moved into the player slots, filled from the end. A hotbar stack (29 to 37) goes to
     * the main inventory (2 to 28), and a main-inventory stack goes to the hotbar.
     */
    @Override
    public ItemStack m_7648_(Player player, int index)
    {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = (Slot)this.f_38839_.get(index);
        if (slot != null && slot.m_6657_()) {
            ItemStack itemstack1 = slot.m_7993_();
            itemstack = itemstack1.m_41777_();
            // i is the number of upgrade slots, which are also the first menu indices, so index <
            // i means the click was on an upgrade slot.
            int i = this.itm.m_6643_();
            if (index < i) {
                if (!this.m_38903_(itemstack1, i, this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
                // Taken out of the menu's slots: as when clicked out.
                slot.m_142406_(player, itemstack1);
            } else if (this.m_38853_(0).m_5857_(itemstack1)) {
                if (!this.m_38903_(itemstack1, 0, 1, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (this.itm.m_6643_() <= 2 || !this.m_38903_(itemstack1, 2, this.itm.m_6643_(), false)) {
                // j and k mark the ends of the main-inventory and hotbar ranges: 2 + 27 = 29 and
                // 29 + 9 = 38. For example, index 5 is in the main inventory and goes to 29 to 37.
                int j = i + 27;
                int k = j + 9;
                if (index >= j && index < k) {
                    if (!this.m_38903_(itemstack1, i, j, false)) {
                        return ItemStack.f_41583_;
                    }
                } else if (index >= i && index < j) {
                    if (!this.m_38903_(itemstack1, j, k, false)) {
                        return ItemStack.f_41583_;
                    }
                } else if (!this.m_38903_(itemstack1, j, j, false)) {
                    return ItemStack.f_41583_;
                }

                // After a move between player regions the method returns empty rather than the
                // copy.
                return ItemStack.f_41583_;
            }

            // A stack that was fully moved leaves its slot set to empty; a partly moved stack
            // stays with its remaining count.
            if (itemstack1.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }

        return itemstack;
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        if (player instanceof ServerPlayer) {
            ItemStack itemstack = this.itm.m_8020_(0);
            if (!itemstack.m_41619_()) {
                if (player.m_6084_() && !((ServerPlayer)player).m_9232_()) {
                    player.m_150109_().m_150079_(itemstack);
                } else {
                    player.m_36176_(itemstack, false);
                }
            }
            // Without payment the result in index 1 is only a preview and is not given out.
            if (canPickUp) {
                ItemStack itemstack1 = this.itm.m_8020_(1);
                if (!itemstack1.m_41619_()) {
                    if (player.m_6084_() && !((ServerPlayer)player).m_9232_()) {
                        player.m_150109_().m_150079_(itemstack1);
                    } else {
                        player.m_36176_(itemstack1, false);
                    }
                }
            }
        }
    }

    /**
     * Fixed id per armor type. SetArmorStats finds the item's own armor modifier by this id and
     * gives the upgraded armor modifier the same id, so the new modifier carries the id of the one
     * its value is computed from.
     */
    private static final EnumMap<ArmorItem.Type, UUID> BASE_ARMOR_UUID =
            Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), map -> {
                map.put(ArmorItem.Type.BOOTS, UUID.fromString("845DB27C-C624-495F-8C9F-6020A9A58B6B"));
                map.put(ArmorItem.Type.LEGGINGS, UUID.fromString("D8499B04-0E66-4726-AB29-64469D734E0D"));
                map.put(ArmorItem.Type.CHESTPLATE, UUID.fromString("9F3D476D-C118-4544-8365-64846904B48E"));
                map.put(ArmorItem.Type.HELMET, UUID.fromString("2AD3F246-FEE1-4E67-B886-69FD380BB150"));
            });

    /**
     * Raises an armor stack by one tier. An untagged stack is first marked Basic, then the switch
     * on the stored tier writes the next tier name, a display name with the tier word in front, an
     * itemLevel and price, and collects an armor modifier and two resistance modifiers sized by
     * tier and equipment slot. setArmorAttributes writes them. The armor value is the stored
     * original plus a tier bonus, not a running sum: a helmet with base 3 gets 43 at Enhanced and
     * 55 at Superior.
     */
    private void SetArmorStats(ItemStack stack)
    {
        if(stack.m_41619_()) return;

        // Marking an untagged stack Basic makes its first upgrade land on Enhanced through the
        // switch below.
        if(!stack.m_41784_().m_128441_("witcher_tier"))
        {
            stack.m_41784_().m_128359_("witcher_tier", WitcherTier.BASIC.Name);
        }

        ArmorItem i = (ArmorItem) stack.m_41720_();
        // The base value is read from the item, not the stack, so earlier upgrades never feed into
        // it. If no armor modifier with the matching id exists, the Optional get() throws
        // NoSuchElementException.
        double baseArmor = i.m_7167_(i.m_40402_()).get(Attributes.f_22284_).stream().filter(e ->
            e.m_22209_().equals(BASE_ARMOR_UUID.get(i.m_266204_()))
        ).findFirst().get().m_22218_();

        // Stored only on the first upgrade and never overwritten, so every later tier adds its
        // bonus to the same original value.
        if(!stack.m_41784_().m_128441_("witcher_base_armor"))
        {
            stack.m_41784_().m_128347_("witcher_base_armor", baseArmor);
        }

        Multimap<Attribute, AttributeModifier> multimap = HashMultimap.create();
        Multimap<Attribute, AttributeModifier> toAdd = HashMultimap.create();
        // multimap holds the stack's current modifiers for the armor's slot; setArmorAttributes
        // decides which of them are kept.
        multimap.putAll(stack.m_41638_(i.m_40402_()));

        // The case labels must equal the WitcherTier Name strings stored in the tag. A Grandmaster
        // stack matches no case, so toAdd stays empty and price keeps its last value.
        switch (stack.m_41784_().m_128461_("witcher_tier"))
        {
            case "Basic":
                stack.m_41784_().m_128359_("witcher_tier", WitcherTier.ENHANCED.Name);
                stack.m_41714_(Component.m_237113_(WitcherTier.ENHANCED.Name + " " + stack.m_41786_().getString()).m_130938_(s -> s.m_131155_(false)));
                // itemLevel follows the tier: 21, 34, 41 and 58 for Enhanced to Grandmaster, the
                // same values SetWeaponStats writes.
                stack.m_41784_().m_128405_("itemLevel", 21);

                // The equipment slot selects price and the three bonuses. Each bonus uses the same
                // per-slot id at every tier. Example: a chestplate with base 8 gets armor 118,
                // monster resistance 9 and elementa resistance 10 for 52 coins.
                switch (i.m_40402_()){
                case HEAD:
                    price = 50;
                    toAdd.put(Attributes.f_22284_, new AttributeModifier(BASE_ARMOR_UUID.get(ArmorItem.Type.HELMET), "Armor modifier", stack.m_41784_().m_128459_("witcher_base_armor") + 40.0, AttributeModifier.Operation.ADDITION));    // Armor Type - Head
                    toAdd.put(ModAttributes.MONSTER_RESISTANCE.get(), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Armor modifier", 1.0, AttributeModifier.Operation.ADDITION));
                    toAdd.put(ModAttributes.ELEMENTA_RESISTANCE.get(), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Armor modifier", 5.0, AttributeModifier.Operation.ADDITION));
                    break;
                case CHEST:
                    price = 52;
                    toAdd.put(Attributes.f_22284_, new AttributeModifier(BASE_ARMOR_UUID.get(ArmorItem.Type.CHESTPLATE), "Armor modifier", stack.m_41784_().m_128459_("witcher_base_armor") + 110.0, AttributeModifier.Operation.ADDITION));    // Chest armor type
                    toAdd.put(ModAttributes.MONSTER_RESISTANCE.get(), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Armor modifier", 9.0, AttributeModifier.Operation.ADDITION));
                    toAdd.put(ModAttributes.ELEMENTA_RESISTANCE.get(), new AttributeModifier(WitcherArmor.CHEST_ELEMENTA_RESISTANCE_UUID, "Armor modifier", 10.0, AttributeModifier.Operation.ADDITION));
                    break;
                case LEGS:
                    price = 37;
                    toAdd.put(Attributes.f_22284_, new AttributeModifier(BASE_ARMOR_UUID.get(ArmorItem.Type.LEGGINGS), "Armor modifier", stack.m_41784_().m_128459_("witcher_base_armor") + 42.0, AttributeModifier.Operation.ADDITION));    // Legs armor type
                    toAdd.put(ModAttributes.MONSTER_RESISTANCE.get(), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Armor modifier", 3.0, AttributeModifier.Operation.ADDITION));
                    toAdd.put(ModAttributes.ELEMENTA_RESISTANCE.get(), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Armor modifier", 10.0, AttributeModifier.Operation.ADDITION));
                    break;
                case FEET:
                    price = 37;
                    toAdd.put(Attributes.f_22284_, new AttributeModifier(BASE_ARMOR_UUID.get(ArmorItem.Type.BOOTS), "Armor modifier", stack.m_41784_().m_128459_("witcher_base_armor") + 42.0, AttributeModifier.Operation.ADDITION));    // Boots armor type
                    toAdd.put(ModAttributes.MONSTER_RESISTANCE.get(), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Armor modifier", 2.0, AttributeModifier.Operation.ADDITION));
                    toAdd.put(ModAttributes.ELEMENTA_RESISTANCE.get(), new AttributeModifier(WitcherArmor.BOOTS_ELEMENTA_RESISTANCE_UUID, "Armor modifier", 5.0, AttributeModifier.Operation.ADDITION));
                    break;
                }
                break;
            case "Enhanced":
                stack.m_41784_().m_128359_("witcher_tier", WitcherTier.SUPERIOR.Name);
                stack.m_41787_();
                stack.m_41714_(Component.m_237113_(WitcherTier.SUPERIOR.Name + " " + stack.m_41786_().getString()).m_130938_(s -> s.m_131155_(false)));
                stack.m_41784_().m_128405_("itemLevel", 34);

                // Superior bonuses; a helmet with base 3 reaches 55 armor and costs 95 coins.
                switch (i.m_40402_()){
                    case HEAD:
                        price = 95;
                        toAdd.put(Attributes.f_22284_, new AttributeModifier(BASE_ARMOR_UUID.get(ArmorItem.Type.HELMET), "Armor modifier", stack.m_41784_().m_128459_("witcher_base_armor") + 52.0, AttributeModifier.Operation.ADDITION));    // Armor Type - Head
                        toAdd.put(ModAttributes.MONSTER_RESISTANCE.get(), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Armor modifier", 3.0, AttributeModifier.Operation.ADDITION));
                        toAdd.put(ModAttributes.ELEMENTA_RESISTANCE.get(), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Armor modifier", 5.0, AttributeModifier.Operation.ADDITION));
                        break;
                    case CHEST:
                        price = 98;
                        toAdd.put(Attributes.f_22284_, new AttributeModifier(BASE_ARMOR_UUID.get(ArmorItem.Type.CHESTPLATE), "Armor modifier", stack.m_41784_().m_128459_("witcher_base_armor") + 150.0, AttributeModifier.Operation.ADDITION));    // Chest armor type
                        toAdd.put(ModAttributes.MONSTER_RESISTANCE.get(), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Armor modifier", 21.0, AttributeModifier.Operation.ADDITION));
                        toAdd.put(ModAttributes.ELEMENTA_RESISTANCE.get(), new AttributeModifier(WitcherArmor.CHEST_ELEMENTA_RESISTANCE_UUID, "Armor modifier", 25.0, AttributeModifier.Operation.ADDITION));
                        break;
                    case LEGS:
                        price = 60;
                        toAdd.put(Attributes.f_22284_, new AttributeModifier(BASE_ARMOR_UUID.get(ArmorItem.Type.LEGGINGS), "Armor modifier", stack.m_41784_().m_128459_("witcher_base_armor") + 52.0, AttributeModifier.Operation.ADDITION));    // Legs armor type
                        toAdd.put(ModAttributes.MONSTER_RESISTANCE.get(), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Armor modifier", 5.0, AttributeModifier.Operation.ADDITION));
                        toAdd.put(ModAttributes.ELEMENTA_RESISTANCE.get(), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Armor modifier", 15.0, AttributeModifier.Operation.ADDITION));
                        break;
                    case FEET:
                        price = 60;
                        toAdd.put(Attributes.f_22284_, new AttributeModifier(BASE_ARMOR_UUID.get(ArmorItem.Type.BOOTS), "Armor modifier", stack.m_41784_().m_128459_("witcher_base_armor") + 52.0, AttributeModifier.Operation.ADDITION));    // Boots armor type
                        toAdd.put(ModAttributes.MONSTER_RESISTANCE.get(), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Armor modifier", 4.0, AttributeModifier.Operation.ADDITION));
                        toAdd.put(ModAttributes.ELEMENTA_RESISTANCE.get(), new AttributeModifier(WitcherArmor.BOOTS_ELEMENTA_RESISTANCE_UUID, "Armor modifier", 5.0, AttributeModifier.Operation.ADDITION));
                        break;
                }
                break;
            case "Superior":
                stack.m_41784_().m_128359_("witcher_tier", WitcherTier.MASTERCRAFTED.Name);
                stack.m_41787_();
                stack.m_41714_(Component.m_237113_(WitcherTier.MASTERCRAFTED.Name + " " + stack.m_41786_().getString()).m_130938_(s -> s.m_131155_(false)));
                stack.m_41784_().m_128405_("itemLevel", 41);

                // Mastercrafted bonuses; at this tier the helmet and chestplate both cost 110.
                switch (i.m_40402_()){
                    case HEAD:
                        price = 110;
                        toAdd.put(Attributes.f_22284_, new AttributeModifier(BASE_ARMOR_UUID.get(ArmorItem.Type.HELMET), "Armor modifier", stack.m_41784_().m_128459_("witcher_base_armor") + 60.0, AttributeModifier.Operation.ADDITION));    // Armor Type - Head
                        toAdd.put(ModAttributes.MONSTER_RESISTANCE.get(), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Armor modifier", 4.0, AttributeModifier.Operation.ADDITION));
                        toAdd.put(ModAttributes.ELEMENTA_RESISTANCE.get(), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Armor modifier", 5.0, AttributeModifier.Operation.ADDITION));
                        break;
                    case CHEST:
                        price = 110;
                        toAdd.put(Attributes.f_22284_, new AttributeModifier(BASE_ARMOR_UUID.get(ArmorItem.Type.CHESTPLATE), "Armor modifier", stack.m_41784_().m_128459_("witcher_base_armor") + 175.0, AttributeModifier.Operation.ADDITION));    // Chest armor type
                        toAdd.put(ModAttributes.MONSTER_RESISTANCE.get(), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Armor modifier", 25.0, AttributeModifier.Operation.ADDITION));
                        toAdd.put(ModAttributes.ELEMENTA_RESISTANCE.get(), new AttributeModifier(WitcherArmor.CHEST_ELEMENTA_RESISTANCE_UUID, "Armor modifier", 35.0, AttributeModifier.Operation.ADDITION));
                        break;
                    case LEGS:
                        price = 85;
                        toAdd.put(Attributes.f_22284_, new AttributeModifier(BASE_ARMOR_UUID.get(ArmorItem.Type.LEGGINGS), "Armor modifier", stack.m_41784_().m_128459_("witcher_base_armor") + 65.0, AttributeModifier.Operation.ADDITION));    // Legs armor type
                        toAdd.put(ModAttributes.MONSTER_RESISTANCE.get(), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Armor modifier", 6.0, AttributeModifier.Operation.ADDITION));
                        toAdd.put(ModAttributes.ELEMENTA_RESISTANCE.get(), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Armor modifier", 15.0, AttributeModifier.Operation.ADDITION));
                        break;
                    case FEET:
                        price = 85;
                        toAdd.put(Attributes.f_22284_, new AttributeModifier(BASE_ARMOR_UUID.get(ArmorItem.Type.BOOTS), "Armor modifier", stack.m_41784_().m_128459_("witcher_base_armor") + 65.0, AttributeModifier.Operation.ADDITION));    // Boots armor type
                        toAdd.put(ModAttributes.MONSTER_RESISTANCE.get(), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Armor modifier", 5.0, AttributeModifier.Operation.ADDITION));
                        toAdd.put(ModAttributes.ELEMENTA_RESISTANCE.get(), new AttributeModifier(WitcherArmor.BOOTS_ELEMENTA_RESISTANCE_UUID, "Armor modifier", 5.0, AttributeModifier.Operation.ADDITION));
                        break;
                }

                break;
            case "Mastercrafted":
                stack.m_41784_().m_128359_("witcher_tier", WitcherTier.GRANDMASTER.Name);
                stack.m_41787_();
                stack.m_41714_(Component.m_237113_(WitcherTier.GRANDMASTER.Name + " " + stack.m_41786_().getString()).m_130938_(s -> s.m_131155_(false)));
                stack.m_41784_().m_128405_("itemLevel", 58);

                // Grandmaster bonuses, the last step, since that tier has no case of its own and
                // gets no preview.
                switch (i.m_40402_()){
                    case HEAD:
                        price = 136;
                        toAdd.put(Attributes.f_22284_, new AttributeModifier(BASE_ARMOR_UUID.get(ArmorItem.Type.HELMET), "Armor modifier", stack.m_41784_().m_128459_("witcher_base_armor") + 74.0, AttributeModifier.Operation.ADDITION));    // Armor Type - Head
                        toAdd.put(ModAttributes.MONSTER_RESISTANCE.get(), new AttributeModifier(WitcherArmor.HELMET_MONSTER_RESISTANCE_UUID, "Armor modifier", 5.0, AttributeModifier.Operation.ADDITION));
                        toAdd.put(ModAttributes.ELEMENTA_RESISTANCE.get(), new AttributeModifier(WitcherArmor.HELMET_ELEMENTA_RESISTANCE_UUID, "Armor modifier", 6.0, AttributeModifier.Operation.ADDITION));
                        break;
                    case CHEST:
                        price = 145;
                        toAdd.put(Attributes.f_22284_, new AttributeModifier(BASE_ARMOR_UUID.get(ArmorItem.Type.CHESTPLATE), "Armor modifier", stack.m_41784_().m_128459_("witcher_base_armor") + 200.0, AttributeModifier.Operation.ADDITION));    // Chest armor type
                        toAdd.put(ModAttributes.MONSTER_RESISTANCE.get(), new AttributeModifier(WitcherArmor.CHEST_MONSTER_RESISTANCE_UUID, "Armor modifier", 27.0, AttributeModifier.Operation.ADDITION));
                        toAdd.put(ModAttributes.ELEMENTA_RESISTANCE.get(), new AttributeModifier(WitcherArmor.CHEST_ELEMENTA_RESISTANCE_UUID, "Armor modifier", 36.0, AttributeModifier.Operation.ADDITION));
                        break;
                    case LEGS:
                        price = 105;
                        toAdd.put(Attributes.f_22284_, new AttributeModifier(BASE_ARMOR_UUID.get(ArmorItem.Type.LEGGINGS), "Armor modifier", stack.m_41784_().m_128459_("witcher_base_armor") + 77.0, AttributeModifier.Operation.ADDITION));    // Legs armor type
                        toAdd.put(ModAttributes.MONSTER_RESISTANCE.get(), new AttributeModifier(WitcherArmor.LEG_MONSTER_RESISTANCE_UUID, "Armor modifier", 7.0, AttributeModifier.Operation.ADDITION));
                        toAdd.put(ModAttributes.ELEMENTA_RESISTANCE.get(), new AttributeModifier(WitcherArmor.LEG_ELEMENTA_RESISTANCE_UUID, "Armor modifier", 16.0, AttributeModifier.Operation.ADDITION));
                        break;
                    case FEET:
                        price = 105;
                        toAdd.put(Attributes.f_22284_, new AttributeModifier(BASE_ARMOR_UUID.get(ArmorItem.Type.BOOTS), "Armor modifier", stack.m_41784_().m_128459_("witcher_base_armor") + 77.0, AttributeModifier.Operation.ADDITION));    // Boots armor type
                        toAdd.put(ModAttributes.MONSTER_RESISTANCE.get(), new AttributeModifier(WitcherArmor.BOOTS_MONSTER_RESISTANCE_UUID, "Armor modifier", 6.0, AttributeModifier.Operation.ADDITION));
                        toAdd.put(ModAttributes.ELEMENTA_RESISTANCE.get(), new AttributeModifier(WitcherArmor.BOOTS_ELEMENTA_RESISTANCE_UUID, "Armor modifier", 6.0, AttributeModifier.Operation.ADDITION));
                        break;
                }

                break;
        }

        // Both maps are passed whole; the armor type lets the caller's lookup and this write share
        // the same equipment slot.
        setArmorAttributes(stack, i.m_40402_(), i.m_266204_(), multimap, toAdd);
    }

    /**
     * Id of the item's attack-damage modifier in the main hand; the upgraded damage modifier
     * reuses it.
     */
    private static final UUID BASE_ATTACK_DAMAGE_UUID = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");

    /**
     * Follows the same tier steps as SetArmorStats for a tiered weapon in the main hand, but puts
     * the tier word after the name and uses one attack-damage modifier: stored base damage plus
     * 20, 40, 50 or 60. Price rises 85, 128, 180 and 200. Example: a weapon with base damage 6
     * shows 26 at Enhanced and 46 at Superior.
     */
    private void SetWeaponStats(ItemStack stack)
       {
        if(stack.m_41619_()) return;

        if(!stack.m_41784_().m_128441_("witcher_tier"))
        {
            stack.m_41784_().m_128359_("witcher_tier", WitcherTier.BASIC.Name);
        }

        TieredItem i = (TieredItem) stack.m_41720_();

        // Read from the item's main-hand modifiers by id; if none matches, the Optional get()
        // throws NoSuchElementException.
        double baseDmg = i.m_7167_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_).stream().filter(e ->
                e.m_22209_().equals(BASE_ATTACK_DAMAGE_UUID)
        ).findFirst().get().m_22218_();

        // Written only once, so each later tier's bonus is measured from the first recorded
        // damage.
        if(!stack.m_41784_().m_128441_("witcher_base_dmg"))
            stack.m_41784_().m_128347_("witcher_base_dmg", baseDmg);

        Multimap<Attribute, AttributeModifier> multimap = HashMultimap.create();
        Multimap<Attribute, AttributeModifier> toAdd = HashMultimap.create();
        multimap.putAll(stack.m_41638_(EquipmentSlot.MAINHAND));

        // As in SetArmorStats, the labels must match WitcherTier names, and a Grandmaster stack
        // changes nothing but the list rewrite.
        switch (stack.m_41784_().m_128461_("witcher_tier"))
        {
            case "Basic":
                price = 85;
                stack.m_41784_().m_128359_("witcher_tier", WitcherTier.ENHANCED.Name);
                stack.m_41714_(Component.m_237113_(stack.m_41786_().getString() + " " + WitcherTier.ENHANCED.Name).m_130938_(s -> s.m_131155_(false)));
                stack.m_41784_().m_128405_("itemLevel", 21);
                toAdd.put(Attributes.f_22281_, new AttributeModifier(BASE_ATTACK_DAMAGE_UUID, "Weapon modifier", stack.m_41784_().m_128459_("witcher_base_dmg") + 20.0, AttributeModifier.Operation.ADDITION));
                break;
            case "Enhanced":
                price = 128;
                stack.m_41784_().m_128359_("witcher_tier", WitcherTier.SUPERIOR.Name);
                stack.m_41787_();
                stack.m_41714_(Component.m_237113_(stack.m_41786_().getString() + " " + WitcherTier.SUPERIOR.Name).m_130938_(s -> s.m_131155_(false)));
                stack.m_41784_().m_128405_("itemLevel", 34);
                toAdd.put(Attributes.f_22281_, new AttributeModifier(BASE_ATTACK_DAMAGE_UUID, "Weapon modifier", stack.m_41784_().m_128459_("witcher_base_dmg") + 40.0, AttributeModifier.Operation.ADDITION));
                break;
            case "Superior":
                price = 180;
                stack.m_41784_().m_128359_("witcher_tier", WitcherTier.MASTERCRAFTED.Name);
                stack.m_41787_();
                stack.m_41714_(Component.m_237113_(stack.m_41786_().getString() + " " + WitcherTier.MASTERCRAFTED.Name).m_130938_(s -> s.m_131155_(false)));
                stack.m_41784_().m_128405_("itemLevel", 41);
                toAdd.put(Attributes.f_22281_, new AttributeModifier(BASE_ATTACK_DAMAGE_UUID, "Weapon modifier", stack.m_41784_().m_128459_("witcher_base_dmg") + 50.0, AttributeModifier.Operation.ADDITION));
                break;
            case "Mastercrafted":
                price = 200;
                stack.m_41784_().m_128359_("witcher_tier", WitcherTier.GRANDMASTER.Name);
                stack.m_41787_();
                stack.m_41714_(Component.m_237113_(stack.m_41786_().getString() + " " + WitcherTier.GRANDMASTER.Name).m_130938_(s -> s.m_131155_(false)));
                stack.m_41784_().m_128405_("itemLevel", 58);
                toAdd.put(Attributes.f_22281_, new AttributeModifier(BASE_ATTACK_DAMAGE_UUID, "Weapon modifier", stack.m_41784_().m_128459_("witcher_base_dmg") + 60.0, AttributeModifier.Operation.ADDITION));
                break;
        }

        setWeaponAttributes(stack, EquipmentSlot.MAINHAND, multimap, toAdd);
    }


    /**
     * Rewrites the stack's AttributeModifiers list from scratch. Entries of map that also appear
     * in toAdd are dropped, as are any with one of the twelve light, medium or heavy ids from
     * WitcherArmor; the rest are written, then all of toAdd. Each entry is saved with its
     * attribute's registry name and, when slotIn is given, the slot's name.
     */
    private void setArmorAttributes(ItemStack stack, EquipmentSlot slotIn, ArmorItem.Type type, Multimap<Attribute, AttributeModifier> map, Multimap<Attribute, AttributeModifier> toAdd) {

        stack.m_41784_();
        // Either branch ends with a fresh empty list under the key, so no earlier modifier
        // survives unless it is written again below.
        if (!stack.m_41783_().m_128425_("AttributeModifiers", Tag.TAG_LIST)) {
            stack.m_41783_().m_128365_("AttributeModifiers", new ListTag());
        }
        else {
            stack.m_41783_().m_128473_("AttributeModifiers");
            stack.m_41783_().m_128365_("AttributeModifiers", new ListTag());
        }
        ListTag listtag = stack.m_41783_().m_128437_("AttributeModifiers", Tag.TAG_COMPOUND);

        for(Map.Entry<Attribute, AttributeModifier> entry : map.entries()) {
            // Skipping entries already in toAdd keeps them from being written twice.
            if (toAdd.entries().contains(entry)) {
                continue;
            }

            // Modifiers with any of the twelve weight-class ids are not carried over to the
            // rewritten list.
            if (entry.getValue().m_22209_().equals(WitcherArmor.HELMET_LIGHT_UUID) ||
                    entry.getValue().m_22209_().equals(WitcherArmor.CHEST_LIGHT_UUID) ||
                    entry.getValue().m_22209_().equals(WitcherArmor.LEG_LIGHT_UUID)||
                    entry.getValue().m_22209_().equals(WitcherArmor.BOOTS_LIGHT_UUID)  ||
                    entry.getValue().m_22209_().equals(WitcherArmor.HELMET_MEDIUM_UUID) ||
                    entry.getValue().m_22209_().equals(WitcherArmor.CHEST_MEDIUM_UUID) ||
                    entry.getValue().m_22209_().equals(WitcherArmor.LEG_MEDIUM_UUID)||
                    entry.getValue().m_22209_().equals(WitcherArmor.BOOTS_MEDIUM_UUID)||
                    entry.getValue().m_22209_().equals(WitcherArmor.HELMET_HEAVY_UUID) ||
                    entry.getValue().m_22209_().equals(WitcherArmor.CHEST_HEAVY_UUID) ||
                    entry.getValue().m_22209_().equals(WitcherArmor.LEG_HEAVY_UUID)||
                    entry.getValue().m_22209_().equals(WitcherArmor.BOOTS_HEAVY_UUID))
                continue;

            CompoundTag compoundtag = entry.getValue().m_22219_();
            // AttributeName is the attribute's registry key as text, the form the list stores
            // instead of the attribute object.
            compoundtag.m_128359_("AttributeName", BuiltInRegistries.f_256951_.m_7981_(entry.getKey()).toString());
            // A null slotIn leaves out the Slot entry; SetArmorStats always passes the armor's own
            // slot.
            if (slotIn != null) {
                compoundtag.m_128359_("Slot", slotIn.m_20751_());
            }

            listtag.add(compoundtag);
        }

        // toAdd is written last, after all kept entries.
        for(Map.Entry<Attribute, AttributeModifier> entry : toAdd.entries()) {

            CompoundTag compoundtag = entry.getValue().m_22219_();
            compoundtag.m_128359_("AttributeName",  BuiltInRegistries.f_256951_.m_7981_(entry.getKey()).toString());
            if (slotIn != null) {
                compoundtag.m_128359_("Slot", slotIn.m_20751_());
            }

            listtag.add(compoundtag);
        }
    }

    /**
     * Performs the same rewrite as setArmorAttributes without the weight-class filter;
     * SetWeaponStats passes the main hand as slotIn.
     */
    private void setWeaponAttributes(ItemStack stack, EquipmentSlot slotIn, Multimap<Attribute, AttributeModifier> map, Multimap<Attribute, AttributeModifier> toAdd) {

        stack.m_41784_();
        if (!stack.m_41783_().m_128425_("AttributeModifiers", Tag.TAG_LIST)) {
            stack.m_41783_().m_128365_("AttributeModifiers", new ListTag());
        }
        else {
            stack.m_41783_().m_128473_("AttributeModifiers");
            stack.m_41783_().m_128365_("AttributeModifiers", new ListTag());
        }
        ListTag listtag = stack.m_41783_().m_128437_("AttributeModifiers", Tag.TAG_COMPOUND);

        for(Map.Entry<Attribute, AttributeModifier> entry : map.entries()) {
            if (toAdd.entries().contains(entry)) {
                continue;
            }

            CompoundTag compoundtag = entry.getValue().m_22219_();
            compoundtag.m_128359_("AttributeName", BuiltInRegistries.f_256951_.m_7981_(entry.getKey()).toString());
            if (slotIn != null) {
                compoundtag.m_128359_("Slot", slotIn.m_20751_());
            }

            listtag.add(compoundtag);
        }

        for(Map.Entry<Attribute, AttributeModifier> entry : toAdd.entries()) {

            CompoundTag compoundtag = entry.getValue().m_22219_();
            compoundtag.m_128359_("AttributeName",  BuiltInRegistries.f_256951_.m_7981_(entry.getKey()).toString());
            if (slotIn != null) {
                compoundtag.m_128359_("Slot", slotIn.m_20751_());
            }

            listtag.add(compoundtag);
        }
    }

    /**
     * Lists the tiers in upgrade order. Name is the text stored under witcher_tier, shown in item
     * names and matched by the string case labels, so changing a Name breaks those switches and
     * the Grandmaster check.
     */
    enum WitcherTier
    {
        BASIC("Basic"),
        ENHANCED("Enhanced"),
        SUPERIOR("Superior"),
        MASTERCRAFTED("Mastercrafted"),
        GRANDMASTER("Grandmaster");

        public String Name;

        WitcherTier(String name)
        {
            this.Name = name;
        }
    }
}
