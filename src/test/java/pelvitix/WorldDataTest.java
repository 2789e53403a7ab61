/*
 * Checks the world data the server loaded at start: every structure file decodes and encodes back
 * with its start pool, the biome modifiers put the mod's ore and vegetation features into the
 * biomes they name and into no others, and a rift raid started with a rune leaves red sculk under
 * each rift. The rift test lays a floor far from spawn, runs the raid for 25 ticks, and clears
 * blocks, rifts and floor afterwards.
 */
package pelvitix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.standin.Launcher;
import pelvitix.entities.RiftEntity;
import pelvitix.init.ModBlocks;
import pelvitix.init.ModItems;
import pelvitix.raid.rift.IRiftRaid;
import pelvitix.raid.rift.RiftRaid;

/** The world data as the server reads it at start: the structures, the biome modifiers, the rift's red sculk. */
class WorldDataTest {

    @Test
    @SuppressWarnings("unchecked")
    void theStructuresDecodeThroughTheModsCodecsWithTheirStartPools() throws java.io.IOException {
        Launcher host = Launcher.start(true);
        // The structure registry as the server built it from the data files.
        Registry<Structure> structures = host.server.m_206579_().<Structure>m_6632_(Registries.f_256944_).orElseThrow();
        Set<ResourceLocation> files = host.resources.listResources("worldgen/structure", ".json").keySet();
        // 14 structure files; adding or removing one means changing this count.
        assertEquals(14, files.size());
        for (ResourceLocation id : files) {
            // Each file's id must name a decoded entry with that id.
            Structure structure = structures.m_7745_(id);
            assertNotNull(structure, id + " decoded");
            // Encoded back with the codec of its own structure type, so the mod's codecs must
            // write start_pool; the cast is needed because that codec is typed to a subtype.
            JsonElement json = ((Codec<Structure>) structure.m_213658_().codec()).encodeStart(JsonOps.INSTANCE, structure).getOrThrow();
            assertEquals(id + "/start_pool", json.getAsJsonObject().get("start_pool").getAsString());
        }
    }

    private static Set<String> features(Biome biome, GenerationStep.Decoration step) {
        // Feature keys as namespace:path strings; the cast assumes each holder is a registry
        // reference with a key.
        return biome.modifiableBiomeInfo().get().generationSettings().getFeatures(step).stream()
                .map(h -> ((Holder.Reference<PlacedFeature>) h).key().m_135782_().toString()).collect(Collectors.toSet());
    }

    @Test
    void theBiomeModifiersAddTheModsFeaturesToTheBiomesTheyName() {
        Launcher host = Launcher.start(true);
        // The biome found at 0, 64, 0 of the mod's velen dimension, rather than one looked up by
        // id.
        Biome velenPlains = host.server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("witcherworld", "velen")))
                .m_204166_(new BlockPos(0, 64, 0)).m_203334_();
        Registry<Biome> biomes = host.server.m_206579_().<Biome>m_6632_(Registries.f_256952_).orElseThrow();
        Set<String> ores = Set.of("witcherworld:dark_iron_ore", "witcherworld:meteorite_ore", "witcherworld:silver_ore", "witcherworld:sulfur_ore");
        // the tests' data pack adds the game's plains, in #minecraft:is_overworld, and the void, in no tag
        for (Biome named : List.of(velenPlains, biomes.m_7745_(new ResourceLocation("minecraft", "plains")))) {
            // Both biomes must carry exactly these four ores and these two vegetal features.
            assertEquals(ores, features(named, GenerationStep.Decoration.UNDERGROUND_ORES));
            assertEquals(Set.of("witcherworld:herbs", "witcherworld:deer_post"), features(named, GenerationStep.Decoration.VEGETAL_DECORATION));
        }
        Biome theVoid = biomes.m_7745_(new ResourceLocation("minecraft", "the_void"));
        assertEquals(Set.of(), features(theVoid, GenerationStep.Decoration.UNDERGROUND_ORES));
        assertEquals(Set.of(), features(theVoid, GenerationStep.Decoration.VEGETAL_DECORATION));
    }

    @Test
    void aRiftOpenedByARiftRaidLeavesRedSculkAtItsFeet() {
        Launcher host = Launcher.start(true);
        ServerPlayer p = host.player;
        // 3000, 63, 3000 is far from spawn; the floor around it runs from -20 to 20 on each axis,
        // 41 by 41 blocks.
        BlockPos at = new BlockPos(3000, 63, 3000);
        List<BlockPos> floor = new ArrayList<>();
        for (int x = -20; x <= 20; x++) for (int z = -20; z <= 20; z++) floor.add(new BlockPos(3000 + x, 63, 3000 + z));
        floor.forEach(f -> host.level.m_46597_(f, Blocks.f_50069_.m_49966_()));
        ItemStack runes = new ItemStack(ModItems.RUNE.get(), 1);
        p.m_21008_(InteractionHand.MAIN_HAND, runes);
        RiftRaid raid = null;
        List<RiftEntity> rifts = List.of();
        try {
            // The rune is used on the top face of the centre floor block, as a right click would,
            // which starts the raid there.
            runes.m_41661_(new UseOnContext(p, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(at), Direction.UP, at, false)));
            // May be null if no raid started, which the finally block checks before stopping it.
            raid = ((IRiftRaid) host.level).getRiftRaidAt(at);
            host.tick(25); // the rifts open on the raid's first tick and place their feature a second later
            rifts = host.level.m_45976_(RiftEntity.class, new AABB(at).m_82400_(30));
            assertFalse(rifts.isEmpty(), "the raid opened rifts");
            // Each rift's own block position must hold red sculk.
            for (RiftEntity rift : rifts) assertSame(ModBlocks.RED_SCULK.get(), host.level.m_8055_(rift.m_20183_()).m_60734_());
        } finally {
            if (raid != null) raid.stop();
            // Each rift's block is set back to air before the rifts are discarded, then the floor
            // is cleared and the hand emptied.
            rifts.forEach(r -> host.level.m_46597_(r.m_20183_(), Blocks.f_50016_.m_49966_()));
            rifts.forEach(Entity::m_146870_);
            floor.forEach(f -> host.level.m_46597_(f, Blocks.f_50016_.m_49966_()));
            p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        }
    }
}
