/*
 * Has no payload: on the server the handler calls HorseManager.callHorse for the sender and then
 * passes the WHISTLE sound at the sender's m_20183_ position to the level's m_5594_.
 */
package pelvitix.network;

import pelvitix.HorseManager;
import pelvitix.init.ModSounds;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class CallHorsePacket {
    /**
     * encode writes nothing and decode builds a fresh instance, so both sides agree on an empty
     * payload.
     */
    public static void encode(CallHorsePacket msg, FriendlyByteBuf buffer){
    }

    public static CallHorsePacket decode(FriendlyByteBuf buffer){
        return new CallHorsePacket();
    }

    public static void handle(CallHorsePacket msg, Supplier<NetworkEvent.Context> supplier){
        supplier.get().enqueueWork(() -> {
            assert supplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
            final ServerPlayer spe = supplier.get().getSender();
            // The sound call comes after callHorse and uses the PLAYERS source, a null first
            // argument and 1.0 for both floats.
            HorseManager.callHorse(spe);
            ((ServerLevel)spe.m_9236_()).m_5594_(null, spe.m_20183_(), (SoundEvent) ModSounds.WHISTLE.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
        });
        supplier.get().setPacketHandled(true);
    }
}
