// Stand-in for Minecraft's EntityModelSet: only what witcherworld calls; not the real class.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * The layer definitions by location, baked on request. The game's own layers that the mod bakes are
 * present with their named parts but no boxes; the host adds the mod's layers with {@link #register}.
 */
public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();

    public EntityModelSet() {
        register(ModelLayers.f_171163_, partsOnly(64, 64, "head"));
        for (ModelLayerLocation humanoid : new ModelLayerLocation[] {ModelLayers.f_171162_, ModelLayers.f_171166_, ModelLayers.f_171164_, ModelLayers.f_171165_, ModelLayers.f_171167_, ModelLayers.f_171168_})
            register(humanoid, partsOnly(64, 64, "head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"));
    }

    private static LayerDefinition partsOnly(int texWidth, int texHeight, String... parts) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        for (String part : parts)
            root.m_171599_(part, CubeListBuilder.m_171558_(), PartPose.f_171404_);
        return LayerDefinition.m_171565_(mesh, texWidth, texHeight);
    }

    /** The host's hook for the layer definitions registered by mods. */
    public void register(ModelLayerLocation location, LayerDefinition definition) {
        this.roots.put(location, definition);
    }

    // bakeLayer
    public ModelPart m_171103_(ModelLayerLocation location) {
        LayerDefinition definition = this.roots.get(location);
        if (definition == null)
            throw new IllegalArgumentException("No model for layer " + location);
        return definition.m_171564_();
    }
}
