// Stand-in for SmartBrainLib's BrainUtils: only what witcherworld calls; not the real class.
package net.tslat.smartbrainlib.util;

import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

import org.jetbrains.annotations.Nullable;

/**
 * Shortcuts to the memories in an entity's brain.
 */
public class BrainUtils {
    @Nullable
    public static <T> T getMemory(LivingEntity entity, MemoryModuleType<T> memoryType) {
        return entity.m_6274_().m_21952_(memoryType).orElse(null);
    }

    public static boolean hasMemory(LivingEntity entity, MemoryModuleType<?> memoryType) {
        return entity.m_6274_().m_21952_(memoryType).isPresent();
    }

    public static <T> void withMemory(LivingEntity entity, MemoryModuleType<T> memoryType, Consumer<T> consumer) {
        entity.m_6274_().m_21952_(memoryType).ifPresent(consumer);
    }

    public static <T> void setMemory(LivingEntity entity, MemoryModuleType<T> memoryType, T memory) {
        entity.m_6274_().m_21879_(memoryType, memory);
    }

    public static <T> void setForgettableMemory(LivingEntity entity, MemoryModuleType<T> memoryType, T memory, int expirationTicks) {
        entity.m_6274_().m_21882_(memoryType, memory, expirationTicks);
    }

    public static void clearMemory(LivingEntity entity, MemoryModuleType<?> memoryType) {
        entity.m_6274_().m_21936_(memoryType);
    }

    // The attack target memory, or for a mob without one, the mob's own target.
    @Nullable
    public static LivingEntity getTargetOfEntity(LivingEntity entity) {
        LivingEntity target = getMemory(entity, MemoryModuleType.f_26372_);
        if (target == null && entity instanceof Mob mob) {
            target = mob.m_5448_();
        }
        return target;
    }

    // The attack target memory and, for a mob, its target; null clears both.
    public static void setTargetOfEntity(LivingEntity entity, @Nullable LivingEntity target) {
        if (entity instanceof Mob mob) mob.m_6710_(target);
        if (target == null) clearMemory(entity, MemoryModuleType.f_26372_);
        else setMemory(entity, MemoryModuleType.f_26372_, target);
    }

    public static boolean canSee(LivingEntity entity, LivingEntity target) {
        return target != null && entity.m_142582_(target);
    }
}
