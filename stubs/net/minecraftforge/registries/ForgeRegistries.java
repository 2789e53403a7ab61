// Stand-in for Forge's ForgeRegistries: only what witcherworld calls; not the real class.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.network.syncher.EntityDataSerializer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.sensing.SensorType;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.world.BiomeModifier;

/**
 * The registries the mod names. Declaration order is the order their RegisterEvents fire
 * (RegistryManager.postRegisterEvents): what other entries read while being built comes first.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = make(Keys.SOUND_EVENTS, null);
    public static final IForgeRegistry<Attribute> ATTRIBUTES = make(Keys.ATTRIBUTES, null);
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = make(Keys.MOB_EFFECTS, null);
    public static final IForgeRegistry<Block> BLOCKS = make(Keys.BLOCKS, new ResourceLocation("minecraft", "air"));
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = make(Keys.ENTITY_TYPES, new ResourceLocation("minecraft", "pig"));
    public static final IForgeRegistry<Item> ITEMS = make(Keys.ITEMS, new ResourceLocation("minecraft", "air"));
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = make(Keys.PARTICLE_TYPES, null);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = make(Keys.BLOCK_ENTITY_TYPES, null);
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = make(Keys.MENU_TYPES, null);
    public static final IForgeRegistry<PoiType> POI_TYPES = make(Keys.POI_TYPES, null);
    public static final IForgeRegistry<VillagerProfession> VILLAGER_PROFESSIONS = make(Keys.VILLAGER_PROFESSIONS, null);
    public static final IForgeRegistry<SensorType<?>> SENSOR_TYPES = make(Keys.SENSOR_TYPES, null);
    public static final IForgeRegistry<Feature<?>> FEATURES = make(Keys.FEATURES, null);
    static {
        // Forge exposes these serializer registries as public supplier fields; here they are only
        // created, so their register events fire, and no field holds them.
        make(Keys.BIOME_MODIFIER_SERIALIZERS, null);
        make(Keys.ENTITY_DATA_SERIALIZERS, null);
        make(Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, null);
    }

    private static <T> IForgeRegistry<T> make(ResourceKey<Registry<T>> key, ResourceLocation defaultKey) {
        return RegistryManager.getRegistry(key, defaultKey);
    }

    /** Loads this class, so its registries exist in their order. */
    static void init() {
    }

    public static final class Keys {
        public static final ResourceKey<Registry<SoundEvent>> SOUND_EVENTS = key("sound_event");
        public static final ResourceKey<Registry<MobEffect>> MOB_EFFECTS = key("mob_effect");
        public static final ResourceKey<Registry<Attribute>> ATTRIBUTES = key("attribute");
        public static final ResourceKey<Registry<Block>> BLOCKS = key("block");
        public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPES = key("entity_type");
        public static final ResourceKey<Registry<Item>> ITEMS = key("item");
        public static final ResourceKey<Registry<ParticleType<?>>> PARTICLE_TYPES = key("particle_type");
        public static final ResourceKey<Registry<BlockEntityType<?>>> BLOCK_ENTITY_TYPES = key("block_entity_type");
        public static final ResourceKey<Registry<MenuType<?>>> MENU_TYPES = key("menu");
        public static final ResourceKey<Registry<PoiType>> POI_TYPES = key("point_of_interest_type");
        public static final ResourceKey<Registry<VillagerProfession>> VILLAGER_PROFESSIONS = key("villager_profession");
        public static final ResourceKey<Registry<SensorType<?>>> SENSOR_TYPES = key("sensor_type");
        public static final ResourceKey<Registry<Feature<?>>> FEATURES = key("worldgen/feature");
        public static final ResourceKey<Registry<Codec<? extends BiomeModifier>>> BIOME_MODIFIER_SERIALIZERS = key("forge", "biome_modifier_serializers");
        public static final ResourceKey<Registry<BiomeModifier>> BIOME_MODIFIERS = key("forge", "biome_modifier");
        public static final ResourceKey<Registry<EntityDataSerializer<?>>> ENTITY_DATA_SERIALIZERS = key("forge", "entity_data_serializers");
        public static final ResourceKey<Registry<Codec<? extends IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS = key("forge", "global_loot_modifier_serializers");

        private static <T> ResourceKey<Registry<T>> key(String name) {
            return key("minecraft", name);
        }

        private static <T> ResourceKey<Registry<T>> key(String namespace, String name) {
            return ResourceKey.m_135788_(new ResourceLocation(namespace, name));
        }
    }
}
