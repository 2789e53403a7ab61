/*
 * Defines a one-level skill keyed by the witcherworld human_dimensional_bomb resource location. It
 * passes null as the second constructor argument and uses the VIEWING cast type, and NoxiousFields
 * refers to its shared INSTANCE.
 */
package pelvitix.skills.human.elder.dimensionalbomb;

import com.pelvitix.bjornlib.ability.AbilityType;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class DimensionalBomb extends WitcherAbilityType {

    public static final int maxLevel = 1;

    public static final DimensionalBomb INSTANCE = new DimensionalBomb();

    public DimensionalBomb() {
        super(new ResourceLocation("witcherworld", "human_dimensional_bomb").m_135815_(), null, maxLevel, 12, 30f, AbilityType.AbilityCastType.VIEWING);
    }


}
