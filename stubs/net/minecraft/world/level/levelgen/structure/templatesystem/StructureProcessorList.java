// Stand-in for Minecraft's StructureProcessorList: only what witcherworld calls; not the real class.
package net.minecraft.world.level.levelgen.structure.templatesystem;

// A list of processors applied to structure pieces; no processor is simulated, so it holds none.
public class StructureProcessorList {
}
