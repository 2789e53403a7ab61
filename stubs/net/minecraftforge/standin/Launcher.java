// Stand-in for what Forge and a dedicated server do at start: find the mod, fire its loading events, start a server with one player, run console commands; not the real loader.
package net.minecraftforge.standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ClasspathResourceManager;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.common.VillagerTradingManager;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.AutomaticEventSubscriber;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Loads the one mod whose META-INF/mods.toml is on the classpath, starts a server with an overworld and a
 * logged-in player "Dev" (and, for a client, the client side of a single-player game), then runs commands as
 * the console. Forge's buses and registries are static, so there is one start per JVM: start() returns it.
 */
public final class Launcher {
    /**
     * There is no trailing ';', so this also matches Mod$EventBusSubscriber. FML finds annotations
     * with a class scanner, not by searching bytes.
     */
    private static final String MOD_DESC = "Lnet/minecraftforge/fml/common/Mod";
    private static Launcher started;
    private static RuntimeException failed;

    public final String modId;
    public final boolean client;
    public final IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
    /** Every event fired during the start, by class (the last of a class), so tests can read what was registered. */
    public final Map<Class<?>, Event> fired = new LinkedHashMap<>();
    public final ClasspathResourceManager resources;
    public Object mod;
    public MinecraftServer server;
    public ServerLevel level;
    public ServerPlayer player;
    public ClientLevel clientLevel;
    public LocalPlayer localPlayer;
    private final ClassLoader loader = Launcher.class.getClassLoader();
    private int consoleSeen, playerSeen;

    private Launcher(boolean client) throws IOException {
        this.client = client;
        this.resources = new ClasspathResourceManager(loader);
        URL toml = loader.getResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("no META-INF/mods.toml on the classpath");
        String mods = read(toml.openStream());
        // Only the first [[mods]] entry counts; FML loads every mod a mods.toml lists.
        mods = mods.substring(Math.max(0, mods.indexOf("[[mods]]")));
        this.modId = tomlValue(mods, "modId", null);
        if (modId == null) throw new IllegalStateException("no modId in " + toml);
        String version = tomlValue(mods, "version", "0");
        // FML fills "${file.jarVersion}" from the jar's manifest; here any version starting with
        // "$" becomes "0".
        ModList.get().add(new ModContainer(modId, version.startsWith("$") ? "0" : version));
        ModLoadingContext.get().setActiveModId(modId);
    }

    public static synchronized Launcher start(boolean client) {
        client |= FMLEnvironment.dist.isClient();
        if (failed != null) throw new IllegalStateException("the mod failed to load earlier in this JVM", failed);
        if (started != null) {
            if (started.client != client) throw new IllegalStateException("already started with client=" + started.client);
            return started;
        }
        FMLEnvironment.dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        try {
            Launcher l = new Launcher(client);
            started = l;
            l.loadMod();
            l.startServer();
            l.logIn("Dev");
            return l;
        } catch (IOException | RuntimeException e) {
            failed = e instanceof RuntimeException r ? r : new UncheckedIOException((IOException) e);
            throw failed;
        }
    }

