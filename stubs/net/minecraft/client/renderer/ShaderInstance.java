// Stand-in for Minecraft's ShaderInstance: only what witcherworld calls; not the real class.
package net.minecraft.client.renderer;

import java.io.IOException;

import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;

/** A shader program by name and vertex format; nothing is compiled. */
public class ShaderInstance {
    private final ResourceLocation name;
    private final VertexFormat vertexFormat;

    /**
     * Nothing is loaded here, so this never throws, unlike the real constructor.
     */
    public ShaderInstance(ResourceProvider resourceProvider, ResourceLocation shaderLocation, VertexFormat vertexFormat) throws IOException {
        this.name = shaderLocation;
        this.vertexFormat = vertexFormat;
    }
}
