package pelvitix.particles;

import com.pelvitix.bjornlib.client.particle.GenericParticle;
import com.pelvitix.bjornlib.client.particle.GenericParticleData;

import net.minecraft.client.multiplayer.ClientLevel;

/**
 * Marks what the witcher senses pick out (LevelEvent). Unlike RainParticle it has no owner and
 * hits nothing; it only shows.
 */
public class SensesParticle extends GenericParticle {

    /**
     * All data and motion go to GenericParticle unchanged; only the light value differs.
     */
    public SensesParticle(ClientLevel world, GenericParticleData data, double x, double y, double z, double mx, double my, double mz) {
        super(world, data, x, y, z, mx, my, mz);
    }

    /**
     * Full brightness, so the marks show in the dark.
     */
    @Override
    protected int m_6355_(float pj) {
        return 15728880;
    }
}
