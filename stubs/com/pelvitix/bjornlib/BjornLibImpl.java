// Stand-in for BjornLib's BjornLibImpl: only what witcherworld calls; not the real class.
package com.pelvitix.bjornlib;

import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.capability.IPlayerAbilities;
import com.pelvitix.bjornlib.neo.AbilityEvents;
import com.pelvitix.bjornlib.registry.AbilityRegistry;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;

public class BjornLibImpl {
    public static final BjornLibImpl INSTANCE = new BjornLibImpl();

    public Registry<AbilityType> getAbilityRegistry() {
        return AbilityRegistry.registry();
    }

    // Posts the matching AbilityEvents event for the player's ability type on the Forge bus.
    public void fireAbilityEvent(Player player, IPlayerAbilities abilities, AbilityType type, SkillEvent event) {
        switch (event) {
            case ADD -> MinecraftForge.EVENT_BUS.post(new AbilityEvents.AddSkill(player, type));
            case REMOVE -> MinecraftForge.EVENT_BUS.post(new AbilityEvents.RemoveSkill(player, type));
            case UPDATE -> MinecraftForge.EVENT_BUS.post(new AbilityEvents.UpdateSkill(player, type));
        }
    }

    public enum SkillEvent {
        ADD,
        REMOVE,
        UPDATE
    }
}
