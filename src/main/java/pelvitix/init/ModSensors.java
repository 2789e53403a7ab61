/*
 * Registers three brain sensor types, each made by passing a sensor class's constructor reference
 * to a raw SensorType. Each sensor that type creates is then a new instance from that constructor.
 * Because the SensorType is raw, the generic type on each field is asserted rather than checked.
 */
package pelvitix.init;

import pelvitix.entities.mobs.ai.kikimore.KikimoreEggSensor;
import pelvitix.entities.mobs.witcherwolf.ai.OwnerHurtByTargetSensor;
import pelvitix.entities.mobs.witcherwolf.ai.OwnerHurtTargetSensor;

import net.minecraft.world.entity.ai.sensing.SensorType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * IDs are "witcherworld:" plus the names registered below, e.g. "witcherworld:kikimore_egg_sensor".
 */
public class ModSensors {
    public static final DeferredRegister<SensorType<?>> SENSORS = DeferredRegister.create(ForgeRegistries.SENSOR_TYPES, "witcherworld");

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final RegistryObject<SensorType<KikimoreEggSensor<?>>> KIKIMORE_EGG_SENSOR = SENSORS.register("kikimore_egg_sensor", () -> new SensorType(KikimoreEggSensor::new));
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final RegistryObject<SensorType<OwnerHurtByTargetSensor<?>>> OWNER_HURT_BY_TARGET_SENSOR = SENSORS.register("owner_hurt_by_target_sensor", () -> new SensorType(OwnerHurtByTargetSensor::new));
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final RegistryObject<SensorType<OwnerHurtTargetSensor<?>>> OWNER_HURT_TARGET_SENSOR = SENSORS.register("owner_hurt_target_sensor", () -> new SensorType(OwnerHurtTargetSensor::new));
}
