// Stand-in for Forge's SpawnPlacementRegisterEvent: only what witcherworld calls; not the real class.
package net.minecraftforge.event.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;

/** Mod bus: spawn rules for entity types; the host reads getEntries() into its spawn placements. */
public class SpawnPlacementRegisterEvent extends Event {
    public enum Operation { REPLACE, OR, AND }

    public record Entry<T extends Entity>(EntityType<T> entityType, SpawnPlacements.Type placementType,
            Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
    }

    private final List<Entry<?>> entries = new ArrayList<>();

    public <T extends Entity> void register(EntityType<T> entityType, SpawnPlacements.Type placementType, Heightmap.Types heightmap,
            SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        entries.add(new Entry<>(entityType, placementType, heightmap, predicate, operation));
    }

    public List<Entry<?>> getEntries() {
        return List.copyOf(entries);
    }
}
