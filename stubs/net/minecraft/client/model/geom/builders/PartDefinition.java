// Stand-in for Minecraft's PartDefinition: only what witcherworld calls; not the real class.
package net.minecraft.client.model.geom.builders;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

/** A named tree of parts with their poses. */
public class PartDefinition {
    private final CubeListBuilder cubes;
    private final PartPose partPose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(CubeListBuilder cubes, PartPose partPose) {
        this.cubes = cubes;
        this.partPose = partPose;
    }

    // addOrReplaceChild
    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose partPose) {
        PartDefinition child = new PartDefinition(cubes, partPose);
        this.children.put(name, child);
        return child;
    }

    // bake
    public ModelPart m_171583_(int texWidth, int texHeight) {
        Map<String, ModelPart> baked = new HashMap<>();
        this.children.forEach((name, child) -> baked.put(name, child.m_171583_(texWidth, texHeight)));
        // This stub bakes no boxes, and texWidth and texHeight only pass on to the children, while
        // Minecraft's bake turns the part's cubes into boxes.
        ModelPart part = new ModelPart(baked);
        part.m_171322_(this.partPose);
        return part;
    }
}
