// Stand-in for Minecraft's LanguageSelectScreen: only what witcherworld calls; not the real class.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Options;
import net.minecraft.client.resources.language.LanguageManager;
import net.minecraft.network.chat.Component;

public class LanguageSelectScreen extends Screen {
    private final Screen lastScreen;

    public LanguageSelectScreen(Screen lastScreen, Options options, LanguageManager languageManager) {
        // The title is left empty, unlike Minecraft.
        super(Component.m_237119_());
        this.lastScreen = lastScreen;
    }

    // onClose: back to the screen it was opened from
    @Override
    public void m_7379_() {
        this.f_96541_.m_91152_(this.lastScreen);
    }
}
