package pelvitix.gui.bestiary;

import com.mojang.blaze3d.systems.RenderSystem;

import pelvitix.data.mobTypes.ModMobTypes;
import pelvitix.data.quests.contracts.ModBestiary;
import pelvitix.gui.WitcherScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The bestiary: one page of entries per mob family, a search page, and an open entry showing the
 * mob, what it is vulnerable to and its description. The lists on the right half are drawn and
 * gated by themselves through index and selectedMobId.
 */
public class BestiaryScreen extends WitcherScreen<ContainerBestiary> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("witcherworld", "textures/gui/bestiary.png");
    /**
     * Page of the search results, apart from the family pages numbered from 0.
     */
    private static final int SEARCH_PAGE = 99;

    /**
     * Entries by the id an entry is opened with. The bestiary map is keyed that way already: an
     * unnamed entry by its mob id, a named one by its file id.
     */
    public final Map<String, ModBestiary> entriesPool = ModBestiary.registeredBestiary;
    public String selectedMobId;
    /**
     * Set when an entry is opened; the description is rebuilt on the next frame.
     */
    public boolean entryOpened;
    /**
     * The page shown: a family page, SEARCH_PAGE, or -1 while an entry is open.
     */
    public int index = 0;
    /**
     * The page an open entry goes back to.
     */
    public int lastIndex = 0;
    public EditBox search;

    private final List<BestiaryCategoryList> categories = new ArrayList<>();
    private BestiaryCategoryList searchList;
    private BestiaryDescriptionList description;
    private Button back;
    private String lastSearch = "";
    private final List<UsefulSlot> useSlot = new ArrayList<>();
    /**
     * The open entry's mob, built once per entry for the preview.
     */
    private Entity shownMob;
    private String shownMobId = "";

    public BestiaryScreen(ContainerBestiary menu, Inventory inv, Component title) {
        super(menu, title);
        this.imageWidth = 300;
        this.imageHeight = 200;
        // The server may name an entry to open straight away; an unknown one is ignored.
        this.selectedMobId = this.entriesPool.containsKey(menu.mobId) ? menu.mobId : "";
        // -1 hides every list page, so only the entry named by the server shows.
        this.entryOpened = !this.selectedMobId.isEmpty();
        if (this.entryOpened) {
            this.index = -1;
        }
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // This method runs again on a resize, so the lists from the previous layout are dropped
        // before new ones are added.
        this.categories.clear();
        int left = this.f_96543_ / 2 - 130;
        int top = this.f_96544_ / 4 - 10;

        this.search = this.m_142416_(new EditBox(this.f_96547_, left, top, 122, 20, Component.m_237115_("witcherworld.search")));
        int page = 0;
        for (ModMobTypes.Types type : ModMobTypes.Types.values()) {
            // Only mob families get a page; the signs are not kinds of mobs.
            if (!type.render) {
                continue;
            }
            BestiaryCategoryList list = new BestiaryCategoryList(this, 230, this.f_96544_, this.f_96541_, page, type.getName(), false);
            list.m_93507_(this.f_96543_ / 2);
            this.categories.add(list);
            this.m_7787_(list);
            // A fresh local for each button, because the lambda cannot capture page, which keeps
            // changing.
            int id = page;
            // Two columns of page buttons under the search box.
            this.m_142416_(new BestiaryButton(left + (page % 2) * 62, top + 24 + (page / 2) * 22, 60, 20, Component.m_237115_("witcherworld.bestiary." + type.getName()), b -> openPage(id)));
            page++;
        }
        // Built with no family, so it starts empty; the search box fills it.
        this.searchList = new BestiaryCategoryList(this, 230, this.f_96544_, this.f_96541_, SEARCH_PAGE, "", false);
        this.searchList.m_93507_(this.f_96543_ / 2);
        this.categories.add(this.searchList);
        this.m_7787_(this.searchList);

        this.description = new BestiaryDescriptionList(this, 230, this.f_96544_, this.f_96541_, -1);
        this.description.m_93507_(this.f_96543_ / 2);
        this.m_7787_(this.description);
        this.back = this.m_142416_(Button.m_253074_(Component.m_237115_("gui.back"), b -> openPage(this.lastIndex)).m_252987_(left, top + 150, 122, 20).m_253136_());
        // A resize rebuilds the lists, so an open entry needs its description again.
        this.entryOpened = !this.selectedMobId.isEmpty();
    }

    /**
     * Shows a page and closes any open entry.
     */
    private void openPage(int page) {
        this.index = page;
        // Clearing the id is what closes the entry, because the back button, preview and
        // vulnerability slots all key on it.
        this.selectedMobId = "";
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(guiGraphics);
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1, 1, 1, 1);
        int edgeSpacingX = (this.f_96543_ - this.imageWidth) / 2;
        int edgeSpacingY = (this.f_96544_ - this.imageHeight) / 2;
        guiGraphics.m_280218_(TEXTURE, edgeSpacingX, edgeSpacingY, 0, 0, this.imageWidth, this.imageHeight);

        // A changed search text refills the search page and shows it.
        if (!this.search.m_94155_().equals(this.lastSearch)) {
            this.lastSearch = this.search.m_94155_();
            this.searchList.UpdateList();
            openPage(SEARCH_PAGE);
        }
        // An id that is not in the pool leaves the previous description in place.
        if (this.entryOpened && this.entriesPool.containsKey(this.selectedMobId)) {
            this.description.updateDescription(this);
        }
        // Cleared on every frame, so the description is rebuilt once per opening rather than on
        // every frame.
        this.entryOpened = false;

        this.categories.forEach(c -> c.m_88315_(guiGraphics, mouseX, mouseY, partialTicks));
        this.description.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);

        // Refilled on every frame from the open entry, so the tooltip never sees the slots of an
        // entry that has been closed.
        this.useSlot.clear();
        ModBestiary entry = this.entriesPool.get(this.selectedMobId);
        this.back.f_93624_ = entry != null;
        if (entry != null) {
            int left = this.f_96543_ / 2 - 130;
            int top = this.f_96544_ / 4 - 10;
            // Compared by mob id, so several entries for the same mob reuse one preview entity.
            if (!this.shownMobId.equals(entry.getMobId())) {
                this.shownMobId = entry.getMobId();
                this.shownMob = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(entry.getMobId())).m_20615_(this.f_96541_.f_91073_);
            }
            // The mob stands in the middle of the left half and looks at the mouse.
            if (this.shownMob instanceof LivingEntity living) {
                InventoryScreen.m_274545_(guiGraphics, left + 61, top + 110, entry.getMobRenderScale(), (float) (left + 61 - mouseX), (float) (top + 50 - mouseY), living);
            }
            // What the mob is vulnerable to, in one row above the back button.
            List<String> items = entry.getVulnerableAgainst();
            for (int i = 0; i < items.size(); i++) {
                // Slots are 18 pixels apart. For example, the third item (i = 2) sits at left +
                // 36.
                UsefulSlot slot = new UsefulSlot(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(items.get(i)))), left + i * 18, top + 128);
                guiGraphics.m_280203_(slot.getItem(), slot.x, slot.y);
                this.useSlot.add(slot);
            }
        }

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        // Called after super, so the item tooltips draw above the widgets.
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void renderTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        super.renderTooltip(guiGraphics, mouseX, mouseY);
        for (UsefulSlot slot : this.useSlot) {
            // The hover area is the 16 by 16 icon, so the 2-pixel gaps between slots show no
            // tooltip.
            if (mouseX >= slot.x && mouseY >= slot.y && mouseX < slot.x + 16 && mouseY < slot.y + 16) {
                guiGraphics.m_280153_(this.f_96547_, slot.getItem(), mouseX, mouseY);
            }
        }
    }
}
