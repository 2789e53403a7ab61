// Stand-in for Minecraft's LerpingBossEvent: only what witcherworld calls; not the real class.
package net.minecraft.client.gui.components;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

/** The client's copy of a boss bar. */
public class LerpingBossEvent extends BossEvent {
    public LerpingBossEvent(UUID id, Component name, float progress, BossBarColor color, BossBarOverlay overlay, boolean darkenScreen, boolean bossMusic, boolean worldFog) {
        super(id, name, color, overlay);
        this.f_146638_ = progress;
        // The boss music flag is ignored, unlike Minecraft.
        this.f_18844_ = darkenScreen;
        this.f_18846_ = worldFog;
    }
}
