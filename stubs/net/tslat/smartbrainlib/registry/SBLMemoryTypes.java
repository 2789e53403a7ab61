// Stand-in for SmartBrainLib's SBLMemoryTypes: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.registry;

import java.util.function.Supplier;

import net.minecraft.world.entity.ai.memory.MemoryModuleType;

/**
 * SmartBrainLib's own memory types.
 */
public class SBLMemoryTypes {
    /**
     * Unregistered, unlike SmartBrainLib's memory type.
     */
    private static final MemoryModuleType<Boolean> SPECIAL_ATTACK_COOLDOWN_TYPE = new MemoryModuleType<>();

    public static final Supplier<MemoryModuleType<Boolean>> SPECIAL_ATTACK_COOLDOWN = () -> SPECIAL_ATTACK_COOLDOWN_TYPE;
}
