/*
 * Gives a small chance of one monster-part item to any loot table whose id resolves to a
 * registered entity type of MobCategory.MONSTER. The entity id is built from the table's namespace
 * and the last segment of its path, then looked up in ForgeRegistries.ENTITY_TYPES. At most one
 * item is added per call, through a chain of rolls tried in a fixed order.
 */
package pelvitix.loot;

import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import pelvitix.init.ModItems;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class MonsterModifier extends LootModifier {
    public static final Supplier<Codec<MonsterModifier>> CODEC = Suppliers.memoize(() -> RecordCodecBuilder.create(inst -> LootModifier.codecStart(inst).apply(inst, MonsterModifier::new)));

    protected MonsterModifier(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
            // The last path segment of the loot table id is taken as the entity id
            String[] words = context.getQueriedLootTableId().m_135815_().split("/");
            // The key set is checked first, and && means getValue runs only for an id the registry
            // holds. For example, "modid:entities/zombie" becomes "modid:zombie". A path with no
            // slash splits into a single word, which is the whole path.
            if (ForgeRegistries.ENTITY_TYPES.getKeys().contains(new ResourceLocation(context.getQueriedLootTableId().m_135827_(), words[words.length-1])) &&
            ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(context.getQueriedLootTableId().m_135827_(), words[words.length-1])).m_20674_() == MobCategory.MONSTER) {
            // Each branch makes its own call to m_188501_ and compares that result with its
            // threshold. The first branch that passes adds its one item, and the else chain skips
            // the rest.
            if(context.m_230907_().m_188501_() <= 0.03) {
                ItemStack toAdd = new ItemStack(ModItems.POWDERED_MONSTER_TISSUE.get(),1);
                generatedLoot.add(toAdd);
            }
            else if(context.m_230907_().m_188501_() <= 0.04) {
                ItemStack toAdd = new ItemStack(ModItems.MONSTER_BLOOD.get(),1);
                generatedLoot.add(toAdd);
            }
            else if(context.m_230907_().m_188501_() <= 0.04) {
                ItemStack toAdd = new ItemStack(ModItems.MONSTER_ESSENCE.get(),1);
                generatedLoot.add(toAdd);
            }
            else if(context.m_230907_().m_188501_() <= 0.08) {
                ItemStack toAdd = new ItemStack(ModItems.MONSTER_CLAW.get(),1);
                generatedLoot.add(toAdd);
            }
            else if(context.m_230907_().m_188501_() <= 0.08) {
                ItemStack toAdd = new ItemStack(ModItems.MONSTER_TOOTH.get(),1);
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
