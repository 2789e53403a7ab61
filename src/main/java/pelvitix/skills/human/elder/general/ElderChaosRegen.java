/*
 * Declares a three-level skill tied to ElderChaosControl.INSTANCE. Building INSTANCE here first
 * initialises ElderChaosControl, and that registers its chaos listeners.
 */
package pelvitix.skills.human.elder.general;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class ElderChaosRegen extends WitcherAbilityType {

    public static final int maxLevel = 3;

    public static final ElderChaosRegen INSTANCE = new ElderChaosRegen();

    public ElderChaosRegen() {
        super(new ResourceLocation("witcherworld", "elder_chaos_regen").m_135815_(), ElderChaosControl.INSTANCE, maxLevel, 0, 0);
    }

    /**
     * Levels 1, 2 and 3 give 0.5, 1 and 2; any other level gives 0.5.
     */
    public static float getChaosRegenPerLevel(int level) {
        return switch (level) {
            case 1 -> 0.5F;
            case 2 -> 1F;
            case 3 -> 2F;
            default -> 0.5F;
        };
    }
}
