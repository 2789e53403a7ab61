/*
 * Draws a contract from the tag of the contract item the player holds: it finds the contract by
 * the tag's difficulty and quest id, wraps its description on the panel, shows a kill contract's
 * target mob turning with the mouse, and prints progress against the goal or a finished label.
 * Only the preview mob is kept between frames; it is built on the first frame that needs it.
 */
package pelvitix.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import pelvitix.contracts.AbstractContract;
import pelvitix.contracts.DestroyNestContract;
import pelvitix.contracts.KillContract;
import pelvitix.data.quests.contracts.ModContracts;
import pelvitix.init.ModItems;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Shows the contract the player opened: its description, the mob to kill and the progress.
 */
public class ContainerScreenContract extends WitcherScreen<ContainerContract> {

	/**
	 * The inventory's player; its held stacks and level are read on every frame.
	 */
	Player player;
	/**
	 * The mob of a kill contract, built once for the preview.
	 */
	private Entity mob;

	/**
	 * The panel is 256 by 234 pixels and is centred in the window when drawn.
	 */
	public ContainerScreenContract(ContainerContract cont, Inventory inv, Component name) {
		super(cont, name);
		this.imageWidth = 256;
		this.imageHeight = 234;
		player = inv.f_35978_;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		RenderSystem.setShader(GameRenderer::m_172817_);
		RenderSystem.setShaderColor(1, 1, 1, 1);

		int edgeSpacingX = (this.f_96543_ - this.imageWidth) / 2;
		int edgeSpacingY = (this.f_96544_ - this.imageHeight) / 2;
		guiGraphics.m_280218_(TEXTURE, edgeSpacingX, edgeSpacingY, 0, 0, this.imageWidth, this.imageHeight);

		// The same stack ContractItem opened this screen from: the main hand if it holds a
		// contract, otherwise the off hand.
		CompoundTag tag = (player.m_21205_().m_150930_(ModItems.ITEMCONTRACT.get()) ? player.m_21205_() : player.m_21206_()).m_41784_();
		// If no contract in the pool matches the tag, only the background and the parent's drawing
		// appear.
		AbstractContract contract = ModContracts.getDifficultyPool(tag.m_128451_("Difficulty")).get(tag.m_128461_("QuestId"));
		if (contract != null) {
			// The description is wrapped to the panel, 20 pixels in from each side.
			List<FormattedCharSequence> lines = this.f_96547_.m_92923_(Component.m_237113_(contract.getQuestDescription()), this.imageWidth - 40);
			for (int i = 0; i < lines.size(); i++) {
				// Lines are 10 pixels apart, black and without shadow: three lines land at 20, 30
				// and 40 pixels below the panel top.
				guiGraphics.drawString(this.f_96547_, lines.get(i), edgeSpacingX + 20, edgeSpacingY + 20 + i * 10, 0, false);
			}

			// Contract types other than kill and nest keep a goal of 0, so their progress reads as
			// count / 0.
			int goal = 0;
			if (contract instanceof KillContract kill) {
				goal = kill.getMobCount();
				if (mob == null) {
					// Built once from the mob id in the player's level; if the result is not a
					// LivingEntity, no preview is drawn.
					mob = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(kill.getMob())).m_20615_(player.m_9236_());
				}
				if (mob instanceof LivingEntity living) {
					// The mob stands at the panel's centre 170 pixels down and turns toward the
					// mouse, measured from a point 120 pixels down.
					InventoryScreen.m_274545_(guiGraphics, edgeSpacingX + this.imageWidth / 2, edgeSpacingY + 170, kill.getMobRenderScale(), (float) (edgeSpacingX + this.imageWidth / 2 - mouseX), (float) (edgeSpacingY + 120 - mouseY), living);
				}
			} else if (contract instanceof DestroyNestContract nest) {
				goal = nest.getNestCount();
			}

			// The completed flag takes precedence over the counter.
			Component progress = tag.m_128471_("Compleated") ? Component.m_237115_("item.contractcompleated") : Component.m_237113_(tag.m_128451_("QuestProgress") + " / " + goal);
			guiGraphics.m_280430_(this.f_96547_, progress, edgeSpacingX + 20, edgeSpacingY + this.imageHeight - 30, 0xFFFFFF);
		}

		// Called last, so whatever the parent draws lands over the panel and text.
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
	}

	private static final ResourceLocation TEXTURE = new ResourceLocation("witcherworld", "textures/gui/contract.png");
}