    // 1 and 2: construct the mod, subscribe its classes, fire the mod-bus events in Forge's order
    private void loadMod() throws IOException {
        Class<?> modClass = null;
        List<Class<?>> subscribers = new ArrayList<>();
        for (Class<?> c : scanModClasses()) {
            Mod m = c.getAnnotation(Mod.class);
            if (m != null && m.value().equals(modId)) modClass = c;
            if (c.isAnnotationPresent(Mod.EventBusSubscriber.class)) subscribers.add(c);
        }
        if (modClass == null) throw new IllegalStateException("no @Mod(\"" + modId + "\") class found");
        try {
            mod = modClass.getDeclaredConstructor().newInstance();
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new IllegalStateException("constructing " + modClass.getName() + " failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AutomaticEventSubscriber.inject(modId, subscribers, modBus);

        RegistryManager.postRegisterEvents(modBus);
        fire(modBus, new RegisterCapabilitiesEvent());
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> created = new LinkedHashMap<>();
        fire(modBus, new EntityAttributeCreationEvent(created));
        created.forEach(DefaultAttributes::put);
        applyAttributeAdditions();
        registerSpawnPlacements();
        setup(new FMLCommonSetupEvent());
        if (client) setup(new FMLClientSetupEvent());
        setup(new FMLLoadCompleteEvent());
        if (client) {
            fire(modBus, new RegisterKeyMappingsEvent());
            fire(modBus, new RegisterColorHandlersEvent.Block());
            fire(modBus, new RegisterColorHandlersEvent.Item());
            fire(modBus, new RegisterParticleProvidersEvent());
            fire(modBus, new RegisterShadersEvent(resources));
            fire(modBus, new RegisterGuiOverlaysEvent());
            fire(modBus, new RegisterClientTooltipComponentFactoriesEvent());
            EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
            fire(modBus, layers);
            Minecraft mc = Minecraft.m_91087_();
            EntityModelSet models = mc.m_167973_();
            layers.getLayers().forEach((location, definition) -> models.register(location, definition.get()));
            fire(modBus, new EntityRenderersEvent.RegisterRenderers());
            EntityRendererProvider.Context context = new EntityRendererProvider.Context(new EntityRenderDispatcher(), mc.m_91291_(), new ItemInHandRenderer(), models, mc.f_91062_);
            Map<String, LivingEntityRenderer<? extends Player, ?>> skins = new LinkedHashMap<>();
            skins.put("default", new PlayerRenderer(context, false));
            skins.put("slim", new PlayerRenderer(context, true));
            fire(modBus, new EntityRenderersEvent.AddLayers(skins, models, context));
        }
    }

    private void setup(ParallelDispatchEvent event) {
        fire(modBus, event);
        event.runEnqueuedWork();
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void applyAttributeAdditions() {
        List<EntityType<? extends LivingEntity>> types = new ArrayList<>();
        for (EntityType<?> t : ForgeRegistries.ENTITY_TYPES.getValues()) {
            if (DefaultAttributes.m_22301_(t)) types.add((EntityType<? extends LivingEntity>) t);
        }
        EntityAttributeModificationEvent event = new EntityAttributeModificationEvent(types);
        fire(modBus, event);
        event.getAdditions().forEach((type, attributes) -> {
            AttributeSupplier.Builder b = new AttributeSupplier.Builder(DefaultAttributes.m_22297_(type));
            for (Map.Entry<Attribute, Double> a : attributes.entrySet()) {
                if (a.getValue() == null) b.m_22266_(a.getKey()); else b.m_22268_(a.getKey(), a.getValue());
            }
            DefaultAttributes.put(type, b.m_22265_());
        });
    }

    /** The rules of one type are combined in order (there are no vanilla rules for the mod's types here). */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void registerSpawnPlacements() {
        SpawnPlacementRegisterEvent event = new SpawnPlacementRegisterEvent();
        fire(modBus, event);
        Map<EntityType<?>, SpawnPlacements.SpawnPredicate> rules = new LinkedHashMap<>();
        for (SpawnPlacementRegisterEvent.Entry<?> e : event.getEntries()) {
            SpawnPlacements.SpawnPredicate p = e.predicate(), old = rules.get(e.entityType());
            if (old != null && e.operation() == SpawnPlacementRegisterEvent.Operation.OR) {
                p = (t, lvl, r, pos, rnd) -> old.m_217080_(t, lvl, r, pos, rnd) || e.predicate().m_217080_((EntityType) t, lvl, r, pos, rnd);
            } else if (old != null && e.operation() == SpawnPlacementRegisterEvent.Operation.AND) {
                p = (t, lvl, r, pos, rnd) -> old.m_217080_(t, lvl, r, pos, rnd) && e.predicate().m_217080_((EntityType) t, lvl, r, pos, rnd);
            }
            rules.put(e.entityType(), p);
        }
        rules.forEach((type, p) -> SpawnPlacements.register((EntityType<Entity>) type, p));
    }

    // 3: the server (an overworld and a level for each dimension in the data), its commands and data, and the player
    private void startServer() throws IOException {
        RegistryDataLoader.load(resources); // the registries of world data, before the server starts
        server = new MinecraftServer();
        level = server.m_129783_();
        ServerLifecycleHooks.handleServerAboutToStart(server);
        server.createLevels(resources);
        ServerLifecycleHooks.handleServerStarting(server);
        // Here commands and reload listeners come after ServerStartingEvent. In Forge both events
        // fire while the data packs load, before ServerAboutToStartEvent.
        fire(MinecraftForge.EVENT_BUS, new RegisterCommandsEvent(server.m_129892_().m_82094_()));
        // Forge's own reload listener: the global loot modifiers
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, AddReloadListenerEvent.class, LootModifierManager::onAddReloadListener);
        reload();
    }

    /** Fires AddReloadListenerEvent and runs its listeners over the mod's data (data/<ns>/... on the classpath); Forge then sets up the villager trades. */
    public void reload() {
        AddReloadListenerEvent event = new AddReloadListenerEvent();
        fire(MinecraftForge.EVENT_BUS, event);
        for (PreparableReloadListener l : event.getListeners()) l.reload(resources);
        VillagerTradingManager.loadTrades();
    }

    /** A player joins: created (its capabilities attach), his client made, then placed in the overworld (the login event). */
    private void logIn(String name) {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        player = new ServerPlayer(server, level, profile);
        if (client) { // single player: this process is the player's client; its messages reach the server as from the player
            Minecraft mc = Minecraft.m_91087_();
            clientLevel = new ClientLevel(level.m_46472_(), server.m_129896_());
            localPlayer = new LocalPlayer(mc, clientLevel, profile, new ClientPacketListener(mc));
            localPlayer.m_20234_(player.m_19879_()); // the login packet gives the client its player's id
            clientLevel.m_7967_(localPlayer);
            mc.f_91073_ = clientLevel;
            mc.f_91074_ = localPlayer;
            mc.f_91076_ = localPlayer;
            NetworkHooks.setClientPlayer(() -> server.m_6846_().m_11259_(profile.getId()));
            // the client builds its creative tabs' contents once it knows the world's features
            ForgeRegistry<CreativeModeTab> tabs = RegistryManager.getRegistry(Registries.f_279569_);
            for (ResourceLocation id : tabs.getKeys()) tabs.getRaw(id).buildContents(ResourceKey.m_135785_(Registries.f_279569_, id));
        } else { // dedicated server: the player's client is elsewhere, so no client handler runs here
            NetworkHooks.setClientPlayer(() -> null);
        }
        // the host follows its player: a respawn makes a new player object on the server (and a new local player)
        MinecraftForge.EVENT_BUS.addListener(EventPriority.HIGHEST, false, PlayerEvent.PlayerRespawnEvent.class, e -> {
            if (e.getEntity() != server.m_6846_().m_11259_(profile.getId())) return;
            player = (ServerPlayer) e.getEntity();
            if (client) localPlayer = Minecraft.m_91087_().f_91074_;
        });
        server.m_6846_().m_11262_(null, player); // Forge posts PlayerLoggedInEvent there
    }

    // 4: commands and ticks
    /** Runs a command as the console (permission 4); returns what it sent back to the console and to the player. */
    public String runCommand(String command) {
        int c0 = server.getConsoleMessages().size(), p0 = player.getMessages().size();
        CommandSourceStack source = server.m_129893_();
        try {
            server.m_129892_().m_230957_(source, command.strip());
        } catch (RuntimeException e) {
            e.printStackTrace();
            source.m_81352_(Component.m_237113_("An unexpected error occurred trying to execute that command: " + e));
        }
        return messagesSince(c0, p0);
    }

    /** The messages to the console and to the player since the last call (the console's lines, then "[player] ..." lines). */
    public String takeOutput() {
        String out = messagesSince(consoleSeen, playerSeen);
        consoleSeen = server.getConsoleMessages().size();
        playerSeen = player.getMessages().size();
        return out;
    }

    private String messagesSince(int c0, int p0) {
        List<Component> console = server.getConsoleMessages(), toPlayer = player.getMessages();
        StringBuilder out = new StringBuilder();
        for (Component c : console.subList(Math.min(c0, console.size()), console.size())) out.append(c.getString()).append('\n');
        for (Component c : toPlayer.subList(Math.min(p0, toPlayer.size()), toPlayer.size())) out.append('[').append(player.m_6302_()).append("] ").append(c.getString()).append('\n');
        return out.toString();
    }

    /** n game ticks: server tick and level tick events around the server's tick (players tick with their level). */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            if (localPlayer != null) Minecraft.m_91087_().f_91072_.m_105287_(); // what the client's tick sends the server
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
            for (ServerLevel l : server.m_129785_()) MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, l));
            server.m_5705_(() -> true); // every level ticks, and its entities
            for (ServerLevel l : server.m_129785_()) MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, l));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
            if (localPlayer != null) { // the player's inventory goes to its client: each slot that differs there
                for (int s = 0; s < player.m_150109_().m_6643_(); s++) {
                    ItemStack stack = player.m_150109_().m_8020_(s);
                    if (!stack.equals(localPlayer.m_150109_().m_8020_(s), false)) localPlayer.m_150109_().m_6836_(s, stack.m_41777_());
                }
            }
            if (clientLevel != null) { // the client's level: a new one after a move to another dimension
                clientLevel = Minecraft.m_91087_().f_91073_;
                MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.CLIENT, TickEvent.Phase.START, clientLevel));
                clientLevel.tickLevel();
                MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.CLIENT, TickEvent.Phase.END, clientLevel));
            }
        }
    }

    public static void main(String[] args) throws IOException {
        if (List.of(args).contains("--data")) { // Forge's data run: the mod is loaded, no server starts
            Launcher d = new Launcher(false);
            started = d;
            d.loadMod();
            Path out = Paths.get("target", "run", "generated");
            d.generateData(out);
            System.out.println("[launch] " + d.modId + " data generated in " + out);
            return;
        }
        Launcher l = start(List.of(args).contains("--client"));
        int entries = 0;
        for (ForgeRegistry<?> r : RegistryManager.getRegistries()) {
            for (var key : r.getKeys()) if (key.m_135827_().equals(l.modId)) entries++;
        }
        System.out.println("[launch] " + l.modId + " loaded (" + FMLEnvironment.dist + ", " + entries + " registry entries); server started; "
                + l.player.m_6302_() + " logged in. Commands from standard input, one a line; end of input stops.");
        System.out.print(l.takeOutput());
        boolean echo = System.console() == null;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) {
                if (echo) System.out.println("> " + line.strip());
                l.runCommand(line);
            }
            try {
                l.tick(1);
            } catch (RuntimeException e) {
                System.err.println("[launch] tick failed:");
                e.printStackTrace();
            }
            System.out.print(l.takeOutput()); // what the command and the tick sent to the console and the player
        }
        ServerLifecycleHooks.handleServerStopped(l.server);
    }

    // ---- helpers ----

    // the data run's part: the mod hands its providers to the generator (GatherDataEvent), which writes their files under output
    public void generateData(Path output) {
        DataGenerator generator = new DataGenerator(output);
        fire(modBus, new GatherDataEvent(generator, new ExistingFileHelper(), true, true));
        generator.run();
    }

    private void fire(IEventBus bus, Event event) {
        fired.put(event.getClass(), event);
        bus.post(event);
    }

    /** The classes of the classpath root holding mods.toml whose bytes name a @Mod annotation, loaded without initialising. */
    private List<Class<?>> scanModClasses() throws IOException {
        URL toml = loader.getResource("META-INF/mods.toml");
        java.util.Set<String> names = new java.util.TreeSet<>();
        if (toml.getProtocol().equals("jar")) {
            JarURLConnection c = (JarURLConnection) toml.openConnection();
            c.setUseCaches(false);
            try (JarFile jar = c.getJarFile()) {
                for (JarEntry e : java.util.Collections.list(jar.entries())) {
                    if (e.getName().endsWith(".class")) addIfMod(names, e.getName(), jar.getInputStream(e).readAllBytes());
                }
            }
        } else {
            Path root;
            try {
                root = Paths.get(toml.toURI()).getParent().getParent();
            } catch (URISyntaxException e) {
                throw new IOException(e);
            }
            try (Stream<Path> walk = Files.walk(root)) {
                for (Path p : (Iterable<Path>) walk.filter(p -> p.toString().endsWith(".class"))::iterator) {
                    addIfMod(names, root.relativize(p).toString().replace('\\', '/'), Files.readAllBytes(p));
                }
            }
        }
        List<Class<?>> found = new ArrayList<>();
        for (String name : names) {
            try {
                Class<?> c = Class.forName(name, false, loader);
                c.getAnnotations(); // may need classes that are missing
                found.add(c);
            } catch (Throwable t) {
                System.err.println("[launch] skipping class " + name + ": " + t);
            }
        }
        return found;
    }

    private static void addIfMod(java.util.Set<String> names, String file, byte[] bytes) {
        if (new String(bytes, StandardCharsets.ISO_8859_1).contains(MOD_DESC)) names.add(file.substring(0, file.length() - 6).replace('/', '.'));
    }

    private static String tomlValue(String toml, String key, String fallback) {
        Matcher m = Pattern.compile("(?m)^\\s*" + key + "\\s*=\\s*\"([^\"]*)\"").matcher(toml);
        return m.find() ? m.group(1) : fallback;
    }

    private static String read(InputStream in) throws IOException {
        try (in) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
