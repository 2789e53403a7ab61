// Stand-in for Minecraft's RenderType: only what witcherworld calls; not the real class.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.resources.ResourceLocation;

/** A named way of drawing (format, mode, state); here only its description is kept. */
public abstract class RenderType extends RenderStateShard {
    private final VertexFormat format;
    private final VertexFormat.Mode mode;
    private final int bufferSize;

    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize) {
        super(name);
        this.format = format;
        this.mode = mode;
        this.bufferSize = bufferSize;
    }

    private static RenderType named(String name) {
        // Each type from these factories shares one vertex format, quad mode, buffer size 256 and
        // empty state; Minecraft gives each its own shader, texture and format.
        return new CompositeRenderType(name, DefaultVertexFormat.f_85813_, VertexFormat.Mode.QUADS, 256, CompositeState.m_110628_().m_110691_(true));
    }

    // the fixed render types, named after their factory
    public static RenderType m_110463_() {
        return named("m_110463_");
    }

    public static RenderType m_110466_() {
        return named("m_110466_");
    }

    public static RenderType m_110496_() {
        return named("m_110496_");
    }

    public static RenderType m_286086_() {
        return named("m_286086_");
    }

    // the per-texture render type the mod draws entities and blocks with
    public static RenderType m_110473_(ResourceLocation texture) {
        return named("m_110473_[" + texture + "]");
    }

    // the scrolling (energy swirl) render type
    public static RenderType m_110436_(ResourceLocation texture, float u, float v) {
        return named("m_110436_[" + texture + "," + u + "," + v + "]");
    }

    // create
    public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        // The crumbling and sort-on-upload flags are dropped here; Minecraft keeps both on the
        // type.
        return new CompositeRenderType(name, format, mode, bufferSize, state);
    }

    private static final class CompositeRenderType extends RenderType {
        private final CompositeState state;

        CompositeRenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, CompositeState state) {
            super(name, format, mode, bufferSize);
            this.state = state;
        }
    }

    public static final class CompositeState {
        private final List<RenderStateShard> states;
        private final boolean outline;

        private CompositeState(List<RenderStateShard> states, boolean outline) {
            this.states = states;
            this.outline = outline;
        }

        // builder
        public static CompositeStateBuilder m_110628_() {
            return new CompositeStateBuilder();
        }

        public static final class CompositeStateBuilder {
            private final List<RenderStateShard> states = new ArrayList<>();

            // setShaderState
            public CompositeStateBuilder m_173292_(ShaderStateShard shader) {
                // Appends, so a second shader stays beside the first; Minecraft's builder keeps
                // only the last.
                this.states.add(shader);
                return this;
            }

            // setTextureState
            public CompositeStateBuilder m_173290_(EmptyTextureStateShard texture) {
                this.states.add(texture);
                return this;
            }

            // createCompositeState(outline)
            public CompositeState m_110691_(boolean outline) {
                return new CompositeState(List.copyOf(this.states), outline);
            }
        }
    }
}
