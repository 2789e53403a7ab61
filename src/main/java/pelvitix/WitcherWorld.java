/*
 * Serves as the Forge mod entry point: the constructor stores the singleton, reads three JSON
 * config files, registers config specs, attaches every deferred register to the mod event bus and
 * hooks handlers onto both the mod bus and the Forge event bus. The static nested ClientModEvents
 * class is picked up on the mod bus by annotation and handles client setup, tooltip and particle
 * factories, capabilities and entity attributes. State shared across these paths is the static
 * instance, which getProxy reads, and the static compatLoader, which gets MCACompat in the
 * constructor and is then run in the COMMON and CLIENT setup phases.
 */
package pelvitix;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.mojang.logging.LogUtils;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.capability.dwarf.PlayerDwarfCapability;
import pelvitix.capability.horses.horsestorage.HorseDataCapability;
import pelvitix.capability.horses.player.HorseOwnerCapability;
import pelvitix.capability.items.PlayerInvetoryCapability;
import pelvitix.capability.oldblood.PlayerOldBloodCapability;
import pelvitix.capability.signs.PlayerSignsCapability;
import pelvitix.capability.sorcerer.PlayerSorcererCapability;
import pelvitix.capability.tp_posts.PostsInfoCapability;
import pelvitix.data.crafting.RecipesReloadListener;
import pelvitix.data.crafting.categories.CategoriesReloadListener;
import pelvitix.data.mobTypes.MobTypesReloadListener;
import pelvitix.data.mobTypes.customTypes.CustomMobTypesReloadListener;
import pelvitix.data.quests.contracts.BestiaryReloadListener;
import pelvitix.data.quests.contracts.ContractsReloadListener;
import pelvitix.entities.mobs.BansheeEntity;
import pelvitix.entities.mobs.aracha.ArachaEntity;
import pelvitix.entities.mobs.bandits.BanditEntity;
import pelvitix.entities.mobs.drowned.DrownedEntity;
import pelvitix.entities.mobs.harpy.HarpyEntity;
import pelvitix.entities.mobs.kikimore.warrior.KikimoreWarrior;
import pelvitix.entities.mobs.kikimore.worker.KikimoreWorker;
import pelvitix.entities.mobs.leshen.LeshenEntity;
import pelvitix.entities.mobs.witcherwolf.WitcherWolf;
import pelvitix.entities.mobs.wolf.WolfEntity;
import pelvitix.events.ClientEvents;
import pelvitix.events.EntityHandler;
import pelvitix.events.ItemEvents;
import pelvitix.events.PlayerEvents;
import pelvitix.events.PotionEvents;
import pelvitix.gui.BossBarRender;
import pelvitix.init.GlobalLootModifierInit;
import pelvitix.init.ModAbilities;
import pelvitix.init.ModArmor;
import pelvitix.init.ModAttributes;
import pelvitix.init.ModBiomeSerializer;
import pelvitix.init.ModBlocks;
import pelvitix.init.ModContainer;
import pelvitix.init.ModDataSerializers;
import pelvitix.init.ModEntities;
import pelvitix.init.ModFeatures;
import pelvitix.init.ModItems;
import pelvitix.init.ModMobEffect;
import pelvitix.init.ModPOI;
import pelvitix.init.ModParticles;
import pelvitix.init.ModSensors;
import pelvitix.init.ModSounds;
import pelvitix.init.ModStructurePlacementType;
import pelvitix.init.ModStructures;
import pelvitix.init.ModSwords;
import pelvitix.init.ModTileEntity;
import pelvitix.init.ModVillagerProfession;
import pelvitix.init.WitcherWorldTabs;
import pelvitix.integrations.ICompatInit;
import pelvitix.integrations.ModCompatLoader;
import pelvitix.integrations.mca.MCACompat;
import pelvitix.items.runestones.GlyphsTooltip;
import pelvitix.items.runestones.RunestonesTooltip;
import pelvitix.json.ArmorStatsJsonReader;
import pelvitix.json.WeaponNamesJsonReader;
import pelvitix.json.WeaponsStatsJsonReader;
import pelvitix.network.Networking;
import pelvitix.particles.AardParticle;
import pelvitix.particles.DimensionalBombParticle;
import pelvitix.particles.FireExplosion;
import pelvitix.particles.IgniParticle;
import pelvitix.particles.PenitenceParticle;
import pelvitix.particles.PoisonParticle;
import pelvitix.particles.RainParticleType;
import pelvitix.particles.RedSculkChargeParticleType;
import pelvitix.particles.SensesParticleType;
import pelvitix.particles.SignParticle;
import pelvitix.world.patrols.BanditPatrol;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import mod.azure.azurelib.AzureLib;

