// Stand-in for BjornLib's ParticleBuilder: only what witcherworld calls; not the real class.
package com.pelvitix.bjornlib.misc.client.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/**
 * Builds and spawns BjornLib particles. Particles are visual only and stay neutral here: the settings
 * are accepted and spawning shows nothing.
 */
public class ParticleBuilder {
    private ParticleBuilder() {
    }

    public static ParticleBuilder create(ParticleType<?> type) {
        return new ParticleBuilder();
    }

    public ParticleBuilder setColor(float r, float g, float b) {
        return this;
    }

    public ParticleBuilder setColor(float r1, float g1, float b1, float r2, float g2, float b2) {
        return this;
    }

    public ParticleBuilder setAlpha(float alpha) {
        return this;
    }

    public ParticleBuilder setScale(float scale) {
        return this;
    }

    public ParticleBuilder setLifetime(int lifetime) {
        return this;
    }

    public ParticleBuilder setSpin(float spin) {
        return this;
    }

    public ParticleBuilder setOwner(Entity owner) {
        return this;
    }

    public ParticleBuilder enableGravity() {
        return this;
    }

    public ParticleBuilder alwaysVisible() {
        return this;
    }

    public ParticleBuilder setVelocity(double vx, double vy, double vz) {
        return this;
    }

    public ParticleBuilder addVelocity(double vx, double vy, double vz) {
        return this;
    }

    public ParticleBuilder randomVelocity(double v) {
        return this;
    }

    public ParticleBuilder randomVelocity(double vx, double vy, double vz) {
        return this;
    }

    public ParticleBuilder randomOffset(double d) {
        return this;
    }

    public ParticleBuilder randomOffset(double horizontal, double vertical) {
        return this;
    }

    public ParticleBuilder randomOffset(double dx, double dy, double dz) {
        return this;
    }

    public void spawn(Level level, double x, double y, double z) {
    }

    public void repeat(Level level, double x, double y, double z, int count) {
    }

    public void spawnServer(ServerLevel level, double x, double y, double z, double speed, int count) {
    }

    public void repeatServer(ServerLevel level, double x, double y, double z, double speed, int count, int repeat) {
    }
}
