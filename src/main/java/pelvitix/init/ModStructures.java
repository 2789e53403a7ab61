/*
 * Registers the mod's structure types in the witcherworld namespace, one per world-generation
 * structure class. Each type exposes that class's CODEC, so a structure definition naming an id
 * such as witcherworld:goblin_house is decoded into that class. Entries are queued on STRUCTURES
 * at class load and created only when Forge's registry event runs, after STRUCTURES has been
 * attached to an event bus.
 */
package pelvitix.init;

import pelvitix.world.ArachaCave;
import pelvitix.world.BanditCamp;
import pelvitix.world.Barricades;
import pelvitix.world.Carts;
import pelvitix.world.ElderRuins;
import pelvitix.world.GoblinHouse;
import pelvitix.world.HerbalistHouse;
import pelvitix.world.Monolith;
import pelvitix.world.MonsterNest;
import pelvitix.world.PlaceOfPower;
import pelvitix.world.SmallAbandonedVillage;
import pelvitix.world.VelenTree;
import pelvitix.world.VelenVillage;
import pelvitix.world.VultureBones;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModStructures {
   /**
    * The target registry is given as a vanilla Registries key rather than a ForgeRegistries
    * constant, so this register looks the registry up by that key when the event fires.
    */
   public static final DeferredRegister<StructureType<?>> STRUCTURES = DeferredRegister.create(Registries.f_256938_, "witcherworld");
   /**
    * Two lambdas nest here. The outer one is the Supplier that DeferredRegister calls at
    * registration. The inner one is the StructureType instance, a single-method interface whose
    * method returns the codec, so GoblinHouse.CODEC is read only when that method is called.
    */
   public static final RegistryObject<StructureType<GoblinHouse>> GOBLIN_HOUSE = STRUCTURES.register("goblin_house", () -> () -> GoblinHouse.CODEC);
   public static final RegistryObject<StructureType<VultureBones>> VULTURE_BONES = STRUCTURES.register("vulture_bones", () -> () -> VultureBones.CODEC);
   public static final RegistryObject<StructureType<SmallAbandonedVillage>> SMALL_ABANDONED_VILLAGE = STRUCTURES.register("small_abandoned_village", () -> () -> SmallAbandonedVillage.CODEC);
   public static final RegistryObject<StructureType<Carts>> CARTS = STRUCTURES.register("carts", () -> () -> Carts.CODEC);
   public static final RegistryObject<StructureType<PlaceOfPower>> PLACE_OF_POWER = STRUCTURES.register("place_of_power", () -> () -> PlaceOfPower.CODEC);
   /**
    * Ids need to be unique only within STRUCTURES; the block entity register also uses
    * monster_nest, with no clash because the registries are separate.
    */
   public static final RegistryObject<StructureType<MonsterNest>> MONSTER_NEST = STRUCTURES.register("monster_nest", () -> () -> MonsterNest.CODEC);
   public static final RegistryObject<StructureType<HerbalistHouse>> HERBALIST_HOUSE = STRUCTURES.register("herbalist_house", () -> () -> HerbalistHouse.CODEC);
   public static final RegistryObject<StructureType<VelenTree>> VELEN_TREE = STRUCTURES.register("velen_tree", () -> () -> VelenTree.CODEC);
   public static final RegistryObject<StructureType<Barricades>> BARRICADES = STRUCTURES.register("barricades", () -> () -> Barricades.CODEC);
   public static final RegistryObject<StructureType<VelenVillage>> VELEN_VILLAGE = STRUCTURES.register("velen_village", () -> () -> VelenVillage.CODEC);
   public static final RegistryObject<StructureType<ArachaCave>> ARACHA_CAVE = STRUCTURES.register("aracha_cave", () -> () -> ArachaCave.CODEC);
   public static final RegistryObject<StructureType<BanditCamp>> BANDIT_CAMP = STRUCTURES.register("bandit_camp", () -> () -> BanditCamp.CODEC);
   public static final RegistryObject<StructureType<Monolith>> MONOLITH = STRUCTURES.register("monolith", () -> () -> Monolith.CODEC);
   public static final RegistryObject<StructureType<ElderRuins>> ELDER_RUINS = STRUCTURES.register("elder_ruins", () -> () -> ElderRuins.CODEC);
}
