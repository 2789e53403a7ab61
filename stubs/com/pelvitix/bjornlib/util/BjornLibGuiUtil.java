// Stand-in for BjornLib's BjornLibGuiUtil: only what witcherworld calls; not the real class.
package com.pelvitix.bjornlib.util;

import com.pelvitix.bjornlib.client.screen.AbilitySlot;

public class BjornLibGuiUtil {
    // True when the mouse lies inside the width x height box whose top-left corner is the slot's position.
    public static boolean isMouseOverAbilitySlot(int mouseX, int mouseY, AbilitySlot slot, int width, int height) {
        return mouseX >= slot.x && mouseX < slot.x + width && mouseY >= slot.y && mouseY < slot.y + height;
    }
}
