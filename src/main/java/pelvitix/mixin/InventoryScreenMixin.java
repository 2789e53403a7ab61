/*
 * Extends the client inventory screen with a party button, an "Xp Pouch" button and one potion
 * slot backed by the player-signs capability. init builds the buttons and loads the slot from the
 * stored potion tag. render repositions the buttons, shows or hides the pouch from the level
 * capability and draws the slot, while renderBg draws the slot frame. Clicks on the slot move
 * potions between the carried stack and the slot, write the slot back into the capability and send
 * both changes to the server. usefulSlot is set only when init finds the capability, and every use
 * guards it against null directly or through isMouseOverSlot.
 */
package pelvitix.mixin;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.capability.signs.IPlayerSigns;
import pelvitix.capability.signs.PlayerSignsCapability;
import pelvitix.capability.signs.UpdatePlayerSignsToServerPacket;
import pelvitix.gui.WitcherScreen;
import pelvitix.gui.XpPouchMenu;
import pelvitix.gui.bestiary.UsefulSlot;
import pelvitix.gui.party.PartyMenu;
import pelvitix.items.WitcherPotionItem;
import pelvitix.network.InventoryChangedToServerPacket;
import pelvitix.network.Networking;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.gui.screens.recipebook.RecipeUpdateListener;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@OnlyIn(Dist.CLIENT)
@Mixin(value = InventoryScreen.class)
public abstract class InventoryScreenMixin extends EffectRenderingInventoryScreen<InventoryMenu> implements RecipeUpdateListener {

    /**
     * Stays null until init finds the signs capability, and is repositioned every frame in render.
     */
    UsefulSlot usefulSlot;

