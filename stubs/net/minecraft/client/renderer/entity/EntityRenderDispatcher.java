// Stand-in for Minecraft's EntityRenderDispatcher: only what witcherworld calls; not the real class.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    /**
     * A fresh, never-updated Camera; the real one tracks the active camera.
     */
    public Camera f_114358_ = new Camera();

    // distanceToSqr: from the camera
    public double m_114471_(Entity entity) {
        Vec3 camera = this.f_114358_.m_90583_();
        double dx = entity.m_20185_() - camera.f_82479_;
        double dy = entity.m_20186_() - camera.f_82480_;
        double dz = entity.m_20189_() - camera.f_82481_;
        return dx * dx + dy * dy + dz * dz;
    }

    // render: nothing is drawn here
    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float rotationYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
    }

    // cameraOrientation
    public Quaternionf m_253208_() {
        return this.f_114358_.m_253121_();
    }
}
