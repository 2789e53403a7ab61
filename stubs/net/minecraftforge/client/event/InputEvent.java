// Stand-in for Forge's InputEvent: only what witcherworld calls; not the real class.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    /** A keyboard key changed: key code, scan code, action (0 release, 1 press, 2 repeat), modifier bits. */
    public static class Key extends InputEvent {
        private final int key;
        private final int action;

        /**
         * Unlike Forge, which keeps scan code and modifiers, this stub drops them.
         */
        public Key(int key, int scanCode, int action, int modifiers) {
            this.key = key;
            this.action = action;
        }

        public int getKey() {
            return key;
        }

        public int getAction() {
            return action;
        }
    }
}
