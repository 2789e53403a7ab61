// Stand-in for Minecraft's AreaEffectCloud: only what witcherworld calls; not the real class.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.Level;

// applies its potion's effects every few ticks to the living entities inside its radius, then fades
public class AreaEffectCloud extends Entity {
    private static final EntityType<AreaEffectCloud> TYPE = EntityType.Builder.<AreaEffectCloud>m_20704_(AreaEffectCloud::new, MobCategory.MISC).m_20699_(6.0F, 0.5F).m_20712_("minecraft:area_effect_cloud");

    private final List<MobEffectInstance> effects = new ArrayList<>();
    private float radius = 3.0F;
    private float radiusPerTick;
    private int duration = 600;
    private int reapplicationDelay = 20;
    private LivingEntity owner;
    private ParticleOptions particle;

    public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) {
        super(type, level);
    }

    public AreaEffectCloud(Level level, double x, double y, double z) {
        this(TYPE, level);
        m_6034_(x, y, z);
    }

    public void m_19718_(LivingEntity owner) {
        this.owner = owner;
    }

    public LivingEntity m_19749_() {
        return owner;
    }

    public void m_19722_(Potion potion) {
        effects.addAll(potion.m_43488_());
    }

    public void m_19724_(ParticleOptions particle) {
        this.particle = particle;
    }

    public void m_19738_(float radiusPerTick) {
        this.radiusPerTick = radiusPerTick;
    }

    public void m_19734_(int duration) {
        this.duration = duration;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) return;
        radius += radiusPerTick;
        if (f_19797_ >= duration || radius < 0.5F) {
            m_146870_();
            return;
        }
        // Everyone in range is hit together once per reapplication delay; the game checks every 5
        // ticks and times each entity's reapplication on its own.
        if (f_19797_ % reapplicationDelay != 0) return;
        double r2 = radius * radius;
        for (LivingEntity e : m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82377_(radius, 1.0, radius))) {
            double dx = e.m_20185_() - m_20185_(), dz = e.m_20189_() - m_20189_();
            // The owner is skipped here; the game does not leave it out.
            if (dx * dx + dz * dz > r2 || e == owner) continue;
            for (MobEffectInstance effect : effects) e.m_147207_(new MobEffectInstance(effect), this);
        }
    }
}
