// Stand-in for Minecraft's EntityDataSerializer: only what witcherworld calls; not the real interface.
package net.minecraft.network.syncher;

import net.minecraft.network.FriendlyByteBuf;

public interface EntityDataSerializer<T> {
    // write, read, copy
    void m_6856_(FriendlyByteBuf buf, T value);
    T m_6709_(FriendlyByteBuf buf);
    T m_7020_(T value);
}
