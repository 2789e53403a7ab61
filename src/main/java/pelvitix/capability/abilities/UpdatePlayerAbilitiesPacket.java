/*
 * Carries a player's learned abilities and active slots from server to client. encode writes the
 * learned list and then the active list, each element as type name, level and max level, and
 * decode reads them back in that order. handle then runs on the client thread, rebinds each
 * received ability to the client player and swaps both lists into that player's capability.
 */
package pelvitix.capability.abilities;

import com.pelvitix.bjornlib.BjornLibImpl;
import com.pelvitix.bjornlib.ability.Ability;
import com.pelvitix.bjornlib.ability.AbilityType;

import pelvitix.WitcherWorld;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.network.NetworkEvent;

public class UpdatePlayerAbilitiesPacket {

    private final List<Ability> abs;
    private final List<Ability> actives;

    public UpdatePlayerAbilitiesPacket(List<Ability> abs,List<Ability> actives) {
        this.abs = abs;
        this.actives = actives;
    }

    public static UpdatePlayerAbilitiesPacket decode(FriendlyByteBuf buffer) {
        return new UpdatePlayerAbilitiesPacket(createAbilityFromStream(buffer),createAbilityFromStream(buffer));
    }

    public static void encode(UpdatePlayerAbilitiesPacket message,FriendlyByteBuf buffer) {
        writeAbilityToStream(buffer,message.abs);
        writeAbilityToStream(buffer,message.actives);
    }



    public static void writeAbilityToStream(FriendlyByteBuf buffer,List<Ability> abs) {
         buffer.m_236828_(abs, (buf,ability) ->
         {
             // The field order here must match the reads in createAbilityFromStream: name, then
             // level, then max level.
             buf.m_130070_(ability.type.getName());
             buf.writeInt(ability.level);
             buf.writeInt(ability.maxLevel);
         });

    }
    

    
    public static ArrayList<Ability> createAbilityFromStream(FriendlyByteBuf buffer) {
         return buffer.m_236838_(ArrayList::new, buf ->
         {
             String id = buf.m_130277_();
                int level = buf.readInt();
                int maxLvl = buf.readInt();
                // The name empty maps straight to an EMPTY ability; any other name goes through a
                // linear scan of the registry, and a name with no registered match also becomes
                // EMPTY, so the decoded list keeps the length that was sent.
                if(!id.equals("empty")){
                    for(AbilityType t: BjornLibImpl.INSTANCE.getAbilityRegistry().m_123024_().toList())
                    {
                        if(t.getName().equals(id))
                        {
                            // Decoded abilities are built for the proxy's player with the sent max
                            // level, then given the sent level.
                            Ability ab = new Ability(t, WitcherWorld.getProxy().getPlayer(),maxLvl).setLevel(level);
                            return ab;

                        }
                    }
                }
                else
                {
                    Ability ab = AbilityType.EMPTY.createAbility(null,0);
                    return ab;
                }
                // unknown ability ids fall back to an empty slot
                return AbilityType.EMPTY.createAbility(null,0);

         });

    }

    

    public static void handle(UpdatePlayerAbilitiesPacket message, Supplier<NetworkEvent.Context> ctx) {


        // The list swap is queued as work rather than run on the network thread, and the handled
        // flag is set right after queuing.
        ctx.get().enqueueWork(()-> {
            Optional<Level> optionalLevel = LogicalSidedProvider.CLIENTWORLD.get(ctx.get().getDirection().getReceptionSide());


            optionalLevel.ifPresent(world ->
            {



                // If the client player has no capability, the message is dropped.
                IPlayerAbilities  abs = PlayerAbilitiesCapabilities.getAbility(WitcherWorld.getProxy().getPlayer()).orElse(null);

                if(abs!= null)
                {
                    List<Ability> absList =  message.abs;

                    // After rebinding, the decoded lists are installed as they are, replacing the
                    // capability's previous lists rather than merging with them.
                    absList.forEach(ability -> ability.setPlayer(WitcherWorld.getProxy().getPlayer()));
                    List<Ability> actList =  message.actives;
                    actList.forEach(ability -> ability.setPlayer(WitcherWorld.getProxy().getPlayer()));
                    abs.setAbilities(absList);
                    abs.setActives(actList);
                }
            });
        });
        ctx.get().setPacketHandled(true);
    }
}
