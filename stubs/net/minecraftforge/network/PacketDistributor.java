// Stand-in for Forge's PacketDistributor: only what witcherworld calls; not the real class.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Who receives a message from the server. Every player here sees the whole level, so the players
 * "tracking" an entity are the other players in its level, and those tracking a chunk are all players.
 */
public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(p -> List.of(p.get()));
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(v -> allPlayers());
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>(e -> playersAround(e.get(), false));
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>(e -> playersAround(e.get(), true));
    public static final PacketDistributor<LevelChunk> TRACKING_CHUNK = new PacketDistributor<>(c -> allPlayers());

    private final Function<Supplier<T>, List<ServerPlayer>> receivers;

    private PacketDistributor(Function<Supplier<T>, List<ServerPlayer>> receivers) {
        this.receivers = receivers;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(() -> receivers.apply(input));
    }

    public PacketTarget noArg() {
        return new PacketTarget(() -> receivers.apply(() -> null));
    }

    private static List<ServerPlayer> allPlayers() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        return server == null ? List.of() : new ArrayList<>(server.m_6846_().m_11314_());
    }

    private static List<ServerPlayer> playersAround(Entity entity, boolean self) {
        List<ServerPlayer> out = new ArrayList<>();
        for (Player p : entity.m_9236_().m_6907_()) {
            if (p instanceof ServerPlayer sp && (self || p != entity)) out.add(sp);
        }
        return out;
    }

    /**
     * Forge's PacketTarget sends packets itself; this stub's only lists the receivers, worked out
     * again on each getPlayers call, for SimpleChannel to deliver to.
     */
    public static class PacketTarget {
        private final Supplier<List<ServerPlayer>> players;

        PacketTarget(Supplier<List<ServerPlayer>> players) {
            this.players = players;
        }

        public List<ServerPlayer> getPlayers() {
            return players.get();
        }
    }
}
