// Stand-in for Minecraft's PlayerTrigger: advancements are not tracked here, so triggering does nothing.
package net.minecraft.advancements.critereon;

import net.minecraft.server.level.ServerPlayer;

public class PlayerTrigger {
    // trigger
    public void m_222618_(ServerPlayer player) {}
}
