/*
 * Defines and registers entity data serializers for the bandit and drowned variant types so
 * entities can sync those values through their data fields. Each serializer is an anonymous
 * EntityDataSerializer that writes and reads the variant with paired buffer calls and returns the
 * same object from m_7020_.
 */
package pelvitix.init;

import pelvitix.entities.mobs.bandits.BanditVariant;
import pelvitix.entities.mobs.drowned.DrownedVariant;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.syncher.EntityDataSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModDataSerializers {
	public static final DeferredRegister<EntityDataSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.Keys.ENTITY_DATA_SERIALIZERS, "witcherworld");
	
	/**
	 * The write and read calls must stay matched: m_130066_ consumes exactly what m_130068_ wrote
	 * and is given the target class to rebuild a BanditVariant.
	 */
	public static final EntityDataSerializer<BanditVariant> BANDIT_TYPE_SERIALIZER = new EntityDataSerializer<BanditVariant>() {
	    @Override
	    public void m_6856_(FriendlyByteBuf buf, BanditVariant type) {
	        buf.m_130068_(type);
	    }

	    @Override
	    public BanditVariant m_6709_(FriendlyByteBuf buf) {
	        return buf.m_130066_(BanditVariant.class);
	    }

	    @Override
	    public BanditVariant m_7020_(BanditVariant type) {
	        return type;
	    }
	};
	
	public static final EntityDataSerializer<DrownedVariant> DROWNED_TYPE_SERIALIZER = new EntityDataSerializer<DrownedVariant>() {
	    @Override
	    public void m_6856_(FriendlyByteBuf buf, DrownedVariant type) {
	        buf.m_130068_(type);
	    }

	    @Override
	    public DrownedVariant m_6709_(FriendlyByteBuf buf) {
	        return buf.m_130066_(DrownedVariant.class);
	    }

	    @Override
	    public DrownedVariant m_7020_(DrownedVariant type) {
	        return type;
	    }
	};

	/**
	 * Suppliers return the already built constants, so each registered serializer and its static
	 * field are one object and entity code can use either.
	 */
	public static final RegistryObject<EntityDataSerializer<?>> BANDIT_TYPE = SERIALIZERS.register("bandit_type", () -> BANDIT_TYPE_SERIALIZER);
	public static final RegistryObject<EntityDataSerializer<?>> DROWNED_TYPE = SERIALIZERS.register("drowned_type", () -> DROWNED_TYPE_SERIALIZER);
	
	
}
