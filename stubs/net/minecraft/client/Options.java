// Stand-in for Minecraft's Options: only what witcherworld calls; not the real class.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

/** The client options that the mod reads, at their default values. */
public class Options {
    // keyPickItem (middle mouse button)
    public final KeyMapping f_92097_ = new KeyMapping("key.pickItem", InputConstants.Type.MOUSE, 2, "key.categories.gameplay");
    // keyDrop
    public final KeyMapping f_92093_ = new KeyMapping("key.drop", 81, "key.categories.inventory");
    // keyHotbarSlots 1..9
    public final KeyMapping[] f_92056_ = new KeyMapping[9];
    // skipMultiplayerWarning
    public boolean f_92083_;
    // forceUnicodeFont
    public boolean f_92072_;
    private final OptionInstance<Boolean> touchscreen = new OptionInstance<>("options.touchscreen", false);
    private final OptionInstance<Double> gamma = new OptionInstance<>("options.gamma", 0.5D);

    public Options() {
        for (int i = 0; i < 9; i++)
            this.f_92056_[i] = new KeyMapping("key.hotbar." + (i + 1), 49 + i, "key.categories.inventory");
    }

    // touchscreen
    public OptionInstance<Boolean> m_231828_() {
        return this.touchscreen;
    }

    // gamma
    public OptionInstance<Double> m_231927_() {
        return this.gamma;
    }
}
