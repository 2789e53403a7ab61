// Stand-in for Forge's LogicalSidedProvider: only what witcherworld calls; not the real class.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.LogicalSide;

public class LogicalSidedProvider<T> {
    /** The client's level on the client side; nothing on the server side. */
    public static final LogicalSidedProvider<Optional<Level>> CLIENTWORLD = new LogicalSidedProvider<Optional<Level>>(side -> {
        if (side != LogicalSide.CLIENT) return Optional.empty();
        Minecraft mc = Minecraft.m_91087_();
        return Optional.<Level>ofNullable(mc == null ? null : mc.f_91073_);
    });

    private final Function<LogicalSide, T> provider;

    private LogicalSidedProvider(Function<LogicalSide, T> provider) {
        this.provider = provider;
    }

    public T get(LogicalSide side) {
        return provider.apply(side);
    }
}
