/*
 * Holds one server level's rift raids in a map by id. createOrExtendRaid reuses the nearest active
 * raid within 96 blocks or starts one with a fresh id. tick drops stopped raids and ticks the
 * rest. load and m_7176_ read and write the id counter, the tick count and every raid under the
 * same keys. m_77762_ is called whenever a raid is added or removed, on construction, and every
 * 200 ticks.
 */
package pelvitix.raid.rift;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.dimension.BuiltinDimensionTypes;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * The rift raids of one level, saved with the level's data.
 */
public class RiftRaids extends SavedData {
    /**
     * Keyed by each raid's getId(); new ids come from nextAvailableID.
     */
    private final Map<Integer, RiftRaid> raidMap = new HashMap<>();
    private final ServerLevel level;
    /**
     * Starts at 1 and only goes up, so a new raid does not reuse the id of one already in the map.
     */
    private int nextAvailableID = 1;
    private int tick;

    public RiftRaids(ServerLevel level) {
        this.level = level;
        this.m_77762_();
    }

    /**
     * Ticks every raid and forgets the stopped ones.
     */
    public void tick() {
        ++this.tick;
        Iterator<RiftRaid> iterator = this.raidMap.values().iterator();
        while (iterator.hasNext()) {
            RiftRaid raid = iterator.next();
            if (raid.isStopped()) {
                // Removing through the iterator lets stopped raids go while the map's values are
                // being walked, without a ConcurrentModificationException.
                iterator.remove();
                this.m_77762_();
            } else {
                raid.tick();
            }
        }
        // The data is also marked every 200 ticks, even when no raid was added or removed.
        if (this.tick % 200 == 0) {
            this.m_77762_();
        }
    }

    /**
     * The raid near pos goes on; without one, a new raid starts at pos. Null for a spectator or on
     * peaceful.
     */
    @Nullable
    public RiftRaid createOrExtendRaid(ServerPlayer player, BlockPos pos) {
        if (player.m_5833_() || this.level.m_46791_() == Difficulty.PEACEFUL)
            return null;
        // 96 * 96 = 9216 is a squared distance, so a raid counts as nearby when its center is less
        // than 96 blocks from pos.
        RiftRaid raid = this.getNearbyRaid(pos, 96 * 96);
        if (raid == null) {
            // Post-increment: the first raid gets id 1 and nextAvailableID becomes 2.
            raid = new RiftRaid(this.nextAvailableID++, this.level, pos);
            this.raidMap.put(raid.getId(), raid);
        }
        this.m_77762_();
        return raid;
    }

    /**
     * The nearest active raid whose center lies within the squared distance of pos, or null.
     */
    @Nullable
    public RiftRaid getNearbyRaid(BlockPos pos, int distanceSq) {
        RiftRaid nearest = null;
        // Starting at the limit with a strict < test rejects raids exactly at the limit; each
        // closer active raid lowers the bar. Example: with 9216, active raids at 5000 and 2000
        // give the one at 2000.
        double nearestSq = distanceSq;
        for (RiftRaid raid : this.raidMap.values()) {
            double sq = raid.getCenter().m_123331_(pos);
            if (raid.isActive() && sq < nearestSq) {
                nearest = raid;
                nearestSq = sq;
            }
        }
        return nearest;
    }

    public static RiftRaids load(ServerLevel level, CompoundTag tag) {
        RiftRaids raids = new RiftRaids(level);
        raids.nextAvailableID = tag.m_128451_("NextAvailableID");
        raids.tick = tag.m_128451_("Tick");
        // 10 is the compound tag type, so only compound entries are read.
        ListTag list = tag.m_128437_("RiftRaids", 10);
        for (int i = 0; i < list.size(); ++i) {
            // Two saved raids with the same id leave only the later one in the map.
            RiftRaid raid = new RiftRaid(level, list.m_128728_(i));
            raids.raidMap.put(raid.getId(), raid);
        }
        return raids;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128405_("NextAvailableID", this.nextAvailableID);
        tag.m_128405_("Tick", this.tick);
        ListTag list = new ListTag();
        for (RiftRaid raid : this.raidMap.values()) {
            list.add(raid.save(new CompoundTag()));
        }
        tag.m_128365_("RiftRaids", list);
        return tag;
    }

    public static String getFileId(Holder<DimensionType> type) {
        // A type matching BuiltinDimensionTypes.f_223540_ gets the name ending in _end; any other
        // type shares the plain name.
        return type.m_203565_(BuiltinDimensionTypes.f_223540_) ? "witcherworld_rift_raids_end" : "witcherworld_rift_raids";
    }
}
