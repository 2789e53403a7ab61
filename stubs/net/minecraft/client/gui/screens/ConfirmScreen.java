// Stand-in for Minecraft's ConfirmScreen: only what witcherworld calls; not the real class.
package net.minecraft.client.gui.screens;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;
import net.minecraft.network.chat.Component;

/** A yes/no question; the answer goes to the callback. */
public class ConfirmScreen extends Screen {
    protected final BooleanConsumer f_95649_;
    private final Component message;
    protected Component f_95647_;
    protected Component f_95648_;

    /**
     * Adds no yes or no buttons, unlike Minecraft, so the callback never fires.
     */
    public ConfirmScreen(BooleanConsumer callback, Component title, Component message, Component yesButton, Component noButton) {
        super(title);
        this.f_95649_ = callback;
        this.message = message;
        this.f_95647_ = yesButton;
        this.f_95648_ = noButton;
    }

    @Override
    public boolean m_6913_() {
        return false;
    }
}
