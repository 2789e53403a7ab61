/*
 * Declares the witcherworld blocks as Forge deferred registry entries, each built by a supplier
 * that chains BlockBehaviour.Properties calls and passes the result to a mod or vanilla block
 * constructor. The suppliers run only when Forge fires the block registry event, so each block
 * field is a RegistryObject handle that is read with get(). Most fields go through registerBlock,
 * which also queues a BlockItem of the same name in ModItems.ITEMS when its type check passes,
 * while entries made straight through BLOCKS.register get no item from this class. The straw
 * stairs supplier reads the straw block entry, so declaration order matters there.
 */
package pelvitix.init;

import pelvitix.blocks.BeerJarBlock;
import pelvitix.blocks.BountyBoardBlock;
import pelvitix.blocks.DeerPostBlock;
import pelvitix.blocks.DryRackBlock;
import pelvitix.blocks.HangedBodyBlock;
import pelvitix.blocks.KikimoreEgg;
import pelvitix.blocks.MasterAnvilBlock;
import pelvitix.blocks.MasterCauldronBlock;
import pelvitix.blocks.MonolithBlock;
import pelvitix.blocks.MonsterNest;
import pelvitix.blocks.PedestalBlock;
import pelvitix.blocks.PostBlock;
import pelvitix.blocks.ShieldBlock;
import pelvitix.blocks.StakeBlock;
import pelvitix.blocks.StoneChest;
import pelvitix.blocks.TreasureBlock;
import pelvitix.blocks.WaterCarpet;
import pelvitix.blocks.WitcherMobSpawner;
import pelvitix.blocks.places.AardPlaceOfPowerBlock;
import pelvitix.blocks.places.AxiiPlaceOfPowerBlock;
import pelvitix.blocks.places.IgniPlaceOfPowerBlock;
import pelvitix.blocks.places.QuenPlaceOfPowerBlock;
import pelvitix.blocks.places.YrdenPlaceOfPowerBlock;
import pelvitix.blocks.redsculk.RedSculkBlock;
import pelvitix.blocks.redsculk.RedSculkVeinBlock;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.HayBlock;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SandBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
  /**
   * Shared by registerBlock and the direct BLOCKS.register calls below; every entry is a static
   * field initialiser, so all of them are queued as soon as ModBlocks is first loaded.
   */
  public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "witcherworld");
  
  /**
   * The field is typed RegistryObject<Block>, so T is inferred as Block and get() returns a plain
   * Block; code needing BeerJarBlock methods must cast, whereas PEDESTAL keeps its subclass type.
   */
  public static final RegistryObject<Block> BEER_JAR = registerBlock("beer_jar", () -> new BeerJarBlock(BlockBehaviour.Properties
            .m_60926_(Blocks.f_50705_)
            .m_60918_(SoundType.f_56742_)
            .m_60955_()
            .m_60978_(0.5F)));
  
  public static final RegistryObject<PedestalBlock> PEDESTAL = registerBlock("pedestal", () -> new PedestalBlock(BlockBehaviour.Properties
            .m_60926_(Blocks.f_50069_)
            .m_60918_(SoundType.f_56742_)
            .m_60955_()
            .m_60978_(0.5F)));
  
  public static final RegistryObject<Block> CRACKED_STONE = registerBlock("cracked_stone", () -> new Block(BlockBehaviour.Properties
            .m_60926_(Blocks.f_50069_)
            .m_60918_(SoundType.f_56742_)
            .m_60978_(0.5F)));
  
  /**
   * MONOLITH_BLOCK and MONOLITH_PULSE_BLOCK pass identical arguments, including 99999.0F to
   * m_60978_, and differ only in name and in the pulse entry being a plain Block rather than a
   * MonolithBlock.
   */
  public static final RegistryObject<MonolithBlock> MONOLITH_BLOCK = registerBlock("monolith_block", () -> new MonolithBlock(BlockBehaviour.Properties
            .m_60926_(Blocks.f_50069_)
            .m_60918_(SoundType.f_56742_)
            .m_60978_(99999.0F)));
  
  public static final RegistryObject<Block> MONOLITH_PULSE_BLOCK = registerBlock("monolith_pulse_block", () -> new Block(BlockBehaviour.Properties
            .m_60926_(Blocks.f_50069_)
            .m_60918_(SoundType.f_56742_)
            .m_60978_(99999.0F)));
  
  public static final RegistryObject<BarrelBlock> BARREL = registerBlock("barrel", () -> new BarrelBlock(BlockBehaviour.Properties
            .m_60926_(Blocks.f_50705_)
            .m_60918_(SoundType.f_56736_)
            .m_60955_()
            .m_60978_(0.5F)));
  
  public static final RegistryObject<ComposterBlock> COMPOSTER = registerBlock("composter", () -> new ComposterBlock(BlockBehaviour.Properties
            .m_60926_(Blocks.f_50705_)
            .m_60918_(SoundType.f_56736_)
            .m_60955_()
            .m_60978_(0.6F)));
  
  /**
   * Vanilla LayeredCauldronBlock built with two static constants passed as given; unlike its
   * neighbours, its properties chain makes only the m_60926_ call.
   */
  public static final RegistryObject<LayeredCauldronBlock> CAULDRON = registerBlock("cauldron", () -> new LayeredCauldronBlock(BlockBehaviour.Properties
            .m_60926_(Blocks.f_50256_),
            LayeredCauldronBlock.f_153515_,
            CauldronInteraction.f_175607_));

  
  public static final RegistryObject<ShieldBlock> SHIELD_BLOCK = registerBlock("shield_block", () -> new ShieldBlock(BlockBehaviour.Properties
            .m_60926_(Blocks.f_50705_)
            .m_60918_(SoundType.f_56736_)
            .m_60955_()
            .m_60978_(0.5F)));

  /**
   * STAKE and BURNT_STAKE build the same StakeBlock class with identical properties, so the only
   * difference between them is registry name and identity; telling them apart means comparing
   * against STAKE.get() or BURNT_STAKE.get().
   */
  public static final RegistryObject<Block> STAKE = registerBlock("stake", () -> new StakeBlock(BlockBehaviour.Properties
            .m_60926_(Blocks.f_50705_)
            .m_60918_(SoundType.f_56736_)
            .m_60955_()
            .m_60978_(0.5F)));
  
  public static final RegistryObject<Block> BURNT_STAKE = registerBlock("burnt_stake", () -> new StakeBlock(BlockBehaviour.Properties
            .m_60926_(Blocks.f_50705_)
            .m_60918_(SoundType.f_56736_)
            .m_60955_()
            .m_60978_(0.5F)));
  
  public static final RegistryObject<HayBlock> STRAW_BLOCK = registerBlock("straw_block", () -> new HayBlock(BlockBehaviour.Properties
            .m_60926_(Blocks.f_50335_)
            .m_60918_(SoundType.f_56740_)
            .m_60978_(0.5F)));
  
  /**
   * The supplier calls STRAW_BLOCK.get() for both the stair's base state and its properties; this
   * works because straw_block was added to BLOCKS earlier and DeferredRegister creates entries in
   * insertion order, so moving this field above STRAW_BLOCK would make get() fail.
   */
  public static final RegistryObject<StairBlock> STRAW_STAIRS = registerBlock("straw_stairs", () -> new StairBlock(ModBlocks.STRAW_BLOCK.get().m_49966_(),
  			BlockBehaviour.Properties
            .m_60926_(ModBlocks.STRAW_BLOCK.get())));
  
  /**
   * Registered straight on BLOCKS rather than through registerBlock, so no BlockItem is created
   * for water_carpet here; the same holds for deer_post, deer_post_component, hanged_body and
   * stone_chest below.
   */
  public static final RegistryObject<WaterCarpet> WATER_CARPET = BLOCKS.register("water_carpet",
  		()-> new WaterCarpet(BlockBehaviour.Properties
  						.m_60926_(Blocks.f_50016_)
  						.m_60918_(SoundType.f_56752_)
  						.m_222994_()
  						.m_60956_(0.8F)
  						.m_60910_()
  						.m_60955_()
  						.m_60978_(0.1F)));
  
  public static final RegistryObject<SandBlock> ASH_BLOCK = registerBlock("ash_block", () -> new SandBlock(4078909, BlockBehaviour.Properties
            .m_60926_(Blocks.f_49992_)
            .m_60918_(SoundType.f_56746_)
            .m_60978_(0.5F)));
  
  public static final RegistryObject<RotatedPillarBlock> BURNT_LOG = registerBlock("burnt_log", () -> new RotatedPillarBlock(BlockBehaviour.Properties
            .m_60926_(Blocks.f_50705_)
            .m_60918_(SoundType.f_56736_)
            .m_60978_(0.5F)));
  
  public static final RegistryObject<Block> BURNT_PLANKS = registerBlock("burnt_planks", () -> new Block(BlockBehaviour.Properties
            .m_60926_(Blocks.f_50705_)
            .m_60918_(SoundType.f_56736_)
            .m_60978_(0.5F)));
  
  /**
   * The four ore entries share one chain, m_60999_ then m_60913_(3.0F, 3.0F), and differ only in
   * registry name; BOUNTYBOARDBLOCK uses the same two calls on another base.
   */
  public static final RegistryObject<Block> SILVEROREBLOCK = registerBlock("silver_ore", () -> new Block(BlockBehaviour.Properties
    		.m_60926_(Blocks.f_50069_)
    		.m_60999_()
    		.m_60913_(3.0F, 3.0F)));
  
  public static final RegistryObject<Block> DARKIRONOREBLOCK = registerBlock("dark_iron_ore", () -> new Block(BlockBehaviour.Properties
    		.m_60926_(Blocks.f_50069_)
    		.m_60999_()
    		.m_60913_(3.0F, 3.0F)));
  
  public static final RegistryObject<Block> METEORITEOREBLOCK = registerBlock("meteorite_ore", () -> new Block(BlockBehaviour.Properties
    		.m_60926_(Blocks.f_50069_)
    		.m_60999_()
    		.m_60913_(3.0F, 3.0F)));
  
  public static final RegistryObject<Block> SULFUROREBLOCK = registerBlock("sulfur_ore", () -> new Block(BlockBehaviour.Properties
    		.m_60926_(Blocks.f_50069_)
    		.m_60999_()
    		.m_60913_(3.0F, 3.0F)));
  
  public static final RegistryObject<BountyBoardBlock> BOUNTYBOARDBLOCK = registerBlock("bounty_board", () -> new BountyBoardBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60999_().m_60913_(3.0F, 3.0F)));
  
  /**
   * MASTER_CAULDRON_BLOCK, MASTER_ANVIL_BLOCK and WITCHER_SPAWNER use identical properties; only
   * the cauldron field is typed RegistryObject<Block>, so its get() needs a cast to
   * MasterCauldronBlock.
   */
  public static final RegistryObject<Block> MASTER_CAULDRON_BLOCK = registerBlock("master_cauldron", () -> new MasterCauldronBlock(BlockBehaviour.Properties
    		.m_60926_(Blocks.f_50075_)
    		.m_60999_()
    		.m_60913_(3.0F, 3.0F)
    		.m_60955_()));
  
  public static final RegistryObject<MasterAnvilBlock> MASTER_ANVIL_BLOCK = registerBlock("master_anvil", () -> new MasterAnvilBlock(BlockBehaviour.Properties
    		.m_60926_(Blocks.f_50075_)
    		.m_60999_()
    		.m_60913_(3.0F, 3.0F)
    		.m_60955_()));
  
  public static final RegistryObject<WitcherMobSpawner> WITCHER_SPAWNER = registerBlock("witcher_spawner", 
		  () -> new WitcherMobSpawner(BlockBehaviour.Properties
    		.m_60926_(Blocks.f_50075_)
    		.m_60999_()
    		.m_60913_(3.0F, 3.0F)
    		.m_60955_()));
  
  /**
   * The int literals 99999 are widened to float to match the float arguments used elsewhere, so
   * the call receives 99999.0F twice.
   */
  public static final RegistryObject<MonsterNest> MONSTER_NEST = registerBlock("monster_nest", 
		  () -> new MonsterNest(BlockBehaviour.Properties
    		.m_60926_(Blocks.f_50493_)
    		.m_60999_()
    		.m_60913_(99999, 99999)
    		.m_60955_()));
  
  /**
   * The eight herb entries from WOLFSBANE to BALISSE build a vanilla BushBlock with the same
   * property chain and differ only in registry name.
   */
  public static final RegistryObject<BushBlock> WOLFSBANE = registerBlock("wolfsbane", () -> new BushBlock(BlockBehaviour.Properties
  		.m_60926_(Blocks.f_50112_)
  		.m_60955_()
  		.m_60910_()
  		.m_60918_(SoundType.f_56757_)));
  
  /**
   * The field WHITE_MYRTEL is registered as white_myrtle, which is the name resources and commands
   * see.
   */
  public static final RegistryObject<BushBlock> WHITE_MYRTEL = registerBlock("white_myrtle", () -> new BushBlock(BlockBehaviour.Properties
  		.m_60926_(Blocks.f_50112_)
  		.m_60955_()
  		.m_60910_()
  		.m_60918_(SoundType.f_56757_)));
  
  public static final RegistryObject<BushBlock> RANOGRIN = registerBlock("ranogrin", () -> new BushBlock(BlockBehaviour.Properties
  		.m_60926_(Blocks.f_50112_)
  		.m_60955_()
  		.m_60910_()
  		.m_60918_(SoundType.f_56757_)));
  
  public static final RegistryObject<BushBlock> BLOWBALL = registerBlock("blowball", () -> new BushBlock(BlockBehaviour.Properties
  		.m_60926_(Blocks.f_50112_)
  		.m_60955_()
  		.m_60910_()
  		.m_60918_(SoundType.f_56757_)));
  
  public static final RegistryObject<BushBlock> GINATIA = registerBlock("ginatia", () -> new BushBlock(BlockBehaviour.Properties
  		.m_60926_(Blocks.f_50112_)
  		.m_60955_()
  		.m_60910_()
  		.m_60918_(SoundType.f_56757_)));
  
  public static final RegistryObject<BushBlock> ARENARIA = registerBlock("arenaria", () -> new BushBlock(BlockBehaviour.Properties
  		.m_60926_(Blocks.f_50112_)
  		.m_60955_()
  		.m_60910_()
  		.m_60918_(SoundType.f_56757_)));
  
  public static final RegistryObject<BushBlock> CELANDINE = registerBlock("celandine", () -> new BushBlock(BlockBehaviour.Properties
  		.m_60926_(Blocks.f_50112_)
  		.m_60955_()
  		.m_60910_()
  		.m_60918_(SoundType.f_56757_)));
  
  public static final RegistryObject<BushBlock> BALISSE = registerBlock("balisse", () -> new BushBlock(BlockBehaviour.Properties
  		.m_60926_(Blocks.f_50112_)
  		.m_60955_()
  		.m_60910_()
  		.m_60918_(SoundType.f_56757_)));
  
  public static final RegistryObject<DryRackBlock> DRY_RACK =  registerBlock("dry_rack", () -> new DryRackBlock(BlockBehaviour.Properties
  		.m_60926_(Blocks.f_50705_)
  		.m_60913_(3.0F, 3.0F)
  		.m_60955_()));
  
  /**
   * The five place-of-power entries share one chain and differ only in block class and registry
   * name.
   */
  public static final RegistryObject<IgniPlaceOfPowerBlock> IGNI_PLACE = registerBlock("igni_place", () -> new IgniPlaceOfPowerBlock(BlockBehaviour.Properties
   		.m_60926_(Blocks.f_50069_)
   		.m_60913_(3.0F, 3.0F)
   		.m_60955_()));
  
  public static final RegistryObject<AardPlaceOfPowerBlock> AARD_PLACE = registerBlock("aard_place", () -> new AardPlaceOfPowerBlock(BlockBehaviour.Properties
     		.m_60926_(Blocks.f_50069_)
     		.m_60913_(3.0F, 3.0F)
     		.m_60955_()));
  
  public static final RegistryObject<AxiiPlaceOfPowerBlock> AXII_PLACE = registerBlock("axii_place", () -> new AxiiPlaceOfPowerBlock(BlockBehaviour.Properties
      	.m_60926_(Blocks.f_50069_)
      	.m_60913_(3.0F, 3.0F)
      	.m_60955_()));
  
  public static final RegistryObject<QuenPlaceOfPowerBlock> QUEN_PLACE = registerBlock("quen_place", () -> new QuenPlaceOfPowerBlock(BlockBehaviour.Properties
      	.m_60926_(Blocks.f_50069_)
     	.m_60913_(3.0F, 3.0F)
      	.m_60955_()));
  
  public static final RegistryObject<YrdenPlaceOfPowerBlock> YRDEN_PLACE = registerBlock("yrden_place", () -> new YrdenPlaceOfPowerBlock(BlockBehaviour.Properties
      	.m_60926_(Blocks.f_50069_)
      	.m_60913_(3.0F, 3.0F)
      	.m_60955_()));
  
  public static final RegistryObject<DeerPostBlock> DEER_POST =  BLOCKS.register("deer_post",() -> new DeerPostBlock(BlockBehaviour.Properties
		  	.m_60926_(Blocks.f_50705_)
		  	.m_60913_(3.0F, 3.0F)
		    .m_60955_()));
  
  /**
   * The nested DeerPostBlock.DeerBlockComponent class is registered as its own block with the same
   * properties as DEER_POST.
   */
  public static final RegistryObject<DeerPostBlock.DeerBlockComponent> DEER_POST_COMPONENT =  BLOCKS.register("deer_post_component", () -> new DeerPostBlock.DeerBlockComponent(BlockBehaviour.Properties
			.m_60926_(Blocks.f_50705_)
			.m_60913_(3.0F, 3.0F)
			.m_60955_()));
  
  public static final RegistryObject<HangedBodyBlock> HANGED_BODY =  BLOCKS.register("hanged_body", () -> new HangedBodyBlock(BlockBehaviour.Properties
		  .m_60926_(Blocks.f_50705_)
		  .m_60913_(3.0F, 3.0F)
		  .m_60955_()));
  
  public static final RegistryObject<PostBlock> POST = registerBlock("post", () -> new PostBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60913_(3.0F, 3.0F).m_60955_()));
  
  public static final RegistryObject<TreasureBlock> TREASURE = registerBlock("treasure_block", () -> new TreasureBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50440_)));
    
  public static final RegistryObject<StoneChest> STONE_CHEST = BLOCKS.register("stone_chest",
  		() -> new StoneChest(BlockBehaviour.Properties
  		.m_60926_(Blocks.f_50069_)
  		.m_60955_()));
  
  /**
   * ModBlocks::never is the predicate handed to m_60960_, yielding false for every state and
   * position, and the lambda given to m_60953_ returns 3 for every state.
   */
  public static final RegistryObject<KikimoreEgg> KIKIMORE_EGG = registerBlock("kikimore_egg", () -> new KikimoreEgg(BlockBehaviour.Properties
    		.m_60926_(Blocks.f_276643_)
    		.m_60918_(ModSounds.KIKIMORE_EGG)
    		.m_280606_()
    		.m_60960_(ModBlocks::never)
  			.m_60953_((state) -> 3)));
  
  /**
   * RED_SCULK and RED_SCULK_VEIN are typed RegistryObject<Block>, so get() must be cast to reach
   * RedSculkBlock or RedSculkVeinBlock methods.
   */
  public static final RegistryObject<Block> RED_SCULK = registerBlock("red_sculk", () -> new RedSculkBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_220855_)));
  
  public static final RegistryObject<Block> RED_SCULK_VEIN = registerBlock("red_sculk_vein", () -> new RedSculkVeinBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_220856_)));

        
  /**
   * Adds the supplier to BLOCKS first and returns that handle, so the item step can close over it;
   * T carries the caller's block subclass through to the returned RegistryObject.
   */
  private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
      RegistryObject<T> toReturn = BLOCKS.register(name, block);
      if(!(block instanceof BushBlock) && !(block instanceof DeerPostBlock) && !(block instanceof DeerPostBlock.DeerBlockComponent) && !(block instanceof WaterCarpet)) {
    	  registerBlockItem(name, toReturn);
      }
      return toReturn;
  }

  /**
   * block.get() sits inside the item supplier, so it runs only when Forge registers items, which
   * happens after blocks; each BlockItem gets fresh default Item.Properties and the same name as
   * its block.
   */
  private static <T extends Block> RegistryObject<Item> registerBlockItem(String name, RegistryObject<T> block) {
      return ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
  }
  
  /**
   * Matches the BlockState, BlockGetter, BlockPos shape needed by the m_60960_ call for
   * KIKIMORE_EGG; it ignores all three arguments and returns false.
   */
  private static boolean never(BlockState state, BlockGetter level, BlockPos pos) {
	  return false;
  }
}
