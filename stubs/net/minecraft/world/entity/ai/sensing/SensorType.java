// Stand-in for Minecraft's SensorType: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.sensing;

import java.util.function.Supplier;

public class SensorType<U extends Sensor<?>> {
    private final Supplier<U> factory;

    public SensorType(Supplier<U> factory) {
        this.factory = factory;
    }

    // create: a new sensor of this type
    public U m_26827_() {
        return factory.get();
    }
}
