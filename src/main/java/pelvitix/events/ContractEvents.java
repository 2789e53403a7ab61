/*
 * Carries data for contract events on the Forge event bus. The base class holds the player and the
 * item stack, DestroyNest adds its DestroyNestContract, and KillEntity adds its KillContract plus
 * the killedMob and mobTag strings. Every field is transient, so Java serialization of these
 * events keeps none of this state.
 */
package pelvitix.events;

import pelvitix.contracts.DestroyNestContract;
import pelvitix.contracts.KillContract;

import java.io.Serializable;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class ContractEvents extends Event implements Serializable
{
    transient public Player player;
    transient public ItemStack item;

    public static class DestroyNest extends ContractEvents {
        transient public DestroyNestContract contract;

        public DestroyNest (Player player, ItemStack itemStack, DestroyNestContract contract) {
            this.player = player;
            this.item = itemStack;
            this.contract = contract;
        }
    }

    public static class KillEntity extends ContractEvents {
        transient public KillContract contract;

        transient public String killedMob;
        transient public String mobTag;

        public KillEntity(Player player, ItemStack itemStack, String killedMob, String mobTag, KillContract contract) {
            this.player = player;
            this.item = itemStack;
            this.contract = contract;
            this.killedMob = killedMob;
            this.mobTag = mobTag;
        }
    }
}
