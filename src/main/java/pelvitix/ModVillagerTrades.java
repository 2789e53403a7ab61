/*
 * Builds villager trade offers that charge ModItems.ITEMCOIN. ItemsForCoins sells a fixed item for
 * a fixed price. EnchantedItemForCoins rolls a new enchantment and coin price on every call.
 * TreasureMapForCoins sells a map pointing to a structure it finds near the villager. All three
 * classes implement VillagerTrades.ItemListing and keep their terms in final fields set at
 * construction. Their m_213663_ creates new ItemStacks on each call, so an offer never hands out
 * the stack objects the listing holds.
 */
package pelvitix;

import pelvitix.init.ModItems;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MapItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.saveddata.maps.MapDecoration;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;

public class ModVillagerTrades {
    /**
     * Sells numberOfItems of one item for coins, plus an optional second payment of itemStack2 ×
     * count2. Every shorter constructor passes its values down to the eight-argument constructor.
     */
    public static class ItemsForCoins implements VillagerTrades.ItemListing {
        private final ItemStack itemStack;
        private final int coins;
        private final ItemStack itemStack2;
        private final int count2;
        private final int numberOfItems;
        private final int maxUses;
        private final int villagerXp;
        private final float priceMultiplier;

        public ItemsForCoins(Block block, int coins, int numberOfItems, int maxUses, int villagerXp) {
            this(new ItemStack(block), coins, numberOfItems, maxUses, villagerXp);
        }

        /**
         * Without a maxUses argument, the trade allows 12 uses.
         */
        public ItemsForCoins(Item item, int coins, int numberOfItems, int villagerXp) {
            this(new ItemStack(item), coins, numberOfItems, 12, villagerXp);
        }

        public ItemsForCoins(Item item,int coins, int numberOfItems, int maxUses, int villagerXp) {
            this(new ItemStack(item), coins, numberOfItems,maxUses, villagerXp);
        }

        /**
         * Fills the second payment with ItemStack.f_41583_ at count 0 and sets priceMultiplier to
         * 0.05.
         */
        public ItemsForCoins(ItemStack stack,int coins, int numberOfItems, int maxUses, int villagerXp) {
            this(stack, coins, ItemStack.f_41583_ , 0, numberOfItems,maxUses, villagerXp, 0.05f);
        }

        public ItemsForCoins(ItemStack itemStack,int coins, ItemStack itemStack2, int count2, int numberOfItems, int maxUses, int villagerXp, float priceMultiplier) {
            this.itemStack = itemStack;
            this.coins = coins;
            this.itemStack2 = itemStack2;
            this.count2= count2;
            this.numberOfItems = numberOfItems;
            this.maxUses = maxUses;
            this.villagerXp = villagerXp;
            this.priceMultiplier = priceMultiplier;
        }


        /**
         * Only the item type is read from itemStack and itemStack2. Their stored counts are
         * ignored, and coins, count2 and numberOfItems set the new stacks' sizes. For example, an
         * ItemStack built with count 5 but numberOfItems 3 sells 3.
         */
        public MerchantOffer m_213663_(Entity entity, RandomSource random) {
            return new MerchantOffer(new ItemStack(ModItems.ITEMCOIN.get(),coins), new ItemStack(itemStack2.m_41720_(),count2), new ItemStack(itemStack.m_41720_(), this.numberOfItems), this.maxUses, this.villagerXp, this.priceMultiplier);
        }
    }
    /**
     * Sells a freshly enchanted copy of one item. The price is a base coin cost plus a random
     * roll, and an optional second coin payment works the same way.
     */
    public static class EnchantedItemForCoins implements VillagerTrades.ItemListing {
        private final ItemStack itemStack;
        private final int baseCoinsCost;

        private final int baseCoinsCost2;
        private final int maxUses;
        private final int villagerXp;
        private final float priceMultiplier;

        public EnchantedItemForCoins(Item item, int coins, int coins2,int maxUses, int villagerXp) {
            this(item, coins,coins2, maxUses, villagerXp, 0.05F);
        }

