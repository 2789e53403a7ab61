package pelvitix.integrations;

import javax.annotation.Nullable;

/**
 * Describes an integration tied to another mod's ID and version range.
 */
public interface IModCompat extends ICompatInit {
	/**
	 * @return the mod ID
	 */
	String getModID();

	/**
	 * @return the mod version range that this compat covers.<br>
	 * Example: [20,]
	 */
	@Nullable
	default String getVersionRange() {
		// Null means any loaded version is accepted.
		return null;
	}
}
