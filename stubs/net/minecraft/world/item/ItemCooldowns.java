// Stand-in for Minecraft's ItemCooldowns: only what witcherworld calls; not the real class.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

// per-item cooldowns of a player, counted in its ticks
public class ItemCooldowns {
    private final Map<Item, Integer> endTicks = new HashMap<>();
    private int tickCount;

    public boolean m_41519_(Item item) {
        Integer end = endTicks.get(item);
        return end != null && end > tickCount;
    }

    public void m_41524_(Item item, int ticks) {
        endTicks.put(item, tickCount + ticks);
    }

    public void m_41518_() {
        tickCount++;
        endTicks.values().removeIf(end -> end <= tickCount);
    }
}
