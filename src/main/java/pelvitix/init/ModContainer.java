/*
 * Registers the mod's menu types in the witcherworld namespace, one per GUI container class. Each
 * field hands a container constructor to registerMenuType, which wraps it with
 * IForgeMenuType.create inside a deferred supplier, so the MenuType objects exist only after
 * Forge's menu registry event and are read through get().
 */
package pelvitix.init;

import pelvitix.gui.ContainerBountyBoard;
import pelvitix.gui.ContainerContract;
import pelvitix.gui.StoneChestContainer;
import pelvitix.gui.abilities.ContainerAbilities;
import pelvitix.gui.bestiary.ContainerBestiary;
import pelvitix.gui.character.SelectClassRaceContainer;
import pelvitix.gui.crafting.ContainerCrafting;
import pelvitix.gui.dimensions.ContainerSelectDimension;
import pelvitix.gui.post.ContainerPost;
import pelvitix.gui.post.ContainerPostName;
import pelvitix.gui.upgrade.ContainerUpgrade;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModContainer {
	
	 /**
	  * All menu entries below are added here during class loading; names such as contract_menu
	  * become registry paths under witcherworld.
	  */
	 public static final DeferredRegister<MenuType<?>> CONTAINERS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "witcherworld");
	 
	 public static final RegistryObject<MenuType<ContainerContract>> CONTRACT_CONTAINER = registerMenuType("contract_menu", ContainerContract::new);
	 
	 public static final RegistryObject<MenuType<ContainerBountyBoard>> BOUNTY_BOARD_CONTAINER = registerMenuType("bounty_board_menu", ContainerBountyBoard::new);
	 
	 public static final RegistryObject<MenuType<ContainerBestiary>> BESTIARY = registerMenuType("bestiary_menu", ContainerBestiary::new);
	 
	 public static final RegistryObject<MenuType<ContainerCrafting>> CRAFTING = registerMenuType("crafting_menu", ContainerCrafting::new);
	 
	 public static final RegistryObject<MenuType<ContainerUpgrade>> UPGRADE = registerMenuType("upgrade_menu", ContainerUpgrade::new);
	 
	 public static final RegistryObject<MenuType<ContainerAbilities>> ABILITIES = registerMenuType("abilities_menu", ContainerAbilities::new);
	 
	 public static final RegistryObject<MenuType<ContainerSelectDimension>> SELECT_DIMENSION = registerMenuType("select_dimension_menu", ContainerSelectDimension::new);
	 
	 public static final RegistryObject<MenuType<ContainerPost>> POST = registerMenuType("post_menu", ContainerPost::new);
	 
	 public static final RegistryObject<MenuType<ContainerPostName>> POST_NAME = registerMenuType("post_name_menu", ContainerPostName::new);
	 
	 public static final RegistryObject<MenuType<SelectClassRaceContainer>> SELECT_CLASS_RACE = registerMenuType("class_race_menu", SelectClassRaceContainer::new);
	 
	 public static final RegistryObject<MenuType<StoneChestContainer>> STONE_CHEST = registerMenuType("stone_chest_menu", StoneChestContainer::new);
	 
	 /**
	  * Each constructor reference passed in must fit IContainerFactory, taking a window id, the
	  * player inventory and a FriendlyByteBuf of extra data, the form IForgeMenuType.create needs
	  * so the client can rebuild the menu from data the server sends when opening it.
	  */
	 private static <T extends AbstractContainerMenu>RegistryObject<MenuType<T>> registerMenuType(String name, IContainerFactory<T> factory) {
		 
	        return CONTAINERS.register(name, () -> IForgeMenuType.create(factory));
	    }
}
