// Stand-in for Minecraft's Lighting: only what witcherworld calls; not the real class.
package com.mojang.blaze3d.platform;

/** GUI lighting switches; nothing is lit here. */
public class Lighting {
    // setupForFlatItems
    public static void m_84930_() {
    }

    // setupFor3DItems
    public static void m_84931_() {
    }
}
