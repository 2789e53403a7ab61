/*
 * Adds ITEMCOIN stacks to the loot of a fixed list of realmrpg_skeletons block tables, with the
 * count range chosen by a second roll, and returns any other table's loot untouched. The first
 * roll decides whether coins drop at all, and the second chooses between a large and a small count
 * range. The modifier keeps no state besides the conditions given to its constructor.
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

public class FallenAdventurersCompatModifier extends LootModifier {
    /**
     * Built once, on the first get, from the inherited condition codec alone, so the serialized
     * form holds no fields beyond the conditions.
     */
    public static final Supplier<Codec<FallenAdventurersCompatModifier>> CODEC = Suppliers.memoize(() -> RecordCodecBuilder.create(inst -> LootModifier.codecStart(inst).apply(inst, FallenAdventurersCompatModifier::new)));

    protected FallenAdventurersCompatModifier(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Each comparison reads the queried id again and builds a new ResourceLocation, and the ||
        // chain stops at the first match. Namespace and path must both match exactly.
        if (context.getQueriedLootTableId().equals(new ResourceLocation("realmrpg_skeletons:blocks/acrobat_skeleton"))
                || context.getQueriedLootTableId().equals(new ResourceLocation("realmrpg_skeletons:blocks/basic_skeleton"))
                || context.getQueriedLootTableId().equals(new ResourceLocation("realmrpg_skeletons:blocks/basic_skeleton"))
                || context.getQueriedLootTableId().equals(new ResourceLocation("realmrpg_skeletons:blocks/corrupted_skeleton"))
                || context.getQueriedLootTableId().equals(new ResourceLocation("realmrpg_skeletons:blocks/duelist_skeleton"))
                || context.getQueriedLootTableId().equals(new ResourceLocation("realmrpg_skeletons:blocks/dungeon_crawler_skeleton"))
                || context.getQueriedLootTableId().equals(new ResourceLocation("realmrpg_skeletons:blocks/fungus_gatherer_skeleton"))
                || context.getQueriedLootTableId().equals(new ResourceLocation("realmrpg_skeletons:blocks/lucky_skeleton"))
                || context.getQueriedLootTableId().equals(new ResourceLocation("realmrpg_skeletons:blocks/mushroomer_skeleton"))
                || context.getQueriedLootTableId().equals(new ResourceLocation("realmrpg_skeletons:blocks/quicksand_skeleton"))
                || context.getQueriedLootTableId().equals(new ResourceLocation("realmrpg_skeletons:blocks/rookie_skeleton"))
                || context.getQueriedLootTableId().equals(new ResourceLocation("realmrpg_skeletons:blocks/thief_skeleton"))
                || context.getQueriedLootTableId().equals(new ResourceLocation("realmrpg_skeletons:blocks/unsaved_skeleton"))
                || context.getQueriedLootTableId().equals(new ResourceLocation("realmrpg_skeletons:blocks/waterdrop_skeleton"))
                || context.getQueriedLootTableId().equals(new ResourceLocation("realmrpg_skeletons:blocks/webbed_skeleton"))) {
            // This gate decides whether coins drop: a value of 0.27 or less from m_188501_ goes
            // on, and anything above leaves the loot as generated.
            if(context.m_230907_().m_188501_() <= 0.27) {
                ItemStack itemStack;
                // This is a separate call to m_188501_, not the value tested above. At 0.25 or
                // less the count comes from m_216339_(8,14), otherwise from m_216339_(2,7). For
                // example, a first value of 0.1 passes the gate, and a second value of 0.6 takes
                // the smaller range.
                if(context.m_230907_().m_188501_() <= 0.25) {
                    itemStack = new ItemStack(ModItems.ITEMCOIN.get(), context.m_230907_().m_216339_(8,14));
                }
                else{
                    itemStack = new ItemStack(ModItems.ITEMCOIN.get(), context.m_230907_().m_216339_(2,7));
                }
                // The coin stack is appended after the generated loot, so the table's own drops
                // stay in the list.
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
