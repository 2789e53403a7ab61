/*
 * Registers the mod's block entity types under witcherworld, pairing each block entity class's
 * constructor with the single ModBlocks block that carries it. Creation is deferred: each supplier
 * reads its ModBlocks entry with get() only when the block-entity-type registry event fires. This
 * relies on the block registry being filled first, because get() on an unfilled RegistryObject
 * fails. Touching any field here also loads ModBlocks, but only for its RegistryObject fields, not
 * their values.
 */
package pelvitix.init;

import pelvitix.blocks.TileBountyBoard;
import pelvitix.blocks.TileMonsterNest;
import pelvitix.blocks.TileStoneChest;
import pelvitix.blocks.TileWitcherMobSpawner;
import pelvitix.blocks.places.TileAardPlaceOfPower;
import pelvitix.blocks.places.TileAxiiPlaceOfPower;
import pelvitix.blocks.places.TileIgniPlaceOfPower;
import pelvitix.blocks.places.TileQuenPlaceOfPower;
import pelvitix.blocks.places.TileYrdenPlaceOfPower;
import pelvitix.blocks.tile.DeerPostBlockEntity;
import pelvitix.blocks.tile.HangedBodyTile;
import pelvitix.blocks.tile.PedestalBlockEntity;
import pelvitix.blocks.tile.PostBlockEntity;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.BlockEntityType.Builder;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModTileEntity {
   /**
    * Every entry below goes into this one register, and a duplicate id throws during this class's
    * static initialisation.
    */
   public static final DeferredRegister<BlockEntityType<?>> TILE = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "witcherworld");
   /**
    * Builder.m_155273_ receives the constructor reference and the array of blocks the type is tied
    * to. The (Block) cast narrows whatever ModBlocks.BOUNTYBOARDBLOCK.get() returns, and m_58966_
    * is then called on the builder with null, yielding the BlockEntityType this supplier must
    * return.
    */
   public static final RegistryObject<BlockEntityType<TileBountyBoard>> BOUNTY_BOARD = TILE.register("bounty_board_tile", () -> Builder.m_155273_(TileBountyBoard::new, new Block[]{(Block)ModBlocks.BOUNTYBOARDBLOCK.get()}).m_58966_(null));
   /**
    * Every line repeats this shape with its own class and block. Only blocks listed in the array
    * are accepted for the type, so a new block that should carry one of these entities must be
    * added to its array.
    */
   public static final RegistryObject<BlockEntityType<TileWitcherMobSpawner>> WITCHER_SPAWNER = TILE.register("witcher_spawner", () -> Builder.m_155273_(TileWitcherMobSpawner::new, new Block[]{(Block)ModBlocks.WITCHER_SPAWNER.get()}).m_58966_(null));
   /**
    * The id monster_nest only has to be unique inside TILE; the same path in ModStructures lives
    * in a different registry.
    */
   public static final RegistryObject<BlockEntityType<TileMonsterNest>> MONTER_NEST = TILE.register("monster_nest", () -> Builder.m_155273_(TileMonsterNest::new, new Block[]{(Block)ModBlocks.MONSTER_NEST.get()}).m_58966_(null));
   public static final RegistryObject<BlockEntityType<TileIgniPlaceOfPower>> IGNI_PLACE_OF_POWER = TILE.register("igni_place_of_power", () -> Builder.m_155273_(TileIgniPlaceOfPower::new, new Block[]{(Block)ModBlocks.IGNI_PLACE.get()}).m_58966_(null));
   public static final RegistryObject<BlockEntityType<TileAardPlaceOfPower>> AARD_PLACE_OF_POWER = TILE.register("aard_place_of_power", () -> Builder.m_155273_(TileAardPlaceOfPower::new, new Block[]{(Block)ModBlocks.AARD_PLACE.get()}).m_58966_(null));
   public static final RegistryObject<BlockEntityType<TileQuenPlaceOfPower>> QUEN_PLACE_OF_POWER = TILE.register("quen_place_of_power", () -> Builder.m_155273_(TileQuenPlaceOfPower::new, new Block[]{(Block)ModBlocks.QUEN_PLACE.get()}).m_58966_(null));
   public static final RegistryObject<BlockEntityType<TileAxiiPlaceOfPower>> AXII_PLACE_OF_POWER = TILE.register("axii_place_of_power", () -> Builder.m_155273_(TileAxiiPlaceOfPower::new, new Block[]{(Block)ModBlocks.AXII_PLACE.get()}).m_58966_(null));
   public static final RegistryObject<BlockEntityType<TileYrdenPlaceOfPower>> YRDEN_PLACE_OF_POWER = TILE.register("yrden_place_of_power", () -> Builder.m_155273_(TileYrdenPlaceOfPower::new, new Block[]{(Block)ModBlocks.YRDEN_PLACE.get()}).m_58966_(null));
   /**
    * From here on, ids carry a _tile suffix, as bounty_board_tile does, while the spawner, nest
    * and place-of-power ids do not. The id, not the field name, is what the registry holds and
    * what saved block entity data refers to, so renaming an id breaks existing worlds.
    */
   public static final RegistryObject<BlockEntityType<DeerPostBlockEntity>> DEER_POST = TILE.register("deer_post_tile", () -> Builder.m_155273_(DeerPostBlockEntity::new, new Block[]{(Block)ModBlocks.DEER_POST.get()}).m_58966_(null));
   public static final RegistryObject<BlockEntityType<HangedBodyTile>> HANGED_BODY = TILE.register("hanged_body_tile", () -> Builder.m_155273_(HangedBodyTile::new, new Block[]{(Block)ModBlocks.HANGED_BODY.get()}).m_58966_(null));
   public static final RegistryObject<BlockEntityType<PostBlockEntity>> POST = TILE.register("post_tile", () -> Builder.m_155273_(PostBlockEntity::new, new Block[]{(Block)ModBlocks.POST.get()}).m_58966_(null));
   public static final RegistryObject<BlockEntityType<PedestalBlockEntity>> PEDESTAL = TILE.register("pedestal_tile", () -> Builder.m_155273_(PedestalBlockEntity::new, new Block[]{(Block)ModBlocks.PEDESTAL.get()}).m_58966_(null));
   public static final RegistryObject<BlockEntityType<TileStoneChest>> STONE_CHEST = TILE.register("stone_chest_tile", () -> Builder.m_155273_(TileStoneChest::new, new Block[]{(Block)ModBlocks.STONE_CHEST.get()}).m_58966_(null));
}
