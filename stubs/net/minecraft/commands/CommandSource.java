// Stand-in for Minecraft's CommandSource: what receives the feedback of a command; not the real interface.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {
    // sendSystemMessage
    void m_213846_(Component message);
}
