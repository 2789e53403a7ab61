/*
 * Replaces the drawing of a boss bar when its id matches a loaded entity whose type id is
 * configured for a custom bar. The bar uses one 200×36 texture made of three 12-pixel rows. In
 * every unmatched case the method returns without cancelling, which leaves the default bar in
 * place.
 */
package pelvitix.gui;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderSystem;

import pelvitix.CommonConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.registries.ForgeRegistries;

@OnlyIn(Dist.CLIENT)
public class BossBarRender{
	public static final int SIZE = 196;
    public static void onBossRender(CustomizeGuiOverlayEvent.BossEventProgress ev) {
        if (ev.isCanceled() || 
        	Minecraft.m_91087_().f_91073_ == null)
            return;
        LerpingBossEvent info = ev.getBossEvent();
    	Minecraft mc = Minecraft.m_91087_();
        // Looks up the entity whose UUID equals the boss event's id.
        Entity entity = (Entity)(Object)mc.f_91073_.m_142646_().m_142694_(info.m_18860_());
        if(entity == null) {
        	return;
        }
        ResourceLocation mob = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        if(!CommonConfig.mobHasCustomBossBar(mob.toString())) {
        	return;
        }	
        // Only the path of the type id is used, so the namespace is left out of the file name.
        ResourceLocation texture = new ResourceLocation("witcherworld", "textures/gui/bossbars/"+mob.m_135815_()+".png");
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.setShader(GameRenderer::m_172817_);
        
        Window window = mc.m_91268_();

        ev.getGuiGraphics().m_280168_();

        // Centres the 200-pixel bar, e.g. a scaled width of 427 gives 213 - 100 = 113.
        int x = (window.m_85445_() / 2) - (200/2);
        
        int y;
            y = ev.getY();
        // Progress from 0 to 1 is multiplied by 196, e.g. 0.5 gives 98 pixels; the fill starts 2
        // pixels in, leaving a 2-pixel border on each side of the 200-pixel bar.
        float progressWidth = (info.m_142717_()) * SIZE;
        Component displayName = info.m_18861_();
        // Row v=12 is the background and is skipped when the bar is full; row 0 is the fill, drawn
        // only for a live entity; row 24 is drawn over both.
        if(progressWidth < SIZE)
            ev.getGuiGraphics().m_280163_(texture, x, y, 0, 12, 200, 12, 200, 36);
        if(progressWidth > 0 && entity.m_6084_())
            ev.getGuiGraphics().m_280163_(texture, x + 2, y,  2, 0, (int)progressWidth, 12, 200, 36);
        ev.getGuiGraphics().m_280163_(texture, x, y, 0, 24, 200, 12, 200, 36);
        // The name is centred 9 pixels above the bar, in white.
        ev.getGuiGraphics().m_280430_(Minecraft.m_91087_().f_91062_, displayName, window.m_85445_() / 2 - mc.f_91062_.m_92852_(displayName) / 2, y - 9, 16777215);

        // Adds 5 to the spacing before the next bar; cancelling keeps the default bar from drawing
        // as well.
        ev.setIncrement(ev.getIncrement() + 5); 
        ev.setCanceled(true);
    }
}
