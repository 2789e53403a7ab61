// Stand-in for Minecraft's TraceableEntity: only what witcherworld calls; not the real class.
package net.minecraft.world.entity;

public interface TraceableEntity {
    Entity m_19749_();
}
