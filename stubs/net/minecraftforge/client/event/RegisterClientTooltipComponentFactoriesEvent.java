// Stand-in for Forge's RegisterClientTooltipComponentFactoriesEvent: only what witcherworld calls; not the real class.
package net.minecraftforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraftforge.eventbus.api.Event;

/** Mod bus, client: how a tooltip component is shown. */
public class RegisterClientTooltipComponentFactoriesEvent extends Event {
    private final Map<Class<? extends TooltipComponent>, Function<TooltipComponent, ClientTooltipComponent>> factories = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends TooltipComponent> void register(Class<T> type, Function<? super T, ? extends ClientTooltipComponent> factory) {
        if (factories.containsKey(type)) throw new IllegalStateException("Duplicate tooltip factory for " + type.getName());
        factories.put(type, c -> factory.apply((T) c));
    }

    public Map<Class<? extends TooltipComponent>, Function<TooltipComponent, ClientTooltipComponent>> getFactories() {
        return factories;
    }
}
