// Stand-in for Minecraft's ResourceManager: the data packs' files; not the real interface.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public interface ResourceManager extends ResourceProvider {
    // The files data/<namespace>/<folder>/**<suffix>, by namespace:<path under folder, suffix dropped>.
    Map<ResourceLocation, Supplier<InputStream>> listResources(String folder, String suffix) throws IOException;
}
