// Stand-in for Minecraft's Minecraft (the client): only what witcherworld calls; not the real class.
package net.minecraft.client;

import java.util.function.Function;

import com.mojang.authlib.minecraft.BanDetails;
import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.worldselection.WorldOpenFlows;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.language.LanguageManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.storage.LevelStorageSource;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * The client singleton. Headless: nothing is drawn and there is no window or sound. The host sets
 * {@link #f_91073_} (level) and {@link #f_91074_} (player); the rest is plain state.
 */
public class Minecraft {
    // ON_OSX
    public static final boolean f_91002_ = System.getProperty("os.name", "").toLowerCase().contains("mac");
    private static Minecraft instance;

    public final Font f_91062_ = new Font();
    public final Options f_91066_ = new Options();
    public final MouseHandler f_91067_ = new MouseHandler();
    public final GameRenderer f_91063_ = new GameRenderer();
    public final ParticleEngine f_91061_ = new ParticleEngine();
    public final TextureManager f_90987_ = new TextureManager();
    public final MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode(this);
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Entity f_91076_;
    public Screen f_91080_;
    private final Window window = new Window();
    private final RenderTarget mainRenderTarget = new RenderTarget(this.window.m_85441_(), this.window.m_85442_());
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final LanguageManager languageManager = new LanguageManager("en_us");
    private LevelStorageSource levelSource;
    private volatile boolean running = true;
    private boolean connectedToRealms;

    // getInstance
    public static synchronized Minecraft m_91087_() {
        if (instance == null)
            instance = new Minecraft();
        return instance;
    }

    // setScreen: Forge asks the mods first (one may open another screen, or cancel to keep the current one); the new
    // screen is sized to the window and initialised
    public void m_91152_(Screen screen) {
        if (screen != null) {
            ScreenEvent.Opening opening = new ScreenEvent.Opening(this.f_91080_, screen);
            if (MinecraftForge.EVENT_BUS.post(opening)) return;
            screen = opening.getNewScreen();
        }
        // Unlike the real client, the old screen's removed() is not called and a null screen stays
        // null, where the real one opens the title screen when no level is loaded.
        this.f_91080_ = screen;
        if (screen != null)
            screen.m_6575_(this, this.window.m_85445_(), this.window.m_85446_());
    }

    // execute: there is one thread here, so the task runs now
    public void m_6937_(Runnable task) {
        task.run();
    }

    // getWindow
    public Window m_91268_() {
        return this.window;
    }

    // getMainRenderTarget
    public RenderTarget m_91385_() {
        return this.mainRenderTarget;
    }

    // getItemRenderer
    public ItemRenderer m_91291_() {
        return this.itemRenderer;
    }

    // getTextureManager
    public TextureManager m_91097_() {
        return this.f_90987_;
    }

    // getTextureAtlas: the sprites of an atlas by name
    public Function<ResourceLocation, TextureAtlasSprite> m_91258_(ResourceLocation atlas) {
        return sprite -> new TextureAtlasSprite(atlas, sprite);
    }

    // getEntityModels
    public EntityModelSet m_167973_() {
        return this.entityModels;
    }

    // getLanguageManager
    public LanguageManager m_91102_() {
        return this.languageManager;
    }

    // getLevelSource: no saves are kept by this client
    public LevelStorageSource m_91392_() {
        // Always null here, since nothing sets it; the real client always has one.
        return this.levelSource;
    }

    // createWorldOpenFlows
    public WorldOpenFlows m_231466_() {
        return new WorldOpenFlows(this);
    }

    // getFrameTime: the partial tick between game ticks; no frames are drawn, so always on a tick
    public float m_91296_() {
        return 0.0F;
    }

    // isEnforceUnicode
    public boolean m_91390_() {
        return this.f_91066_.f_92072_;
    }

    // stop
    public void m_91395_() {
        this.running = false;
    }

    // isDemo
    public boolean m_91402_() {
        return false;
    }

    // allowsMultiplayer
    public boolean m_91400_() {
        return true;
    }

    // multiplayerBan
    public BanDetails m_239210_() {
        return null;
    }

    // is64Bit
    public boolean m_91103_() {
        return System.getProperty("os.arch", "").contains("64");
    }

    // setConnectedToRealms
    public void m_91372_(boolean connected) {
        this.connectedToRealms = connected;
    }
}
