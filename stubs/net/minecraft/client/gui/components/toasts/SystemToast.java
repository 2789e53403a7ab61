// Stand-in for Minecraft's SystemToast: only what witcherworld calls; not the real class.
package net.minecraft.client.gui.components.toasts;

import net.minecraft.client.Minecraft;

/** Pop-up notices; nothing is shown here. */
public class SystemToast {
    // onWorldAccessFailure
    public static void m_94852_(Minecraft minecraft, String levelName) {
    }

    // onWorldDeleteFailure
    public static void m_94866_(Minecraft minecraft, String levelName) {
    }
}
