// Stand-in for Minecraft's CreativeModeTab: only what witcherworld calls; not the real class.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final List<ItemStack> displayItems = new ArrayList<>();

    CreativeModeTab(Component displayName, Supplier<ItemStack> iconGenerator) {
        this.displayName = displayName;
        this.iconGenerator = iconGenerator;
    }

    // buildContents (the client, as it shows the tabs): the tab's items are what mods add through Forge's
    // BuildCreativeModeTabContentsEvent on the mod bus (the game's own items are not listed here); a stack twice is refused
    public void buildContents(ResourceKey<CreativeModeTab> key) {
        BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(this, key);
        FMLJavaModLoadingContext.get().getModEventBus().post(event);
        displayItems.clear();
        for (ItemStack stack : event.getEntries()) {
            if (displayItems.stream().anyMatch(s -> ItemStack.m_150942_(s, stack)))
                throw new IllegalStateException("the same item stack twice in a creative tab: " + stack);
            displayItems.add(stack);
        }
    }

    // getDisplayItems
    public List<ItemStack> getDisplayItems() {
        // A fixed, unmodifiable snapshot; Minecraft hands out the tab's live collection.
        return List.copyOf(displayItems);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Component displayName = Component.m_237119_();
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;

        public Builder m_257941_(Component displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.iconGenerator = icon;
            return this;
        }

        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(displayName, iconGenerator);
        }
    }

    // what a tab's contents are given to
    public interface Output {
        void m_246342_(ItemStack stack);

        default void m_246326_(ItemLike item) {
            m_246342_(new ItemStack(item));
        }
    }
}
