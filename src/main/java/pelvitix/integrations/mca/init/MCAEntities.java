/*
 * Registers the entity type "male_witcher_mca_villager" and its attributes behind the same "mca"
 * load and version check used by the other init classes. getBuilder wraps MCACompat::create in a
 * lazy supplier. register places that supplier inside a DeferredRegister entry, which adds
 * tracking settings and builds the type. onRegisterAttributes attaches attributes only when that
 * entry is present. Callers must pass a bus to register(IEventBus), because that call hooks up
 * both the entity register and the attribute listener.
 */
package pelvitix.integrations.mca.init;

import forge.net.mca.entity.VillagerEntityMCA;

import pelvitix.integrations.mca.MCACompat;
import pelvitix.integrations.mca.WitcherMCAVillagerEntity;

import java.util.function.Function;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MCAEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "witcherworld");

    public static final RegistryObject<EntityType<WitcherMCAVillagerEntity>> MALE_WITCHER_VILLAGER = register(
            "male_witcher_mca_villager", getBuilder(MCACompat::create));
    
    public static void register(IEventBus bus) {
        ENTITY_TYPES.register(bus);
        bus.addListener(MCAEntities::onRegisterAttributes);
    }

    /**
     * The check runs each time the returned supplier is called, not when getBuilder runs. A failed
     * check makes the supplier return null, and MCACompat::create always receives true.
     */
    private static <T extends Villager> Supplier<EntityType.Builder<T>> getBuilder(
            Function<Boolean, EntityType.Builder<T>> supplier) {
        return () -> {
            if (ModList.get().isLoaded("mca") && MCACompat.isCorrectVersion("[7.5.5+1.20.1,)")) {
                return supplier.apply(true);
            } else {
                return null;
            }
        };
    }

    /**
     * The builder is fetched only inside the registry supplier, so MCACompat::create is not called
     * at class load. The type gets tracking range 80, update interval 1 and velocity updates, and
     * is built with id "witcherworld:male_witcher_mca_villager".
     */
    private static <T extends Villager> RegistryObject<EntityType<T>> register(String id, @Nullable Supplier<EntityType.Builder<T>> builder) {
        if (ModList.get().isLoaded("mca") && MCACompat.isCorrectVersion("[7.5.5+1.20.1,)") && builder != null) {
            return ENTITY_TYPES.register(id, () -> {
                EntityType.Builder<T> type = builder.get().setTrackingRange(80).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true);
                return type.m_20712_("witcherworld" + ":" + id);
            });
        } else {
            return RegistryObject.createOptional(new ResourceLocation("witcherworld", id), ForgeRegistries.ENTITY_TYPES.getRegistryName(), "witcherworld");
        }
    }

    public static void onRegisterAttributes(EntityAttributeCreationEvent event) {
        // ifPresent skips the handle produced by createOptional, so no attributes are requested
        // from VillagerEntityMCA when the check failed.
        MALE_WITCHER_VILLAGER.ifPresent(entry -> {
            event.put(entry, VillagerEntityMCA.createVillagerAttributes().m_22265_());
        });
    }

}
