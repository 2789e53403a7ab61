// Stand-in for Minecraft's LevelEntityGetter: only what witcherworld calls; not the real class.
package net.minecraft.world.level.entity;

import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

// Looks entities of a level up by their UUID.
public class LevelEntityGetter<T extends Entity> {
    private final Supplier<List<T>> entities;

    public LevelEntityGetter(Supplier<List<T>> entities) {
        this.entities = entities;
    }

    @Nullable
    public T m_142694_(UUID uuid) {
        for (T e : entities.get()) {
            if (uuid.equals(e.m_20148_())) return e;
        }
        return null;
    }
}
