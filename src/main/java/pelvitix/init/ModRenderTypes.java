/*
 * Builds one render type, "rift", which draws with the rift shader and two mod textures, and hands
 * it out through rift(). The shader shard holds the supplier ModShaders::getRiftShader rather than
 * a shader, so it reads whatever ModShaders holds at render time. That value is null until the
 * shader registration event has run.
 */
package pelvitix.init;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public abstract class ModRenderTypes {
    protected static final RenderStateShard.ShaderStateShard RENDERTYPE_RIFT_SHADER = new RenderStateShard.ShaderStateShard(ModShaders::getRiftShader);
    /**
     * This is built once when the class initialises, and the two m_173132_ calls add rift.png and
     * then rift2.png in that order.
     */
    private static final RenderType RIFT = RenderType.m_173215_
            (
                    "rift",
                    DefaultVertexFormat.f_85814_,
                    VertexFormat.Mode.QUADS,
                    256,
                    false, false,
                    RenderType.CompositeState.m_110628_()
                            .m_173292_(RENDERTYPE_RIFT_SHADER)
                            .m_173290_(RenderStateShard.MultiTextureStateShard.m_173127_().m_173132_(new ResourceLocation("witcherworld", "textures/entity/rift.png"), false, false).m_173132_(new ResourceLocation("witcherworld", "textures/entity/rift2.png"), false, false).m_173131_())
                            .m_110691_(false)
            );

    public static RenderType rift() {
        return ModRenderTypes.RIFT;
    }
}
