// Stand-in for Forge's ForgeHooksClient: only what witcherworld calls; not the real class.
package net.minecraftforge.client;

import net.minecraft.client.Minecraft;

public class ForgeHooksClient {
    /** Resizes the screens layered under the current one (none here). */
    public static void resizeGuiLayers(Minecraft minecraft, int width, int height) {
    }
}
