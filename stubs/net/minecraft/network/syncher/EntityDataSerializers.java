// Stand-in for Minecraft's EntityDataSerializers: only the serializers witcherworld names; not the real class.
package net.minecraft.network.syncher;

import java.util.Optional;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.network.FriendlyByteBuf;

public class EntityDataSerializers {
    // BYTE, INT, BOOLEAN, OPTIONAL_UUID
    public static final EntityDataSerializer<Byte> f_135027_ = of((b, v) -> b.writeByte(v), FriendlyByteBuf::readByte);
    public static final EntityDataSerializer<Integer> f_135028_ = of((b, v) -> b.m_130130_(v), FriendlyByteBuf::m_130242_);
    public static final EntityDataSerializer<Boolean> f_135035_ = of(FriendlyByteBuf::writeBoolean, FriendlyByteBuf::readBoolean);
    public static final EntityDataSerializer<Optional<UUID>> f_135041_ = of(
        (b, v) -> { b.writeBoolean(v.isPresent()); v.ifPresent(b::m_130077_); },
        b -> b.readBoolean() ? Optional.of(b.m_130259_()) : Optional.empty());

    private static <T> EntityDataSerializer<T> of(BiConsumer<FriendlyByteBuf, T> writer, Function<FriendlyByteBuf, T> reader) {
        return new EntityDataSerializer<>() {
            public void m_6856_(FriendlyByteBuf buf, T value) { writer.accept(buf, value); }
            public T m_6709_(FriendlyByteBuf buf) { return reader.apply(buf); }
            public T m_7020_(T value) { return value; }
        };
    }
}
