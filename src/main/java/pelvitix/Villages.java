/*
 * Adds extra house pieces to five village house pools when the server is about to start. The event
 * handler fetches the template-pool and processor-list registries from the server, then calls one
 * per-biome helper per piece; each helper fixes the pool name and forwards to addBuildingToPool,
 * which pairs the piece with the processor list under EMPTY_PROCESSOR_LIST_KEY and appends it to
 * both of the pool's lists. Graveyard pieces are added only when
 * CommonConfig.LoadWitcherWorldStructures is true. Pools are changed in place, so the additions
 * land in the pool objects the registry already holds.
 */
package pelvitix;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.pools.SinglePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "witcherworld")
public class Villages {
    /**
     * Appends one piece to the pool named poolRL, with the chosen weight. For weight 2, the piece
     * goes into f_210560_ twice and f_210559_ gains the single pair (piece, 2). For weight 0 or
     * below, the loop adds nothing but the pair is still appended.
     */
    private static void addBuildingToPool(Registry<StructureTemplatePool> templatePoolRegistry,Registry<StructureProcessorList> processorListRegistry, ResourceLocation poolRL, String nbtPieceRL, int weight) {
        Holder<StructureProcessorList> emptyProcessorList = processorListRegistry.m_246971_(EMPTY_PROCESSOR_LIST_KEY);
        // Grab the pool we want to add to
        StructureTemplatePool pool = templatePoolRegistry.m_7745_(poolRL);
        // An unknown pool name ends the call quietly, so one missing pool raises no error and does
        // not stop the other registrations.
        if (pool == null) return;
        // Grabs the nbt piece and creates a SinglePoolElement of it that we can add to a structure's pool.
        SinglePoolElement piece = SinglePoolElement.m_210512_(nbtPieceRL, emptyProcessorList).apply(StructureTemplatePool.Projection.RIGID);
        // The piece is added once per weight point, so its chance of being picked grows with the weight.
        // The raw weighted entry list is updated as well at the end of this method.
        for (int i = 0; i < weight; i++)
            pool.f_210560_.add(piece);
        // A new list is built from the current entries and the field is reassigned, instead of
        // adding in place, so the update does not depend on the existing list accepting additions.
        List<Pair<StructurePoolElement, Integer>> listOfPieceEntries = new ArrayList<>(pool.f_210559_);
        listOfPieceEntries.add(new Pair<>(piece, weight));
        pool.f_210559_ = listOfPieceEntries;
    }
    @SubscribeEvent
    public static void addNewVillageBuilding(ServerAboutToStartEvent event) {
        // orElseThrow throws NoSuchElementException out of the handler if the server's registry
        // access has no such registry. Both lookups go through the same m_206579_() chain.
        Registry<StructureTemplatePool> templatePoolRegistry = event.getServer().m_206579_().m_6632_(Registries.f_256948_).orElseThrow();
        Registry<StructureProcessorList> processorListRegistry = event.getServer().m_206579_().m_6632_(Registries.f_257011_).orElseThrow();
        // All fifteen base pieces use weight 2, so each appears twice in its biome's f_210560_
        // list.
        registerPlainsVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/plains_bounty_board", 2);
        registerPlainsVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/plains_armor_master", 2);
        registerPlainsVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/plains_weapon_master", 2);
        registerTaigaVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/taiga_bounty_board", 2);
        registerTaigaVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/taiga_armor_master", 2);
        registerTaigaVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/taiga_weapon_master", 2);
        registerSnowyVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/snowy_bounty_board", 2);
        registerSnowyVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/snowy_armor_master", 2);
        registerSnowyVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/snowy_weapon_master", 2);
        registerSavannaVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/savanna_bounty_board", 2);
        registerSavannaVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/savanna_armor_master", 2);
        registerSavannaVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/savanna_weapon_master", 2);
        registerDesertVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/desert_bounty_board", 2);
        registerDesertVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/desert_armor_master", 2);
        registerDesertVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/desert_weapon_master", 2);
        // The config is read on every server start. The shared graveyard piece goes to four
        // biomes, while the desert pool gets its own desert_graveyard_quest variant.
        if(CommonConfig.LoadWitcherWorldStructures.get()) {
            registerPlainsVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/graveyard_quest", 2);
            registerTaigaVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/graveyard_quest", 2);
            registerSnowyVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/graveyard_quest", 2);
            registerSavannaVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/graveyard_quest", 2);
            registerDesertVillageStructure(templatePoolRegistry, processorListRegistry, "witcherworld:village/houses/desert_graveyard_quest", 2);
        }
    }
    /**
     * The register helpers differ only in the fixed pool name. A ResourceLocation built without a
     * namespace falls in the minecraft namespace.
     */
    private static void registerPlainsVillageStructure(Registry<StructureTemplatePool> templatePoolRegistry, Registry<StructureProcessorList> processorListRegistry, String pieceNBTLocation, int weight) {
        addBuildingToPool(templatePoolRegistry, processorListRegistry,
                new ResourceLocation("village/plains/houses"),
                pieceNBTLocation, weight);
    }
    private static void registerTaigaVillageStructure(Registry<StructureTemplatePool> templatePoolRegistry, Registry<StructureProcessorList> processorListRegistry, String pieceNBTLocation, int weight) {
        addBuildingToPool(templatePoolRegistry, processorListRegistry,
                new ResourceLocation("village/taiga/houses"),
                pieceNBTLocation, weight);
    }
    private static void registerSnowyVillageStructure(Registry<StructureTemplatePool> templatePoolRegistry, Registry<StructureProcessorList> processorListRegistry, String pieceNBTLocation, int weight) {
        addBuildingToPool(templatePoolRegistry, processorListRegistry,
                new ResourceLocation("village/snowy/houses"),
                pieceNBTLocation, weight);
    }
    private static void registerSavannaVillageStructure(Registry<StructureTemplatePool> templatePoolRegistry, Registry<StructureProcessorList> processorListRegistry, String pieceNBTLocation, int weight) {
        addBuildingToPool(templatePoolRegistry, processorListRegistry,
                new ResourceLocation("village/savanna/houses"),
                pieceNBTLocation, weight);
    }
    private static void registerDesertVillageStructure(Registry<StructureTemplatePool> templatePoolRegistry, Registry<StructureProcessorList> processorListRegistry, String pieceNBTLocation, int weight) {
        addBuildingToPool(templatePoolRegistry, processorListRegistry,
                new ResourceLocation("village/desert/houses"),
                pieceNBTLocation, weight);
    }
    /**
     * Static final, so it is built at class initialisation, before the handler's first call
     * reaches addBuildingToPool. Its registry key matches the one used to fetch
     * processorListRegistry.
     */
    private static final ResourceKey<StructureProcessorList> EMPTY_PROCESSOR_LIST_KEY = ResourceKey.m_135785_(Registries.f_257011_, new ResourceLocation("minecraft", "empty"));
}
