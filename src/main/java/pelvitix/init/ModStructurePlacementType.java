/*
 * Registers one structure placement type, witcher_random_spread, whose codec is
 * WitcherRandomSpread.CODEC, so a placement naming this id is decoded into a WitcherRandomSpread.
 */
package pelvitix.init;

import pelvitix.WitcherRandomSpread;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacementType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModStructurePlacementType {
    public static final DeferredRegister<StructurePlacementType<?>> STRUCTURE_PLACEMENT_TYPE = DeferredRegister.create(Registries.f_256888_, "witcherworld");
    /**
     * The outer lambda is the supplier the register calls at event time; the inner one is the
     * StructurePlacementType itself, whose single method returns the codec.
     */
    public static final RegistryObject<StructurePlacementType<WitcherRandomSpread>> WITCHER_RANDOM_SPREAD = STRUCTURE_PLACEMENT_TYPE.register("witcher_random_spread", () -> () -> WitcherRandomSpread.CODEC);
}
