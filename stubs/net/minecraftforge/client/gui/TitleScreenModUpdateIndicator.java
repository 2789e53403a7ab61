// Stand-in for Forge's TitleScreenModUpdateIndicator: only what witcherworld calls; not the real class.
package net.minecraftforge.client.gui;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.TitleScreen;

/** Marks the mods button when updates exist; no update checks run here. */
public class TitleScreenModUpdateIndicator {
    private final Button modButton;

    public TitleScreenModUpdateIndicator(Button modButton) {
        this.modButton = modButton;
    }

    public static TitleScreenModUpdateIndicator init(TitleScreen guiMainMenu, Button modButton) {
        return new TitleScreenModUpdateIndicator(modButton);
    }
}
