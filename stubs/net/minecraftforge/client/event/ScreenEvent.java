// Stand-in for Forge's ScreenEvent: only what witcherworld calls; not the real class.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent extends Event {
    private final Screen screen;

    public ScreenEvent(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }

    /** Before a screen opens: another screen may be opened instead; canceling keeps the current one. */
    @Cancelable
    public static class Opening extends ScreenEvent {
        private Screen newScreen;

        /**
         * currentScreen is dropped here; Forge keeps it for getCurrentScreen.
         */
        public Opening(Screen currentScreen, Screen screen) {
            super(screen);
            this.newScreen = screen;
        }

        public Screen getNewScreen() {
            return newScreen;
        }

        public void setNewScreen(Screen newScreen) {
            this.newScreen = newScreen;
        }
    }
}
