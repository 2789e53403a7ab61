/*
 * Compat hook that runs during client or common setup; onInit does nothing unless overridden.
 */
package pelvitix.integrations;

import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;

public interface ICompatInit {
	public enum Phase {
		CLIENT,
		COMMON;
	}

	default void onInit(Phase phase, ParallelDispatchEvent event) {}
}