import net.minecraft.client.particle.SculkChargePopParticle;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.saveddata.maps.MapDecoration;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

@Mod(WitcherWorld.MODID)
public class WitcherWorld {
    /**
     * Chosen per distribution when the instance is built: ClientProxy on the client, ServerProxy
     * otherwise, so ClientProxy must be assignable to ServerProxy for this field type to compile.
     */
    public ServerProxy proxy = DistExecutor.safeRunForDist(() -> ClientProxy::new, () -> ServerProxy::new);
    /**
     * Also used as the namespace of the ELDER_RUINS tag id and as the modid of the ClientModEvents
     * subscriber annotation, so both follow any change here.
     */
    public static final String MODID = "witcherworld";
    // Directly reference a slf4j logger
    public static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Stays null until the constructor runs, so getInstance returns null before mod construction.
     */
    private static WitcherWorld instance;
    public static WitcherWorld getInstance() {
        return instance;
    }
    /**
     * Dereferences getInstance() directly, so a call before the constructor has run throws
     * NullPointerException.
     */
    public static ServerProxy getProxy() {
        return getInstance().proxy;
    }

    /**
     * All three paths sit in a witcherworld subfolder of the Forge config directory and are built
     * once when the class loads; existence is not checked here, only handed to the readers in the
     * constructor.
     */
    static File WeaponStats = new File(FMLPaths.CONFIGDIR.get().resolve("witcherworld").toFile(), "WeaponStats.json");
    static File WeaponNames = new File(FMLPaths.CONFIGDIR.get().resolve("witcherworld").toFile(), "WeaponNames.json");
    static File ArmorStats = new File(FMLPaths.CONFIGDIR.get().resolve("witcherworld").toFile(), "ArmorStats.json");

    /**
     * Static and shared: modules are added in the constructor, which Forge runs before either
     * setup event, so they are in place when commonSetup and onClientSetup call onInit.
     */
    @Nonnull
    public static final ModCompatLoader compatLoader = new ModCompatLoader();

