// Stand-in for BjornLib's AbilityEvents: only what witcherworld calls; not the real class.
package com.pelvitix.bjornlib.neo;

import com.pelvitix.bjornlib.ability.AbilityType;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

/**
 * Skill events posted on MinecraftForge.EVENT_BUS by BjornLibImpl.fireAbilityEvent.
 */
public class AbilityEvents {
    public abstract static class AbilityEvent extends Event {
        public final Player player;
        public final AbilityType abilityType;

        protected AbilityEvent(Player player, AbilityType abilityType) {
            this.player = player;
            this.abilityType = abilityType;
        }
    }

    // An ability was put into an active slot.
    public static class AddSkill extends AbilityEvent {
        public AddSkill(Player player, AbilityType abilityType) {
            super(player, abilityType);
        }
    }

    // An ability left its active slot.
    public static class RemoveSkill extends AbilityEvent {
        public RemoveSkill(Player player, AbilityType abilityType) {
            super(player, abilityType);
        }
    }

    // An ability's level changed.
    public static class UpdateSkill extends AbilityEvent {
        public UpdateSkill(Player player, AbilityType abilityType) {
            super(player, abilityType);
        }
    }
}
