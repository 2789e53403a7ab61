// Stand-in for Minecraft's Zombie: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }

    // aiStep: a zombie burns in the sun (a helmet is not checked here)
    @Override
    public void m_8107_() {
        if (m_6084_() && m_21527_()) m_20254_(8);
        super.m_8107_();
    }
}
