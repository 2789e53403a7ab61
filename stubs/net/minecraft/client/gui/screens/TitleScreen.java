// Stand-in for Minecraft's TitleScreen: only what witcherworld calls; not the real class.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    // COPYRIGHT_TEXT
    protected static final Component f_169438_ = Component.m_237113_("Copyright Mojang AB. Do not distribute!");

    public TitleScreen() {
        super(Component.m_237115_("narrator.screen.title"));
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public boolean m_6913_() {
        return false;
    }
}
