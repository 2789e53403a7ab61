// Stand-in for Forge's IExtensibleEnum: only what witcherworld calls; not the real class.
package net.minecraftforge.common;

/** Marks an enum that may get more constants (through its static create methods) while loading. */
public interface IExtensibleEnum {
    /** Called after constants were added, so the enum can refresh what it caches. */
    @Deprecated
    default void init() {
    }
}
