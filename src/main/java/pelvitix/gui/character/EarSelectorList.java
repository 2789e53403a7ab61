/*
 * Shows a scrolling list of six elf ear choices on SelectClassRaceScreen. Each entry owns an
 * EarSelectorButton and draws two models under it. Pressing an entry's button stores the chosen
 * ears in the player's class capability, sends that to the server, clears the screen's
 * renderEarSelector flag and sets f_93623_ on the human, elf and dwarf buttons. Drawing and
 * scrolling only run while that flag is set and the screen's race is 2. Clicks check only the flag
 * and go to whichever entry button lies under the pointer.
 */
package pelvitix.gui.character;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.init.ModEntities;
import pelvitix.network.Networking;
import pelvitix.network.UpdatePlayerClassToServerPacket;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.SkullModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class EarSelectorList extends ContainerObjectSelectionList<EarSelectorList.Entry>{
    /**
     * This is the owning screen. The list reads its size, race and renderEarSelector, and the
     * press handlers write to its flag and race buttons.
     */
    final SelectClassRaceScreen selectClassRaceScreen;

    public EarSelectorList(SelectClassRaceScreen selectClassRaceScreen, int pWidth, int pHeight, Minecraft pMinecraft) {
        // The top and bottom come from the screen's f_96544_ and each item is 40 tall. For
        // f_96544_ = 240, the top is 60 - 15 - 3 = 42 and the bottom is 60 + 140 = 200.
        super(pMinecraft, pWidth, pHeight, selectClassRaceScreen.f_96544_ / 4 - 15 - 3, (selectClassRaceScreen.f_96544_ / 4) + 4 * 35, 40);
        this.selectClassRaceScreen = selectClassRaceScreen;
        m_93488_(true);
        m_93496_(false);
        // Entries appear in the order they are added here: three type 1 ears, then three type 2.
        this.m_7085_(new EarsEntry(IPlayerClass.ElveEars.WHITE_TYPE_1));
        this.m_7085_(new EarsEntry(IPlayerClass.ElveEars.BROWN_TYPE_1));
        this.m_7085_(new EarsEntry(IPlayerClass.ElveEars.BLACK_TYPE_1));
        this.m_7085_(new EarsEntry(IPlayerClass.ElveEars.WHITE_TYPE_2));
        this.m_7085_(new EarsEntry(IPlayerClass.ElveEars.BROWN_TYPE_2));
        this.m_7085_(new EarsEntry(IPlayerClass.ElveEars.BLACK_TYPE_2));
    }
    @Override
    public void m_88315_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        if (selectClassRaceScreen.renderEarSelector && selectClassRaceScreen.race == 2)
            super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Unlike drawing and scrolling, this only checks the flag and not the race.
        if (selectClassRaceScreen.renderEarSelector) {
            // The first entry whose button box contains the pointer gets the click, and true is
            // returned whatever the button itself reports.
            for(Entry entry : this.m_6702_()) {
                if (entry instanceof EarsEntry){
                    if (this.isMouseOver((int) mouseX, (int) mouseY, ((EarsEntry) entry).entryButton)) {
                        ((EarsEntry) entry).entryButton.m_6375_(mouseX, mouseY, button);
                        return true;
                    }
                }
            }
            return false;
        } else {
            return false;
        }
    }

    protected boolean isMouseOver(int pMouseX, int pMouseY, Button button) {
        // The box is a fixed 100 by 40, matching the entry button size, and includes its left and
        // top edges. Button positions are only set while rendering, so before the first draw every
        // button sits at 0,0.
        return pMouseX >= button.m_252754_() && pMouseY >= button.m_252907_() && pMouseX < button.m_252754_() + 100 && pMouseY < button.m_252907_() + 40;
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        if (this.selectClassRaceScreen.renderEarSelector && selectClassRaceScreen.race == 2)
            return super.m_6050_(mouseX, mouseY, delta);

        return false;
    }

    protected int m_5756_() {
        return 99940;
    }

    @OnlyIn(Dist.CLIENT)
    public abstract static class Entry extends ContainerObjectSelectionList.Entry<EarSelectorList.Entry> {
    }

    @OnlyIn(Dist.CLIENT)
    public class EarsEntry extends Entry{
        /**
         * Each entry keeps its ear choice, that ear's texture (fetched once here) and the button
         * that applies it.
         */
        final IPlayerClass.ElveEars ear;
        final ResourceLocation earTexture;
        public final EarSelectorButton entryButton;
        public EarsEntry(IPlayerClass.ElveEars ear){
            this.ear = ear;
            this.earTexture = ear.getTexture();
            this.entryButton = new EarSelectorButton(0, 0, 100, 40, Component.m_237113_(""), (button) -> {
                // If the player has no class capability, nothing is stored or sent, but the
                // selector still closes below.
                IPlayerClass pClass = PlayerClassCapability.getPlayerClass(EarSelectorList.this.f_93386_.f_91074_).orElse(null);
                if (pClass!=null) {
                    pClass.setEars(ear);
                    Networking.INSTANCE.sendToServer(new UpdatePlayerClassToServerPacket(pClass));
                }
                selectClassRaceScreen.renderEarSelector = false;
                selectClassRaceScreen.humanButton.f_93623_ = true;
                selectClassRaceScreen.elfButton.f_93623_ = true;
                selectClassRaceScreen.dwarfButton.f_93623_ = true;
            });
        }

        /**
         * The button is re-placed every frame. For example, f_96543_ = 320 gives x = 110, which
         * centres the 100-wide button, and pTop 100 with pHeight 36 gives y = 96. Its visibility
         * and f_93623_ are copied from renderEarSelector every frame. The ear model then draws
         * with the chosen ear texture 60 below the row bottom, followed by a skull model with the
         * player's texture 9 above it.
         */
        public void m_6311_(GuiGraphics pGuiGraphics, int pIndex, int pTop, int pLeft, int pWidth, int pHeight, int pMouseX, int pMouseY, boolean pIsMouseOver, float pPartialTick) {
            pGuiGraphics.m_280168_().m_85836_();
            MultiBufferSource.BufferSource multibuffersource$buffersource = MultiBufferSource.m_109898_(Tesselator.m_85913_().m_85915_());
            entryButton.m_252865_(selectClassRaceScreen.f_96543_ / 2 - 50);
            entryButton.m_253211_(pTop + pHeight - 40);
            entryButton.f_93624_ = selectClassRaceScreen.renderEarSelector;
            entryButton.f_93623_ = selectClassRaceScreen.renderEarSelector;
            entryButton.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
            renderEntry(pGuiGraphics, ModEntities.elfModel, multibuffersource$buffersource, multibuffersource$buffersource.m_6299_(ModEntities.elfModel.m_103119_(earTexture)),
                    pTop + pHeight + 60, -120, 0);
            // A new SkullModel is built from the model set on every frame this entry is drawn.
            renderEntry(pGuiGraphics, new SkullModel(EarSelectorList.this.f_93386_.m_167973_().m_171103_(ModelLayers.f_171163_)), multibuffersource$buffersource,
                    multibuffersource$buffersource.m_6299_(ModEntities.elfModel.m_103119_(f_93386_.f_91074_.m_108560_())),
                    pTop + pHeight - 9, -120, 0);
            pGuiGraphics.m_280168_().m_85849_();
        }

        /**
         * Always reports false, so this entry never takes focus.
         */
        public boolean changeFocus(boolean pHasFocus) {
            return false;
        }

        /**
         * The entry reports no children. Its button receives clicks only from the list's m_6375_,
         * which calls the button directly.
         */
        public List<? extends GuiEventListener> m_6702_() {
            return ImmutableList.of();
        }

        public List<? extends NarratableEntry> m_142437_() {
            // Narration gives a single element with an empty title.
            return ImmutableList.of(new NarratableEntry() {
                public NarratableEntry.NarrationPriority m_142684_() {
                    return NarratableEntry.NarrationPriority.HOVERED;
                }

                public void m_142291_(NarrationElementOutput output) {
                    output.m_169143_(NarratedElementType.TITLE, "");
                }
            });
        }

        /**
         * Places the model at the screen's horizontal centre and at pTop, scales it by 45 on all
         * axes, then turns it by pYRot and pZRot degrees. Both callers pass -120 and 0. The model
         * is drawn with full colour and alpha, and the buffer source's pending output is ended
         * before the pose is restored.
         */
        private void renderEntry(GuiGraphics pGuiGraphics, Model model, MultiBufferSource.BufferSource pBufferSource, VertexConsumer pVertices, float pTop, float pYRot, float pZRot) {
            Lighting.m_84930_();
            PoseStack pose = pGuiGraphics.m_280168_();
            pose.m_85836_();
            pose.m_166856_();
            pose.m_252880_(selectClassRaceScreen.f_96543_ / 2, pTop, 0);
            float f = 45;
            pose.m_85841_(f, f, f);
            pose.m_252781_(Axis.f_252436_.m_252977_(pYRot));
            pose.m_252781_(Axis.f_252403_.m_252977_(pZRot));

            // This draws with the same pose stack that was just transformed, because pose and
            // pGuiGraphics.m_280168_() are the same stack.
            model.m_7695_(pGuiGraphics.m_280168_(), pVertices, 15728880, OverlayTexture.f_118083_, 1, 1, 1, 1);
            pBufferSource.m_109911_();
            pose.m_85849_();
            Lighting.m_84931_();
        }
    }
}
