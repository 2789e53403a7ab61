// Stand-in for Minecraft's InteractWithDoor: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

public class InteractWithDoor {
    public static OneShot<net.minecraft.world.entity.LivingEntity> m_257893_() {
        return new OneShot<>("InteractWithDoor");
    }
}
