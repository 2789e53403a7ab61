/*
 * Explosion particle built on GenericParticle that keeps its sprite set. It picks the sprite again
 * after each super.m_5989_ update, not only at spawn. m_6355_ returns the same constant whatever
 * partialTicks is, so that value does not vary between frames.
 */
package pelvitix.particles;

import com.pelvitix.bjornlib.client.particle.GenericParticle;
import com.pelvitix.bjornlib.client.particle.GenericParticleData;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.SpriteSet;

public class ExplosionParticle extends GenericParticle {
   private final SpriteSet sprites;

   public ExplosionParticle(ClientLevel world, GenericParticleData data, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
      super(world, data, x, y, z, vx, vy, vz);
      this.sprites = spriteSet;
      // Also called in the constructor so the particle has a sprite before its first m_5989_.
      this.m_108339_(spriteSet);
   }

   @Override
   public void m_5989_() {
      super.m_5989_();
      this.m_108339_(this.sprites);
   }

   @Override
   protected int m_6355_(float partialTicks) {
      return 15728880;
   }

   @Override
   public void m_5744_(VertexConsumer buffer, Camera info, float pticks) {
      super.m_5744_(buffer, info, pticks);
   }
}
