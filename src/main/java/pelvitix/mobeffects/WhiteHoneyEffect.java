/*
 * A mob effect that, when m_19461_ runs on a player of the WITCHER class with both the class and
 * signs capabilities present, zeroes the signs toxicity, calls m_21219_ on that player and sends
 * the updated signs to that player. Its duration check passes for any positive duration, and
 * m_8093_ always returns true.
 */
package pelvitix.mobeffects;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.capability.signs.IPlayerSigns;
import pelvitix.capability.signs.PlayerSignsCapability;
import pelvitix.capability.signs.UpdatePlayerSignsPacket;
import pelvitix.network.Networking;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;

public class WhiteHoneyEffect extends MobEffect {
    public WhiteHoneyEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Duration 1 or more passes; 0 or a negative value does not.
        return duration >= 1;
    }

    @Override
    public boolean m_8093_() {
        return true;
    }

    @Override
    public void m_19461_(@Nullable Entity source, @Nullable Entity indirectSource, LivingEntity entity, int amplifier, double strength) {
        // The base class work runs first for every entity; the class-specific steps follow only
        // for players.
        super.m_19461_(source, indirectSource, entity, amplifier, strength);
        if (entity instanceof Player player) {
            IPlayerClass pcla = PlayerClassCapability.getPlayerClass(player).orElse(null);
            IPlayerSigns signs = PlayerSignsCapability.getSigns(player).orElse(null);
            // If either capability is missing, the call ends without any change.
            if (pcla != null && signs != null) {
                if (pcla.getclass() == IPlayerClass.Classes.WITCHER) {
                    signs.setToxicity(0f);
                    player.m_21219_();
                    // The packet is built from signs after the reset, so it is made from toxicity
                    // 0.
                    Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player), new UpdatePlayerSignsPacket(signs));
                }
           }
        }
    }

    public List<ItemStack> getCurativeItems(){
        // no item cures this effect
        ArrayList<ItemStack> ret = new ArrayList<>();
        return ret;
    }
}
