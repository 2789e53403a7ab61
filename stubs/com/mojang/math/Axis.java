// Stand-in for Minecraft's Axis: only what witcherworld calls; not the real class.
package com.mojang.math;

import org.joml.Quaternionf;
import org.joml.Vector3f;

@FunctionalInterface
public interface Axis {
    // positive Z axis (the mod turns by pZRot and tilts in the screen plane with it)
    Axis f_252403_ = radians -> new Quaternionf().rotationAxis(radians, new Vector3f(0, 0, 1));
    // positive Y axis (the mod turns by yaw / pYRot with it)
    Axis f_252436_ = radians -> new Quaternionf().rotationAxis(radians, new Vector3f(0, 1, 0));

    Quaternionf m_252961_(float radians);

    // rotationDegrees
    default Quaternionf m_252977_(float degrees) {
        return m_252961_((float) Math.toRadians(degrees));
    }
}
