/*
 * For the "minecraft:entities/wolf" table, appends a DOGTALLOW stack and, on a roll, one
 * WOLFSLIVER, and leaves other tables' loot as generated.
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

public class WolfModifier extends LootModifier {
    /**
     * Built on the first get and reused afterwards; only the inherited conditions are serialized.
     */
    public static final Supplier<Codec<WolfModifier>> CODEC = Suppliers.memoize(() -> RecordCodecBuilder.create(inst -> LootModifier.codecStart(inst).apply(inst, WolfModifier::new)));

    protected WolfModifier(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        if (context.getQueriedLootTableId().equals(new ResourceLocation("minecraft:entities/wolf"))) {
            // The DOGTALLOW count comes from a new java.util.Random rather than from m_230907_.
            Random random = new Random();
            // nextInt(2) returns 0 or 1, and this stack is appended with no chance check.
            ItemStack toAdd = new ItemStack(ModItems.DOGTALLOW.get(),random.nextInt(2));
            generatedLoot.add(toAdd);
            // A value of 0.4 or less from m_188501_ adds exactly one WOLFSLIVER; for example, 0.35
            // adds it and 0.5 does not.
            if (context.m_230907_().m_188501_() <= 0.4) {
                ItemStack toAdd2 = new ItemStack(ModItems.WOLFSLIVER.get(),1);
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
