/*
 * On every tick, while it carries an owner id, this client particle finds living entities in a box
 * around itself and sends the server one RainApplyDamagePacket per entity. When the inherited
 * f_107218_ flag is set, it spawns a small wisp particle at its own position and then calls
 * m_107274_. Its light value is a constant.
 */
package pelvitix.particles;

import com.pelvitix.bjornlib.client.particle.GenericParticle;
import com.pelvitix.bjornlib.client.particle.GenericParticleData;
import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import com.pelvitix.bjornlib.registry.ParticleRegistry;
import com.mojang.blaze3d.vertex.VertexConsumer;

import pelvitix.network.Networking;
import pelvitix.network.RainApplyDamagePacket;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;

public class RainParticle extends GenericParticle {

    /**
     * Owner id taken from the particle data. When it is null, the entity scan and every packet are
     * skipped.
     */
    UUID Owner;

    public RainParticle(ClientLevel world, GenericParticleData data, double x, double y, double z, double mx, double my, double mz, UUID uuid) {
        super(world, data, x, y, z, mx, my, mz);
        Owner = uuid;
    }

    @Override
    protected int m_6355_(float pj) {
        // Returns the same constant regardless of partialTicks or where the particle is.
        return 15728880;
    }

    @Override
    public void m_5989_() {
        // The superclass tick runs first, so the checks below see the state it leaves behind.
        super.m_5989_();
        if (Owner != null) {
            // The particle's box is adjusted by 0.2 on x and z and 0 on y before the level is
            // queried for LivingEntity instances inside it.
            List<LivingEntity> ent = this.f_107208_.m_45976_(LivingEntity.class, this.m_107277_().m_82377_(0.2D, 0, 0.2D));
            for (LivingEntity en : ent) {
                // Packets go out per entity per tick, so an entity that stays in the box is sent
                // again on every tick.
                Networking.sendToServer(new RainApplyDamagePacket(en.m_20148_()));
            }
        }
        if (this.f_107218_) {

            // The wisp fades between two packed colours unpacked to 0–1 channels (for example 0xFF
            // gives 1.0 and 0x3B = 59 about 0.23). It has lifetime 8, scale 0.06, gravity and an
            // upward velocity of 0.1, and it spawns at this particle's x, y and z fields.
            ParticleBuilder.create(ParticleRegistry.WISP_PARTICLE).setColor(((0x00FF3B36 >> 16) & 0xFF) / 255F, ((0x00FF3B36 >> 8) & 0xFF) / 255F, (0x00FF3B36 & 0xFF) / 255F, ((0x00FFB163 >> 16) & 0xFF) / 255F, ((0x00FFB163 >> 8) & 0xFF) / 255F, (0x00FFB163 & 0xFF) / 255F).setLifetime(8).setScale(0.06F).enableGravity().addVelocity(0, 0.1, 0).spawn(this.f_107208_, this.f_107212_, this.f_107213_, this.f_107214_);

            // Called only after the wisp has read this particle's position.
            this.m_107274_();
        }
    }

    @Override
    public void m_5744_(VertexConsumer buffer, Camera renderInfo, float partialTicks) {
        super.m_5744_(buffer, renderInfo, partialTicks);
    }

}
