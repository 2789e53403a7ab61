// Stand-in for Minecraft's CommonComponents: only what witcherworld calls; not the real class.
package net.minecraft.network.chat;

public class CommonComponents {
    // GUI_DONE, GUI_CANCEL
    public static final Component f_130655_ = Component.m_237115_("gui.done");
    public static final Component f_130656_ = Component.m_237115_("gui.cancel");
}
