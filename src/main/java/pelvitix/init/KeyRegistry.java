/*
 * Declares eleven client key mappings, each with a translation key, a default GLFW key and the
 * shared witcherworld category. Forge calls registerKeys on the client mod bus with
 * RegisterKeyMappingsEvent, and it registers all eleven. The mappings are public static fields.
 */
package pelvitix.init;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "witcherworld", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class KeyRegistry
{
	@SubscribeEvent
	public static void registerKeys(RegisterKeyMappingsEvent event)
	{
		// The fields are declared below, but static initialisers run when the class loads, before
		// Forge can call this handler, so none is null here. A mapping left off this list never
		// shows up in the controls screen.
		event.register(crafting);
		event.register(whistle);
		event.register(setHorsePersonal);
		event.register(useSign);
		event.register(changeSign);
		event.register(Abilities);
		event.register(Bestiary);
		event.register(Travel);
		event.register(spell_wheel);
		event.register(senses);
		event.register(consume_potion);
	}

	/**
	 * Default keys are only starting values; players can rebind them, so code should check the
	 * mapping rather than the GLFW constant.
	 */
	public static KeyMapping crafting = new KeyMapping(
			"key.witcherworld.crafting",
			GLFW.GLFW_KEY_K,
			"key.witcherworld.category");

	public static KeyMapping whistle = new KeyMapping(
			"key.witcherworld.whistle",
			GLFW.GLFW_KEY_J,
			"key.witcherworld.category");

	public static KeyMapping setHorsePersonal = new KeyMapping(
			"key.witcherworld.sethorse",
			GLFW.GLFW_KEY_H, 
			"key.witcherworld.category");

	public static KeyMapping useSign = new KeyMapping(
			"key.witcherworld.usesign",
			GLFW.GLFW_KEY_R, 
			"key.witcherworld.category");
	
	public static KeyMapping changeSign = new KeyMapping(
			"key.witcherworld.changesign",
			GLFW.GLFW_KEY_G, 
			"key.witcherworld.category");
	
	public static KeyMapping Abilities = new KeyMapping(
			"key.witcherworld.abilities",
			GLFW.GLFW_KEY_U, 
			"key.witcherworld.category");
	
	public static KeyMapping Bestiary = new KeyMapping(
			"key.witcherworld.bestiary",
			GLFW.GLFW_KEY_B, 
			"key.witcherworld.category");
	
	public static KeyMapping Travel = new KeyMapping(
			"key.witcherworld.travel",
			GLFW.GLFW_KEY_O, 
			"key.witcherworld.category");
	
	/**
	 * The only default here that is a modifier key rather than a letter.
	 */
	public static KeyMapping spell_wheel = new KeyMapping(
			"key.witcherworld.spell_wheel",
			GLFW.GLFW_KEY_LEFT_ALT,
			"key.witcherworld.category");


	public static KeyMapping senses = new KeyMapping(
			"key.witcherworld.senses",
			GLFW.GLFW_KEY_V, 
			"key.witcherworld.category");
	
	public static KeyMapping consume_potion = new KeyMapping(
			"key.witcherworld.consume_potion",
			GLFW.GLFW_KEY_C, 
			"key.witcherworld.category");
}