        public EnchantedItemForCoins(Item itemStack, int baseCoins,int baseCoins2, int maxUses, int villagerXp, float priceMultiplier) {
            this.itemStack = new ItemStack(itemStack);
            this.baseCoinsCost = baseCoins;
            this.baseCoinsCost2 = baseCoins2;

            this.maxUses = maxUses;
            this.villagerXp = villagerXp;
            this.priceMultiplier = priceMultiplier;
        }

        public MerchantOffer m_213663_(Entity entity, RandomSource random) {
            // Both rolls are drawn on every call, even when no second coin cost is set, so the
            // RandomSource advances the same amount either way.
            int i = 5 + random.m_188503_(15);
            int j = 5 + random.m_188503_(15);
            // Starts from a new stack of the bare item, so nothing on the stored stack carries
            // over. The same roll i also feeds the price below, so the enchant input and the cost
            // rise together.
            ItemStack itemstack = EnchantmentHelper.m_220292_(random, new ItemStack(this.itemStack.m_41720_()), i, false);
            // Costs are capped at 64 coins. For example, baseCoinsCost 60 with i = 8 gives min(68,
            // 64) = 64.
            int emeraldCost = Math.min(this.baseCoinsCost + i, 64);
            ItemStack itemstack1 = new ItemStack(ModItems.ITEMCOIN.get(), emeraldCost);
            int emeraldCost2;
            ItemStack itemstack2 ;
            // A second coin cost is only asked when one was given
            if (baseCoinsCost2 >0) {
                emeraldCost2 = Math.min(this.baseCoinsCost2 + j, 64);
                itemstack2 = new ItemStack(ModItems.ITEMCOIN.get(), emeraldCost2);
            } else {
                // With no second cost, a zero-count stack fills the second payment slot.
                itemstack2 = new ItemStack(Items.f_41852_,0);
            }


            return new MerchantOffer(itemstack1, itemstack2, itemstack, maxUses, this.villagerXp, this.priceMultiplier);
        }
    }
    /**
     * Sells a map aimed at the nearest structure in the destination tag. It returns no offer when
     * it cannot build one.
     */
    public static class TreasureMapForCoins implements VillagerTrades.ItemListing {
        private final int coinCost;
        private final TagKey<Structure> destination;
        private final String displayName;
        private final MapDecoration.Type destinationType;
        private final int maxUses;
        private final int villagerXp;

        public TreasureMapForCoins(int coinCost, TagKey<Structure> destination, String displayName, MapDecoration.Type destinationType, int maxUses, int villagerXp) {
            this.coinCost = coinCost;
            this.destination = destination;
            this.displayName = displayName;
            this.destinationType = destinationType;
            this.maxUses = maxUses;
            this.villagerXp = villagerXp;
        }

        /**
         * A null result means this listing gives no trade this time, and callers must allow for
         * it.
         */
        @Nullable
        public MerchantOffer m_213663_(Entity entity, RandomSource random) {
            // The structure search and map creation below need a ServerLevel. On any other level
            // the listing yields null.
            if (!(entity.m_9236_() instanceof ServerLevel)) {
                return null;
            } else {
                ServerLevel serverlevel = (ServerLevel)entity.m_9236_();
                // Searches around the villager's block position with 100 and true as the search
                // arguments. A null position means nothing was found, and the listing gives up.
                BlockPos blockpos = serverlevel.m_215011_(this.destination, entity.m_20183_(), 100, true);
                if (blockpos != null) {
                    ItemStack itemstack = MapItem.m_42886_(serverlevel, blockpos.m_123341_(), blockpos.m_123343_(), (byte)2, true, true);
                    MapItem.m_42850_(serverlevel, itemstack);
                    // Marks the found position on the map with the id "+" and the stored
                    // destinationType.
                    MapItemSavedData.m_77925_(itemstack, blockpos, "+", this.destinationType);
                    // displayName is passed to Component.m_237115_ as its key, so it should be a
                    // translation key and not literal text.
                    itemstack.m_41714_(Component.m_237115_(this.displayName));
                    // The price is coinCost coins plus one Items.f_42522_, with a fixed 0.2 price
                    // multiplier instead of a constructor value.
                    return new MerchantOffer(new ItemStack(ModItems.ITEMCOIN.get(),coinCost), new ItemStack(Items.f_42522_), itemstack, this.maxUses, this.villagerXp, 0.2F);
                } else {
                    return null;
                }
            }
        }
    }
}
