// Stand-in for Forge's DistExecutor: only what witcherworld calls; not the real class.
package net.minecraftforge.fml;

import java.io.Serializable;
import java.util.function.Supplier;

import net.minecraftforge.fml.loading.FMLEnvironment;

public class DistExecutor {
    public interface SafeSupplier<T> extends Supplier<T>, Serializable {
    }

    /** Runs only the supplier of the current physical side. */
    public static <T> T safeRunForDist(Supplier<SafeSupplier<T>> clientTarget, Supplier<SafeSupplier<T>> serverTarget) {
        return (FMLEnvironment.dist.isClient() ? clientTarget : serverTarget).get().get();
    }
}
