// Stand-in for Minecraft's LayeredCauldronBlock: only what witcherworld calls; not the real class.
package net.minecraft.world.level.block;

import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class LayeredCauldronBlock extends Block {
    // Fills from rain.
    public static final Predicate<Biome.Precipitation> f_153515_ = precipitation -> precipitation == Biome.Precipitation.RAIN;

    private final Predicate<Biome.Precipitation> fillPredicate;
    private final Map<Item, CauldronInteraction> interactions;

    /**
     * Unlike the game's, no level property; predicate and interactions are only stored.
     */
    public LayeredCauldronBlock(BlockBehaviour.Properties properties, Predicate<Biome.Precipitation> fillPredicate, Map<Item, CauldronInteraction> interactions) {
        super(properties);
        this.fillPredicate = fillPredicate;
        this.interactions = interactions;
    }
}
