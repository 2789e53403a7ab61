package pelvitix;

import pelvitix.capability.horses.player.HorseOwnerCapability;
import pelvitix.capability.horses.player.IHorseOwner;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

/**
 * Brings a player's own horse to the player.
 */
public class HorseManager {

    /**
     * The horse, when it is alive in the player's level, comes to the player. Otherwise it is built
     * again from what was stored, under a new id and number, so any older copy is removed.
     */
    public static void callHorse(ServerPlayer player) {
        IHorseOwner owner = HorseOwnerCapability.getHorse(player).orElse(null);
        // A blank id means no horse is stored. The id is only parsed once it is known not to be
        // blank.
        if (owner == null || owner.getUUID().isBlank())
            return;
        ServerLevel level = (ServerLevel) player.m_9236_();
        Entity entity = level.m_8791_(UUID.fromString(owner.getUUID()));
        // A dead horse, or some other entity under that id, falls through to a rebuild from the
        // stored data.
        if (entity instanceof AbstractHorse horse && horse.m_6084_()) {
            horse.m_6021_(player.m_20185_(), player.m_20186_(), player.m_20189_());
            // The stored data is refreshed from the live horse, so a later rebuild starts from its
            // current state.
            owner.setHorseNBT(horse.serializeNBT());
            return;
        }
        AbstractHorse horse = owner.spawnHorse(level);
        // If spawnHorse gives nothing back, no horse is called.
        if (horse == null)
            return;
        // The new id is set before setHorse and before the level receives the entity, so both see
        // only the new id.
        horse.m_20084_(UUID.randomUUID());
        horse.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        owner.setHorse(horse, player);
        level.m_7967_(horse);
    }
}
