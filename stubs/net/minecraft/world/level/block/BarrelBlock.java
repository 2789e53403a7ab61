// Stand-in for Minecraft's BarrelBlock: only what witcherworld calls; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * No facing or open properties, unlike the game's barrel.
 */
public class BarrelBlock extends Block {
    public BarrelBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
