// Stand-in for Minecraft's StructurePoolElement: only what witcherworld calls; not the real class.
package net.minecraft.world.level.levelgen.structure.pools;

public abstract class StructurePoolElement {
    private final StructureTemplatePool.Projection projection;

    protected StructurePoolElement(StructureTemplatePool.Projection projection) {
        this.projection = projection;
    }
}
