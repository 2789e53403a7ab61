// Stand-in for Minecraft's ItemProperties: only what witcherworld calls; not the real class.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/** Model properties of items (e.g. a bow's pull), by item and property name. */
public class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, ClampedItemPropertyFunction>> PROPERTIES = new HashMap<>();

    public static ClampedItemPropertyFunction register(Item item, ResourceLocation name, ClampedItemPropertyFunction property) {
        PROPERTIES.computeIfAbsent(item, i -> new HashMap<>()).put(name, property);
        return property;
    }

    // getProperty: how the item model reads a registered property
    public static ClampedItemPropertyFunction m_117829_(Item item, ResourceLocation name) {
        // No shared properties here; the real lookup checks those first.
        Map<ResourceLocation, ClampedItemPropertyFunction> map = PROPERTIES.get(item);
        return map == null ? null : map.get(name);
    }
}
