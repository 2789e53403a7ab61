// Stand-in for Minecraft's MemoryStatus: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.memory;

public enum MemoryStatus {
    VALUE_PRESENT, VALUE_ABSENT, REGISTERED
}
