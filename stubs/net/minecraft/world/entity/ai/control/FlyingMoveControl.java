// Stand-in for Minecraft's FlyingMoveControl: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

/**
 * Unlike the game's, this never flies the mob anywhere.
 */
public class FlyingMoveControl extends MoveControl {
    private final int maxTurn;
    private final boolean hoversInPlace;

    public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
        super(mob);
        this.maxTurn = maxTurn;
        this.hoversInPlace = hoversInPlace;
    }
}
