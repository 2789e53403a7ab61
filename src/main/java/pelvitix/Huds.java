/*
 * Registers the mod's client HUD overlays on the mod event bus and hides two vanilla overlays on
 * the Forge bus. Eight overlays are registered below all others, and each delegates to one static
 * HUD instance's drawHUD, passing the pose stack and screen width and height. A ninth overlay,
 * "senses", is registered above all others; it sets up render state and then hands drawing to
 * LevelEvent. The nested HudExtras cancels the vanilla armor and health overlays before they
 * render, so the mod's own health and armor HUD is the only one showing those values.
 */
package pelvitix;

import pelvitix.events.LevelEvent;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "witcherworld", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Huds {
    /**
     * Each HUD object is created once when the class loads, and the overlay lambdas below reuse it
     * on every frame, so any state a HUD keeps lives for the whole session.
     */
    private static final GuiPlayerLevelHUD playerLevelHUD = new GuiPlayerLevelHUD();
    private static final GuiPlayerSignsHUD playerSignsHUD = new GuiPlayerSignsHUD();
    private static final GuiToxicityHUD playerToxicityHUD = new GuiToxicityHUD();

    private static final GuiPlayerOldBloodHUD playerOldBloodHUD = new GuiPlayerOldBloodHUD();

    private static final GuiPlayerSorcererHUD playerSorcererHUD = new GuiPlayerSorcererHUD();

    private static final GuiPlayerHealthArmorHUD player_H_A_HUD = new GuiPlayerHealthArmorHUD();

    private static final GuiPlayerDwarfHUD PLAYER_DWARF_HUD = new GuiPlayerDwarfHUD();

    private static final GuiInventoryItemsHUD INVENTORY_ITEMS_HUD = new GuiInventoryItemsHUD();

    @SubscribeEvent
    public static void addOverlay(RegisterGuiOverlaysEvent event) {
        // Each overlay id must be unique within the mod; the lambdas ignore the gui and
        // partialTick arguments and pass only the pose stack and screen size on.
        event.registerBelowAll("signs_gui", (gui, poseStack, partialTick, width, height) -> {
                    playerSignsHUD.drawHUD(poseStack, width, height);
        });
        event.registerBelowAll("toxicity_gui", (gui, poseStack, partialTick, width, height) -> {
            playerToxicityHUD.drawHUD(poseStack, width, height);
        });
        event.registerBelowAll("old_blood_gui", (gui, poseStack, partialTick, width, height) -> {
            playerOldBloodHUD.drawHUD(poseStack, width, height);
        });
        event.registerBelowAll("sorcerer_gui", (gui, poseStack, partialTick, width, height) -> {
            playerSorcererHUD.drawHUD(poseStack, width, height);
        });
        event.registerBelowAll("health_armor_gui", (gui, poseStack, partialTick, width, height) -> {
            player_H_A_HUD.drawHUD(poseStack, width, height);
        });
        event.registerBelowAll("player_level_gui", (gui, poseStack, partialTick, width, height) -> {
            playerLevelHUD.drawHUD(poseStack, width, height);
        });
        event.registerBelowAll("dwarf_gui", (gui, poseStack, partialTick, width, height) -> {
            PLAYER_DWARF_HUD.drawHUD(poseStack, width, height);
        });
        event.registerBelowAll("inventory_items_hud", (gui, poseStack, partialTick, width, height) -> {
            INVENTORY_ITEMS_HUD.drawHUD(poseStack, width, height);
        });
        // Registered above every other overlay so the senses effect draws over the rest of the
        // HUD; the render state is set up before LevelEvent draws.
        event.registerAboveAll("senses", (gui, poseStack, partialTick, width, height) -> {
            gui.setupOverlayRenderState(true, false);
            LevelEvent.renderOverlay(poseStack.m_280168_());
        });

    }

    /**
     * Subscribes on the Forge bus rather than the mod bus, because the per-frame overlay render
     * events are posted there.
     */
    @Mod.EventBusSubscriber(modid = "witcherworld", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public class HudExtras {

        // Hides the vanilla armor and health bars; the mod draws its own
        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public static void onRenderGameOverlay(RenderGuiOverlayEvent.Pre event) {
            NamedGuiOverlay overlay = event.getOverlay();
            // Only these two vanilla ids are cancelled; every other overlay, vanilla or modded,
            // renders unchanged.
            if (VanillaGuiOverlay.ARMOR_LEVEL.id().equals(overlay.id()))
                event.setCanceled(true);
            else if (VanillaGuiOverlay.PLAYER_HEALTH.id().equals(overlay.id()))
                event.setCanceled(true);
        }
    }
}
