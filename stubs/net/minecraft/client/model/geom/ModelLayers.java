// Stand-in for Minecraft's ModelLayers: only what witcherworld calls; not the real class.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

/** The game's own model layers that the mod bakes: the player, its head and its armour layers. */
public class ModelLayers {
    public static final ModelLayerLocation f_171162_ = new ModelLayerLocation(new ResourceLocation("minecraft", "player"), "main");
    public static final ModelLayerLocation f_171166_ = new ModelLayerLocation(new ResourceLocation("minecraft", "player_slim"), "main");
    public static final ModelLayerLocation f_171163_ = new ModelLayerLocation(new ResourceLocation("minecraft", "player_head"), "main");
    public static final ModelLayerLocation f_171164_ = new ModelLayerLocation(new ResourceLocation("minecraft", "player"), "inner_armor");
    public static final ModelLayerLocation f_171165_ = new ModelLayerLocation(new ResourceLocation("minecraft", "player"), "outer_armor");
    public static final ModelLayerLocation f_171167_ = new ModelLayerLocation(new ResourceLocation("minecraft", "player_slim"), "inner_armor");
    public static final ModelLayerLocation f_171168_ = new ModelLayerLocation(new ResourceLocation("minecraft", "player_slim"), "outer_armor");
}
