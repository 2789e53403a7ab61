/*
 * Can replace the loot of three pots_and_mimics treasure pot tables with a single ITEMCOIN stack,
 * using a different chance and count range for each pot tier. Other tables pass through as
 * generated.
 */
package pelvitix.loot;

import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import pelvitix.init.ModItems;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

public class PotsAndMimicsCompatModifier extends LootModifier {
    public static final Supplier<Codec<PotsAndMimicsCompatModifier>> CODEC = Suppliers.memoize(() -> RecordCodecBuilder.create(inst -> LootModifier.codecStart(inst).apply(inst, PotsAndMimicsCompatModifier::new)));

    protected PotsAndMimicsCompatModifier(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Shared by the three branches and assigned only inside a branch whose roll passes.
        ItemStack itemStack;
        // The three ifs are separate, but their ids differ, so at most one of them can match a
        // given table.
        if(context.getQueriedLootTableId().equals(new ResourceLocation("pots_and_mimics:blocks/treasure_pot"))){
            // At 0.17 or less from m_188501_ the coin stack replaces the drops; above that, the
            // pot's own loot stays.
            if(context.m_230907_().m_188501_() <= 0.17) {
                itemStack = new ItemStack(ModItems.ITEMCOIN.get(), context.m_230907_().m_216339_(2,3));
                // Clearing first means the coins take the place of whatever the table rolled
                // instead of being added to it.
                generatedLoot.clear();
                generatedLoot.add(itemStack);
            }
        }
        if(context.getQueriedLootTableId().equals(new ResourceLocation("pots_and_mimics:blocks/nether_treasure_pot"))){
            // The nether pot uses a threshold of 0.19 and m_216339_(4,5) for the count.
            if(context.m_230907_().m_188501_() <= 0.19) {
                itemStack = new ItemStack(ModItems.ITEMCOIN.get(), context.m_230907_().m_216339_(4,5));
                generatedLoot.clear();
                generatedLoot.add(itemStack);
            }
        }
        if(context.getQueriedLootTableId().equals(new ResourceLocation("pots_and_mimics:blocks/end_treasure_pot"))){
            // The end pot uses a threshold of 0.22 and m_216339_(8,13). A value of 0.2 passes this
            // gate but would fail the 0.19 and 0.17 gates of the other tiers.
            if(context.m_230907_().m_188501_() <= 0.22) {
                itemStack = new ItemStack(ModItems.ITEMCOIN.get(), context.m_230907_().m_216339_(8,13));
                generatedLoot.clear();
                generatedLoot.add(itemStack);
            }
        }
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
