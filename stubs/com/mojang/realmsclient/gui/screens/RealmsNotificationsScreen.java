// Stand-in for Minecraft's RealmsNotificationsScreen: only what witcherworld calls; not the real class.
package com.mojang.realmsclient.gui.screens;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;

public class RealmsNotificationsScreen extends Screen {
    public RealmsNotificationsScreen() {
        super(CommonComponents.f_130655_);
    }
}
