// Stand-in for Minecraft's Guardian: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Guardian extends Monster {
    public Guardian(EntityType<? extends Guardian> type, Level level) {
        super(type, level);
    }

    // hurt: a living attacker that hits it in melee (not with thorns) takes 2 thorns damage back
    @Override
    public boolean m_6469_(net.minecraft.world.damagesource.DamageSource source, float amount) {
        // Unlike the game, a guardian that is moving strikes back too.
        if (source.m_7640_() instanceof net.minecraft.world.entity.LivingEntity attacker && source.m_7640_() == source.m_7639_() && !source.m_19385_().equals("thorns")) {
            attacker.m_6469_(new net.minecraft.world.damagesource.DamageSource("thorns", this), 2.0F);
        }
        return super.m_6469_(source, amount);
    }
}
