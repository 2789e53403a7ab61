// Stand-in for Forge's NonNullConsumer: only what witcherworld calls; not the real class.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullConsumer<T> {
    void accept(T t);
}
