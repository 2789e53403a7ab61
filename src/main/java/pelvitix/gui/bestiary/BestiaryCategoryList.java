/*
 * Lists the bestiary entries of one category as a scrolling column of buttons inside the shared
 * bestiary screen. The constructor filters the global bestiary registry by category. The screen's
 * index and selected mob id decide whether the list draws or takes input. A click on an entry
 * writes the chosen id back into the screen, which then stops this list drawing, and UpdateList
 * rebuilds the entries filtered by the screen's search box.
 */
package pelvitix.gui.bestiary;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import pelvitix.data.mobTypes.ModMobTypes;
import pelvitix.data.mobTypes.customTypes.CustomModMobTypes;
import pelvitix.data.quests.contracts.ModBestiary;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

public class BestiaryCategoryList extends ContainerObjectSelectionList<BestiaryCategoryList.Entry> {

    final BestiaryScreen best;
    int maxNameWidth;
    public int id = 0;
    String category;
    boolean isCraft;

    public BestiaryCategoryList(BestiaryScreen best, int width, int height, Minecraft pMinecraft, int id, String category, boolean isCraft) {
        // The top edge is a quarter of the screen height minus 10 and the bottom is 150 pixels
        // lower, with 20-pixel rows. A screen height of 240 gives 50 to 200.
        super(pMinecraft, width, height, best.f_96544_ / 4 - 10, (best.f_96544_ / 4) + 140, 20);
        this.category = category;
        this.id = id;
        this.best = best;
        this.m_93488_(false);
        this.m_93496_(false);

        Map<String, ModBestiary> beast = new HashMap<>();

        // When isCraft is true nothing is collected, so the list stays empty.
        if (!isCraft) {
            ModBestiary.registeredBestiary.forEach((s, l) -> {
                // Entries without a custom tag are checked against the standard type table by mob
                // id, and those with a tag against the custom table by tag. In both cases the
                // mob's mod must be loaded, the type's instance built for the client level must be
                // a LivingEntity but not an ArmorStand, and the type's data must contain this
                // category.
                if (l.getCustomMobTag().isBlank())
                {
                    if (ModMobTypes.AllTypes.containsKey(l.getMobId()) && ModList.get().isLoaded(new ResourceLocation(l.getMobId()).m_135827_()) && ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(l.getMobId())).m_20615_(Minecraft.m_91087_().f_91073_) instanceof LivingEntity && !(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(l.getMobId())).m_20615_(Minecraft.m_91087_().f_91073_) instanceof ArmorStand)) {
                        if(ModMobTypes.AllTypes.get(l.getMobId()).getData().contains(category))
                        {
                            beast.put(s, l);
                        }

                    }
                }else
                {
                    if (CustomModMobTypes.AllCustomTypes.containsKey(l.getCustomMobTag()) && ModList.get().isLoaded(new ResourceLocation(l.getMobId()).m_135827_()) && ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(l.getMobId())).m_20615_(Minecraft.m_91087_().f_91073_) instanceof LivingEntity && !(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(l.getMobId())).m_20615_(Minecraft.m_91087_().f_91073_) instanceof ArmorStand)) {
                        if(CustomModMobTypes.AllCustomTypes.get(l.getCustomMobTag()).getData().contains(category))
                        {
                            beast.put(s, l);
                        }

                    }
                }

            });
        }
        // Keys are registry keys, so each one appears once, and entries are added in HashMap order
        // rather than registry order.
        beast.forEach((s, l) -> this.m_7085_(new BeastEntry(l.getMobId(), l.getEntryName(), s)));
    }

    public void m_88315_(GuiGraphics guiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        // Drawn only while this list's tab is the current index and no mob is selected. The click
        // and scroll handlers below use the same gate.
        if (this.best.index == this.id && this.best.selectedMobId.isBlank()) super.m_88315_(guiGraphics, pMouseX, pMouseY, pPartialTick);
    }

    public boolean m_6375_(double pMouseX, double pMouseY, int pButton) {
        return this.best.index == this.id && this.best.selectedMobId.isBlank() && super.m_6375_(pMouseX, pMouseY, pButton);
    }

    public boolean m_6050_(double pMouseX, double pMouseY, double pDelta) {
        return this.best.index == this.id && this.best.selectedMobId.isBlank() && super.m_6050_(pMouseX, pMouseY, pDelta);
    }

    protected int m_5756_() {
        return 99940;
    }

    public void UpdateList() {
        // Clears first so repeated calls don't duplicate rows. Unlike the constructor, this path
        // checks only the standard type table and ignores the category and custom tags. It keeps a
        // key when the key's path contains the search text, so an empty search keeps every entry
        // that passes the other checks.
        this.m_93516_();
        Map<String, ModBestiary> beast = new HashMap<>();
        ModBestiary.registeredBestiary.forEach((s,l) -> {

            if (ModMobTypes.AllTypes.containsKey(l.getMobId()) && ModList.get().isLoaded(new ResourceLocation(l.getMobId()).m_135827_()) && ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(l.getMobId())).m_20615_(Minecraft.m_91087_().f_91073_) instanceof LivingEntity && !(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(l.getMobId())).m_20615_(Minecraft.m_91087_().f_91073_) instanceof ArmorStand) && new ResourceLocation(s).m_135815_().contains(best.search.m_94155_()))  beast.put(s, l);
        });

        beast.forEach((s, l) -> this.m_7085_(new BeastEntry(l.getMobId(), l.getEntryName(), s)));
    }

    @OnlyIn(Dist.CLIENT)
    public abstract static class Entry extends ContainerObjectSelectionList.Entry<BestiaryCategoryList.Entry> {
    }

    @OnlyIn(Dist.CLIENT)
    public class BeastEntry extends BestiaryCategoryList.Entry {
        private final BestiaryButton entryButton;
        private final String name;

        public BeastEntry(String mobId, String name, String customOrMobId) {
            // An empty or blank name falls back to the entity type's description string.
            if (name.isEmpty() || name.isBlank() || name == null)
            {
                this.name = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(mobId)).m_20675_();
            }else
            {
                this.name = name;
            }

            this.entryButton = new BestiaryButton(0, 0, 114, 20, Component.m_237115_(this.name), (p) -> {

                // This tests the constructor argument, not the field, so unnamed entries select by
                // mob id and named ones by their registry key. A non-blank selected id stops this
                // list drawing, and lastIndex records this tab.
                if (name.isEmpty() || name.isBlank() || name == null)
                {
                    BestiaryCategoryList.this.best.selectedMobId = mobId;
                }else
                {
                    BestiaryCategoryList.this.best.selectedMobId = customOrMobId;
                }

                BestiaryCategoryList.this.best.entryOpened = true;
                BestiaryCategoryList.this.best.lastIndex = id;
                BestiaryCategoryList.this.best.index = -1;

            });
        }

        public void m_6311_(GuiGraphics pPoseStack, int pIndex, int pTop, int pLeft, int pWidth, int pHeight, int pMouseX, int pMouseY, boolean pIsMouseOver, float pPartialTick)
        {
            // The position is reset every frame: x is half the screen width plus 10, and y sits
            // two pixels below the row top for 20-pixel rows.
            this.entryButton.m_252865_(BestiaryCategoryList.this.best.f_96543_ / 2 + 10);
            this.entryButton.m_253211_(pTop + pHeight - 18);
            // Visible and clickable only while this tab is current.
            this.entryButton.f_93624_ = BestiaryCategoryList.this.best.index == id;
            this.entryButton.f_93623_ = BestiaryCategoryList.this.best.index == id;
            this.entryButton.m_88315_(pPoseStack, pMouseX, pMouseY, pPartialTick);
        }

        public boolean changeFocus(boolean pFocus) {
            return false;
        }

        public List<? extends GuiEventListener> m_6702_() {
            // The button is the only child, so clicks on the row reach it.
            List<GuiEventListener> list = Lists.newArrayList();
            list.add(this.entryButton);
            return ImmutableList.copyOf(list);
        }

        public List<? extends NarratableEntry> m_142437_() {
            List<NarratableEntry> list = Lists.newArrayList();

            // When hovered, narration reads the entry's resolved name as a title.
            list.add(new NarratableEntry() {
                public NarrationPriority m_142684_() {
                    return NarrationPriority.HOVERED;
                }

                public void m_142291_(NarrationElementOutput pNarrationElementOutput) {
                    pNarrationElementOutput.m_169143_(NarratedElementType.TITLE, name);
                }
            });

            return ImmutableList.copyOf(list);
        }
    }
}
