// Stand-in for Minecraft's SimpleBlockConfiguration: only what the data's features use; not the real class.
package net.minecraft.world.level.levelgen.feature.configurations;

import java.util.Map;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

// The block a simple_block feature sets: "to_place", a minecraft:simple_state_provider's block in its default state.
public record SimpleBlockConfiguration(BlockState toPlace) implements FeatureConfiguration {
    private static final String PROVIDER = "minecraft:simple_state_provider";

    public static final Codec<SimpleBlockConfiguration> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<SimpleBlockConfiguration> parse(DynamicOps<T> ops, T input) {
            return ops.getMap(input).flatMap(config -> config.containsKey("to_place") ? ops.getMap(config.get("to_place")) : DataResult.error("No key to_place"))
                    .flatMap(provider -> {
                        // Any provider type but simple_state_provider is refused, where Minecraft
                        // reads every registered provider type.
                        if (!provider.containsKey("type") || !PROVIDER.equals(ops.getStringValue(provider.get("type")).result().orElse(null))) {
                            return DataResult.error("Only a " + PROVIDER + " is read here");
                        }
                        return provider.containsKey("state") ? ops.getMap(provider.get("state")) : DataResult.error("No key state");
                    })
                    .flatMap(state -> state.containsKey("Name") ? ops.getStringValue(state.get("Name")) : DataResult.error("No key Name"))
                    .flatMap(name -> {
                        // Only the state's Name is read and any Properties are ignored, so the
                        // block's default state is always placed.
                        ResourceLocation id = name.matches("[a-z0-9_.-]+(:[a-z0-9_./-]+)?") ? new ResourceLocation(name) : null;
                        return id != null && ForgeRegistries.BLOCKS.containsKey(id)
                                ? DataResult.success(new SimpleBlockConfiguration(ForgeRegistries.BLOCKS.getValue(id).m_49966_()))
                                : DataResult.error("Unknown block " + name);
                    });
        }

        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, SimpleBlockConfiguration value) {
            T state = ops.createMap(Map.of("Name", ops.createString(ForgeRegistries.BLOCKS.getKey(value.toPlace().m_60734_()).toString())));
            return DataResult.success(ops.createMap(Map.of("to_place", ops.createMap(Map.of("type", ops.createString(PROVIDER), "state", state)))));
        }
    };
}
