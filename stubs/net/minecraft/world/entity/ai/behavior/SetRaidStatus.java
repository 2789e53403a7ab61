// Stand-in for Minecraft's SetRaidStatus: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

public class SetRaidStatus {
    public static OneShot<net.minecraft.world.entity.LivingEntity> m_257923_() {
        return new OneShot<>("SetRaidStatus");
    }
}
