// Stand-in for Minecraft's FoodData: only what the stand-in host needs to let a player eat; not the real class.
package net.minecraft.world.food;

/** A player's food level: full (20) at the start; hunger is not modelled, so it stays there. */
public class FoodData {
    private int foodLevel = 20;

    // needsFood: below full
    public boolean m_38721_() {
        return foodLevel < 20;
    }
}
