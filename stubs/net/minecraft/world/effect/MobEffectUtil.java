// Stand-in for Minecraft's MobEffectUtil: only what witcherworld calls; not the real class.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;

public class MobEffectUtil {
    // remaining time as m:ss (or h:mm:ss), scaled by the multiplier
    public static Component m_267641_(MobEffectInstance instance, float multiplier) {
        if (instance.m_267577_()) return Component.m_237115_("effect.duration.infinite");
        int seconds = (int) Math.floor(instance.m_19557_() * multiplier) / 20;
        int h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return Component.m_237113_(h > 0 ? String.format("%d:%02d:%02d", h, m, s) : String.format("%d:%02d", m, s));
    }
}
