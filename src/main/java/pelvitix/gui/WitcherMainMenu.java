/*
 * Builds a themed title screen that replaces the stock one: the constructor picks a random splash
 * line from a bundled text file, and each field initializer picks one of four background images.
 * m_7856_ lays out the buttons, branching on m_91402_ between the demo-world pair (m_96772_) and
 * the singleplayer, multiplayer, online and mods group (m_96763_). m_88315_ draws the background,
 * logo, version, tilted pulsing splash and footer each frame, then the registered widgets. The
 * demo-world helpers m_96792_, m_96772_ and m_96777_ share the fixed save name "Demo_World";
 * m_96777_ is the ConfirmScreen callback and always reopens this screen afterwards.
 */
package pelvitix.gui;

import com.mojang.authlib.minecraft.BanDetails;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.mojang.realmsclient.RealmsMainScreen;
import com.mojang.realmsclient.gui.screens.RealmsNotificationsScreen;

import pelvitix.WitcherWorld;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.MultiLineLabel;
import net.minecraft.client.gui.components.PlainTextButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.components.toasts.SystemToast;
import net.minecraft.client.gui.screens.AccessibilityOptionsScreen;
import net.minecraft.client.gui.screens.ConfirmScreen;
import net.minecraft.client.gui.screens.CreditsAndAttributionScreen;
import net.minecraft.client.gui.screens.LanguageSelectScreen;
import net.minecraft.client.gui.screens.OptionsScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.multiplayer.SafetyScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Mth;
import net.minecraft.world.level.levelgen.WorldOptions;
import net.minecraft.world.level.levelgen.presets.WorldPresets;
import net.minecraft.world.level.storage.LevelStorageSource;
import net.minecraft.world.level.storage.LevelSummary;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.gui.ModListScreen;
import net.minecraftforge.client.gui.TitleScreenModUpdateIndicator;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;

import org.apache.commons.io.IOUtils;

public class WitcherMainMenu extends TitleScreen {
    private static final ResourceLocation MINECRAFT_TITLE_TEXTURES = new ResourceLocation("textures/gui/title/minecraft.png");
    private static final ResourceLocation[] WITCHER_TEXTURE = new ResourceLocation[]{
            new ResourceLocation("witcherworld:textures/gui/main_menu/menu.png"),
            new ResourceLocation("witcherworld:textures/gui/main_menu/menu_2.png"),
            new ResourceLocation("witcherworld:textures/gui/main_menu/menu_3.png"),
            new ResourceLocation("witcherworld:textures/gui/main_menu/menu_4.png")
    };
    private static final ResourceLocation WITCHER_LOGO = new ResourceLocation("witcherworld:textures/gui/main_menu/logo.png");
    private static final ResourceLocation WITCHER_SIGNS = new ResourceLocation("witcherworld:textures/gui/main_menu/signs.png");
    private String splashText;
    /**
     * Chosen once per instance, since Random.nextInt(origin, bound) excludes the bound and draws
     * an index 0 to 3 here. A resized or re-initialised screen keeps the same background, but a
     * new menu instance may pick another.
     */
    private ResourceLocation bg = WITCHER_TEXTURE[new Random().nextInt(0, WITCHER_TEXTURE.length)];
    private Button resetDemoButton;
    private RealmsNotificationsScreen realmsNotificationsScreen;
    private WitcherMainMenu.WarningLabel warningLabel;
    private TitleScreenModUpdateIndicator modUpdateNotification;

    public WitcherMainMenu() {
        // getSplash returns null when the resource is absent; try-with-resources accepts a null
        // resource and simply skips closing it.
        try (BufferedReader bufferedreader = getSplash("assets/witcherworld/splashes.txt")) {
            List<String> list = IOUtils.readLines(bufferedreader);
            // With an empty file, splashText stays null and m_88315_ skips drawing the splash.
            if (!list.isEmpty()) {
                // re-roll while the picked line matches the excluded hash
                do {
                    this.splashText = list.get(ThreadLocalRandom.current().nextInt(list.size()));
                } while (this.splashText.hashCode() == 125780783);
            }
        } catch (IOException ioexception) {
            WitcherWorld.LOGGER.error("Exception trying to collect splash screen lines: ", ioexception);
        }
    }

    /**
     * Loads a classpath resource as UTF-8 text. The result is null when the path is not found, so
     * callers must handle null, and the caller owns the reader and must close it.
     */
    public static BufferedReader getSplash(String backupFileLoc) {
        BufferedReader bufferedreader = null;
        InputStream is = WitcherMainMenu.class.getClassLoader().getResourceAsStream(backupFileLoc);
        if (is != null) {
            bufferedreader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
        }
        return bufferedreader;
    }

