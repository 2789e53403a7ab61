// Stand-in for Forge's RegisterGuiOverlaysEvent: only what witcherworld calls; not the real class.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;

/** Mod bus: HUD overlays, kept in drawing order (first drawn first). */
public class RegisterGuiOverlaysEvent extends Event {
    private final List<NamedGuiOverlay> overlays = new ArrayList<>();

    /**
     * Unlike Forge, which rejects a repeated id, this stub adds it twice.
     */
    public void registerBelowAll(String id, IGuiOverlay overlay) {
        overlays.add(0, named(id, overlay));
    }

    public void registerAboveAll(String id, IGuiOverlay overlay) {
        overlays.add(named(id, overlay));
    }

    private static NamedGuiOverlay named(String id, IGuiOverlay overlay) {
        return new NamedGuiOverlay(new ResourceLocation(ModLoadingContext.get().getActiveNamespace(), id), overlay);
    }

    public List<NamedGuiOverlay> getOverlays() {
        return List.copyOf(overlays);
    }
}
