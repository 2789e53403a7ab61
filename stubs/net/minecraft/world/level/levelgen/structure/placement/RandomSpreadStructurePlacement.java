// Stand-in for Minecraft's RandomSpreadStructurePlacement: only what witcherworld calls; not the real class.
package net.minecraft.world.level.levelgen.structure.placement;

// One structure per cell of spacing chunks, kept separation chunks from the cell's edge.
public abstract class RandomSpreadStructurePlacement extends StructurePlacement {
    private final int spacing;
    private final int separation;
    private final RandomSpreadType spreadType;
    private final int salt;

    public RandomSpreadStructurePlacement(int spacing, int separation, RandomSpreadType spreadType, int salt) {
        this.spacing = spacing;
        this.separation = separation;
        this.spreadType = spreadType;
        this.salt = salt;
    }
}
