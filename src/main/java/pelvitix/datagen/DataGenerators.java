package pelvitix.datagen;

import pelvitix.datagen.custom.MobTypesGenerator;
import pelvitix.datagen.loot.ModEntityLootTables;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Hands the mod's data providers to the generator when data generation runs. ModBlockStateProvider,
 * ModLootTableProvider, ModBlockLootTables and ModChestLootTables declare nothing yet, so they are
 * not providers and are not added.
 */
@Mod.EventBusSubscriber(modid = "witcherworld", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {

    /**
     * Static because the annotation registers the class, not an instance; it runs on the mod bus,
     * where this event is posted.
     */
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        // Every provider writes into this one pack output; only the model and mob type providers
        // also get the helper for checking files that already exist.
        PackOutput output = generator.getPackOutput();
        ExistingFileHelper helper = event.getExistingFileHelper();
        // Item models are client resources; mob types and the rest are server data.
        generator.addProvider(event.includeClient(), new ModItemModelProvider(output, helper));
        generator.addProvider(event.includeServer(), new MobTypesGenerator(output, helper));
        generator.addProvider(event.includeServer(), new ModEntityLootTables(output));
    }
}