    /**
     * Sets instance first so that anything reached later in construction, or afterwards through
     * getInstance and getProxy, sees this object.
     */
    public WitcherWorld() {
        instance = this;
        AzureLib.initialize();
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // commonSetup fires later on the mod bus, after all the deferred registers below have been
        // attached.
        modEventBus.addListener(this::commonSetup);
        // The JSON readers run synchronously during construction, before the config specs below
        // are registered.
        ArmorStatsJsonReader.init(ArmorStats);
        WeaponsStatsJsonReader.init(WeaponStats);
        WeaponNamesJsonReader.init(WeaponNames);

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CommonConfig.SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC);
        // These three handlers have no @SubscribeEvent annotation, so these explicit addListener
        // calls are their only hookup; adding the annotation as well would deliver each event
        // twice once register(this) runs.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, this::onRegisterCommands);
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, this::onLevelTick);
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, this::onSlashReload);
        // Spawn placements and creative tab contents are mod-bus events, unlike the Forge-bus
        // listeners just above.
        modEventBus.addListener(this::registerSpawnPlacements);
        modEventBus.addListener(this::addCreative);

        // Each deferred register must be attached to the mod bus here in the constructor, before
        // the registry events fire; otherwise its entries are never created.
        ModItems.ITEMS.register(modEventBus);
        ModArmor.ITEMS.register(modEventBus);
        ModSwords.ITEMS.register(modEventBus);
        ModBlocks.BLOCKS.register(modEventBus);
        ModFeatures.FEATURES.register(modEventBus);
        ModFeatures.PLACED_FEATURES.register(modEventBus);
        ModContainer.CONTAINERS.register(modEventBus);
        ModTileEntity.TILE.register(modEventBus);
        ModPOI.POI.register(modEventBus);
        ModVillagerProfession.PROFESSIONS.register(modEventBus);
        ModSounds.SOUNDS.register(modEventBus);
        ModStructures.STRUCTURES.register(modEventBus);
        ModAttributes.ATTRIBUTES.register(modEventBus);
        ModMobEffect.EFFECTS.register(modEventBus);
        ModEntities.ENTITIES.register(modEventBus);
        ModParticles.PARTICLES.register(modEventBus);
        ModAbilities.ABILITY_TYPES.register(modEventBus);
        WitcherWorldTabs.TABS.register(modEventBus);
        ModSensors.SENSORS.register(modEventBus);
        ModStructurePlacementType.STRUCTURE_PLACEMENT_TYPE.register(modEventBus);
        ModDataSerializers.SERIALIZERS.register(modEventBus);
        GlobalLootModifierInit.GLOBAL_LOOT_MODIFIERS.register(modEventBus);
        // Asks the loading context for the mod bus again; it is the same bus held in modEventBus.
        ModBiomeSerializer.BIOME_MODIFIER_SERIALIZERS.register(FMLJavaModLoadingContext.get().getModEventBus());

        // Registering a class hooks only its static @SubscribeEvent methods, while the instances
        // passed below (EntityHandler, InputEvents and this) contribute their non-static ones.
        MinecraftForge.EVENT_BUS.register(PlayerEvents.class);
        MinecraftForge.EVENT_BUS.register(ItemEvents.class);
        MinecraftForge.EVENT_BUS.register(PotionEvents.class);
        // For this object that means onVillagerTradeSetup and onServerStarting; the other handlers
        // here are either added by addListener or unannotated.
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(new EntityHandler());
        MinecraftForge.EVENT_BUS.register(new InputEvents());

        // Queued before the setup phases so MCACompat takes part in both COMMON and CLIENT onInit.
        compatLoader.addModCompat(new MCACompat());
    }

    /**
     * Instance field naming the structure tag witcherworld:elder_ruins in Registries.f_256944_;
     * the treasure map trade below points at this tag.
     */
    final TagKey<Structure> ELDER_RUINS = TagKey.m_203882_(Registries.f_256944_, new ResourceLocation(WitcherWorld.MODID, "elder_ruins"));
    @SubscribeEvent
    public void onVillagerTradeSetup(VillagerTradesEvent event) {
        if (event.getType() == VillagerProfession.f_35588_) {
            int level = 2;
            List<VillagerTrades.ItemListing> list = event.getTrades().get(level);
            // The map trade targets ELDER_RUINS and uses the filled_map.elder_ruins name key and a
            // TARGET_X decoration.
            list.add(new ModVillagerTrades.TreasureMapForCoins(30, ELDER_RUINS, "filled_map.elder_ruins", MapDecoration.Type.TARGET_X, 3, 5));
            event.getTrades().put(level, list);
        }
        if (event.getType() == VillagerProfession.f_35590_) {
            int level = 1;
            List<VillagerTrades.ItemListing> list = event.getTrades().get(level);
            // Sells one TRAILRATIONS stack, passing ItemStack.f_41583_ as the second item
            // argument.
            list.add(new ModVillagerTrades.ItemsForCoins(new ItemStack(ModItems.TRAILRATIONS.get()), 10, ItemStack.f_41583_, 0, 8, 5, 15,0.2F));
            event.getTrades().put(level, list);
        }
    }

    /**
     * Runs the COMMON compat phase before networking is set up; the queued work is an empty
     * runnable, so nothing is deferred to the main thread.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {
        compatLoader.onInit(ICompatInit.Phase.COMMON, event);
        Networking.init();
        event.enqueueWork(() -> {
        });
    }

    /**
     * Forwards every creative tab build event to WitcherWorldTabs.addItems.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        WitcherWorldTabs.addItems(event);
    }

    @Mod.EventBusSubscriber(modid = WitcherWorld.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ClientModEvents {
        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // CLIENT compat phase runs first, then renderers are registered straight away; item
            // properties and the boss bar listener are queued with enqueueWork so they run on the
            // main thread after parallel setup.
            compatLoader.onInit(ICompatInit.Phase.CLIENT, event);

            ClientEvents.registerRender();
            event.enqueueWork(() -> {
                ClientEvents.registerItemProperties();
                // Adds the boss bar renderer to the Forge bus at runtime, with receiveCanceled
                // false so events already canceled are skipped.
                MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, CustomizeGuiOverlayEvent.BossEventProgress.class, BossBarRender::onBossRender);
            });
        }

        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public static void onRegisterTooltipEvent(RegisterClientTooltipComponentFactoriesEvent event){
            event.register(RunestonesTooltip.class, x -> x);
            event.register(GlyphsTooltip.class, x -> x);
        }

        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent(priority = EventPriority.LOWEST)
        public static void registerPaticles(RegisterParticleProvidersEvent event) {
            event.registerSpriteSet(ModParticles.IGNI_PARTICLE.get(), IgniParticle.IgniProvider::new);
            event.registerSpriteSet(ModParticles.AARD_PARTICLE.get(), AardParticle.AardProvider::new);
            event.registerSpriteSet(ModParticles.FIRE_EXPLOOSION_PARTICLE.get(), FireExplosion.Provider::new);
            event.registerSpriteSet(ModParticles.POISON.get(), PoisonParticle.PoisonProvider::new);
            event.registerSpriteSet(ModParticles.SIGN.get(), SignParticle.SignProvider::new);
            event.registerSpriteSet(ModParticles.DIMENSIONAL_BOMB_PARTICLE.get(), DimensionalBombParticle.Provider::new);
            event.registerSpriteSet(ModParticles.PENITENCE_PARTICLE.get(), PenitenceParticle.Provider::new);
            event.registerSpriteSet(ModParticles.RAIN_PARTICLE.get(), RainParticleType.Provider::new);
            event.registerSpriteSet(ModParticles.RED_SCULK_CHARGE.get(), RedSculkChargeParticleType.Provider::new);
            // The red sculk charge pop reuses the vanilla SculkChargePopParticle provider instead
            // of a mod class.
            event.registerSpriteSet(ModParticles.RED_SCULK_CHARGE_POP.get(), SculkChargePopParticle.Provider::new);
            event.registerSpriteSet(ModParticles.SENSES_PARTICLE.get(), SensesParticleType.Provider::new);
        }

        @SubscribeEvent
        public static void registerCapabilities(RegisterCapabilitiesEvent event) {
            EntityLevelCapability.register(event);
            PlayerInvetoryCapability.register(event);
            HorseOwnerCapability.register(event);
            HorseDataCapability.register(event);
            PlayerSignsCapability.register(event);
            PlayerAbilitiesCapabilities.register(event);
            PlayerClassCapability.register(event);
            PlayerOldBloodCapability.register(event);
            PlayerDwarfCapability.register(event);
            PlayerSorcererCapability.register(event);
            PostsInfoCapability.register(event);
        }

        @SubscribeEvent
        public static void registerAttributes(final EntityAttributeCreationEvent event) {
            event.put(ModEntities.BANSHEE.get(), BansheeEntity.registerAttributes().m_22265_());
            event.put(ModEntities.BANDIT.get(), BanditEntity.registerAttributes().m_22265_());
            event.put(ModEntities.DROWNED.get(), DrownedEntity.registerAttributes().m_22265_());
            event.put(ModEntities.ARACHA.get(), ArachaEntity.registerAttributes().m_22265_());
            event.put(ModEntities.LESHEN.get(), LeshenEntity.registerAttributes().m_22265_());
            event.put(ModEntities.WOLF.get(), WolfEntity.registerAttributes().m_22265_());
            event.put(ModEntities.WITCHER_WOLF.get(), WitcherWolf.registerAttributes().m_22265_());
            event.put(ModEntities.KIKIMORE_WARRIOR.get(), KikimoreWarrior.registerAttributes().m_22265_());
            event.put(ModEntities.KIKIMORE_WORKER.get(), KikimoreWorker.registerAttributes().m_22265_());
            event.put(ModEntities.HARPY.get(), HarpyEntity.registerAttributes().m_22265_());
        }

        @SubscribeEvent
        public static void AddCustomAttribute(final EntityAttributeModificationEvent event) {
            // ImmutableList.copyOf takes a snapshot of the filtered stream; the cast to a
            // living-entity type is unchecked and relies on the filter to keep only suitable
            // types.
            List<EntityType<? extends LivingEntity>> entityTypes = ImmutableList
                    .copyOf(ForgeRegistries.ENTITY_TYPES.getValues().stream().filter(DefaultAttributes::m_22301_)
                            .map(entityType -> (EntityType<? extends LivingEntity>) entityType).collect(Collectors.toList()));
            for (int i = 0; i < entityTypes.size(); i++){
                // Sign, experience, chaos and stamina attributes only apply to the player
                if(entityTypes.get(i) == EntityType.f_20532_){
                    event.add(entityTypes.get(i), ModAttributes.SIGN_INTENSITY.get());
                    event.add(entityTypes.get(i), ModAttributes.IGNI_SIGN_INTENSITY.get());
                    event.add(entityTypes.get(i), ModAttributes.AARD_SIGN_INTENSITY.get());
                    event.add(entityTypes.get(i), ModAttributes.QUEN_SIGN_INTENSITY.get());
                    event.add(entityTypes.get(i), ModAttributes.YRDEN_SIGN_INTENSITY.get());
                    event.add(entityTypes.get(i), ModAttributes.AXII_SIGN_INTENSITY.get());
                    event.add(entityTypes.get(i), ModAttributes.MONSTER_EXPERIENCE.get());
                    event.add(entityTypes.get(i), ModAttributes.HUMAN_EXPERIENCE.get());
                    event.add(entityTypes.get(i), ModAttributes.CHAOS_REGEN.get());
                    event.add(entityTypes.get(i), ModAttributes.MAX_CHAOS.get());
                    event.add(entityTypes.get(i), ModAttributes.STAMINA_REGEN.get());
                }
                event.add(entityTypes.get(i), ModAttributes.BLEED_CHANCE.get());
                event.add(entityTypes.get(i), ModAttributes.POISON_CHANCE.get());
                event.add(entityTypes.get(i), ModAttributes.CRITICAL_CHANCE.get());
                event.add(entityTypes.get(i), ModAttributes.DODGE_CHANCE.get());
                event.add(entityTypes.get(i), ModAttributes.MONSTER_RESISTANCE.get());
                event.add(entityTypes.get(i), ModAttributes.ELEMENTA_RESISTANCE.get());
            }
        }
    }

    /**
     * Every entry uses ON_GROUND placement and the MOTION_BLOCKING_NO_LEAVES heightmap;
     * Operation.OR lets a spawn through when either an already registered predicate or the one
     * given here passes. Drowned and bandits use their own rule methods, wolves use
     * Animal::m_218104_ and kikimores use Monster::m_219013_.
     */
    public void registerSpawnPlacements(final SpawnPlacementRegisterEvent event) {
        event.register(ModEntities.DROWNED.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, DrownedEntity::checkDrownerSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
        event.register(ModEntities.WOLF.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::m_218104_, SpawnPlacementRegisterEvent.Operation.OR);
        event.register(ModEntities.WITCHER_WOLF.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::m_218104_, SpawnPlacementRegisterEvent.Operation.OR);
        event.register(ModEntities.KIKIMORE_WARRIOR.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_, SpawnPlacementRegisterEvent.Operation.OR);
        event.register(ModEntities.KIKIMORE_WORKER.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_, SpawnPlacementRegisterEvent.Operation.OR);
        event.register(ModEntities.BANDIT.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, BanditEntity::checkBanditSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
    }

    /**
     * AddReloadListenerEvent fires whenever server data is loaded, including on reload, and fresh
     * listener instances are created each time; they are added in the order listed, so recipes
     * come before categories, contracts and bestiary.
     */
    public void onSlashReload(AddReloadListenerEvent evt) {
        evt.addListener(new RecipesReloadListener());
        evt.addListener(new MobTypesReloadListener());
        evt.addListener(new CustomMobTypesReloadListener());
        evt.addListener(new CategoriesReloadListener());
        evt.addListener(new ContractsReloadListener());
        evt.addListener(new BestiaryReloadListener());
    }

    /**
     * Runs on each RegisterCommandsEvent, handing the dispatcher to WitcherWorldCommand so its
     * commands are registered again whenever the dispatcher is rebuilt.
     */
    private void onRegisterCommands(RegisterCommandsEvent event) {
        WitcherWorldCommand.register(event.getDispatcher());
    }

    /**
     * The level tick event fires per level, per side and per phase, so the filter keeps only the
     * server START phase. When m_46467_() is 0, 4 or 8 the patrol ticks; 5 or 6 are skipped. The
     * cast to ServerLevel holds because only the server side gets through.
     */
    public void onLevelTick(TickEvent.LevelTickEvent event) {
        // Bandit patrols are ticked on the server every 4 game ticks
        if (event.side == LogicalSide.SERVER && event.phase == TickEvent.Phase.START
                && event.level.m_46467_() % 4L == 0L) {
            BanditPatrol.tick((ServerLevel) event.level, true);
        }
    }

    /**
     * Copies every entry of the Guava map into a fastutil Int2ObjectOpenHashMap, unboxing each
     * Integer key to an int key.
     */
    private static Int2ObjectMap<VillagerTrades.ItemListing[]> toIntMap(ImmutableMap<Integer, VillagerTrades.ItemListing[]> trades) {
        return new Int2ObjectOpenHashMap<>(trades);
    }

    /**
     * Reached through register(this); the body is empty, so server start runs no mod code here.
     */
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
    }
}
