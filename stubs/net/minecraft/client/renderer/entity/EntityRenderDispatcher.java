// Stand-in for Minecraft's EntityRenderDispatcher: only what witcherworld calls; not the real class.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Camera;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    public Camera f_114358_ = new Camera();

    // distanceToSqr: from the camera
    public double m_114471_(Entity entity) {
        Vec3 camera = this.f_114358_.m_90583_();
        double dx = entity.m_20185_() - camera.f_82479_;
        double dy = entity.m_20186_() - camera.f_82480_;
        double dz = entity.m_20189_() - camera.f_82481_;
        return dx * dx + dy * dy + dz * dz;
    }

    // cameraOrientation
    public Quaternionf m_253208_() {
        return this.f_114358_.m_253121_();
    }
}
