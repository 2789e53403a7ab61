/*
 * Keeps one persisted flag, villageSpawned, in a SavedData subclass. manage fetches the instance
 * through m_164861_, passing load to rebuild it from a tag, create for a fresh one, and the name
 * "witcher_world_data". m_7176_ writes the flag back under the same key that load reads.
 */
package pelvitix.world;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

public class WitcherSavedData extends SavedData {
    private boolean villageSpawned = false;

    public boolean getIsVillageSpawned() {
        return this.villageSpawned;
    }

    public void setIsVillageSpawned(boolean isVillageSpawned) {
        this.villageSpawned = isVillageSpawned;
        // load sets the field directly rather than through this setter, so m_77762_ runs only for
        // changes made here.
        this.m_77762_();
    }

    public static WitcherSavedData create() {
        return new WitcherSavedData();
    }

    public static WitcherSavedData load(CompoundTag tag) {
        WitcherSavedData witcherSavedData = create();
        witcherSavedData.villageSpawned = tag.m_128471_("isVillageSpawned");
        return witcherSavedData;
    }

    public CompoundTag m_7176_(CompoundTag tag) {
        // The key must match the one in load; renaming only one side means load no longer reads
        // what this writes.
        tag.m_128379_("isVillageSpawned", this.villageSpawned);
        return tag;
    }

    public static WitcherSavedData manage(MinecraftServer server) {
        return server.m_129783_().m_8895_().m_164861_(
            WitcherSavedData::load,
            WitcherSavedData::create,
            "witcher_world_data"
        );
    }
}
