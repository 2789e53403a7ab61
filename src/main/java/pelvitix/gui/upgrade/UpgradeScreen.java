/*
 * Draws the upgrade menu for a ContainerUpgrade: the background, an empty-slot hint for the
 * cauldron or anvil case, the coin price next to the coins the player carries, and one upgrade
 * button. Each frame render recounts the coins and turns the button on only when a positive price
 * is covered. The static upgrade method takes the coins out, draining coin stacks one after
 * another until the price is paid.
 */
package pelvitix.gui.upgrade;

import pelvitix.WitcherUtil;
import pelvitix.gui.WitcherScreen;
import pelvitix.init.ModItems;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class UpgradeScreen extends WitcherScreen<ContainerUpgrade> {

	/**
	 * The same object as menu, kept with its concrete type so render can read itm, master and
	 * price.
	 */
	ContainerUpgrade container;
	Button upgradeButton;
	/**
	 * The player's inventory, read every frame to count coins.
	 */
	Inventory inventory;
	public UpgradeScreen(ContainerUpgrade upgradeContainer, Inventory inv, Component title) {
		super(upgradeContainer, title);
		container = upgradeContainer;
		inventory = inv;
		// Built once here and added to the screen in m_7856_; render sets its position, so the 0,0
		// given below is replaced before the button is seen. The action calls the menu's m_6366_
		// with the local player and 0, then m_105208_ on the client's f_91072_ with the menu's
		// f_38840_ and the same 0.
		upgradeButton = Button.m_253074_(Component.m_237119_(), (button) -> {
			this.menu.m_6366_(this.f_96541_.f_91074_, 0);
			this.f_96541_.f_91072_.m_105208_(this.menu.f_38840_, 0);
		}).m_252987_(0, 0, 20, 20).m_257505_(Tooltip.m_257550_(Component.m_237115_("witcherworld.upgrade"))).m_253136_();
	}
	
	@Override
	protected void m_7856_() {
		super.m_7856_();
		this.m_7787_(this.upgradeButton);
	}
	
	@Override
    public void m_86600_() {
       super.m_86600_();
    }

	@Override
	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		// Offsets that centre the background, e.g. a screen width of 427 with imageWidth 176 gives
		// (427 - 176) / 2 = 125.
		int edgeSpacingX = (this.f_96543_ - this.imageWidth) / 2;
	    int edgeSpacingY = (this.f_96544_ - this.imageHeight) / 2;

	    graphics.m_280218_(new ResourceLocation("witcherworld","textures/gui/upgrade_gui.png"), edgeSpacingX, edgeSpacingY, 0, 0, this.imageWidth, this.imageHeight);
	    
	    // Draws an outline hint over the input slot while it is empty: slot 0 when master is
	    // "cauldron", slot 1 when it is "anvil"; both go to the same screen spot but use different
	    // parts of the texture.
	    if(container.itm.m_8020_(0).m_41619_() && container.master.equals("cauldron"))
	    	graphics.m_280218_(new ResourceLocation("witcherworld","textures/gui/upgrade_gui.png"), edgeSpacingX + 52, edgeSpacingY + 24, 237, 18, 18, 18);
	    if(container.itm.m_8020_(1).m_41619_() && container.master.equals("anvil"))
	    	graphics.m_280218_(new ResourceLocation("witcherworld","textures/gui/upgrade_gui.png"), edgeSpacingX + 52, edgeSpacingY + 24, 237, 0, 18, 18);
	    
	    // Counted every frame, so the label and the button follow coins gained or spent while the
	    // screen is open.
	    int playerCount = inventory.m_18947_((Item) ModItems.ITEMCOIN.get());
	    
	    // A zero price hides the coin icon and the count label.
	    if(container.price > 0)
	    {
		    graphics.m_280203_(new ItemStack((ItemLike) ModItems.ITEMCOIN.get()), (this.f_96543_ / 2) - 50, (this.f_96544_ / 2) - 37);
		    
		    // E.g. 3 coins against a price of 5 shows "3 / 5" in the first colour, and 5 or more
		    // coins show it in the second.
		    if(playerCount < container.price)
			    graphics.m_280614_(this.f_96547_, Component.m_237113_(playerCount + " / " + container.price), (this.f_96543_ / 2) - 30, (this.f_96544_ / 2) - 32, 13565952, false);
		    else
		    	graphics.m_280614_(this.f_96547_, Component.m_237113_(playerCount + " / " + container.price), (this.f_96543_ / 2) - 30, (this.f_96544_ / 2) - 32, 50179, false);
	    }
	    // Placed each frame relative to the screen centre, so a resize needs no re-init.
	    this.upgradeButton.m_252865_((this.f_96543_ / 2) + 33);
	    this.upgradeButton.m_253211_((this.f_96544_ / 2) - 38);
	    this.upgradeButton.m_88315_(graphics, mouseX, mouseY, partialTick);
	    // Drawn after the button so this icon lies on top of it.
	    graphics.m_280218_(new ResourceLocation("witcherworld","textures/gui/upgrade_gui.png"), (this.f_96543_ / 2) + 34, (this.f_96544_ / 2) - 37, 237, 36, 20, 20);
	    
	    // The f_93623_ flag is on only when the coins cover the price; the check below then clears
	    // it for a zero price, so price 0 with 0 coins stays off.
	    if(playerCount < container.price)
	    	this.upgradeButton.f_93623_ = false;
	    else
	    	this.upgradeButton.f_93623_ = true;
	    
	    if(container.price == 0)
	    	this.upgradeButton.f_93623_ = false;
	    
	    
	    // Slots and items come from super after the background so they appear above it; the
	    // tooltip comes last so it covers everything.
	    super.m_88315_(graphics, mouseX, mouseY, partialTick);
	    this.renderTooltip(graphics, mouseX, mouseY);
	}

	
	// Takes the price in coins out of the inventory, one coin stack at a time
	public static void upgrade(Inventory inv, int price)
	{
		// Trace for price 10 when the first coin stack found holds 6: 10 > 6 takes 6, leaving 4; a
		// next stack of 64 gives 4 < 64, takes 4 and leaves 0, ending the loop. The loop only ends
		// once price coins are gone, so the inventory must hold at least that many.
		int totalPrice = price;
		int toRemove = 0;
		while(totalPrice > 0)
		{
			int temp = 0;
			toRemove = totalPrice;
			int slot = WitcherUtil.findSlotMatchingItem(inv, new ItemStack((ItemLike) ModItems.ITEMCOIN.get()));
			temp = inv.m_8020_(slot).m_41613_();
			if(toRemove == temp)
			{
				inv.m_7407_(slot, toRemove);
				totalPrice -= toRemove;
			}
			else if(toRemove < temp)
			{
				inv.m_7407_(slot, toRemove);
				totalPrice -= toRemove;
			}
			else if(toRemove > temp)
			{
				inv.m_7407_(slot, temp);
				totalPrice -= temp;
			}
		}
	}
	
	@Override
	protected void renderTooltip(GuiGraphics graphics, int mouseX, int mouseY) {
		// The item tooltip shows only when the menu's m_142621_ stack is empty and the hovered
		// slot passes m_6657_.
		if (this.menu.m_142621_().m_41619_() && hoveredSlot != null && this.hoveredSlot.m_6657_()) {
            ItemStack itemstack = this.hoveredSlot.m_7993_();
            graphics.renderTooltip(this.f_96547_, this.getTooltipFromContainerItem(itemstack), itemstack.m_150921_(), itemstack, mouseX, mouseY);
         }
	}
	
	protected List<Component> getTooltipFromContainerItem(ItemStack stack) {
	    return m_280152_(this.f_96541_, stack);
	}


	@Override
	public void m_7379_() {
		super.m_7379_();
	}

}
