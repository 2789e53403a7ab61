// Stand-in for Forge's CriticalHitEvent: only what witcherworld calls; not the real class.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/** Asks whether a player's attack is a critical hit: ALLOW forces it, DENY stops it, DEFAULT keeps vanilla's answer. */
public class CriticalHitEvent extends PlayerEvent {
    private final Entity target;
    private float damageModifier;

    /**
     * The vanilla flag is dropped; Forge keeps isVanillaCritical().
     */
    public CriticalHitEvent(Player player, Entity target, float damageModifier, boolean vanillaCritical) {
        super(player);
        this.target = target;
        this.damageModifier = damageModifier;
    }

    // what a critical hit's damage is multiplied by: 1.5 for vanilla's
    public float getDamageModifier() {
        return damageModifier;
    }

    public void setDamageModifier(float damageModifier) {
        this.damageModifier = damageModifier;
    }

    public Entity getTarget() {
        return target;
    }
}
