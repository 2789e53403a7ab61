/*
 * Builds one scrollable list of recipe items for a single crafting category and tab, filtered by
 * the player's class and sorted by base name and then by tier prefix. The constructor pulls
 * matching recipes from ModRecipes.AllRecipes, sorts them and adds one ItemEntry for each allowed
 * recipe. Each entry owns a Button whose click writes the item's ResourceLocation and this list's
 * category into the shared CraftingScreen fields selected and selectedCategory. The list skips its
 * superclass calls unless craft.index equals id and craft.trading differs from isCraft, so several
 * lists can share one screen with only one acting at a time.
 */
package pelvitix.gui.crafting;

import com.google.common.collect.ImmutableList;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.data.crafting.ModRecipes;
import pelvitix.gui.bestiary.UsefulSlot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;

public class CustomCategoryList extends ContainerObjectSelectionList<CustomCategoryList.Entry> {
    final CraftingScreen craft;
     int maxNameWidth;
    public int id = 0;
    public String itemDisplay;
    String category;
    boolean isCraft;

    public CustomCategoryList(CraftingScreen screen,int width,int height,  Minecraft minecraft, int id,String category,String itm,boolean isCraft) {
        // The superclass receives a top of 32, a bottom of height - 55 + 4 (height minus 51) and a
        // fixed row height of 20.
        super(minecraft,  width, height, 32, height - 55 + 4,  20);
        this.itemDisplay = itm;
        this.category = category;
        this.id = id;
        this.craft = screen;
        this.isCraft = isCraft;

        // Filtering uses exact string equality between each recipe's category and the category
        // passed in.
        List<ModRecipes> recipes = new ArrayList<>();
        ModRecipes.AllRecipes.forEach(k->{
            if(k.getCategory().equals(this.category)){
                recipes.add(k);
            }
        });
        Collections.sort(recipes, new Comparator<ModRecipes>() {
            @Override
            public int compare(ModRecipes p1, ModRecipes p2) {
                // The sort key is the text after the first colon of the item id, so an id with no
                // colon makes index 1 throw ArrayIndexOutOfBoundsException.
                String potion1 = p1.getItemId().split(":")[1];
                String potion2 = p2.getItemId().split(":")[1];

                // Logica di ordinamento personalizzata in base al prefisso
                String basePotion1 = removePrefix(potion1);
                String basePotion2 = removePrefix(potion2);

                // Confronta prima le radici delle pozioni
                int comparison = basePotion1.compareTo(basePotion2);

                // Example: enhanced_swallow and swallow share the base swallow, so their prefix
                // values 2 and 1 put swallow first, and a grandmaster_ variant (5) sorts after
                // both.
                if (comparison == 0) {
                    // Se le radici sono uguali, ordina in base al prefisso
                    comparison = getPrefixValue(potion1).compareTo(getPrefixValue(potion2));
                }

                return comparison;
            }

            // Prefixes are tested in a fixed order and at most one is stripped, so a doubled
            // prefix leaves the second one in the base name.
            private String removePrefix(String potion) {
                if (potion.startsWith("grandmaster_")) return potion.substring("grandmaster_".length());
                if (potion.startsWith("mastercrafted_")) return potion.substring("mastercrafted_".length());
                if (potion.startsWith("superior_")) return potion.substring("superior_".length());
                if (potion.startsWith("enhanced_")) return potion.substring("enhanced_".length());
                return potion;  // Nessun prefisso, ritorna la radice
            }

            // Ranks are none 1, enhanced 2, superior 3, mastercrafted 4 and grandmaster 5, and
            // Integer.compareTo turns them into ascending order.
            private Integer getPrefixValue(String potion) {
                // Assegna un valore per determinare l'ordine
                if (potion.startsWith("grandmaster_")) return 5;
                if (potion.startsWith("mastercrafted_")) return 4;
                if (potion.startsWith("superior_")) return 3;
                if (potion.startsWith("enhanced_")) return 2;
                return 1;  // Nessun prefisso viene messo per primo
            }
        });

        IPlayerClass pcla = (IPlayerClass) PlayerClassCapability.getPlayerClass(Minecraft.m_91087_().f_91074_).orElse(null);
        recipes.forEach(i->{
            // An empty class list shows the recipe without consulting pcla; otherwise the player's
            // class id must appear in the list.
            if(i.getClass_can_use().isEmpty() || i.getClass_can_use().contains(pcla.getclass().getId())) {
                // Entries are added in sorted order, so the rows follow the comparator.
                this.m_7085_(new ItemEntry(i.getItemId()));
            }
        });
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int index, int top, float left) {
        // All three overrides share this gate: the list acts only when the screen's index matches
        // this list's id and the screen's trading flag is the opposite of isCraft.
        if(craft.index!=id||this.craft.trading == isCraft)return;
        super.m_88315_(guiGraphics,index,top,left);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Returning false reports the event as unhandled, so the screen can offer it to other
        // listeners.
        if(craft.index!=id||this.craft.trading == isCraft)return false;
        return super.m_6375_(mouseX,mouseY,button);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        if(craft.index!=id||this.craft.trading == isCraft)return false;
        return super.m_6050_(mouseX,mouseY,delta);
    }

