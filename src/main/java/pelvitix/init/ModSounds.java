/*
 * Declares the mod's sound events and one block sound type, all under the witcherworld namespace.
 * Each RegistryObject field is queued on the SOUNDS DeferredRegister when the class loads, but its
 * SoundEvent is built only when Forge fires the sound-event registry event. Calling get() on any
 * field therefore works only after SOUNDS has been registered with the mod event bus and that
 * event has run. KIKIMORE_EGG combines two of these deferred sounds into a ForgeSoundType by
 * passing the RegistryObjects themselves as suppliers, so it can be built at class load without
 * resolving them.
 */
package pelvitix.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraftforge.common.util.ForgeSoundType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
   /**
    * Every field below registers into this one register, and the namespace given here prefixes
    * each name, so "igni" becomes witcherworld:igni. A name used twice throws as soon as its
    * register call runs, which happens during this class's static initialisation.
    */
   public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "witcherworld");
   /**
    * The register name and the ResourceLocation inside the supplier are typed separately. Keeping
    * them equal keeps the registry id and the event's own location the same, for example
    * witcherworld:contract_completed for both. The lambda runs once, at registration, and
    * SoundEvent.m_262824_ turns the location into the event that CONTRACT_COMPLETED.get() later
    * returns.
    */
   public static final RegistryObject<SoundEvent> CONTRACT_COMPLETED = SOUNDS.register("contract_completed", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "contract_completed")));
   public static final RegistryObject<SoundEvent> LEVEL_UP = SOUNDS.register("level_up", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "level_up")));
   public static final RegistryObject<SoundEvent> IGNI = SOUNDS.register("igni", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "igni")));
   public static final RegistryObject<SoundEvent> AARD = SOUNDS.register("aard", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "aard")));
   public static final RegistryObject<SoundEvent> QUEN = SOUNDS.register("quen", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "quen")));
   public static final RegistryObject<SoundEvent> YRDEN = SOUNDS.register("yrden", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "yrden")));
   public static final RegistryObject<SoundEvent> AXII = SOUNDS.register("axii", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "axii")));
   public static final RegistryObject<SoundEvent> WHISTLE = SOUNDS.register("whistle", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "whistle")));
   /**
    * From here on, the creature sounds come as ambient, hit and dead entries for each creature,
    * and some creatures have further entries. Each register call is independent, so adding or
    * removing one name does not touch the others.
    */
   public static final RegistryObject<SoundEvent> BANSHEE_AMBIENT = SOUNDS.register("banshee_ambient", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "banshee_ambient")));
   public static final RegistryObject<SoundEvent> BANSHEE_HIT = SOUNDS.register("banshee_hit", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "banshee_hit")));
   public static final RegistryObject<SoundEvent> BANSHEE_DEAD = SOUNDS.register("banshee_dead", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "banshee_dead")));
   public static final RegistryObject<SoundEvent> BANSHEE_CLON_DEAD = SOUNDS.register("banshee_clon_dead", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "banshee_clon_dead")));
   public static final RegistryObject<SoundEvent> DROWNER_AMBIENT = SOUNDS.register("drowner_ambient", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "drowner_ambient")));
   public static final RegistryObject<SoundEvent> DROWNER_HIT = SOUNDS.register("drowner_hit", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "drowner_hit")));
   public static final RegistryObject<SoundEvent> DROWNER_DEAD = SOUNDS.register("drowner_dead", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "drowner_dead")));
   public static final RegistryObject<SoundEvent> WOLF_AMBIENT = SOUNDS.register("wolf_ambient", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "wolf_ambient")));
   public static final RegistryObject<SoundEvent> WOLF_HIT = SOUNDS.register("wolf_hit", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "wolf_hit")));
   public static final RegistryObject<SoundEvent> WOLF_DEAD = SOUNDS.register("wolf_dead", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "wolf_dead")));
   public static final RegistryObject<SoundEvent> ARACHA_AMBIENT = SOUNDS.register("aracha_ambient", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "aracha_ambient")));
   public static final RegistryObject<SoundEvent> ARACHA_HIT = SOUNDS.register("aracha_hit", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "aracha_hit")));
   public static final RegistryObject<SoundEvent> ARACHA_DEAD = SOUNDS.register("aracha_dead", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "aracha_dead")));
   public static final RegistryObject<SoundEvent> ARACHA_GRAB = SOUNDS.register("aracha_grab", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "aracha_grab")));
   public static final RegistryObject<SoundEvent> ARACHA_COBWEB = SOUNDS.register("aracha_cobweb", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "aracha_cobweb")));
   public static final RegistryObject<SoundEvent> LESHEN_AMBIENT = SOUNDS.register("leshen_ambient", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "leshen_ambient")));
   public static final RegistryObject<SoundEvent> LESHEN_HIT = SOUNDS.register("leshen_hit", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "leshen_hit")));
   public static final RegistryObject<SoundEvent> LESHEN_DEAD = SOUNDS.register("leshen_dead", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "leshen_dead")));
   public static final RegistryObject<SoundEvent> LESHEN_WOLFS = SOUNDS.register("leshen_wolfs", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "leshen_wolfs")));
   public static final RegistryObject<SoundEvent> LESHEN_TP = SOUNDS.register("leshen_tp", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "leshen_tp")));
   public static final RegistryObject<SoundEvent> LESHEN_CAST_ROOTS = SOUNDS.register("leshen_cast_roots", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "leshen_cast_roots")));
   public static final RegistryObject<SoundEvent> LESHEN_ROOTS = SOUNDS.register("leshen_roots", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "leshen_roots")));
   /**
    * BIG_EXPLOSION is the only entry in this stretch that belongs to no creature group.
    */
   public static final RegistryObject<SoundEvent> BIG_EXPLOSION = SOUNDS.register("big_explosion", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "big_explosion")));
   public static final RegistryObject<SoundEvent> HARPY_AMBIENT = SOUNDS.register("harpy_ambient", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "harpy_ambient")));
   public static final RegistryObject<SoundEvent> HARPY_HIT = SOUNDS.register("harpy_hit", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "harpy_hit")));
   public static final RegistryObject<SoundEvent> HARPY_DEAD = SOUNDS.register("harpy_dead", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "harpy_dead")));
   public static final RegistryObject<SoundEvent> KIKIMORE_AMBIENT = SOUNDS.register("kikimore_ambient", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "kikimore_ambient")));
   public static final RegistryObject<SoundEvent> KIKIMORE_HIT = SOUNDS.register("kikimore_hit", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "kikimore_hit")));
   public static final RegistryObject<SoundEvent> KIKIMORE_DEAD = SOUNDS.register("kikimore_dead", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "kikimore_dead")));
   /**
    * The egg place and break events must be declared above KIKIMORE_EGG. Static initialisers run
    * top to bottom, and the sound type below needs these fields already assigned.
    */
   public static final RegistryObject<SoundEvent> KIKIMORE_EGG_PLACE = SOUNDS.register("kikimore_egg_place", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "kikimore_egg_place")));
   public static final RegistryObject<SoundEvent> KIKIMORE_EGG_BREAK = SOUNDS.register("kikimore_egg_break", () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "kikimore_egg_break")));
   /**
    * Arguments follow ForgeSoundType's order: volume, pitch, break, step, place, hit and fall
    * sounds. Volume and pitch are both 1.0, break and place come from the two registered egg
    * events, and step, hit and fall all reuse vanilla SoundEvents.f_271165_. RegistryObject is
    * itself a Supplier, so the deferred entries are handed over without calling get(), which would
    * fail this early.
    */
   public static final ForgeSoundType KIKIMORE_EGG = new ForgeSoundType(1.0F, 1.0F, KIKIMORE_EGG_BREAK, () -> SoundEvents.f_271165_, KIKIMORE_EGG_PLACE, () -> SoundEvents.f_271165_, () -> SoundEvents.f_271165_);
}
