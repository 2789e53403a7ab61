// Stand-in for Minecraft's DimensionDataStorage: only what witcherworld calls; not the real class.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

// The saved data of one level, by name. Saving writes changed data into tags kept here, and a
// later lookup of a name that is not loaded reads it back from its tag.
public class DimensionDataStorage {
    private final Map<String, SavedData> loaded = new HashMap<>();
    private final Map<String, CompoundTag> saved = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> loader, Supplier<T> factory, String name) {
        SavedData data = loaded.get(name);
        if (data == null) {
            CompoundTag tag = saved.get(name);
            data = tag != null ? loader.apply(tag.m_128469_("data")) : factory.get();
            loaded.put(name, data);
        }
        return (T) data;
    }

    /**
     * Tags stay in this map; Minecraft writes each to a .dat file.
     */
    public void save() {
        for (Map.Entry<String, SavedData> e : loaded.entrySet()) {
            SavedData data = e.getValue();
            if (!data.isDirty()) continue;
            CompoundTag tag = new CompoundTag();
            tag.m_128365_("data", data.m_7176_(new CompoundTag()));
            saved.put(e.getKey(), tag);
            data.setDirty(false);
        }
    }
}
