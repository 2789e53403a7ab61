// Stand-in for Minecraft's LanguageManager: only what witcherworld calls; not the real class.
package net.minecraft.client.resources.language;

public class LanguageManager {
    private String currentCode;

    public LanguageManager(String currentCode) {
        this.currentCode = currentCode;
    }
}
