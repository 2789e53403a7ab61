/*
 * Adds a chance of extra DROWNER_BRAIN items to loot from the "minecraft:entities/drowned" table
 * and returns every other table's loot unchanged. LootModifier checks the inherited conditions
 * before doApply runs.
 */
package pelvitix.loot;

import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import pelvitix.init.ModItems;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

public class DrownedModifier extends LootModifier {
    /**
     * Memoized, so the codec is built once, on the first get, and then reused. It reads only the
     * shared condition list and passes it to the constructor.
     */
    public static final Supplier<Codec<DrownedModifier>> CODEC = Suppliers.memoize(() -> RecordCodecBuilder.create(inst -> LootModifier.codecStart(inst).apply(inst, DrownedModifier::new)));

    protected DrownedModifier(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // The whole namespaced id must match, so a drowned table in any other namespace is not
        // matched.
        if (context.getQueriedLootTableId().equals(new ResourceLocation("minecraft:entities/drowned"))) {
            Random random = new Random();
            // The stack is added only when m_188501_ returns 0.4 or less; 0.4 adds it and 0.41
            // does not.
            if(context.m_230907_().m_188501_() <= 0.4) {
                // nextInt(2) yields 0 or 1, so the count is 0 or 1. It comes from a new
                // java.util.Random, not from m_230907_.
                ItemStack toAdd = new ItemStack(ModItems.DROWNER_BRAIN.get(),random.nextInt(2));
                generatedLoot.add(toAdd);
            }
        }
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
