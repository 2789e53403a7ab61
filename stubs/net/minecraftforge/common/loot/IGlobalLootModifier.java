// Stand-in for Forge's IGlobalLootModifier: only what witcherworld calls; not the real class.
package net.minecraftforge.common.loot;

import java.util.List;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/** Changes the items a loot table produced. */
public interface IGlobalLootModifier {
    /**
     * The "conditions" list of a loot modifier file. Only an empty list can be read or written here:
     * loot conditions have no JSON form in this stand-in.
     */
    Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = new Codec<>() {
        @Override
        public <T> DataResult<LootItemCondition[]> parse(DynamicOps<T> ops, T input) {
            return ops.getList(input).flatMap(list -> list.isEmpty() ? DataResult.success(new LootItemCondition[0])
                    : DataResult.error("Loot conditions can't be read here: " + list));
        }

        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, LootItemCondition[] value) {
            return value.length == 0 ? DataResult.success(ops.createList(List.of()))
                    : DataResult.error("Loot conditions can't be written here");
        }
    };

    ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);

    Codec<? extends IGlobalLootModifier> codec();
}
