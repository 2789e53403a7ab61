// Stand-in for Forge's BuildCreativeModeTabContentsEvent: only what witcherworld calls; not the real class.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;

/** Mod bus: posted per creative tab as its contents are built; what listeners accept is added, in order. */
public class BuildCreativeModeTabContentsEvent extends Event implements CreativeModeTab.Output {
    private final CreativeModeTab tab;
    private final List<ItemStack> entries = new ArrayList<>();

    /**
     * The tab key is dropped here; Forge's event keeps it for getTabKey().
     */
    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab, ResourceKey<CreativeModeTab> tabKey) {
        this.tab = tab;
    }

    public CreativeModeTab getTab() {
        return tab;
    }

    @Override
    public void m_246342_(ItemStack stack) {
        entries.add(stack);
    }

    public void accept(Supplier<? extends ItemLike> item) {
        m_246326_(item.get());
    }

    public List<ItemStack> getEntries() {
        return List.copyOf(entries);
    }
}