    @Override
    protected void m_7856_() {
        // i is the pixel width of f_169438_, and j right-aligns that text with a 2-pixel margin.
        // For example, with a width of 400 and i=60, j is 338.
        int i = this.f_96547_.m_92852_(this.f_169438_);
        int j = this.f_96543_ - i - 2;
        // l is the top button row, a quarter of the height plus 48. The rows below it are spaced
        // 24 apart, at l+24, l+48 and l+72.
        int l = this.f_96544_ / 4 + 48;
        // This stays null on the demo branch, so the update indicator is given no mod button to
        // attach to there.
        Button modbutton = null;
        if (this.f_96541_.m_91402_()) {
            this.m_96772_(l, 24);
        } else {
            this.m_96763_(l, 24);
            modbutton = this.m_142416_(Button.m_253074_(Component.m_237115_("fml.menu.mods"), (button) -> {
                this.f_96541_.m_91152_(new ModListScreen(this));
            }).m_252794_(this.f_96543_ / 2, l + 48).m_253046_(98, 20).m_253136_());
        }

        this.modUpdateNotification = TitleScreenModUpdateIndicator.init((TitleScreen) this, modbutton);

        // Each ImageButton reads its sprite from (u,v) in a texture of the given size and steps 20
        // pixels down for the hover state. This one uses (0,106) in a 256x256 sheet, and the
        // accessibility button uses (0,0) in a 32x64 sheet.
        this.m_142416_(new ImageButton(this.f_96543_ / 2 + 78, l + 72 + 24, 20, 20, 0, 106, 20, Button.f_93617_, 256, 256, (button) -> {
            this.f_96541_.m_91152_(new LanguageSelectScreen(this, this.f_96541_.f_91066_, this.f_96541_.m_91102_()));
        }, Component.m_237115_("narrator.button.language")));
        // Options and quit share row l+72 as two 98-wide buttons starting at the centre with a
        // 4-pixel gap. With width 400 they span 200 to 298 and 302 to 400.
        this.m_142416_(Button.m_253074_(Component.m_237115_("menu.options"), (button) -> {
            this.f_96541_.m_91152_(new OptionsScreen(this, this.f_96541_.f_91066_));
        }).m_252987_(this.f_96543_ / 2, l + 72, 98, 20).m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237115_("menu.quit"), (button) -> {
            this.f_96541_.m_91395_();
        }).m_252987_(this.f_96543_ / 2 + 102, l + 72, 98, 20).m_253136_());
        this.m_142416_(new ImageButton(this.f_96543_ / 2 + 102, l + 72 + 24, 20, 20, 0, 0, 20, Button.f_267372_, 32, 64, (button) -> {
            this.f_96541_.m_91152_(new AccessibilityOptionsScreen(this, this.f_96541_.f_91066_));
        }, Component.m_237115_("narrator.button.accessibility")));
        this.m_142416_(new PlainTextButton(j, this.f_96544_ - 10, i, 10, this.f_169438_, (button) -> {
            this.f_96541_.m_91152_(new CreditsAndAttributionScreen(this));
        }, this.f_96547_));
        this.f_96541_.m_91372_(false);
        // The notifications screen is created only once and kept across later calls of this
        // method, so resizing does not rebuild it.
        if (this.realmsNotificationsScreen == null) {
            this.realmsNotificationsScreen = new RealmsNotificationsScreen();
        }

        if (this.m_96789_()) {
            this.realmsNotificationsScreen.m_6575_(this.f_96541_, this.f_96543_, this.f_96544_);
        }

