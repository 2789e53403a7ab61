// Stand-in for Minecraft's GossipContainer: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.gossip;

import com.mojang.serialization.DynamicOps;

import java.util.List;

// Villagers' gossip about players; no gossip is recorded in this stand-in, so it is always empty.
public class GossipContainer {
    // store: the gossip entries as a list
    public <T> T m_262795_(DynamicOps<T> ops) {
        return ops.createList(List.of());
    }
}
