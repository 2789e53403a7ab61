/*
 * Registers the codecs of six global loot modifiers under the witcherworld namespace through a
 * Forge DeferredRegister. Each RegistryObject holds the codec that decodes its modifier's JSON
 * settings. The entries are created only once GLOBAL_LOOT_MODIFIERS is attached to the mod event
 * bus and the registry event fires.
 */
package pelvitix.init;

import com.mojang.serialization.Codec;

import pelvitix.loot.DrownedModifier;
import pelvitix.loot.FallenAdventurersCompatModifier;
import pelvitix.loot.GrizzlyBearModifier;
import pelvitix.loot.MonsterModifier;
import pelvitix.loot.PotsAndMimicsCompatModifier;
import pelvitix.loot.WolfModifier;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class GlobalLootModifierInit {

	/**
	 * Keyed to the loot modifier serializer registry, so each name below becomes the id
	 * witcherworld:<name> that a loot modifier JSON file gives as its type.
	 */
	public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> GLOBAL_LOOT_MODIFIERS = DeferredRegister
			.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "witcherworld");

	/**
	 * RegistryObject.get() throws until the registry event has filled these entries, so they can
	 * only be read after registration.
	 */
	public static final RegistryObject<Codec<GrizzlyBearModifier>> GRIZZLY_BEAR = GLOBAL_LOOT_MODIFIERS
			.register("grizzly_bear_modifier", GrizzlyBearModifier.CODEC);
	public static final RegistryObject<Codec<DrownedModifier>> DROWNED_BRAIN = GLOBAL_LOOT_MODIFIERS
			.register("drowned_modifier", DrownedModifier.CODEC);
	public static final RegistryObject<Codec<WolfModifier>> WOLF_LOOT = GLOBAL_LOOT_MODIFIERS
			.register("wolf_modifier", WolfModifier.CODEC);
	public static final RegistryObject<Codec<MonsterModifier>> MONSTER_LOOT = GLOBAL_LOOT_MODIFIERS
			.register("monster_modifier", MonsterModifier.CODEC);
	public static final RegistryObject<Codec<FallenAdventurersCompatModifier>> FALLEN_ADVENTURERS_LOOT = GLOBAL_LOOT_MODIFIERS
			.register("fallen_adventurers_modifier", FallenAdventurersCompatModifier.CODEC);
	public static final RegistryObject<Codec<PotsAndMimicsCompatModifier>> POTS_AND_MIMICS_LOOT = GLOBAL_LOOT_MODIFIERS
			.register("pots_and_mimics_modifier", PotsAndMimicsCompatModifier.CODEC);
	
}
