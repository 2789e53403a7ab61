// Stand-in for Minecraft's Particle: only what witcherworld calls; not the real class.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.phys.AABB;

/** A particle: position, speed, age and colour; it moves by its speed each tick and is never drawn. */
public abstract class Particle {
    protected final ClientLevel f_107208_;
    protected double f_107209_;
    protected double f_107210_;
    protected double f_107211_;
    protected double f_107212_;
    protected double f_107213_;
    protected double f_107214_;
    protected double f_107215_;
    protected double f_107216_;
    protected double f_107217_;
    private AABB bb;
    protected boolean f_107218_;
    protected boolean f_107219_ = true;
    protected boolean f_107220_;
    protected int f_107224_;
    protected int f_107225_;
    protected float f_107226_;
    protected float f_107227_ = 1.0F;
    protected float f_107228_ = 1.0F;
    protected float f_107229_ = 1.0F;
    protected float f_107230_ = 1.0F;
    protected float f_107231_;
    protected float f_107204_;
    protected float f_172258_ = 0.98F;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.f_107208_ = level;
        m_107264_(x, y, z);
        this.f_107209_ = x;
        this.f_107210_ = y;
        this.f_107211_ = z;
    }

    public Particle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        this(level, x, y, z);
        this.f_107215_ = xSpeed;
        this.f_107216_ = ySpeed;
        this.f_107217_ = zSpeed;
    }

    // setParticleSpeed
    public void m_172260_(double xSpeed, double ySpeed, double zSpeed) {
        this.f_107215_ = xSpeed;
        this.f_107216_ = ySpeed;
        this.f_107217_ = zSpeed;
    }

    // scale
    public Particle m_6569_(float scale) {
        // Returns it unchanged, unlike Minecraft, which resizes the particle by the scale.
        return this;
    }

    // setColor
    public void m_107253_(float red, float green, float blue) {
        this.f_107227_ = red;
        this.f_107228_ = green;
        this.f_107229_ = blue;
    }

    // setAlpha
    protected void m_107271_(float alpha) {
        this.f_107230_ = alpha;
    }

    // setLifetime
    public void m_107257_(int lifetime) {
        this.f_107225_ = lifetime;
    }

    // tick: ages, falls by its gravity, moves by its speed and slows by its friction
    public void m_5989_() {
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        if (this.f_107224_++ >= this.f_107225_) {
            m_107274_();
            return;
        }
        this.f_107216_ -= 0.04D * this.f_107226_;
        m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
        this.f_107215_ *= this.f_172258_;
        this.f_107216_ *= this.f_172258_;
        this.f_107217_ *= this.f_172258_;
    }

    // move: no collisions here, the particle goes the whole way
    public void m_6257_(double x, double y, double z) {
        m_107264_(this.f_107212_ + x, this.f_107213_ + y, this.f_107214_ + z);
    }

    // setPos
    public void m_107264_(double x, double y, double z) {
        this.f_107212_ = x;
        this.f_107213_ = y;
        this.f_107214_ = z;
        // A box of zero size here, unlike Minecraft, where it spans the particle's width and
        // height.
        this.bb = new AABB(x, y, z, x, y, z);
    }

    // remove
    public void m_107274_() {
        this.f_107220_ = true;
    }

    // getBoundingBox
    public AABB m_107277_() {
        return this.bb;
    }

    // getLightColor: no light is computed here
    protected int m_6355_(float partialTick) {
        return 0;
    }

    // render
    public abstract void m_5744_(VertexConsumer buffer, Camera camera, float partialTicks);

    // getRenderType
    public abstract ParticleRenderType m_7556_();
}
