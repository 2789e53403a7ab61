// Stand-in for Forge's ExistingFileHelper: only what witcherworld calls; not the real class.
package net.minecraftforge.common.data;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;

/** In data generation: tells whether a resource the generated files refer to exists (on the classpath here). */
public class ExistingFileHelper {
    public static class ResourceType {
        final PackType packType;
        final String suffix;
        final String prefix;

        public ResourceType(PackType type, String suffix, String prefix) {
            this.packType = type;
            this.suffix = suffix;
            this.prefix = prefix;
        }
    }

    public boolean exists(ResourceLocation loc, ResourceType type) {
        String root = type.packType == PackType.SERVER_DATA ? "data" : "assets";
        String path = root + "/" + loc.m_135827_() + "/" + type.prefix + loc.m_135815_() + type.suffix;
        // Only the classpath counts; Forge's helper also counts files it tracks as generated.
        return ExistingFileHelper.class.getClassLoader().getResource(path) != null;
    }
}
