/*
 * Adds the MCA block and the decoctions item to WitcherWorldTabs.MAIN_TAB while that tab's
 * contents are being built.
 */
package pelvitix.integrations.mca.init;

import pelvitix.init.WitcherWorldTabs;

import net.minecraft.world.level.ItemLike;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;

public class MCATabs {


    public static void addItems(BuildCreativeModeTabContentsEvent event) {
        if (event.getTab() == WitcherWorldTabs.MAIN_TAB.get()) {
            // The block's presence gates both entries, since both registrations use the same mod
            // and version check.
            if (MCABlocks.MCA_BLOCK.isPresent()){
                event.m_246326_((ItemLike) MCABlocks.MCA_BLOCK.get());
                event.m_246326_((ItemLike) MCAItems.MCA_DECOCTIONS_OF_GRASSES.get());
            }
        }
    }
}
