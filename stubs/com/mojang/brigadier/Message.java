// Stand-in for Brigadier's Message: only what witcherworld calls; not the real interface.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
