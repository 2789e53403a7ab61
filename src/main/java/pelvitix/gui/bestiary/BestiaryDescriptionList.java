/*
 * Shows the selected bestiary entry's description as a scrolling column of wrapped text lines.
 * updateDescription rebuilds the rows from the screen's entry pool once a mob has been chosen.
 * Drawing and input depend on the screen's selected id, and each row paints one pre-wrapped line.
 */
package pelvitix.gui.bestiary;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BestiaryDescriptionList extends ContainerObjectSelectionList<BestiaryDescriptionList.Entry> {

    final BestiaryScreen bestiary;
    public int id = -1;
    int maxNameWidth;

    public BestiaryDescriptionList(BestiaryScreen best, int width, int height, Minecraft pMinecraft, int id) {
        // Rows are 16 pixels high. The top sits 8 pixels higher than the category list's top, and
        // the bottom is at the same quarter height plus 140.
        super(pMinecraft, width, height, best.f_96544_ / 4 - 18, (best.f_96544_ / 4) + 140, 16);
        this.bestiary = best;
        this.id = id;
        this.m_93488_(false);
        this.m_93496_(false);
    }

    public void updateDescription(BestiaryScreen best)
    {
        // Precondition: entriesPool must hold selectedMobId, or getEntryDescription is called on
        // null. A trailing " \n" is appended before the text is wrapped to 120 pixels.
        String txt = best.entriesPool.get(best.selectedMobId).getEntryDescription() + " \n";
        FormattedText formattedText = FormattedText.m_130775_(txt);
        List<FormattedCharSequence> cachedPageComponents = this.f_93386_.f_91062_.m_92923_(formattedText, 120);
        // At most 28 lines are kept, so a 40-line description shows only its first 28. The old
        // rows are cleared before refilling.
        int lineCount = Math.min(28, cachedPageComponents.size());
        this.m_93516_();
        for(int i = 0; i < lineCount; i++)
        {
            FormattedCharSequence line = cachedPageComponents.get(i);
            this.m_7085_(new BestiaryDescriptionList.CategoryEntry(line));
        }
    }

    public void m_88315_(GuiGraphics guiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        // The first test needs a non-blank id, which is never empty, so the whole condition
        // reduces to a non-empty selected id, and a whitespace-only id still shows the list. The
        // click and scroll gates below are the same.
        if ((bestiary.index == id && !bestiary.selectedMobId.isBlank()) || !bestiary.selectedMobId.isEmpty()) super.m_88315_(guiGraphics, pMouseX, pMouseY, pPartialTick);
    }

    public boolean m_6375_(double pMouseX, double pMouseY, int pButton) {
        return ((bestiary.index == id && !bestiary.selectedMobId.isBlank()) || !bestiary.selectedMobId.isEmpty()) && super.m_6375_(pMouseX, pMouseY, pButton);
    }

    public boolean m_6050_(double pMouseX, double pMouseY, double pDelta) {
        return ((bestiary.index == id && !bestiary.selectedMobId.isBlank()) || !bestiary.selectedMobId.isEmpty()) && super.m_6050_(pMouseX, pMouseY, pDelta);
    }

    protected int m_5756_() {
        return 99940;
    }

    @OnlyIn(Dist.CLIENT)
    public abstract static class Entry extends ContainerObjectSelectionList.Entry<BestiaryDescriptionList.Entry> {
    }

    @OnlyIn(Dist.CLIENT)
    public class CategoryEntry extends Entry {

        final FormattedCharSequence name;

        public CategoryEntry(FormattedCharSequence name) {
            this.name = name;


        }

        public void m_6311_(GuiGraphics pGuiGraphics, int pIndex, int pTop, int pLeft, int pWidth, int pHeight, int pMouseX, int pMouseY, boolean pIsMouseOver, float pPartialTick) {
            pGuiGraphics.m_280168_().m_85836_();
            // x sits 8 pixels right of the screen centre, and y is the row top plus 22 for
            // 16-pixel rows. The colour is 0 and there is no shadow.
            pGuiGraphics.drawString(BestiaryDescriptionList.this.f_93386_.f_91062_, name, bestiary.f_96543_ / 2 + 8.0F, (pTop + pHeight -9) + 15, 0, false);
            pGuiGraphics.m_280168_().m_85849_();
        }

        public boolean changeFocus(boolean pFocus) {
            return false;
        }

        /**
         * There are no children, so rows take no clicks.
         */
        public List<? extends GuiEventListener> m_6702_() {
            List<GuiEventListener> list = Lists.newArrayList();
            return ImmutableList.copyOf(list);
        }

        public List<? extends NarratableEntry> m_142437_() {
            List<NarratableEntry> list = Lists.newArrayList();

            // Narration gives an empty title for each line.
            list.add(new NarratableEntry() {
                public NarrationPriority m_142684_() {
                    return NarrationPriority.HOVERED;
                }

                public void m_142291_(NarrationElementOutput pNarrationElementOutput) {
                    pNarrationElementOutput.m_169143_(NarratedElementType.TITLE, "");
                }
            });

            return ImmutableList.copyOf(list);
        }
    }
}
