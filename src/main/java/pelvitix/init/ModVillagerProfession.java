/*
 * Registers three villager professions, each bound to one point-of-interest type from ModPOI. Both
 * job-site predicates of every profession test the holder against the same ModPOI key, so the site
 * a villager holds and the site it may acquire are always the same type.
 */
package pelvitix.init;

import com.google.common.collect.ImmutableSet;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModVillagerProfession {
   public static final DeferredRegister<VillagerProfession> PROFESSIONS = DeferredRegister.create(ForgeRegistries.VILLAGER_PROFESSIONS, "witcherworld");
   /**
    * The constructor arguments are the profession name, the held and acquirable job-site
    * predicates, two empty ImmutableSets for requested items and secondary job-site blocks, and
    * the work sound. ModPOI.WEAPON_MASTER.getKey() is evaluated on each predicate call, not at
    * registration.
    */
   public static final RegistryObject<VillagerProfession> WEAPON_MASTER = PROFESSIONS.register("weapon_master", () -> {
      return new VillagerProfession("weapon_master", (holder) -> {
         return holder.m_203565_(ModPOI.WEAPON_MASTER.getKey());
      }, (holder) -> {
         return holder.m_203565_(ModPOI.WEAPON_MASTER.getKey());
      }, ImmutableSet.of(), ImmutableSet.of(), SoundEvents.f_12574_);
   });
   public static final RegistryObject<VillagerProfession> ARMOR_MASTER = PROFESSIONS.register("armor_master", () -> {
      return new VillagerProfession("armor_master", (holder) -> {
         return holder.m_203565_(ModPOI.ARMOR_MASTER.getKey());
      }, (holder) -> {
         return holder.m_203565_(ModPOI.ARMOR_MASTER.getKey());
      }, ImmutableSet.of(), ImmutableSet.of(), SoundEvents.f_12574_);
   });
   /**
    * The herbalist differs from the two masters only in its POI key and in its work sound,
    * SoundEvents.f_12567_ instead of f_12574_.
    */
   public static final RegistryObject<VillagerProfession> HERBALIST = PROFESSIONS.register("herbalist", () -> {
      return new VillagerProfession("herbalist", (holder) -> {
         return holder.m_203565_(ModPOI.HERBALIST.getKey());
      }, (holder) -> {
         return holder.m_203565_(ModPOI.HERBALIST.getKey());
      }, ImmutableSet.of(), ImmutableSet.of(), SoundEvents.f_12567_);
   });
}
