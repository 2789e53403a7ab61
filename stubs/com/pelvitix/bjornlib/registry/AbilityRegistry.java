// Stand-in for BjornLib's AbilityRegistry: only what witcherworld calls; not the real class.
package com.pelvitix.bjornlib.registry;

import com.pelvitix.bjornlib.ability.AbilityType;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

/**
 * The registry of ability types. Mods fill it with a DeferredRegister made on ABILITY_REGISTRY;
 * the entries are created when the registry events fire.
 */
public class AbilityRegistry {
    public static final ResourceKey<Registry<AbilityType>> ABILITY_REGISTRY = ResourceKey.m_135788_(new ResourceLocation("bjornlib", "ability_types"));

    // Made when this class loads, so the host fires a registry event for it.
    private static final ForgeRegistry<AbilityType> TYPES = RegistryManager.getRegistry(ABILITY_REGISTRY);

    private static final MappedRegistry<AbilityType> VIEW = new MappedRegistry<>(ABILITY_REGISTRY);

    // The registered types as a Registry, in registration order; it takes in what was registered since the last call.
    public static synchronized Registry<AbilityType> registry() {
        for (ResourceLocation id : TYPES.getKeys()) {
            if (!VIEW.containsKey(id)) {
                VIEW.register(id, TYPES.getValue(id));
            }
        }
        return VIEW;
    }
}