        // The label is stored here but m_88315_ does not draw it.
        if (!this.f_96541_.m_91103_()) {
            this.warningLabel = new WitcherMainMenu.WarningLabel(this.f_96547_, MultiLineLabel.m_94345_(this.f_96547_, Component.m_237115_("title.32bit.deprecation"), 350, 2), this.f_96543_ / 2, l - 24);
        }

    }

    private boolean m_96789_() {
        return this.realmsNotificationsScreen != null;
    }

    /**
     * Reports whether the demo save exists, meaning that m_78308_ returns a summary. The storage
     * access is closed before the result is returned. A read failure shows a toast, is logged, and
     * counts as no save.
     */
    private boolean m_96792_() {
        try {
            boolean flag;
            try (LevelStorageSource.LevelStorageAccess levelstoragesource$levelstorageaccess = this.f_96541_.m_91392_().m_78260_("Demo_World")) {
                flag = levelstoragesource$levelstorageaccess.m_78308_() != null;
            }

            return flag;
        } catch (IOException ioexception) {
            SystemToast.m_94852_(this.f_96541_, "Demo_World");
            WitcherWorld.LOGGER.warn("Failed to read demo world data", ioexception);
            return false;
        }
    }

    private void m_96772_(int y, int rowHeight) {
        // The save check runs once when the layout is built. The play action and the reset
        // button's enabled state both use this snapshot, not a fresh check at click time.
        boolean flag = this.m_96792_();
        this.m_142416_(Button.m_253074_(Component.m_237115_("menu.playdemo"), (button) -> {
            if (flag) {
                this.f_96541_.m_231466_().m_233133_(this, "Demo_World");
            } else {
                // When no demo save exists, a new world is created under the same fixed name with
                // the fixed server and world-option constants.
                this.f_96541_.m_231466_().m_233157_("Demo_World", MinecraftServer.f_129743_, WorldOptions.f_244225_, WorldPresets::m_246552_);
            }

        }).m_252987_(this.f_96543_ / 2 - 100, y, 200, 20).m_253136_());
        this.resetDemoButton = this.m_142416_(Button.m_253074_(Component.m_237115_("menu.resetdemo"), (button) -> {
            LevelStorageSource levelstoragesource = this.f_96541_.m_91392_();

            try (LevelStorageSource.LevelStorageAccess levelstoragesource$levelstorageaccess = levelstoragesource.m_78260_("Demo_World")) {
                LevelSummary levelsummary = levelstoragesource$levelstorageaccess.m_78308_();
                // The summary is read again at click time, and a confirmation is opened only if
                // the save still exists; otherwise the click does nothing. The summary's m_78361_
                // value is filled into the delete warning text.
                if (levelsummary != null) {
                    this.f_96541_.m_91152_(new ConfirmScreen(this::m_96777_, Component.m_237115_("selectWorld.deleteQuestion"), Component.m_237110_("selectWorld.deleteWarning", new Object[]{levelsummary.m_78361_()}), Component.m_237115_("selectWorld.deleteButton"), CommonComponents.f_130656_));
                }
            } catch (IOException ioexception) {
                SystemToast.m_94852_(this.f_96541_, "Demo_World");
                WitcherWorld.LOGGER.warn("Failed to access demo world", ioexception);
            }

        }).m_252987_(this.f_96543_ / 2 - 100, y + rowHeight * 1, 200, 20).m_253136_());
        // Greys out reset when the snapshot found no demo save.
        this.resetDemoButton.f_93623_ = flag;
    }

    /**
     * Callback for the reset ConfirmScreen. A confirmed choice runs m_78311_ on the demo save, and
     * a failure shows a toast and is logged. Either way the game returns to this same instance,
     * which rebuilds its layout.
     */
    private void m_96777_(boolean confirmed) {
        if (confirmed) {
            try (LevelStorageSource.LevelStorageAccess levelstoragesource$levelstorageaccess = this.f_96541_.m_91392_().m_78260_("Demo_World")) {
                levelstoragesource$levelstorageaccess.m_78311_();
            } catch (IOException ioexception) {
                SystemToast.m_94866_(this.f_96541_, "Demo_World");
                WitcherWorld.LOGGER.warn("Failed to delete demo world", ioexception);
            }
        }

        this.f_96541_.m_91152_(this);
    }

    private void m_96763_(int y, int rowHeight) {
        this.m_142416_(Button.m_253074_(Component.m_237115_("menu.singleplayer"), (button) -> {
            this.f_96541_.m_91152_(new SelectWorldScreen(this));
        }).m_252987_(this.f_96543_ / 2, y, 200, 20).m_253136_());
        // A non-null component is the reason online play is unavailable. It becomes the tooltip
        // for both the multiplayer and online buttons, and it also disables them.
        Component component = this.m_240255_();
        boolean flag = component == null;
        Tooltip tooltip = component != null ? Tooltip.m_257550_(component) : null;
        Button button = this.m_142416_(Button.m_253074_(Component.m_237115_("menu.multiplayer"), (pressedButton) -> {
            // The option flag f_92083_ decides whether the player goes straight to the server list
            // or first sees SafetyScreen.
            Object object = this.f_96541_.f_91066_.f_92083_ ? new JoinMultiplayerScreen(this) : new SafetyScreen(this);
            this.f_96541_.m_91152_((Screen) object);
        }).m_252987_(this.f_96543_ / 2, y + rowHeight * 1, 200, 20).m_257505_(tooltip).m_253136_());
        button.f_93623_ = flag;
        // The online button sits at the same height as the mods button (y+48), in the right-hand
        // 98-wide slot next to it.
        Button button1 = this.m_142416_(Button.m_253074_(Component.m_237115_("menu.online"), (pressedButton) -> {
            this.m_96793_();
        }).m_252987_(this.f_96543_ / 2 + 102, y + rowHeight * 2, 98, 20).m_257505_(tooltip).m_253136_());
        button1.f_93623_ = flag;
    }

    private void m_96793_() {
        this.f_96541_.m_91152_(new RealmsMainScreen(this));
    }

    @Nullable
    private Component m_240255_() {
        if (this.f_96541_.m_91400_()) {
            return null;
        } else {
            BanDetails bandetails = this.f_96541_.m_239210_();
            if (bandetails != null) {
                return bandetails.expires() != null ? Component.m_237115_("title.multiplayer.disabled.banned.temporary") : Component.m_237115_("title.multiplayer.disabled.banned.permanent");
            } else {
                return Component.m_237115_("title.multiplayer.disabled");
            }
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        PoseStack pStack = guiGraphics.m_280168_();
        RenderSystem.enableBlend();
        RenderSystem.setShaderColor(1, 1, 1, 1);

        int k = this.f_96543_;
        int l = this.f_96544_;
        // The source region and the texture size are both given as the screen size, so the whole
        // image is stretched once across the screen whatever its real dimensions.
        guiGraphics.m_280163_(this.bg, 0, 0, 0, 0, k, l, k, l);


        float f = 1.0F;
        // With f fixed at 1.0, i becomes 255 shifted into the top byte, a fully opaque alpha that
        // is later ORed into the splash colour.
        int i = Mth.m_14167_(f * 255.0F) << 24;
        RenderSystem.setShaderColor(1, 1, 1, 1);
        // The 300x100 logo is placed 142 pixels left of the centre, so it sits 8 pixels right of
        // true centring.
        guiGraphics.m_280163_(WITCHER_LOGO, this.f_96543_ / 2 - 142, 5, 0, 0, 300, 100, 300, 100);
        // The Optional from getModContainerById is unwrapped without a check, so this line expects
        // a mod with id "witcherworld" to be loaded.
        guiGraphics.m_280488_(this.f_96541_.f_91062_, "The Witcher World " + ChatFormatting.GOLD + ((ModContainer)ModList.get().getModContainerById("witcherworld").get()).getModInfo().getVersion().toString(), 2, this.f_96544_ - 10, -1);


        RenderSystem.setShaderColor(1, 1, 1, 1);


        if (this.splashText != null) {
            pStack.m_85836_();
            pStack.m_85837_((double) (this.f_96543_ / 2 + 90 + 30), 80.0D, 0.0D);
            pStack.m_252781_(Axis.f_252403_.m_252977_(-20.0F));
            // The scale pulses once per second. Taking the millisecond clock mod 1000, mapping it
            // to 0 to 2π and applying abs(sin)*0.1 gives a factor between 1.7 and 1.8.
            float f1 = 1.8F - Mth.m_14154_(Mth.m_14031_((float) (Util.m_137550_() % 1000L) / 1000.0F * 6.2831855F) * 0.1F);
            // Dividing by the text width plus 32 keeps long splashes inside the same area. For
            // example, a 68-pixel line at the peak gives 1.8*100/100 = 1.8, and a 168-pixel line
            // gives 0.9.
            f1 = f1 * 100.0F / (float) (this.f_96547_.m_92895_(this.splashText) + 32);
            pStack.m_85841_(f1, f1, f1);
            guiGraphics.m_280137_(this.f_96547_, this.splashText, 0, -8, 16776960 | i);
            pStack.m_85849_();
        }

        String s = "Copyright Mojang AB. Do not distribute!";
        Font font = this.getMinecraft().f_91062_;
        // Right-aligned with a 2-pixel margin on the same bottom line as the version text at the
        // left.
        guiGraphics.m_280488_(font, s, this.f_96543_ - this.getMinecraft().f_91062_.m_92895_(s) - 2, this.f_96544_ - 10, -1);


        // Every entry in f_169369_ is drawn twice per frame. This first pass uses the caller's
        // partialTicks.
        for (int j = 0; j < this.f_169369_.size(); ++j) {
            this.f_169369_.get(j).m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        }

        // This second pass draws over the first, passing m_91296_ in place of partialTicks.
        for (int j1 = 0; j1 < this.f_169369_.size(); ++j1) {
            this.f_169369_.get(j1).m_88315_(guiGraphics, mouseX, mouseY, this.getMinecraft().m_91296_());
        }
    }

    @OnlyIn(Dist.CLIENT)
    static record WarningLabel(Font font, MultiLineLabel label, int x, int y) {
        /**
         * Draws the label with two calls at the same position and 9-pixel line height. The first
         * call takes an extra pair of 2 arguments and caps alpha at a constant with Math.min. The
         * second call ORs the caller's alpha into a fixed colour.
         */
        public void render(GuiGraphics guiGraphics, int alpha) {
            this.label.m_207298_(guiGraphics, this.x, this.y, 9, 2, 2097152 | Math.min(alpha, 1426063360));
            this.label.m_6514_(guiGraphics, this.x, this.y, 9, 16777215 | alpha);
        }
    }
}
