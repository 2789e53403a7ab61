// Stand-in for Forge's NetworkEvent: only what witcherworld calls; not the real class.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    /** What a message handler learns about the delivery. Work handed to enqueueWork runs at once (one thread here); a failure fails its future. */
    public static class Context {
        private final NetworkDirection direction;
        private final ServerPlayer sender;
        private boolean packetHandled;

        public Context(NetworkDirection direction, ServerPlayer sender) {
            this.direction = direction;
            this.sender = sender;
        }

        public NetworkDirection getDirection() {
            return direction;
        }

        /** The sending player for a message to the server; null for one to a client. */
        public ServerPlayer getSender() {
            return sender;
        }

        public CompletableFuture<Void> enqueueWork(Runnable runnable) {
            try {
                runnable.run();
                return CompletableFuture.completedFuture(null);
            } catch (RuntimeException e) { // as on the game's work queue: the work ends, its future fails, the sender goes on
                String at = java.util.Arrays.stream(e.getStackTrace()).filter(f -> !f.getClassName().startsWith("java.")).findFirst().map(f -> " at " + f).orElse("");
                System.err.println("[network] a queued message handler failed: " + e + at);
                return CompletableFuture.failedFuture(e);
            }
        }

        public void setPacketHandled(boolean handled) {
            packetHandled = handled;
        }
    }
}