    public InventoryScreenMixin(InventoryMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    /**
     * One 256x256 texture holds both buttons: the party image at u=0 and the pouch image at u=21.
     * Each is 20x18, with its alternate image 19 pixels lower.
     */
    private static final ResourceLocation PARTY_BUTTON_LOCATION = new ResourceLocation("witcherworld", "textures/gui/party_button.png");

    /**
     * Built when the screen is constructed, so these coordinates are provisional. render moves the
     * button to f_97735_ + 134 and f_96544_ / 2 - 22 on every frame.
     */
    private final ImageButton pouch = new ImageButton(this.f_97735_ + 134, this.f_96544_ / 2 - 22, 20, 18, 21, 0, 19, PARTY_BUTTON_LOCATION, 256, 256,  button -> {
        Minecraft.m_91087_().m_91152_(new XpPouchMenu());
    });

    @Inject(method = "init", at = @At("TAIL"))
    private void init(CallbackInfo ci) {
        // The party button sits at the fixed position 3,3 and is never moved afterwards.
        ImageButton button = new ImageButton(3, 3, 20, 18, 0, 0, 19, PARTY_BUTTON_LOCATION, 256, 256,  buttonWidget -> {
            Minecraft.m_91087_().m_91152_(new PartyMenu());
        });

        button.m_257544_(Tooltip.m_257550_(Component.m_237113_("Party")));

        this.m_142416_(button);
        
        pouch.m_257544_(Tooltip.m_257550_(Component.m_237113_("Xp Pouch")));
        this.m_142416_(pouch);
        // Without the signs capability no slot is created, so no slot is drawn, clicked or
        // hovered.
        IPlayerSigns signs = PlayerSignsCapability.getSigns(this.f_96541_.f_91074_).orElse(null);
        if (signs != null) {
            // The slot sits 8 pixels right of f_97735_ and 169 pixels below f_97736_. renderBg
            // draws its 32x31 frame 7 pixels higher, at f_97736_ + 162.
            usefulSlot = new UsefulSlot(f_97735_ + 8, f_97736_ + 169);
            usefulSlot.fromTag(signs.getPotionSlot());
        }
    }

    @Inject(method = "render", at = @At("TAIL"))
    private void render(GuiGraphics guiGraphics, int pMouseX, int pMouseY, float pPartialTicks, CallbackInfo ci) {
        // Reapplied each frame so the pouch and slot follow any change in the screen offsets.
        pouch.m_264152_(this.f_97735_ + 134, this.f_96544_ / 2 - 22);
        if (usefulSlot != null) usefulSlot.updatePosition(this.f_97735_ + 8, this.f_97736_ + 169);
        IEntityLevel level = EntityLevelCapability.getLevel(this.f_96541_.f_91074_).orElse(null);
        if (level != null) {
            // Both button flags are set together. While canLevelUp(false) is true the pouch is
            // hidden. Otherwise it is shown only for a positive getXpPouch, so a pouch of 0 hides
            // it and 5 shows it.
            if (level.canLevelUp(false)) {
                pouch.f_93623_ = false;
                pouch.f_93624_ = false;
            } else if (level.getXpPouch() > 0) {
                pouch.f_93623_ = true;
                pouch.f_93624_ = true;
            } else {
                pouch.f_93623_ = false;
                pouch.f_93624_ = false;
            }
        }

        // Injected at TAIL, so the slot item is drawn over the vanilla screen contents.
        if (usefulSlot != null) guiGraphics.m_280203_(usefulSlot.getItem(), usefulSlot.x, usefulSlot.y);

        if (isMouseOverSlot(pMouseX, pMouseY, usefulSlot)) {
            WitcherScreen.renderSlotHighlight(guiGraphics, usefulSlot.x, usefulSlot.y, 0, getSlotColor(0));
        }

        // m_280072_ is called only when the carried stack passes m_41619_. The override below
        // extends it with the slot item's tooltip.
        if (this.f_97732_.m_142621_().m_41619_()) {
            this.m_280072_(guiGraphics, pMouseX, pMouseY);
        }

    }

    @Inject(method = "renderBg", at = @At("TAIL"))
    private void renderBg(GuiGraphics graphics, float delta, int mouse_x, int mouse_y, CallbackInfo info) {
        // The frame is always drawn. The empty-slot overlay is drawn on top of it only when the
        // slot exists and its item passes m_41619_.
        graphics.m_280163_(new ResourceLocation("witcherworld", "textures/gui/potion_slot_gui.png"), this.f_97735_, this.f_97736_ + 162, 0.0f, 0.0f, 32, 31, 32, 31);
        if (usefulSlot != null && usefulSlot.getItem().m_41619_()) {
            graphics.m_280163_(new ResourceLocation("witcherworld", "textures/gui/potion_slot_empty_gui.png"), this.f_97735_, this.f_97736_ + 162, 0.0f, 0.0f, 32, 31, 32, 31);
        }

    }

    /**
     * Runs before the vanilla handler. Any click inside the 16x16 slot ends with a return value of
     * false, which cancels the vanilla click handling at that position.
     */
    @Inject(method = "mouseClicked", at = @At("HEAD"), cancellable = true)
    public void mouseClicked(double pMouseX, double pMouseY, int pButton, CallbackInfoReturnable<Boolean> info) {
        if (isMouseOverSlot((int) pMouseX, (int) pMouseY, usefulSlot)) {
            IPlayerSigns signs = PlayerSignsCapability.getSigns(this.f_96541_.f_91074_).orElse(null);
            if (signs == null) info.setReturnValue(false);
            // A right click (button 1) while the carried stack matches WitcherPotionItem.ALCOHOL
            // passes the carried stack to the slot item's m_150932_ with ClickAction.SECONDARY.
            if (pButton == 1 && this.f_97732_.m_142621_().m_204117_(WitcherPotionItem.ALCOHOL)) {
                if (!usefulSlot.getItem().m_41619_()) {
                    usefulSlot.getItem().m_150932_(this.f_97732_.m_142621_(), null, ClickAction.SECONDARY, null,null);
                    info.setReturnValue(false);
                }
            }
            // A carried WitcherPotionItem is placed only into an empty slot. The slot takes
            // m_41777_ of the carried stack, and the carried stack becomes ItemStack.f_41583_.
            if (this.f_97732_.m_142621_().m_41720_() instanceof WitcherPotionItem) {
                if (usefulSlot.getItem().m_41619_()) {
                    usefulSlot.setItem(this.f_97732_.m_142621_().m_41777_());
                    this.f_97732_.m_142503_(ItemStack.f_41583_);
                    // The slot is stored as a ListTag holding one serialized stack, the value that
                    // init later passes to fromTag.
                    ListTag listTag = new ListTag();
                    listTag.add(usefulSlot.getItem().serializeNBT());
                    signs.setPotionSlot(listTag);
                    // Two packets keep the server in step: first the carried stack, then the whole
                    // signs capability with the new slot tag.
                    Networking.sendToServer(new InventoryChangedToServerPacket(this.f_97732_.m_142621_().serializeNBT()));
                    Networking.sendToServer(new UpdatePlayerSignsToServerPacket(signs));
                }
            } else if (!usefulSlot.getItem().m_41619_()) {
                if (this.f_97732_.m_142621_().m_41619_()) {
                    this.f_97732_.m_142503_(usefulSlot.getItem().m_41777_());
                    // After the move, the ListTag holds the serialized ItemStack.f_41583_, so the
                    // capability records the slot's new state and not the old potion.
                    usefulSlot.setItem(ItemStack.f_41583_);
                    ListTag listTag = new ListTag();
                    listTag.add(usefulSlot.getItem().serializeNBT());
                    signs.setPotionSlot(listTag);
                    Networking.sendToServer(new InventoryChangedToServerPacket(this.f_97732_.m_142621_().serializeNBT()));
                    Networking.sendToServer(new UpdatePlayerSignsToServerPacket(signs));
                }
            }
            info.setReturnValue(false);
        }
    }

    /**
     * Claims a release over the slot by returning true before the vanilla handler runs, matching
     * the click handling above.
     */
    @Inject(method = "mouseReleased", at = @At("HEAD"), cancellable = true)
    public void mouseReleased(double pMouseX, double pMouseY, int pButton, CallbackInfoReturnable<Boolean> info) {
        if (isMouseOverSlot((int) pMouseX, (int) pMouseY, usefulSlot)) {
            info.setReturnValue(true);
        }
    }

    /**
     * Hit test on a 16x16 square from the slot's x,y, inclusive at the top-left and exclusive at
     * the bottom-right. A slot at 10,20 accepts x 10..25 and y 20..35. A null slot never matches.
     */
    private boolean isMouseOverSlot(int mouseX, int mouseY, UsefulSlot slot) {
        return slot != null && mouseX >= slot.x && mouseY >= slot.y && mouseX < slot.x + 16 && mouseY < slot.y + 16;
    }

    /**
     * Keeps the vanilla tooltip and, when hovering the slot, adds the slot item's tooltip through
     * m_280153_ with f_96541_.f_91062_.
     */
    @Override
    protected void m_280072_(GuiGraphics guiGraphics, int pX, int pY) {
        super.m_280072_(guiGraphics, pX, pY);
        if (isMouseOverSlot(pX, pY, usefulSlot)) {
            // The comparison is by reference, so only the ItemStack.f_41583_ instance itself is
            // skipped.
            if (usefulSlot.getItem() != ItemStack.f_41583_) {
                guiGraphics.m_280153_(this.f_96541_.f_91062_, usefulSlot.getItem(), pX, pY);
            }
        }
    }

}
