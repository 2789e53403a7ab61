/*
 * Declares a custom Forge registry of AbilityType under the key witcherworld:abilities.
 * ABILITY_REGISTRY supplies the registry that ABILITY builds from getAbilitiesTypeRegistryBuilder.
 */
package pelvitix.init;

import pelvitix.skills.AbilityType;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryBuilder;

public class ModAbilitiesRegistry
{

    public static final DeferredRegister<AbilityType> ABILITY = DeferredRegister.create(Keys.ABILITY_TYPES, "witcherworld");

    /**
     * Must stay below ABILITY: static fields initialize in textual order, and this line calls
     * ABILITY.makeRegistry.
     */
    public static final Supplier<IForgeRegistry<AbilityType>> ABILITY_REGISTRY = ABILITY.makeRegistry(ModAbilitiesRegistry::getAbilitiesTypeRegistryBuilder);

    public static RegistryBuilder<AbilityType> getAbilitiesTypeRegistryBuilder()
    {
        return makeRegistry(Keys.ABILITY_TYPES, "abilities");
    }


    private static <T> RegistryBuilder<T> makeRegistry(ResourceKey<? extends Registry<T>> key, String def)
    {
        // Caps ids at Integer.MAX_VALUE - 1 and takes the def string as the default key.
        return new RegistryBuilder<T>().setName(key.m_135782_()).setMaxID(Integer.MAX_VALUE - 1).setDefaultKey(new ResourceLocation(def));
    }

    public static class Keys
    {
        /**
         * Shared by ABILITY and the builder, so both name the same registry.
         */
        public static final ResourceKey<Registry<AbilityType>> ABILITY_TYPES = ResourceKey.m_135788_(new ResourceLocation("witcherworld", "abilities"));
    }



}
