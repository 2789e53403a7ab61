// Stand-in for Forge's PartEntity: only what witcherworld calls; not the real class.
package net.minecraftforge.entity;

import net.minecraft.world.entity.Entity;

/** One part of a multi-part entity; it lives in its parent's level. */
public abstract class PartEntity<T extends Entity> extends Entity {
    private final T parent;

    public PartEntity(T parent) {
        super(parent.m_6095_(), parent.m_9236_());
        this.parent = parent;
    }

    public T getParent() {
        return parent;
    }
}
