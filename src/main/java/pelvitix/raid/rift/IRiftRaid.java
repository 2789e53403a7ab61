/*
 * Declares access to the rift raid collection and to the raid at a block position.
 */
package pelvitix.raid.rift;

import net.minecraft.core.BlockPos;

public interface IRiftRaid {

    RiftRaids getRiftRaids();

    RiftRaid getRiftRaidAt(BlockPos pos);
}
