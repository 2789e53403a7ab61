/*
 * Holds a single float, roll, as option data and converts it between three forms: a codec field
 * named roll, a command-style string read after a space, and one float in a network buffer. The
 * network read and write each handle exactly one float, so both sides depend on that layout. The
 * type it reports comes from ModParticles.RED_SCULK_CHARGE, which must already be registered when
 * it is asked for.
 */
package pelvitix.particles;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import pelvitix.init.ModParticles;

import java.util.Locale;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;

public record RedSculkChargeParticleOptions(float roll) implements ParticleOptions {

    /**
     * Maps the single "roll" float field to and from the record through its canonical constructor.
     */
    public static final Codec<RedSculkChargeParticleOptions> CODEC = RecordCodecBuilder.create((builder) -> {
        return builder.group(Codec.FLOAT.fieldOf("roll").forGetter((particleOptions) -> {
            return particleOptions.roll;
        })).apply(builder, RedSculkChargeParticleOptions::new);
    });

    public static final ParticleOptions.Deserializer<RedSculkChargeParticleOptions> DESERIALIZER = new ParticleOptions.Deserializer<RedSculkChargeParticleOptions>() {
        @Override
        public RedSculkChargeParticleOptions m_5739_(ParticleType<RedSculkChargeParticleOptions> particleType, StringReader reader) throws CommandSyntaxException {
            // Expects a space before the number, as in an id followed by " 0.5". A missing space
            // or non-numeric text throws CommandSyntaxException.
            reader.expect(' ');
            float roll = reader.readFloat();
            return new RedSculkChargeParticleOptions(roll);
        }

        @Override
        public RedSculkChargeParticleOptions m_6507_(ParticleType<RedSculkChargeParticleOptions> particleType, FriendlyByteBuf buffer) {
            // Reads exactly one float, matching the single writeFloat below.
            return new RedSculkChargeParticleOptions(buffer.readFloat());
        }
    };

    @Override
    public ParticleType<RedSculkChargeParticleOptions> m_6012_() {
        return ModParticles.RED_SCULK_CHARGE.get();
    }

    @Override
    public void m_7711_(FriendlyByteBuf buffer) {

        buffer.writeFloat(this.roll);
    }

    @Override
    public String m_5942_() {
        // Writes the type's registry key, a space and roll with two decimals in the ROOT locale,
        // so the decimal point is always a dot; a roll of 1.5 ends in " 1.50".
        return String.format(Locale.ROOT, "%s %.2f", BuiltInRegistries.f_257034_.m_7981_(this.m_6012_()), roll);
    }

}
