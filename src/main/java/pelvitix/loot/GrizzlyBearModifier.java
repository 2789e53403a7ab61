/*
 * For the "alexsmobs:entities/grizzly_bear" table, appends a BEAR_HIDE stack on every call and a
 * BEAR_FAT stack on a roll, and leaves other tables' loot as generated.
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

public class GrizzlyBearModifier extends LootModifier {
    /**
     * A memoized codec built only from the base condition codec; codec() always returns this same
     * instance.
     */
    public static final Supplier<Codec<GrizzlyBearModifier>> CODEC = Suppliers.memoize(() -> RecordCodecBuilder.create(inst -> LootModifier.codecStart(inst).apply(inst, GrizzlyBearModifier::new)));

    protected GrizzlyBearModifier(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        if (context.getQueriedLootTableId().equals(new ResourceLocation("alexsmobs:entities/grizzly_bear"))) {
            // One new java.util.Random sets both counts, while the roll for the fat comes from the
            // context's m_230907_.
            Random random = new Random();
            // nextInt(2) gives a hide count of 0 or 1, and this stack is added with no chance
            // check.
            ItemStack toAdd = new ItemStack(ModItems.BEAR_HIDE.get(),random.nextInt(2));
            generatedLoot.add(toAdd);
            // The fat stack is added only when m_188501_ returns 0.5 or less. Its count from
            // nextInt(3) is 0, 1 or 2.
            if (context.m_230907_().m_188501_() <= 0.5) {
                ItemStack toAdd2 = new ItemStack(ModItems.BEAR_FAT.get(),random.nextInt(3));
                generatedLoot.add(toAdd2);
            }
        }
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
