// Stand-in for Minecraft's SpawnData: only what witcherworld calls; not the real class.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.util.InclusiveRange;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.util.random.WeightedEntry;

// What a spawner spawns next: the entity's tag, and optionally the light it needs.
public class SpawnData {
    // Written as {entity: <tag>, custom_spawn_rules: {block_light_limit: [min, max], sky_light_limit: [min, max]}}.
    // The entity tag is kept as NBT, so these codecs work with NbtOps only.
    public static final Codec<SpawnData> f_186559_ = new Codec<>() {
        @Override
        public <T> DataResult<SpawnData> parse(DynamicOps<T> ops, T input) {
            return ops.getMap(input).flatMap(map -> {
                T entity = map.get("entity");
                // Only an NBT compound is accepted as the entity, whereas Minecraft's codec reads
                // the entity from any format through CompoundTag's codec.
                if (!(entity instanceof CompoundTag tag)) return DataResult.error("SpawnData needs an 'entity' compound tag");
                T rules = map.get("custom_spawn_rules");
                if (rules == null) return DataResult.success(new SpawnData(tag, Optional.empty()));
                return ops.getMap(rules).flatMap(r -> range(ops, r.get("block_light_limit")).flatMap(block ->
                        range(ops, r.get("sky_light_limit")).map(sky -> new SpawnData(tag, Optional.of(new CustomSpawnRules(block, sky))))));
            });
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, SpawnData value) {
            if (!(ops instanceof NbtOps)) return DataResult.error("SpawnData is written as NBT only");
            Map<String, T> map = new LinkedHashMap<>();
            map.put("entity", (T) value.entityToSpawn);
            value.customSpawnRules.ifPresent(rules -> {
                Map<String, T> r = new LinkedHashMap<>();
                r.put("block_light_limit", ops.createList(List.of(ops.createNumeric(rules.f_186584_().minInclusive()), ops.createNumeric(rules.f_186584_().maxInclusive()))));
                r.put("sky_light_limit", ops.createList(List.of(ops.createNumeric(rules.f_186585_().minInclusive()), ops.createNumeric(rules.f_186585_().maxInclusive()))));
                map.put("custom_spawn_rules", ops.createMap(r));
            });
            return DataResult.success(ops.createMap(map));
        }
    };

    // Written as a list of {data: <spawn data>, weight: n}.
    public static final Codec<SimpleWeightedRandomList<SpawnData>> f_186560_ = new Codec<>() {
        @Override
        public <T> DataResult<SimpleWeightedRandomList<SpawnData>> parse(DynamicOps<T> ops, T input) {
            return ops.getList(input).flatMap(items -> {
                List<WeightedEntry.Wrapper<SpawnData>> entries = new ArrayList<>();
                for (T item : items) {
                    DataResult<WeightedEntry.Wrapper<SpawnData>> entry = ops.getMap(item).flatMap(m -> f_186559_.parse(ops, m.get("data"))
                            .flatMap(data -> ops.getNumberValue(m.get("weight")).map(w -> new WeightedEntry.Wrapper<>(data, w.intValue()))));
                    if (entry.error().isPresent()) return DataResult.error(entry.error().get());
                    entries.add(entry.getOrThrow());
                }
                return DataResult.success(new SimpleWeightedRandomList<>(entries));
            });
        }

        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, SimpleWeightedRandomList<SpawnData> value) {
            List<T> items = new ArrayList<>();
            for (WeightedEntry.Wrapper<SpawnData> w : value.entries()) {
                DataResult<T> data = f_186559_.encodeStart(ops, w.m_146310_());
                if (data.error().isPresent()) return DataResult.error(data.error().get());
                Map<String, T> m = new LinkedHashMap<>();
                m.put("data", data.getOrThrow());
                m.put("weight", ops.createNumeric(w.weight()));
                items.add(ops.createMap(m));
            }
            return DataResult.success(ops.createList(items));
        }
    };

    private static <T> DataResult<InclusiveRange<Integer>> range(DynamicOps<T> ops, T input) {
        if (input == null) return DataResult.success(new InclusiveRange<>(0, 15));
        return ops.getList(input).flatMap(list -> {
            if (list.size() != 2) return DataResult.error("A light limit is [min, max]");
            // The pair is used as read; Minecraft also rejects a light limit that falls outside 0
            // to 15.
            return ops.getNumberValue(list.get(0)).flatMap(min -> ops.getNumberValue(list.get(1)).map(max -> new InclusiveRange<>(min.intValue(), max.intValue())));
        });
    }

    private final CompoundTag entityToSpawn;
    private final Optional<CustomSpawnRules> customSpawnRules;

    public SpawnData() {
        this(new CompoundTag(), Optional.empty());
    }

    public SpawnData(CompoundTag entityToSpawn, Optional<CustomSpawnRules> customSpawnRules) {
        this.entityToSpawn = entityToSpawn;
        this.customSpawnRules = customSpawnRules;
    }

    public CompoundTag m_186567_() {
        return entityToSpawn;
    }

    public Optional<CustomSpawnRules> m_186574_() {
        return customSpawnRules;
    }

    // The block light and sky light ranges in which the spawner may spawn.
    public record CustomSpawnRules(InclusiveRange<Integer> f_186584_, InclusiveRange<Integer> f_186585_) {
    }
}
