/*
 * Client-only mod-bus listener that loads the "rift_shader" shader when shaders are registered and
 * keeps it in a static field. ModRenderTypes reads that field through getRiftShader().
 */
package pelvitix.init;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;

import java.io.IOException;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD, modid = "witcherworld")
public class ModShaders {
    /**
     * This stays null until the callback passed to registerShader runs, and it is replaced
     * whenever the event fires again.
     */
    private static ShaderInstance RIFT_SHADER;

    public static ShaderInstance getRiftShader() {
        return RIFT_SHADER;
    }

    @SubscribeEvent
    public static void onRegisterShaders(RegisterShadersEvent event) throws IOException {
        // The ShaderInstance constructor reads the shader's resources and can throw IOException,
        // which this method passes on to its caller.
        event.registerShader(new ShaderInstance(event.getResourceProvider(), new ResourceLocation("witcherworld", "rift_shader"), DefaultVertexFormat.f_85814_), shader -> RIFT_SHADER = shader);
    }
}
