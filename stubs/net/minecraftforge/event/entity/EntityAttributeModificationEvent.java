// Stand-in for Forge's EntityAttributeModificationEvent: only what witcherworld calls; not the real class.
package net.minecraftforge.event.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.eventbus.api.Event;

/**
 * Mod bus: attributes added to existing types. The host applies the additions afterwards
 * (a null value means the attribute's default value).
 */
public class EntityAttributeModificationEvent extends Event {
    private final List<EntityType<? extends LivingEntity>> types;
    private final Map<EntityType<? extends LivingEntity>, Map<Attribute, Double>> additions = new LinkedHashMap<>();

    public EntityAttributeModificationEvent(List<EntityType<? extends LivingEntity>> types) {
        this.types = List.copyOf(types);
    }

    public void add(EntityType<? extends LivingEntity> entityType, Attribute attribute, double value) {
        additions.computeIfAbsent(entityType, t -> new LinkedHashMap<>()).put(attribute, value);
    }

    public void add(EntityType<? extends LivingEntity> entityType, Attribute attribute) {
        additions.computeIfAbsent(entityType, t -> new LinkedHashMap<>()).put(attribute, null);
    }

    public Map<EntityType<? extends LivingEntity>, Map<Attribute, Double>> getAdditions() {
        return additions;
    }
}
