// Stand-in for Forge's NonNullFunction: only what witcherworld calls; not the real class.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullFunction<T, R> {
    R apply(T t);
}
