package pelvitix.entities.mobs.bandits;

import java.util.Random;

import net.minecraft.resources.ResourceLocation;

/**
 * Each variant pairs the id saved in NBT with a texture under the witcherworld namespace.
 * getTypeById maps a saved id back and returns BANDIT_1 for unknown or null ids, since
 * equals(null) is false. getRandom picks uniformly over values().
 */
public enum BanditVariant {
	BANDIT_1("bandit_1", new ResourceLocation("witcherworld", "textures/entity/bandit.png")),
	BANDIT_2("bandit_2", new ResourceLocation("witcherworld", "textures/entity/bandit_2.png"));

	public final String id;
	public final ResourceLocation texture;
	
	BanditVariant(String id, ResourceLocation txt) {
		this.id = id;
		this.texture = txt;
	}
	
	public ResourceLocation getTexture() {
		return this.texture;
	}

	public static BanditVariant getTypeById(String id) {
		for (BanditVariant type : BanditVariant.values()) {
			if (type.id.equals(id)) {
				return type;
			}
		}
		return BANDIT_1;
	}
	
	public static BanditVariant getRandom(Random rand) {
		BanditVariant type = BanditVariant.values()[rand.nextInt(BanditVariant.values().length)];
		return type;
	}
}
