/*
 * Extends the library's player-ability contract with a list of active ability slots, which callers
 * read and write by slot index alongside the library's own methods.
 */
package pelvitix.capability.abilities;

import com.pelvitix.bjornlib.ability.Ability;

import java.util.List;

import javax.annotation.Nonnull;

public interface IPlayerAbilities extends com.pelvitix.bjornlib.capability.IPlayerAbilities {


    @Nonnull
    List<Ability> getActives();

    void setActives(List<Ability> actives);

    void activeAbility(Ability ability, int slotId);

    void deactiveAbility(Ability ability, int slotId);

    Ability getActiveAbility(int slotId);
}
