// Stand-in for Forge's SimpleChannel: only what witcherworld calls; not the real class.
package net.minecraftforge.network.simple;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PacketDistributor;

/**
 * Client and server are this one process: a sent message is encoded into a FriendlyByteBuf with its
 * index, then read back, decoded and handed to its handler with a NetworkEvent.Context. The one client
 * here is NetworkHooks.getClientPlayer()'s: a message to other players is encoded (as it would be sent)
 * but nobody here receives it.
 */
public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Integer, Registration<?>> byIndex = new ConcurrentHashMap<>();
    private final Map<Class<?>, Registration<?>> byClass = new ConcurrentHashMap<>();

    private record Registration<MSG>(int index, Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler,
            Optional<NetworkDirection> direction) {
    }

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        registerMessage(index, messageType, encoder, decoder, messageConsumer, Optional.empty());
    }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer,
            Optional<NetworkDirection> networkDirection) {
        Registration<MSG> r = new Registration<>(index, messageType, encoder, decoder, messageConsumer, networkDirection);
        if (byIndex.putIfAbsent(index, r) != null) throw new IllegalArgumentException("Message index " + index + " used twice on " + name);
        if (byClass.putIfAbsent(messageType, r) != null) throw new IllegalArgumentException("Message " + messageType.getName() + " registered twice on " + name);
    }

    /** From the client: the server handles it with the client's player as sender. */
    public <MSG> void sendToServer(MSG message) {
        ServerPlayer sender = NetworkHooks.getClientPlayer();
        if (sender == null) throw new IllegalStateException("sendToServer: no client player connected");
        // The server's handler runs inside this call, on the caller's thread; under Forge it runs
        // later, after the message crosses the network.
        deliver(message, NetworkDirection.PLAY_TO_SERVER, sender);
    }

    /** From the server: every client the target names handles it. */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        ServerPlayer client = NetworkHooks.getClientPlayer();
        for (ServerPlayer receiver : target.getPlayers()) {
            FriendlyByteBuf buf = encode(message, NetworkDirection.PLAY_TO_CLIENT);
            // The client's handler runs before send returns; under Forge it runs later, on the
            // receiving side.
            if (receiver == client) receive(buf, NetworkDirection.PLAY_TO_CLIENT, null);
        }
    }

    /** Writes the message as the wire would carry it (index, then the message's own encoding) and reads it back. */
    private <MSG> void deliver(MSG message, NetworkDirection direction, ServerPlayer sender) {
        receive(encode(message, direction), direction, sender);
    }

    @SuppressWarnings("unchecked")
    private <MSG> FriendlyByteBuf encode(MSG message, NetworkDirection direction) {
        Registration<MSG> out = (Registration<MSG>) byClass.get(message.getClass());
        if (out == null) throw new IllegalArgumentException("Message " + message.getClass().getName() + " is not registered on " + name);
        if (out.direction().isPresent() && out.direction().get() != direction) {
            throw new IllegalStateException("Message " + message.getClass().getName() + " may only go " + out.direction().get() + ", not " + direction);
        }
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeInt(out.index());
        out.encoder().accept(message, buf);
        return buf;
    }

    @SuppressWarnings("unchecked")
    private void receive(FriendlyByteBuf buf, NetworkDirection direction, ServerPlayer sender) {
        Registration<Object> in = (Registration<Object>) byIndex.get(buf.readInt());
        Object decoded = in.decoder().apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        in.handler().accept(decoded, () -> context);
    }
}