    @Override
    protected int m_5756_() {
        return 99940;
    }

    @OnlyIn(Dist.CLIENT)
    public abstract static class Entry extends ContainerObjectSelectionList.Entry<CustomCategoryList.Entry> {

    }

    @OnlyIn(Dist.CLIENT)
    public class ItemEntry extends CustomCategoryList.Entry {

        final String name;
        final ResourceLocation res;
        final ItemStack item;
        private final Button entryButton;


        public ItemEntry(String id) {
            this.res = new ResourceLocation(id);
            this.item = new ItemStack((ItemLike) ForgeRegistries.ITEMS.getValue(res));
            name = this.item.m_41786_().getString();
            entryButton = Button.m_253074_(Component.m_237113_(name), (button) -> {
                // The button only records the choice on the CraftingScreen; capturing this list's
                // category tells the screen which list the choice came from.
                craft.selected = this.res;
                craft.selectedCategory = category;
            }).m_252987_(0,0,225,20).m_253136_();
        }

        public void m_6311_(GuiGraphics guiGraphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovering, float partialTick) {

            // Position is reset on every call because rows scroll: x stays 36 and y comes from the
            // row's bottom edge, so top 100 and height 20 give y 102 and an item y of 104.
            this.entryButton.m_252865_(36);
            this.entryButton.m_253211_(top + height - 18);
            // Both button flags follow whether the screen's index matches this list's id.
            this.entryButton.f_93624_ = craft.index==id;
            this.entryButton.f_93623_ = craft.index==id;
            this.entryButton.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
            guiGraphics.m_280203_(this.item,39, top + height - 16);
            // A new UsefulSlot is appended to craft.useSlot on every call, at the same coordinates
            // as the item stack, and nothing in this class clears that list.
            craft.useSlot.add(new UsefulSlot(this.item,39,top + height - 16));
        }

        public boolean changeFocus(boolean focus) {
            return false;
        }

        /**
         * The button is the row's only child listener, so mouse events on the row go to it.
         */
        public List<? extends GuiEventListener> m_6702_() {
            return ImmutableList.of(this.entryButton);
        }

        /**
         * Narration reports the item's display name as the title.
         */
        public List<? extends NarratableEntry> m_142437_() {
            return ImmutableList.of(new NarratableEntry() {
                public NarratableEntry.NarrationPriority m_142684_() {
                    return NarratableEntry.NarrationPriority.HOVERED;
                }

                public void m_142291_(NarrationElementOutput output) {
                    output.m_169143_(NarratedElementType.TITLE, name);
                }
            });
        }
    }

}
