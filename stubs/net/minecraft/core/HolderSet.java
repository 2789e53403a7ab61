// Stand-in for Minecraft's HolderSet: a set of registry entries; only what witcherworld calls.
package net.minecraft.core;

public interface HolderSet<T> {
    // contains
    boolean m_203333_(Holder<T> holder);
}
