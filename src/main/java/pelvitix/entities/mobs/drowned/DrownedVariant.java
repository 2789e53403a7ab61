/*
 * Lists four drowned appearance variants, each pairing a string id with a texture in the
 * witcherworld namespace; getTypeById maps a stored id back to a variant and getRandom picks one
 * with equal odds.
 */
package pelvitix.entities.mobs.drowned;

import java.util.Random;

import net.minecraft.resources.ResourceLocation;

public enum DrownedVariant {
	DROWNED_1("drowned_1", new ResourceLocation("witcherworld", "textures/entity/drowned/drowned_1.png")),
	DROWNED_2("drowned_2", new ResourceLocation("witcherworld", "textures/entity/drowned/drowned_2.png")),
	DROWNED_3("drowned_3", new ResourceLocation("witcherworld", "textures/entity/drowned/drowned_3.png")),
	DROWNED_4("drowned_4", new ResourceLocation("witcherworld", "textures/entity/drowned/drowned_4.png"));

	public final String id;
	public final ResourceLocation texture;
	
	private DrownedVariant(String id, ResourceLocation txt) {
		this.id = id;
		this.texture = txt;
	
	}
	
	public ResourceLocation getTexture() {
		return this.texture;
	}

	/**
	 * An unknown id, or a null one (it matches nothing because equals is called on each variant's
	 * id), falls back to DROWNED_1 instead of failing.
	 */
	public static DrownedVariant getTypeById(String id) {
		for(DrownedVariant type : values()) {
			if(type.id.equals(id)) {
				return type;
			}
		}
		return DROWNED_1;
	}
	
	public static DrownedVariant getRandom(Random rand) {
		DrownedVariant type = values()[rand.nextInt(values().length)];
		return type;
	}
	
}
