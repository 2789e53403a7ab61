// Stand-in for Minecraft's RenderStateShard: only what witcherworld calls; not the real class.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

/** One named part of a render state; setting it up changes nothing here. */
public abstract class RenderStateShard {
    protected final String f_110133_;

    /**
     * Takes only a name; Minecraft's shard also takes the setup and clear actions it runs around
     * drawing.
     */
    public RenderStateShard(String name) {
        this.f_110133_ = name;
    }

    @Override
    public String toString() {
        return this.f_110133_;
    }

    public static class ShaderStateShard extends RenderStateShard {
        private final Supplier<ShaderInstance> shader;

        public ShaderStateShard(Supplier<ShaderInstance> shader) {
            super("shader");
            this.shader = shader;
        }
    }

    public static class EmptyTextureStateShard extends RenderStateShard {
        public EmptyTextureStateShard(String name) {
            super(name);
        }
    }

    public static class MultiTextureStateShard extends EmptyTextureStateShard {
        private final List<ResourceLocation> textures;

        MultiTextureStateShard(List<ResourceLocation> textures) {
            super("multi_texture" + textures);
            this.textures = textures;
        }

        // builder
        public static Builder m_173127_() {
            return new Builder();
        }

        public static final class Builder {
            private final List<ResourceLocation> textures = new ArrayList<>();

            // add(texture, blur, mipmap)
            public Builder m_173132_(ResourceLocation texture, boolean blur, boolean mipmap) {
                // Blur and mipmap are dropped here; Minecraft keeps both with each texture.
                this.textures.add(texture);
                return this;
            }

            // build
            public MultiTextureStateShard m_173131_() {
                return new MultiTextureStateShard(List.copyOf(this.textures));
            }
        }
    }
}
