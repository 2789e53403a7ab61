/*
 * Exposes one handler instance as a single capability, limited to one side or to every side. The
 * LazyOptional is built once and shared, so each matching query returns the same optional.
 */
package pelvitix.capability;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Exposes one instance as the given capability, on the given facing only (null: any side).
 */
public class SimpleCapabilityProvider<HANDLER> implements ICapabilityProvider {

	protected final Capability<HANDLER> capability;
	@Nullable
	protected final Direction facing;
	protected final HANDLER instance;
	private final LazyOptional<HANDLER> lazyOptional;

	public SimpleCapabilityProvider(Capability<HANDLER> capability, @Nullable Direction facing, HANDLER instance) {
		this.capability = capability;
		this.facing = facing;
		this.instance = instance;
		// The optional is never invalidated here, so it stays valid as long as this provider
		// lives.
		this.lazyOptional = LazyOptional.of(() -> this.instance);
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
		// A null facing matches any side, and a null side matches any facing. Otherwise the sides
		// must be equal: facing NORTH queried from EAST gives empty.
		if (cap == this.capability && (this.facing == null || side == null || side == this.facing)) {
			return this.lazyOptional.cast();
		}
		return LazyOptional.empty();
	}
}
