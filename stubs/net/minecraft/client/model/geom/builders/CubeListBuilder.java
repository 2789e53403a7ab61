// Stand-in for Minecraft's CubeListBuilder: only what witcherworld calls; not the real class.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

/** The boxes of a part, as given; they are never drawn. */
public class CubeListBuilder {
    private final List<float[]> cubes = new ArrayList<>();
    private int xTexOffs;
    private int yTexOffs;
    private boolean mirror;

    // create
    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    // texOffs
    public CubeListBuilder m_171514_(int xTexOffs, int yTexOffs) {
        this.xTexOffs = xTexOffs;
        this.yTexOffs = yTexOffs;
        return this;
    }

    // mirror
    public CubeListBuilder m_171480_() {
        return m_171555_(true);
    }

    public CubeListBuilder m_171555_(boolean mirror) {
        this.mirror = mirror;
        return this;
    }

    // addBox(originX, originY, originZ, dimX, dimY, dimZ, deformation)
    public CubeListBuilder m_171488_(float originX, float originY, float originZ, float dimensionX, float dimensionY, float dimensionZ, CubeDeformation deformation) {
        // The deformation is dropped; the game grows the box by it.
        this.cubes.add(new float[] {originX, originY, originZ, dimensionX, dimensionY, dimensionZ, this.xTexOffs, this.yTexOffs, this.mirror ? 1 : 0});
        return this;
    }
}
