// Stand-in for Minecraft's SetLookAndInteract: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

public class SetLookAndInteract {
    public static OneShot<net.minecraft.world.entity.LivingEntity> m_257430_(net.minecraft.world.entity.EntityType<?> type, int interactionRange) {
        return new OneShot<>("SetLookAndInteract");
    }
}
