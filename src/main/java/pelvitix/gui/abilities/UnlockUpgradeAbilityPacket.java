/*
 * A client-to-server request that spends one skill point to unlock or upgrade the named ability.
 * The handler runs on the server thread. It checks that the sender has points, moves one from
 * available to spent, and sends the new level values back to that player. It then finds the name
 * in the registry: an owned ability is levelled up, and an unowned one is added at its max level.
 */
package pelvitix.gui.abilities;

import com.pelvitix.bjornlib.BjornLibImpl;
import com.pelvitix.bjornlib.ability.Ability;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.network.Networking;
import pelvitix.network.UpdateEntityLevelPacket;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class UnlockUpgradeAbilityPacket {

    private final String id;

    public UnlockUpgradeAbilityPacket(String id){
        this.id = id;
    }

    public static void encode(UnlockUpgradeAbilityPacket msg, FriendlyByteBuf buffer){ buffer.m_130070_(msg.id);}

    public static UnlockUpgradeAbilityPacket decode(FriendlyByteBuf buffer){
        return new UnlockUpgradeAbilityPacket(buffer.m_130277_());
    }

    public static void handle(UnlockUpgradeAbilityPacket msg, Supplier<NetworkEvent.Context> supplier){
        supplier.get().enqueueWork(() -> {
            assert supplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;

            // server side
            ServerPlayer spe = supplier.get().getSender();

            IEntityLevel lvl = EntityLevelCapability.getLevel(spe).orElse(( IEntityLevel)null);
            // Nothing changes if the level capability is missing or there are no points left.
            if (lvl == null || lvl.getPoints() <= 0){return;}
            {
                // The point is spent and synced before the ability lookup, so it is deducted even
                // if the abilities capability is missing or no registry name matches.
                lvl.setPoints(lvl.getPoints() - 1);
                lvl.addSpendPoints(1);

                // Only the sending player receives the updated level, points and spent points.
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(()-> spe), new UpdateEntityLevelPacket(lvl.getLevel(), lvl.getXp(), lvl.getXpToLvlUp(), lvl.getXpPouch(), lvl.getPoints(),lvl.getSpendPoints()));
            }

            IPlayerAbilities abs = PlayerAbilitiesCapabilities.getAbility(spe).orElse((IPlayerAbilities) null);
            if (abs == null){return;}

            BjornLibImpl.INSTANCE.getAbilityRegistry().forEach(ab -> {
                // Stays true while the named ability is not yet among the player's roots.
                boolean b = true;
                if (msg.id.equals(ab.getName())) {
                    // For an owned ability, levelUp is called on the root entry with false and
                    // then on the entry from getAbility with true.
                    for (Ability a : abs.getRoots()){
                        if (a.type.getName().equals(msg.id)){
                            a.levelUp(abs,false);
                            ((Ability) abs.getAbility(ab).get()).levelUp(abs,true);
                            b = false;
                        }
                    }

                    // An ability the player did not own is added at the type's max level.
                    if (b){abs.addAbility(ab,ab.getMaxLevel());}
                }
            });
        });
        supplier.get().setPacketHandled(true);
    }
}
