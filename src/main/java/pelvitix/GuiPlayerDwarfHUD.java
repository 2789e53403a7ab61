/*
 * Draws pickaxe icons for players who have the DwarfExcellentMiner ability. Eight icons follow the
 * dwarf capability's iron pickaxe value, and two more, further left, follow the diamond value.
 * Each icon stands for two units and is drawn full, half or empty from a section of a 45-by-9
 * texture. The row is skipped when the abilities or dwarf capability is missing or the ability is
 * empty.
 */
package pelvitix;

import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.capability.dwarf.IPlayerDwarf;
import pelvitix.capability.dwarf.PlayerDwarfCapability;
import pelvitix.skills.dwarves.mining.DwarfExcellentMiner;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class GuiPlayerDwarfHUD {

	@OnlyIn(Dist.CLIENT)
	private static final Minecraft minecraft = Minecraft.m_91087_();
	private static final ResourceLocation texture = new ResourceLocation("witcherworld","textures/gui/dwarf_ui");
	
    @OnlyIn(Dist.CLIENT)
    public void drawHUD(GuiGraphics guiGraphics, int screenWidth, int screenHeight) {
        guiGraphics.m_280168_();
        
        IPlayerAbilities abilities = PlayerAbilitiesCapabilities.getAbility(minecraft.f_91074_).orElse(null);
        if (abilities == null) {
            return;
        }
        if (abilities.getAbility(DwarfExcellentMiner.INSTANCE).isEmpty()) {
            return;
        }
        
        int baseY = screenHeight - 39;
        int rows = Mth.m_14167_((float)1);
        int rowSpacing = Math.max(10 - (rows - 2), 3);
        // iconY starts 39 pixels above the bottom of the screen and is raised by (rows - 1) *
        // rowSpacing plus 10. rowSpacing never drops below 3.
        int iconY = baseY - (rows - 1) * rowSpacing - 10;
        
        // Move up one row when the air bar is shown
        int maxAirSupply = minecraft.f_91074_.m_6062_();
        int airSupply = Math.min(minecraft.f_91074_.m_20146_(), maxAirSupply);
        if (minecraft.f_91074_.m_204029_(FluidTags.f_13131_) || airSupply < maxAirSupply) {
        	iconY -= 9;
        }

        IPlayerDwarf dwarf = PlayerDwarfCapability.getDwarf(minecraft.f_91074_).orElse(null);
        if (dwarf == null) {
            return;
        }
        
    	int ironPickaxe = dwarf.getIronPickaxe();
    	int diamondPickaxe = dwarf.getDiamondPickaxe();
    	
        ResourceLocation tex = new ResourceLocation("witcherworld","textures/gui/dwarf_ui.png");
        
        // Slot s covers units 2s+1 and 2s+2. A value above 2s+1 draws the full icon (u=9), a value
        // equal to it draws the half icon (u=18), and a lower value draws the empty one (u=0). The
        // three tests exclude each other, so each slot draws exactly one icon. For example,
        // ironPickaxe = 5 gives slots 0–1 full, slot 2 half and slots 3–7 empty. Slots run right
        // to left in steps of 8 pixels, and values of 16 or more fill all eight.
        for(int slot = 0; slot < 8; ++slot) {
        	int iconX = screenWidth / 2 + 91 - slot * 8 - 9;
           	if(slot * 2 + 1 < ironPickaxe)
           	{
           		guiGraphics.m_280163_(tex, iconX, iconY, 9F, 0F, 9, 9, 45, 9);
           	}
     		if(slot * 2 + 1 == ironPickaxe) {
    			guiGraphics.m_280163_(tex, iconX, iconY, 18F, 0F, 9, 9, 45, 9);
    		}
     		if(slot * 2 + 1 > ironPickaxe) {
     			guiGraphics.m_280163_(tex, iconX, iconY, 0F, 0F, 9, 9, 45, 9);
     		}
        }
        
        // Uses the same scheme with two slots, full at u=27 and half at u=36, placed 63 pixels
        // further left plus one more pixel. Values above 4 therefore look the same as 4.
        for(int slot = 0; slot < 2; ++slot) {
        	int iconX = screenWidth / 2 + 91 - 63 - slot * 8 - 10;
           	if(slot * 2 + 1 < diamondPickaxe)
           	{
           		guiGraphics.m_280163_(tex, iconX, iconY, 27F, 0F, 9, 9, 45, 9);
           	}
     		if(slot * 2 + 1 == diamondPickaxe) {
    			guiGraphics.m_280163_(tex, iconX, iconY, 36F, 0F, 9, 9, 45, 9);
    		}
     		if(slot * 2 + 1 > diamondPickaxe) {
     			guiGraphics.m_280163_(tex, iconX, iconY, 0F, 0F, 9, 9, 45, 9);
     		}
        }
     
    }
}
