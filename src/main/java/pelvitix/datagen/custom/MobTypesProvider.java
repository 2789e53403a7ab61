/*
 * Abstract data provider that writes one JSON file per mob id, listing that mob's type strings.
 * Subclasses fill builders inside registerMobTypes, usually through addMobType. Each run clears
 * builders, calls registerMobTypes, turns every entry into a {"mobId", "types"} object and writes
 * it under data/witcherworld/witcher_mob_types/. It returns a future that completes once all the
 * writes have finished.
 */
package pelvitix.datagen.custom;

import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class MobTypesProvider implements DataProvider {

	private final PackOutput generator;
	private final String modId;
	private final ExistingFileHelper helper;

	/**
	 * The linked map keeps registration order; registering a mob id again replaces its list but
	 * keeps its first position.
	 */
	protected final Map<String, List<String>> builders = Maps.newLinkedHashMap();

	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	public MobTypesProvider(PackOutput gen, String modId, ExistingFileHelper helper) {
		this.generator = gen;
		this.modId = modId;
		this.helper = helper;
	}

	public abstract void registerMobTypes();

	@Override
	public CompletableFuture<?> m_213708_(CachedOutput output) {
		// Clearing before registration stops a second run from carrying over entries from an
		// earlier one.
		this.builders.clear();
		this.registerMobTypes();
		return CompletableFuture.allOf(builders.entrySet().stream().map(entry -> {
			String name = entry.getKey();
			List<String> tags = entry.getValue();
			List<String> list = builders.keySet().stream().filter(s -> !builders.containsKey(s)).filter(this::missing).collect(Collectors.toList());
			if (!list.isEmpty())
				throw new IllegalArgumentException(String.format("Duplicate Mob Type Data: %s", list.stream().map(Objects::toString).collect(Collectors.joining(", "))));
			JsonObject obj = serializeToJson(name, tags);
			// A name without a namespace gets the default namespace when parsed into a
			// ResourceLocation.
			Path path = createPath(new ResourceLocation(name));
			return DataProvider.m_253162_(output, obj, path);
		}).toArray(CompletableFuture<?>[]::new));
	}

	private CompletableFuture<?> save(CachedOutput output, String name, List<String> tags) {
		JsonObject obj = serializeToJson(name, tags);
		Path path = createPath(new ResourceLocation(name));
		return DataProvider.m_253162_(output, obj, path);
	}

	private boolean missing(String name) {
		return helper == null || !helper.exists(new ResourceLocation(modId, name), new ExistingFileHelper.ResourceType(PackType.SERVER_DATA, ".json", "witcher_mob_types/"));
	}

	private Path createPath(ResourceLocation name) {
		// The root folder is fixed to witcherworld whatever modId is; for example,
		// "witcherworld:drowner" resolves to
		// data/witcherworld/witcher_mob_types/witcherworld/drowner.json under the output folder.
		return generator.m_245114_().resolve("data/witcherworld/witcher_mob_types/" + name.m_135827_() + "/" + name.m_135815_() + ".json");
	}

	/**
	 * Example: mobId "a:b" with data ["x", "y"] gives {"mobId": "a:b", "types": ["x", "y"]}.
	 */
	private JsonObject serializeToJson(String mobId, List<String> data) {
		JsonObject jsonobject = new JsonObject();
		jsonobject.addProperty("mobId", mobId);
		JsonArray jsonarray = new JsonArray();
		for (int i=0;i<data.size();i++) {
			jsonarray.add(data.get(i));
		}
		jsonobject.add("types", jsonarray);
		return jsonobject;
	}

	@Override
	public String m_6055_() {
		// Label for this provider, built from modId plus a fixed suffix.
		return modId + " Mob Types Data";
	}

	/**
	 * Stores the caller's list itself, so changes made to that list before the run shows up in the
	 * output.
	 */
	public void addMobType(String mob, List<String> data) {
		builders.put(mob, data);
	}
}
