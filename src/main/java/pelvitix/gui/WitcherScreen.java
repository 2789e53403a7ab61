/*
 * Draws a container menu's slots on a centred panel and turns mouse input into slot clicks, which
 * slotClicked sends through f_96541_.f_91072_. m_88315_ renders each frame, recording hoveredSlot
 * and drawing the carried, dragged or snapping-back item. The press handler m_6375_, the drag
 * handler m_7979_ and the release handler m_6348_ share the state fields, so one gesture spans
 * those calls in that order. When the option read from m_231828_().m_231551_() is set, a press
 * marks clickedSlot and the release moves its items. Otherwise a press either sends a click at
 * once or starts a multi-slot spread, which the release commits as QUICK_CRAFT clicks.
 */
package pelvitix.gui;

import com.google.common.collect.Sets;
import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.datafixers.util.Pair;

import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * Generic over the menu type so that m_6262_ hands back the exact menu subclass passed to the
 * constructor.
 */
public class WitcherScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    /**
     * Panel size in pixels; m_7856_ centres the panel from these, and hasClickedOutside and
     * renderSlot's seed read them too.
     */
    public int imageWidth = 176;
    public int imageHeight = 166;
    /**
     * Panel origin on screen. Slot coordinates are relative to it, so every hit test and draw
     * first offsets by these values.
     */
    protected int leftPos;
    protected int topPos;
    protected final T menu;
    @Nullable
    protected Slot hoveredSlot;
    /**
     * Slot pressed while the m_231551_ option is set; clearDraggingState resets it after the
     * release.
     */
    @Nullable
    private Slot clickedSlot;
    /**
     * Target slot of the snap-back animation. It is only read while snapbackItem is non-empty.
     */
    @Nullable
    private Slot snapbackEnd;
    /**
     * Slot the drag is resting on, and the clock value that gates the next single-item drop onto
     * it in m_7979_.
     */
    @Nullable
    private Slot quickdropSlot;
    @Nullable
    private Slot lastClickSlot;
    /**
     * True when the clickedSlot press used button 1. renderSlot and m_88315_ then show the stack
     * split in two.
     */
    private boolean isSplittingStack;
    /**
     * Stack lifted off clickedSlot once the pointer leaves it. Resetting to ItemStack.f_41583_
     * marks that no drag is active.
     */
    private ItemStack draggingItem = ItemStack.f_41583_;
    /**
     * Start point, relative to the panel, and start time of the animation that carries
     * snapbackItem back to snapbackEnd.
     */
    private int snapbackStartX;
    private int snapbackStartY;
    private long snapbackTime;
    private ItemStack snapbackItem = ItemStack.f_41583_;
    private long quickdropTime;
    /**
     * Slots collected by the current spread drag. Being a set, a slot dragged over twice is
     * counted once.
     */
    protected final Set<Slot> quickCraftSlots = Sets.newHashSet();
    protected boolean isQuickCrafting;
    /**
     * 0 for button 0, 1 for button 1, 2 for the pick key; it picks the spread rule and is packed
     * into each QUICK_CRAFT button value.
     */
    private int quickCraftingType;
    private int quickCraftingButton;
    /**
     * Set when a press has already sent its click or a spread was cancelled; the next release then
     * only clears it and returns.
     */
    private boolean skipNextRelease;
    /**
     * Count left in the carried stack after the previewed spread, computed by
     * recalculateQuickCraftRemaining and drawn under the pointer.
     */
    private int quickCraftingRemainder;
    /**
     * Last press's slot, time and button; m_6375_ compares a new press against them to set
     * doubleclick.
     */
    private long lastClickTime;
    private int lastClickButton;
    private boolean doubleclick;
    /**
     * Value of m_41777_ taken from the slot of the last shift-style quick move. A double-click
     * release matches other slots against it.
     */
    private ItemStack lastQuickMoved = ItemStack.f_41583_;

    protected WitcherScreen(T container, Component title) {
        super(title);
        this.menu = container;
    }

    /**
     * Centres the panel. With f_96543_ = 427 and imageWidth = 176, leftPos = 251 / 2 = 125 by
     * integer division.
     */
    @Override
    protected void m_7856_() {
        super.m_7856_();
        this.leftPos = (this.f_96543_ - this.imageWidth) / 2;
        this.topPos = (this.f_96544_ - this.imageHeight) / 2;
    }

    /**
     * Picks a GUI scale from the window with 4 as the first argument and applies it. The later
     * steps read the window sizes again after m_85378_, so they must follow it.
     */
    protected void scaleScreen() {
        int maxScale = this.f_96541_.m_91268_().m_85385_(4, this.f_96541_.m_91390_());
        this.f_96541_.m_91268_().m_85378_(maxScale);
        // Re-initialises the open screen and Forge's GUI layers at the new scaled width and
        // height, so their layout matches the new scale.
        if (this.f_96541_.f_91080_ != null) {
            this.f_96541_.f_91080_.m_6574_(this.f_96541_,
                    this.f_96541_.m_91268_().m_85445_(),
                    this.f_96541_.m_91268_().m_85446_());
            ForgeHooksClient.resizeGuiLayers(this.f_96541_,
                    this.f_96541_.m_91268_().m_85445_(),
                    this.f_96541_.m_91268_().m_85446_());
        }
        // Resizes the main render target and, if present, f_91063_ to the window's framebuffer
        // sizes (m_85441_/m_85442_).
        RenderTarget renderTarget = this.f_96541_.m_91385_();
        renderTarget.m_83941_(
                this.f_96541_.m_91268_().m_85441_(),
                this.f_96541_.m_91268_().m_85442_(),
                Minecraft.f_91002_);
        if (this.f_96541_.f_91063_ != null) {
            this.f_96541_.f_91063_.m_109097_(
                    this.f_96541_.m_91268_().m_85441_(),
                    this.f_96541_.m_91268_().m_85442_());
        }
        this.f_96541_.f_91067_.m_91599_();
    }

    /**
     * Super draws first, then slots and floating items are drawn under a pose translated to the
     * panel origin. Depth testing is off while they draw.
     */
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        int x = this.leftPos;
        int y = this.topPos;
        RenderSystem.disableDepthTest();
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_((float) x, (float) y, 0.0F);
        // Cleared every frame, so hoveredSlot only names a slot the pointer is over in this frame.
        // checkHotbarMouseClicked relies on that.
        this.hoveredSlot = null;
        for (int slotIndex = 0; slotIndex < this.menu.f_38839_.size(); slotIndex++) {
            Slot slot = (Slot) this.menu.f_38839_.get(slotIndex);
            if (slot.m_6659_()) {
                this.renderSlot(guiGraphics, slot);
            }
            // If slots overlap, the last active slot in menu order wins, while findSlot returns
            // the first.
            if (this.isHovering(slot, (double) mouseX, (double) mouseY) && slot.m_6659_()) {
                this.hoveredSlot = slot;
                int slotX = slot.f_40220_;
                int slotY = slot.f_40221_;
                if (this.hoveredSlot.m_280329_()) {
                    renderSlotHighlight(guiGraphics, slotX, slotY, 0, getSlotColor(slotIndex));
                }
            }
        }
        // A stack being dragged from clickedSlot takes precedence over the menu's carried stack
        // for the item under the pointer.
        ItemStack stack = this.draggingItem.m_41619_() ? this.menu.m_142621_() : this.draggingItem;
        if (!stack.m_41619_()) {
            int defaultOffset = 8;
            // Raised by 16 rather than 8 while dragging, and renderFloatingItem lifts the count
            // text by a further 8 in the same case.
            int offsetY = this.draggingItem.m_41619_() ? 8 : 16;
            String countText = null;
            // For a right-button drag, the pointer shows Mth.m_14167_ of half the count, while
            // renderSlot leaves count / 2 in the slot; for 7 the slot shows 3.
            if (!this.draggingItem.m_41619_() && this.isSplittingStack) {
                stack = stack.m_255036_(Mth.m_14167_((float) stack.m_41613_() / 2.0F));
            } else if (this.isQuickCrafting && this.quickCraftSlots.size() > 1) {
                stack = stack.m_255036_(this.quickCraftingRemainder);
                if (stack.m_41619_()) {
                    countText = ChatFormatting.YELLOW + "0";
                }
            }
            this.renderFloatingItem(guiGraphics, stack, mouseX - x - 8, mouseY - y - offsetY, countText);
        }
        if (!this.snapbackItem.m_41619_()) {
            // Progress is elapsed clock over 100, capped at 1, and the animation clears itself on
            // reaching the cap. Starting at 100 with snapbackEnd at x = 20, deltaX is -80, so at
            // progress 0.5 the item is drawn at 60.
            float progress = (float) (Util.m_137550_() - this.snapbackTime) / 100.0F;
            if (progress >= 1.0F) {
                progress = 1.0F;
                this.snapbackItem = ItemStack.f_41583_;
            }
            int deltaX = this.snapbackEnd.f_40220_ - this.snapbackStartX;
            int deltaY = this.snapbackEnd.f_40221_ - this.snapbackStartY;
            int floatX = this.snapbackStartX + (int) ((float) deltaX * progress);
            int floatY = this.snapbackStartY + (int) ((float) deltaY * progress);
            this.renderFloatingItem(guiGraphics, this.snapbackItem, floatX, floatY, null);
        }
        guiGraphics.m_280168_().m_85849_();
        RenderSystem.enableDepthTest();
    }

    /**
     * Translates to z 232 so the floating item sits above the slot contents drawn at z 100. The
     * item's own count font is used when its extension supplies one; otherwise the screen font is
     * used.
     */
    private void renderFloatingItem(GuiGraphics guiGraphics, ItemStack stack, int x, int y, String countText) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(0.0F, 0.0F, 232.0F);
        guiGraphics.m_280480_(stack, x, y);
        Font font = IClientItemExtensions.of(stack).getFont(stack, IClientItemExtensions.FontContext.ITEM_COUNT);
        guiGraphics.m_280302_(
                font == null ? this.f_96547_ : font,
                stack,
                x,
                y - (this.draggingItem.m_41619_() ? 0 : 8),
                countText);
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Single highlight colour, the same value as the four-argument renderSlotHighlight default.
     * getSlotColor returns it for every index.
     */
    protected int slotColor = -2130706433;

    public int getSlotColor(int index) {
        return this.slotColor;
    }

    /**
     * Both tooltip overloads draw nothing in this class.
     */
    protected void renderTooltip(PoseStack poseStack, int mouseX, int mouseY) {
    }

    protected void renderTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }

    public T m_6262_() {
        return this.menu;
    }

    /**
     * Calls m_6915_ on the client player f_91074_ before the superclass handling.
     */
    @Override
    public void m_7379_() {
        this.f_96541_.f_91074_.m_6915_();
        super.m_7379_();
    }

    /**
     * Draws one slot's item or its placeholder icon. It also prunes spread slots that can no
     * longer take the carried stack.
     */
    private void renderSlot(GuiGraphics guiGraphics, Slot slot) {
        int x = slot.f_40220_;
        int y = slot.f_40221_;
        ItemStack stack = slot.m_7993_();
        boolean tint = false;
        // When a left-button drag has lifted the clicked slot's stack, starting with spriteDrawn
        // true leaves that slot drawn empty while the item floats under the pointer.
        boolean spriteDrawn = slot == this.clickedSlot && !this.draggingItem.m_41619_() && !this.isSplittingStack;
        ItemStack carried = this.menu.m_142621_();
        String countText = null;
        if (slot == this.clickedSlot && !this.draggingItem.m_41619_() && this.isSplittingStack && !stack.m_41619_()) {
            stack = stack.m_255036_(stack.m_41613_() / 2);
        } else if (this.isQuickCrafting && this.quickCraftSlots.contains(slot) && !carried.m_41619_()) {
            // A spread over only one slot returns before any drawing, so nothing is drawn for that
            // slot this frame.
            if (this.quickCraftSlots.size() == 1) {
                return;
            }
            // Preview equals the per-slot share from m_278794_ plus what the slot already holds,
            // capped by the smaller of the stack's and the slot's limits. A share of 3 onto 2 with
            // a cap of 4 shows 4 in yellow.
            if (AbstractContainerMenu.m_38899_(slot, carried, true) && this.menu.m_5622_(slot)) {
                tint = true;
                int maxSize = Math.min(carried.m_41741_(), slot.m_5866_(carried));
                int existingCount = slot.m_7993_().m_41619_() ? 0 : slot.m_7993_().m_41613_();
                int newCount = AbstractContainerMenu.m_278794_(this.quickCraftSlots, this.quickCraftingType, carried)
                        + existingCount;
                if (newCount > maxSize) {
                    newCount = maxSize;
                    countText = ChatFormatting.YELLOW.toString() + maxSize;
                }
                stack = carried.m_255036_(newCount);
            } else {
                this.quickCraftSlots.remove(slot);
                this.recalculateQuickCraftRemaining();
            }
        }
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(0.0F, 0.0F, 100.0F);
        // An empty active slot with an icon pair draws that sprite: the first location picks the
        // atlas and the second picks the sprite in it.
        if (stack.m_41619_() && slot.m_6659_()) {
            Pair<ResourceLocation, ResourceLocation> icon = slot.m_7543_();
            if (icon != null) {
                TextureAtlasSprite sprite = this.f_96541_
                        .m_91258_(icon.getFirst())
                        .apply(icon.getSecond());
                guiGraphics.m_280159_(x, y, 0, 16, 16, sprite);
                spriteDrawn = true;
            }
        }
        if (!spriteDrawn) {
            if (tint) {
                guiGraphics.m_280509_(x, y, x + 16, y + 16, -2130706433);
            }
            // The seed passed with the item is x + y * imageWidth, so each slot position gives its
            // own value.
            guiGraphics.m_280256_(stack, x, y, slot.f_40220_ + slot.f_40221_ * this.imageWidth);
            guiGraphics.m_280302_(this.f_96547_, stack, x, y, countText);
        }
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Type 2 sets the remainder to m_41741_ of the carried stack. Otherwise it subtracts from the
     * carried count what each chosen slot would gain. A share of 3 onto a slot holding 2 with a
     * cap of 4 places min(5, 4) = 4 and subtracts 2.
     */
    private void recalculateQuickCraftRemaining() {
        ItemStack carried = this.menu.m_142621_();
        if (!carried.m_41619_() && this.isQuickCrafting) {
            if (this.quickCraftingType == 2) {
                this.quickCraftingRemainder = carried.m_41741_();
            } else {
                this.quickCraftingRemainder = carried.m_41613_();

                for (Slot slot : this.quickCraftSlots) {
                    ItemStack slotStack = slot.m_7993_();
                    int slotCount = slotStack.m_41619_() ? 0 : slotStack.m_41613_();
                    int maxAllowed = Math.min(
                            carried.m_41741_(), slot.m_5866_(carried));
                    int toPlace = Math.min(
                            AbstractContainerMenu.m_278794_(this.quickCraftSlots, this.quickCraftingType, carried)
                                    + slotCount,
                            maxAllowed);
                    this.quickCraftingRemainder -= toPlace - slotCount;
                }
            }
        }
    }

    /**
     * Returns the first active slot under the pointer in menu order, or null when none is under
     * it.
     */
    @Nullable
    private Slot findSlot(double mouseX, double mouseY) {
        for (int index = 0; index < this.menu.f_38839_.size(); index++) {
            Slot slot = (Slot) this.menu.f_38839_.get(index);
            if (this.isHovering(slot, mouseX, mouseY) && slot.m_6659_()) {
                return slot;
            }
        }
        return null;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (super.m_6375_(mouseX, mouseY, button)) {
            return true;
        } else {
            InputConstants.Key mouseKey = InputConstants.Type.MOUSE.m_84895_(button);
            boolean isPickKey = this.f_96541_.f_91066_.f_92097_.isActiveAndMatches(mouseKey);
            Slot slot = this.findSlot(mouseX, mouseY);
            long now = Util.m_137550_();
            // A double click needs the same slot, the same button and a gap under 250 since the
            // previous press; the release handler acts on it.
            this.doubleclick = this.lastClickSlot == slot && now - this.lastClickTime < 250L
                    && this.lastClickButton == button;
            this.skipNextRelease = false;
            // Buttons other than 0 and 1 that are not the pick key are tried as hotbar or swap
            // bindings, using the slot hovered in the last frame.
            if (button != 0 && button != 1 && !isPickKey) {
                this.checkHotbarMouseClicked(button);
            } else {
                int originX = this.leftPos;
                int originY = this.topPos;
                boolean outside = this.hasClickedOutside(mouseX, mouseY, originX, originY, button);
                if (slot != null) {
                    outside = false;
                }
                int slotIndex = -1;
                if (slot != null) {
                    slotIndex = slot.f_40219_;
                }
                if (outside) {
                    slotIndex = -999;
                }
                // With the option set, a press outside while carrying nothing closes the screen.
                if (this.f_96541_.f_91066_.m_231828_().m_231551_() && outside && this.menu.m_142621_().m_41619_()) {
                    this.m_7379_();
                    return true;
                }
                if (slotIndex != -1) {
                    // With the option set, the press only records clickedSlot; m_7979_ and m_6348_
                    // perform the move later.
                    if (this.f_96541_.f_91066_.m_231828_().m_231551_()) {
                        if (slot != null && slot.m_6657_()) {
                            this.clickedSlot = slot;
                            this.draggingItem = ItemStack.f_41583_;
                            this.isSplittingStack = button == 1;
                        } else {
                            this.clickedSlot = null;
                        }
                    } else if (!this.isQuickCrafting) {
                        // With nothing carried, the press sends its click immediately.
                        // skipNextRelease then stops the matching release from sending another.
                        if (this.menu.m_142621_().m_41619_()) {
                            if (this.f_96541_.f_91066_.f_92097_.isActiveAndMatches(mouseKey)) {
                                this.slotClicked(slot, slotIndex, button, ClickType.CLONE);
                            } else {
                                // The quick move is only used on a slot, never outside. The copy
                                // kept in lastQuickMoved lets a later double click gather matching
                                // stacks.
                                boolean isQuickMove = slotIndex != -999
                                        && (InputConstants.m_84830_(Minecraft.m_91087_().m_91268_().m_85439_(), 340)
                                                || InputConstants.m_84830_(Minecraft.m_91087_().m_91268_().m_85439_(),
                                                        344));
                                ClickType clickType = ClickType.PICKUP;
                                if (isQuickMove) {
                                    this.lastQuickMoved = slot != null && slot.m_6657_()
                                            ? slot.m_7993_().m_41777_()
                                            : ItemStack.f_41583_;
                                    clickType = ClickType.QUICK_MOVE;
                                } else if (slotIndex == -999) {
                                    clickType = ClickType.THROW;
                                }
                                this.slotClicked(slot, slotIndex, button, clickType);
                            }
                            this.skipNextRelease = true;
                        } else {
                            this.isQuickCrafting = true;
                            this.quickCraftingButton = button;
                            this.quickCraftSlots.clear();
                            if (button == 0) {
                                this.quickCraftingType = 0;
                            } else if (button == 1) {
                                this.quickCraftingType = 1;
                            } else if (this.f_96541_.f_91066_.f_92097_.isActiveAndMatches(mouseKey)) {
                                this.quickCraftingType = 2;
                            }
                        }
                    }
                }
            }
            // Recorded even when no click was sent, so the next press's double-click test compares
            // against this one.
            this.lastClickSlot = slot;
            this.lastClickTime = now;
            this.lastClickButton = button;
            return true;
        }
    }

    /**
     * Runs only while hovering with nothing carried. The f_92093_ binding swaps with button value
     * 40, and each matching f_92056_ entry swaps with its index 0 to 8.
     */
    private void checkHotbarMouseClicked(int button) {
        if (this.hoveredSlot != null && this.menu.m_142621_().m_41619_()) {
            if (this.f_96541_.f_91066_.f_92093_.m_90830_(button)) {
                this.slotClicked(this.hoveredSlot, this.hoveredSlot.f_40219_, 40, ClickType.SWAP);
                return;
            }
            for (int hotbarSlot = 0; hotbarSlot < 9; hotbarSlot++) {
                if (this.f_96541_.f_91066_.f_92056_[hotbarSlot].m_90830_(button)) {
                    this.slotClicked(this.hoveredSlot, this.hoveredSlot.f_40219_, hotbarSlot, ClickType.SWAP);
                }
            }
        }
    }

    /**
     * Rectangle test against the panel bounds. The callers override it whenever a slot was hit.
     */
    protected boolean hasClickedOutside(double mouseX, double mouseY, int left, int top, int button) {
        return mouseX < (double) left || mouseY < (double) top || mouseX >= (double) (left + this.imageWidth)
                || mouseY >= (double) (top + this.imageHeight);
    }

    /**
     * Drag handler. In clickedSlot mode it lifts the stack once the pointer leaves the slot and
     * drops single items while the pointer rests on an accepting slot. In spread mode it adds
     * accepting slots.
     */
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        Slot slot = this.findSlot(mouseX, mouseY);
        ItemStack carried = this.menu.m_142621_();
        if (this.clickedSlot != null && this.f_96541_.f_91066_.m_231828_().m_231551_()) {
            if (button == 0 || button == 1) {
                if (this.draggingItem.m_41619_()) {
                    if (slot != this.clickedSlot && !this.clickedSlot.m_7993_().m_41619_()) {
                        this.draggingItem = this.clickedSlot.m_7993_().m_41777_();
                    }
                } else if (this.draggingItem.m_41613_() > 1 && slot != null
                        && AbstractContainerMenu.m_38899_(slot, this.draggingItem, false)) {
                    // The first frame on a new slot only starts the timer. After more than 500 on
                    // it, three PICKUP clicks lift the stack, place one item with button 1 and put
                    // the rest back.
                    long now = Util.m_137550_();
                    if (this.quickdropSlot == slot) {
                        if (now - this.quickdropTime > 500L) {
                            this.slotClicked(this.clickedSlot, this.clickedSlot.f_40219_, 0, ClickType.PICKUP);
                            this.slotClicked(slot, slot.f_40219_, 1, ClickType.PICKUP);
                            this.slotClicked(this.clickedSlot, this.clickedSlot.f_40219_, 0, ClickType.PICKUP);
                            // Pushing quickdropTime 750 into the future means the next drop on the
                            // same slot needs more than 1250 from now.
                            this.quickdropTime = now + 750L;
                            this.draggingItem.m_41774_(1);
                        }
                    } else {
                        this.quickdropSlot = slot;
                        this.quickdropTime = now;
                    }
                }
            }
        } else if (this.isQuickCrafting && slot != null && !carried.m_41619_()
                && (carried.m_41613_() > this.quickCraftSlots.size() || this.quickCraftingType == 2)
                && AbstractContainerMenu.m_38899_(slot, carried, true) && slot.m_5857_(carried)
                && this.menu.m_5622_(slot)) {
            this.quickCraftSlots.add(slot);
            this.recalculateQuickCraftRemaining();
        }
        return true;
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        super.m_6348_(mouseX, mouseY, button);
        Slot slot = this.findSlot(mouseX, mouseY);
        int left = this.leftPos;
        int top = this.topPos;
        boolean outside = this.hasClickedOutside(mouseX, mouseY, left, top, button);
        if (slot != null) {
            outside = false;
        }
        InputConstants.Key mouseKey = InputConstants.Type.MOUSE.m_84895_(button);
        int slotIndex = -1;
        if (slot != null) {
            slotIndex = slot.f_40219_;
        }
        if (outside) {
            slotIndex = -999;
        }
        // A left double click either quick-moves every slot in the same inventory that matches
        // lastQuickMoved, when m_96638_ holds, or sends a PICKUP_ALL.
        if (this.doubleclick && slot != null && button == 0 && this.menu.m_5882_(ItemStack.f_41583_, slot)) {
            if (this.m_96638_()) {
                if (!this.lastQuickMoved.m_41619_()) {
                    for (Slot otherSlot : this.menu.f_38839_) {
                        if (otherSlot != null && otherSlot.m_8010_(this.f_96541_.f_91074_)
                                && otherSlot.m_6657_()
                                && otherSlot.isSameInventory(slot)
                                && AbstractContainerMenu.m_38899_(otherSlot, this.lastQuickMoved, true)) {
                            this.slotClicked(otherSlot, otherSlot.f_40219_, button, ClickType.QUICK_MOVE);
                        }
                    }
                }
            } else {
                this.slotClicked(slot, slotIndex, button, ClickType.PICKUP_ALL);
            }
            this.doubleclick = false;
            // Zeroing lastClickTime makes the gap to the next press huge, so a third click cannot
            // count as another double click.
            this.lastClickTime = 0L;
        } else {
            // Releasing a different button than the one that started the spread cancels it, and
            // skipNextRelease also swallows the next release.
            if (this.isQuickCrafting && this.quickCraftingButton != button) {
                this.isQuickCrafting = false;
                this.quickCraftSlots.clear();
                this.skipNextRelease = true;
                return true;
            }
            if (this.skipNextRelease) {
                this.skipNextRelease = false;
                return true;
            }
            // Completes the clickedSlot press. A valid target gets a pickup from clickedSlot and a
            // place with button 0. Anything still carried is put back and animated from the
            // pointer to clickedSlot.
            if (this.clickedSlot != null && this.f_96541_.f_91066_.m_231828_().m_231551_()) {
                if (button == 0 || button == 1) {
                    if (this.draggingItem.m_41619_() && slot != this.clickedSlot) {
                        this.draggingItem = this.clickedSlot.m_7993_();
                    }
                    boolean canPlace = AbstractContainerMenu.m_38899_(slot, this.draggingItem, false);
                    if (slotIndex != -1 && !this.draggingItem.m_41619_() && canPlace) {
                        this.slotClicked(this.clickedSlot, this.clickedSlot.f_40219_, button, ClickType.PICKUP);
                        this.slotClicked(slot, slotIndex, 0, ClickType.PICKUP);
                        if (this.menu.m_142621_().m_41619_()) {
                            this.snapbackItem = ItemStack.f_41583_;
                        } else {
                            this.slotClicked(this.clickedSlot, this.clickedSlot.f_40219_, button, ClickType.PICKUP);
                            this.snapbackStartX = Mth.m_14107_(mouseX - (double) left);
                            this.snapbackStartY = Mth.m_14107_(mouseY - (double) top);
                            this.snapbackEnd = this.clickedSlot;
                            this.snapbackItem = this.draggingItem;
                            this.snapbackTime = Util.m_137550_();
                        }
                    } else if (!this.draggingItem.m_41619_()) {
                        this.snapbackStartX = Mth.m_14107_(mouseX - (double) left);
                        this.snapbackStartY = Mth.m_14107_(mouseY - (double) top);
                        this.snapbackEnd = this.clickedSlot;
                        this.snapbackItem = this.draggingItem;
                        this.snapbackTime = Util.m_137550_();
                    }
                    this.clearDraggingState();
                }
            } else if (this.isQuickCrafting && !this.quickCraftSlots.isEmpty()) {
                this.slotClicked((Slot) null, -999, AbstractContainerMenu.m_38930_(0, this.quickCraftingType),
                        ClickType.QUICK_CRAFT);
                for (Slot craftSlot : this.quickCraftSlots) {
                    this.slotClicked(craftSlot, craftSlot.f_40219_,
                            AbstractContainerMenu.m_38930_(1, this.quickCraftingType), ClickType.QUICK_CRAFT);
                }
                this.slotClicked((Slot) null, -999, AbstractContainerMenu.m_38930_(2, this.quickCraftingType),
                        ClickType.QUICK_CRAFT);
            } else if (!this.menu.m_142621_().m_41619_()) {
                if (this.f_96541_.f_91066_.f_92097_.isActiveAndMatches(mouseKey)) {
                    this.slotClicked(slot, slotIndex, button, ClickType.CLONE);
                } else {
                    boolean isQuickMove = slotIndex != -999
                            && (InputConstants.m_84830_(Minecraft.m_91087_().m_91268_().m_85439_(), 340)
                                    || InputConstants.m_84830_(Minecraft.m_91087_().m_91268_().m_85439_(), 344));
                    if (isQuickMove) {
                        this.lastQuickMoved = slot != null && slot.m_6657_()
                                ? slot.m_7993_().m_41777_()
                                : ItemStack.f_41583_;
                    }
                    this.slotClicked(slot, slotIndex, button,
                            isQuickMove ? ClickType.QUICK_MOVE : ClickType.PICKUP);
                }
            }
        }
        // Once nothing is carried, the next press cannot pair with this one as a double click.
        if (this.menu.m_142621_().m_41619_()) {
            this.lastClickTime = 0L;
        }
        // Cleared on every path that reaches here. The cancel path clears it before returning.
        this.isQuickCrafting = false;
        return true;
    }

    public void clearDraggingState() {
        this.draggingItem = ItemStack.f_41583_;
        this.clickedSlot = null;
    }

    /**
     * Slots are 16 by 16. isHovering widens the box by one pixel each side, so a slot at x = 8
     * covers relative x from 7 up to 25.
     */
    private boolean isHovering(Slot slot, double mouseX, double mouseY) {
        return this.isHovering(slot.f_40220_, slot.f_40221_, 16, 16, mouseX, mouseY);
    }

    protected boolean isHovering(int x, int y, int width, int height, double mouseX, double mouseY) {
        int left = this.leftPos;
        int top = this.topPos;
        mouseX -= (double) left;
        mouseY -= (double) top;
        return mouseX >= (double) (x - 1) && mouseX < (double) (x + width + 1) && mouseY >= (double) (y - 1)
                && mouseY < (double) (y + height + 1);
    }

    /**
     * A non-null slot always supplies its own index. Only a null slot keeps the given id, as with
     * -999 for outside or spread markers.
     */
    protected void slotClicked(Slot slot, int slotId, int mouseButton, ClickType clickType) {
        if (slot != null) {
            slotId = slot.f_40219_;
        }
        this.f_96541_.f_91072_.m_171799_(
                this.menu.f_38840_,
                slotId,
                mouseButton,
                clickType,
                this.f_96541_.f_91074_);
    }

    /**
     * Same highlight, using the default colour that slotColor also holds.
     */
    public static void renderSlotHighlight(GuiGraphics guiGraphics, int x, int y, int blitOffset) {
        renderSlotHighlight(guiGraphics, x, y, blitOffset, -2130706433);
    }

    /**
     * Fills the 16 by 16 slot area with one colour at both gradient ends, at the given blit
     * offset, using RenderType.m_286086_.
     */
    public static void renderSlotHighlight(GuiGraphics guiGraphics, int x, int y, int blitOffset, int color) {
        guiGraphics.m_285978_(RenderType.m_286086_(), x, y, x + 16, y + 16, color, color, blitOffset);
    }

}
