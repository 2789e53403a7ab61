// Stand-in for Minecraft's DamageSources: only what witcherworld calls; not the real class.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /**
     * New source each call, name only; the game keeps one per damage type.
     */
    public DamageSource m_269425_() {
        return new DamageSource("magic");
    }

    public DamageSource m_269264_() {
        return new DamageSource("stalagmite");
    }

    public DamageSource m_269075_(Player player) {
        return new DamageSource("player", player);
    }

    public DamageSource m_269333_(LivingEntity mob) {
        return new DamageSource("mob", mob);
    }

    public DamageSource m_269299_(Entity projectile, LivingEntity owner) {
        return new DamageSource("mob_projectile", projectile, owner);
    }
}
