/*
 * Adds NBT persistence to SimpleCapabilityProvider by forwarding serializeNBT and deserializeNBT
 * to the wrapped instance. The constructor uses Preconditions.checkArgument to reject any instance
 * that does not implement INBTSerializable, throwing IllegalArgumentException, so the forwarding
 * calls always have a target.
 */
package pelvitix.capability;

import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.Tag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.INBTSerializable;

public class SerializableCapabilityProvider<HANDLER> extends SimpleCapabilityProvider<HANDLER> implements INBTSerializable<Tag> {

	private final INBTSerializable<Tag> serializableInstance;

	public SerializableCapabilityProvider(Capability<HANDLER> capability, @Nullable Direction facing, HANDLER instance) {
		super(capability, facing, instance);
		Preconditions.checkArgument(instance instanceof INBTSerializable, "instance must implement INBTSerializable");
		this.serializableInstance = (INBTSerializable<Tag>) instance;
	}

	@Override
	public Tag serializeNBT() {
		return this.serializableInstance.serializeNBT();
	}

	@Override
	public void deserializeNBT(Tag tag) {
		// The tag is passed on unchanged; PlayerClass reads it as a CompoundTag.
		this.serializableInstance.deserializeNBT(tag);
	}

}
