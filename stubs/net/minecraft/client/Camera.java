// Stand-in for Minecraft's Camera: only what witcherworld calls; not the real class.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;
import org.joml.Quaternionf;

/** Where the view is and which way it turns. */
public class Camera {
    /**
     * Never moved in this stub; the real camera sets it each frame in its setup.
     */
    private Vec3 position = Vec3.f_82478_;
    private final Quaternionf rotation = new Quaternionf();

    // getPosition
    public Vec3 m_90583_() {
        return this.position;
    }

    // rotation
    public Quaternionf m_253121_() {
        return this.rotation;
    }
}
