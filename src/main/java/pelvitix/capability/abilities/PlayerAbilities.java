/*
 * Holds one player's learned abilities and twelve active slots, each slot starting as an EMPTY
 * ability. addAbility grows the learned list, and removeAbility shrinks it and resets any slot
 * holding the removed type. serializeNBT writes both lists into one tag, and deserializeNBT
 * rebuilds them by checking every registered type against the same key strings. activeAbility and
 * deactiveAbility fire the library's ADD and REMOVE events around each slot write.
 */
package pelvitix.capability.abilities;

import com.pelvitix.bjornlib.BjornLibImpl;
import com.pelvitix.bjornlib.ability.Ability;
import com.pelvitix.bjornlib.ability.AbilityType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.INBTSerializable;

import org.jetbrains.annotations.NotNull;

public class PlayerAbilities implements IPlayerAbilities, INBTSerializable<CompoundTag>
{


    public static List<Ability> defaultActives =  new ArrayList<>(Arrays.asList(AbilityType.EMPTY.createAbility(null,0),AbilityType.EMPTY.createAbility(null,0),AbilityType.EMPTY.createAbility(null,0),AbilityType.EMPTY.createAbility(null,0),AbilityType.EMPTY.createAbility(null,0),AbilityType.EMPTY.createAbility(null,0),AbilityType.EMPTY.createAbility(null,0),AbilityType.EMPTY.createAbility(null,0),AbilityType.EMPTY.createAbility(null,0),AbilityType.EMPTY.createAbility(null,0),AbilityType.EMPTY.createAbility(null,0),AbilityType.EMPTY.createAbility(null,0)));
    /**
     * Twelve slots, matching the 0..11 range that deserializeNBT scans; in this class slots are
     * only set by index and never added, so slot ids must stay in that range.
     */
    private List<Ability> activeAbilities = new ArrayList<>(Arrays.asList(AbilityType.EMPTY.createAbility(null,0),AbilityType.EMPTY.createAbility(null,0),AbilityType.EMPTY.createAbility(null,0),AbilityType.EMPTY.createAbility(null,0),AbilityType.EMPTY.createAbility(null,0),AbilityType.EMPTY.createAbility(null,0),AbilityType.EMPTY.createAbility(null,0),AbilityType.EMPTY.createAbility(null,0),AbilityType.EMPTY.createAbility(null,0),AbilityType.EMPTY.createAbility(null,0),AbilityType.EMPTY.createAbility(null,0),AbilityType.EMPTY.createAbility(null,0)));

    /**
     * Learned abilities; filled by addAbility and deserializeNBT, and replaced as a whole by
     * setAbilities and copyFrom.
     */
    private List<Ability> abilities;

    private final Player player;
    public PlayerAbilities(Player player)
    {
        abilities = new ArrayList<>();
        this.player = player;
    }

    @Override
    public void addAbility(AbilityType ab,int maxLvl)
    {

       // The new ability is bound to this player, and its level is raised by one before it is
       // stored.
       Ability ability = ab.createAbility(player,maxLvl);
        ability.level++;
        abilities.add(ability);
    }

