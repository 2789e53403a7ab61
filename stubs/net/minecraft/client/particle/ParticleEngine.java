// Stand-in for Minecraft's ParticleEngine: only what witcherworld calls; not the real class.
package net.minecraft.client.particle;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;

/** Particles are neutral here: nothing is spawned. */
public class ParticleEngine {
    // createTrackingEmitter
    public void m_107329_(Entity entity, ParticleOptions options) {
    }

    // how a sprite-based particle type is made (given to RegisterParticleProvidersEvent)
    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> m_107419_(SpriteSet sprites);
    }
}
