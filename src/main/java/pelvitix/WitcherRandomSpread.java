/*
 * Structure placement that spreads like vanilla linear random spread, but reports the mod's own
 * placement type. The constructor passes spacing, separation and salt to the parent and also keeps
 * its own copies, which the CODEC getters read back when encoding.
 */
package pelvitix;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import pelvitix.init.ModStructurePlacementType;

import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadType;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacementType;

/**
 * A linear random spread (one structure per spacing-sized cell, at least separation chunks from
 * the cell's edge), under the mod's own placement type "witcherworld:witcher_random_spread".
 */
public class WitcherRandomSpread extends RandomSpreadStructurePlacement {
    /**
     * On decode, spacing and separation must each lie in 0..4096, and salt may be any int; the
     * three fields go to the constructor in the order listed.
     */
    public static final Codec<WitcherRandomSpread> CODEC = RecordCodecBuilder.create(builder -> builder.group(
            Codec.intRange(0, 4096).fieldOf("spacing").forGetter(placement -> placement.spacing),
            Codec.intRange(0, 4096).fieldOf("separation").forGetter(placement -> placement.separation),
            Codec.INT.fieldOf("salt").forGetter(placement -> placement.salt)
    ).apply(builder, WitcherRandomSpread::new));

    private final int spacing;
    private final int separation;
    private final int salt;

    public WitcherRandomSpread(int spacing, int separation, int salt) {
        super(spacing, separation, RandomSpreadType.LINEAR, salt);
        this.spacing = spacing;
        this.separation = separation;
        this.salt = salt;
    }

    /**
     * The type returned here decides which registered placement type this placement is written and
     * read under, rather than the parent's.
     */
    @Override
    public StructurePlacementType<?> m_203443_() {
        return ModStructurePlacementType.WITCHER_RANDOM_SPREAD.get();
    }
}
