// Stand-in for Forge's VanillaGuiOverlay: only what witcherworld calls; not the real class.
package net.minecraftforge.client.gui.overlay;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;

/** The HUD parts of the game itself, with their ids (minecraft:<name>). */
public enum VanillaGuiOverlay {
    /**
     * Forge's enum has many more entries.
     */
    PLAYER_HEALTH, ARMOR_LEVEL;

    private final ResourceLocation id = new ResourceLocation("minecraft", name().toLowerCase(Locale.ROOT));

    public ResourceLocation id() {
        return id;
    }
}
