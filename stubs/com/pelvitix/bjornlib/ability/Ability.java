// Stand-in for BjornLib's Ability: only what witcherworld calls; not the real class.
package com.pelvitix.bjornlib.ability;

import com.pelvitix.bjornlib.BjornLibImpl;
import com.pelvitix.bjornlib.capability.IPlayerAbilities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

/**
 * One player's progress in one AbilityType: its level (0 until learned) and its level cap.
 */
public class Ability {
    public final AbilityType type;
    public int level;
    public int maxLevel;
    private Player player;

    public Ability(AbilityType type, Player player, int maxLevel) {
        this.type = type;
        this.player = player;
        this.maxLevel = maxLevel;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public Ability setLevel(int level) {
        this.level = level;
        return this;
    }

    public float getCost() {
        return type.getCost();
    }

    // Raises the level by one while it is below the cap; with sendEvent an UPDATE skill event follows.
    public void levelUp(IPlayerAbilities abilities, boolean sendEvent) {
        if (level < maxLevel) {
            level++;
            if (sendEvent) {
                BjornLibImpl.INSTANCE.fireAbilityEvent(player, abilities, type, BjornLibImpl.SkillEvent.UPDATE);
            }
        }
    }

    public void writeTag(CompoundTag tag) {
        tag.m_128405_("level", level);
        tag.m_128405_("maxLevel", maxLevel);
    }

    public void readTag(CompoundTag tag) {
        level = tag.m_128451_("level");
        maxLevel = tag.m_128451_("maxLevel");
    }
}