    public void removeAbility(AbilityType ab)
    {
        Ability replace = ab.createAbility(player,0);
        for(int i=0;i<abilities.size();i++)
        {
            // Both loops match by type name, not object identity; slots holding the type are reset
            // to EMPTY rather than removed, so the slot count stays at twelve.
            if(abilities.get(i).type.getName().equals(ab.getName()))
            {
                abilities.remove(i);
            }
        }
        for(int i=0;i<activeAbilities.size();i++)
        {
            if(activeAbilities.get(i).type.getName().equals(ab.getName()))
            {
                activeAbilities.set(i, AbilityType.EMPTY.createAbility(null,0));

            }
        }
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        for(Ability ab : abilities)
        {
            CompoundTag seperateNBT = new CompoundTag();
            ab.writeTag(seperateNBT);
            nbt.m_128365_(ab.type.getName(),seperateNBT);
        }
        int index = 0;
        // Every slot is written, EMPTY ones included, with its index appended to the type name;
        // for example a type named x in slot 3 gets the key x.active_3, so several EMPTY slots do
        // not collide.
        for(Ability ab : activeAbilities)
        {

            CompoundTag seperateNBT = new CompoundTag();
            ab.writeTag(seperateNBT);
            nbt.m_128365_(ab.type.getName()+".active_"+index,seperateNBT);

            index++;
        }
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // Each registered type is probed under its bare name and its twelve slot keys, so entries
        // for unregistered types are skipped. Learned abilities are appended to the current list
        // rather than replacing it.
        BjornLibImpl.INSTANCE.getAbilityRegistry().forEach(ab ->
        {
            if(nbt.m_128441_(ab.getName()))
            {
                CompoundTag inbt = nbt.m_128469_(ab.getName());
                Ability ability = ab.createAbility(player,0);
                ability.readTag(inbt);
                abilities.add(ability);
            }
            for(int i=0;i<12;i++)
            {
                if(nbt.m_128441_(ab.getName()+".active_"+i))
                {
                    CompoundTag inbt = nbt.m_128469_(ab.getName()+".active_"+i);
                    Ability ability = ab.createAbility(player, 0);
                    ability.readTag(inbt);
                    // The key's suffix picks the slot, so x.active_3 returns to index 3, and each
                    // restored slot fires an ADD event, as activeAbility does.
                    activeAbilities.set(i,ability);


                      BjornLibImpl.INSTANCE.fireAbilityEvent(getPlayer(), PlayerAbilitiesCapabilities.getAbility(getPlayer()).orElse(null), ability.type, BjornLibImpl.SkillEvent.ADD);

                }
            }

        });
    }

    @Override
    public List<Ability> getRoots() {
        return abilities;
    }

    public void setCurrentAbility(Ability ability) {

    }

    public Ability getCurrentAbility()
    {
        return null;
    }


    public Player getPlayer() {
        return  player;
    }

    @Override
    public <T extends Ability> Optional<T> getAbility(AbilityType type) {
        // Only the active slots are searched, taking the first name match in slot order; the match
        // is cast unchecked to the caller's T.
        if(type == null)
            return Optional.empty();
        
        for(Ability ab : activeAbilities)
        {
            if(ab.type.getName().equals(type.getName()))
                return Optional.of((T) ab);
        }
        
        return Optional.empty();
    }

    @Override
    public void copyFrom(com.pelvitix.bjornlib.capability.@NotNull IPlayerAbilities other) {
        // The other instance's list objects are taken over as they are, not copied; other must
        // also implement this package's IPlayerAbilities for the cast to succeed.
        this.abilities = other.getRoots();
        this.activeAbilities =((IPlayerAbilities) other).getActives();
    }

    @Override
    public void activeAbility(Ability ab, int slotId) {
        activeAbilities.set(slotId,ab);

        BjornLibImpl.INSTANCE.fireAbilityEvent(getPlayer(), PlayerAbilitiesCapabilities.getAbility(getPlayer()).orElse(null), ab.type, BjornLibImpl.SkillEvent.ADD);


    }

    @Override
    public void deactiveAbility(Ability ab, int slotId) {

        // The REMOVE event fires before the slot is overwritten, so it reports the type leaving
        // the slot; activeAbility instead fires ADD after the write, for the incoming type.
        BjornLibImpl.INSTANCE.fireAbilityEvent(getPlayer(), PlayerAbilitiesCapabilities.getAbility(getPlayer()).orElse(null), getActiveAbility(slotId).type, BjornLibImpl.SkillEvent.REMOVE);

        activeAbilities.set(slotId,ab);


    }

    @Override
    public Ability getActiveAbility(int i) {
        return activeAbilities.get(i);
    }

    @Override
    public List<Ability> getActives() {
        return activeAbilities;
    }

    @Override
    public void setActives(List<Ability> actives) {
        this.activeAbilities = actives;
    }

    @Override
    public void setAbilities(List<Ability> abilities) {
        this.abilities = abilities;
    }
}
