package pelvitix.integrations;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;

import org.apache.maven.artifact.versioning.InvalidVersionSpecificationException;
import org.apache.maven.artifact.versioning.VersionRange;

/**
 * Keeps the integrations whose mod is loaded in the version range they cover, and runs their
 * loading hooks.
 */
public class ModCompatLoader {
	/**
	 * Holds only compats that passed isLoaded when they were added, kept in the order they were
	 * added.
	 */
	private final List<IModCompat> compats = new ArrayList<>();

	public void addModCompat(IModCompat compat) {
		// A compat whose mod is absent or outside its version range is dropped here, so it never
		// receives onInit calls.
		if (isLoaded(compat)) {
			this.compats.add(compat);
		}
	}

	/**
	 * Calls every kept compat for the given phase in insertion order. Does nothing while the list
	 * is empty.
	 */
	public void onInit(ICompatInit.Phase phase, ParallelDispatchEvent event) {
		for (IModCompat compat : this.compats) {
			compat.onInit(phase, event);
		}
	}

	/**
	 * Same check as MCACompat.isCorrectVersion, for the compat's own mod id: a null range accepts
	 * any loaded version, a range that can't be parsed accepts none.
	 */
	private static boolean isLoaded(IModCompat compat) {
		Optional<? extends ModContainer> mod = ModList.get().getModContainerById(compat.getModID());
		if (mod.isEmpty()) {
			return false;
		}
		if (compat.getVersionRange() == null) {
			return true;
		}
		try {
			return VersionRange.createFromVersionSpec(compat.getVersionRange()).containsVersion(mod.get().getModInfo().getVersion());
		} catch (InvalidVersionSpecificationException e) {
			return false;
		}
	}
}
