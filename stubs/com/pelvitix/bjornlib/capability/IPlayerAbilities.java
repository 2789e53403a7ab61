// Stand-in for BjornLib's IPlayerAbilities: only what witcherworld calls; not the real class.
package com.pelvitix.bjornlib.capability;

import com.pelvitix.bjornlib.ability.Ability;
import com.pelvitix.bjornlib.ability.AbilityType;

import java.util.List;
import java.util.Optional;

/**
 * A player's abilities: the learned ones (roots), looked up by type.
 */
public interface IPlayerAbilities {
    void addAbility(AbilityType type, int maxLevel);

    List<Ability> getRoots();

    void setAbilities(List<Ability> abilities);

    <T extends Ability> Optional<T> getAbility(AbilityType type);

    void copyFrom(IPlayerAbilities other);
}
