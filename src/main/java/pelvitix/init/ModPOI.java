/*
 * Registers point-of-interest types under "witcherworld", each built from the block states that
 * PoiTypes.m_218073_ returns for one mod block. The two integers given to PoiType are its ticket
 * count and its valid range in blocks. Most entries use 1 and 1, while TABERN uses 32 and 6 and
 * KIKIMORE_EGG uses 1 and 2. The suppliers read ModBlocks entries, so those blocks must already be
 * registered when they run.
 */
package pelvitix.init;

import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModPOI {
    public static final DeferredRegister<PoiType> POI =
            DeferredRegister.create(ForgeRegistries.POI_TYPES, "witcherworld");

    public static final RegistryObject<PoiType> WEAPON_MASTER =
            POI.register("weapon_master",
                    () -> new PoiType(PoiTypes.m_218073_(ModBlocks.MASTER_CAULDRON_BLOCK.get()), 1, 1));

    public static final RegistryObject<PoiType> ARMOR_MASTER =
            POI.register("armor_master",
                    () -> new PoiType(PoiTypes.m_218073_(ModBlocks.MASTER_ANVIL_BLOCK.get()), 1, 1));

    public static final RegistryObject<PoiType> HERBALIST =
            POI.register("herbalist",
                    () -> new PoiType(PoiTypes.m_218073_(ModBlocks.DRY_RACK.get()), 1, 1));

    public static final RegistryObject<PoiType> TABERN =
            POI.register("tabern",
                    () -> new PoiType(PoiTypes.m_218073_(ModBlocks.BEER_JAR.get()), 32, 6));

    public static final RegistryObject<PoiType> KIKIMORE_EGG =
            POI.register("kikimore_egg", () -> new PoiType(PoiTypes.m_218073_(ModBlocks.KIKIMORE_EGG.get()), 1, 2));
}
