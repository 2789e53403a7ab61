// Stand-in for BjornLib's LightningBuilder: only what witcherworld calls; not the real class.
package com.pelvitix.bjornlib.misc.client.lightning;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * Draws a lightning ray between points. Rendering stays neutral here: the settings are accepted and
 * nothing is drawn.
 */
public class LightningBuilder {
    private LightningBuilder() {
    }

    public static LightningBuilder create(Vec3 start, Vec3 end) {
        return new LightningBuilder();
    }

    public LightningBuilder setParts(int parts) {
        return this;
    }

    public LightningBuilder setRandomOffset(float offset) {
        return this;
    }

    public LightningBuilder setdivisionCount(int count) {
        return this;
    }

    public LightningBuilder setDivisionRandomOffset(float offset) {
        return this;
    }

    public LightningBuilder setPositionList(List<Vec3> positions) {
        return this;
    }

    public LightningBuilder setOwner(Entity owner) {
        return this;
    }

    public LightningBuilder setSize(float start, float middle, float end) {
        return this;
    }

    public LightningBuilder setmiddleColor(int r, int g, int b, int a) {
        return this;
    }

    public LightningBuilder setOutterColor(int r, int g, int b, int a) {
        return this;
    }

    public LightningBuilder setDelay(float delay) {
        return this;
    }

    public void renderLightning(Entity entity, PoseStack poseStack, MultiBufferSource bufferSource) {
    }
}
