package pelvitix.gui.crafting;

import com.google.common.collect.ImmutableList;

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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;

public class IngredientList extends ContainerObjectSelectionList<IngredientList.Entry> {
	final CraftingScreen craft;
	int maxNameWidth;
	/**
	 * Holds 2, matching the value the gating checks compare against; those checks use the literal,
	 * not this field.
	 */
	public int id = 2;

	public IngredientList(CraftingScreen screen, int width, int height, Minecraft mc) {
		// Spans from 32 down to height - 51 with rows 20 high; a height of 240 gives 32 to 189.
		super(mc, width, height, 32, height - 55 + 4, 20);
		this.craft = screen;
		// Entries appear top to bottom in this order, so reordering these calls reorders the list.
		this.m_7085_(new IngredientList.ItemEntry("white_gull"));
		this.m_7085_(new IngredientList.ItemEntry("dwarven_spirit"));
		this.m_7085_(new IngredientList.ItemEntry("alcohest"));
		this.m_7085_(new IngredientList.ItemEntry("rubedo"));
		this.m_7085_(new IngredientList.ItemEntry("albedo"));
		this.m_7085_(new IngredientList.ItemEntry("hydragenum"));
		this.m_7085_(new IngredientList.ItemEntry("aether"));
		this.m_7085_(new IngredientList.ItemEntry("nigredo"));
		this.m_7085_(new IngredientList.ItemEntry("rebis"));
		this.m_7085_(new IngredientList.ItemEntry("vermilion"));
		this.m_7085_(new IngredientList.ItemEntry("vitriol"));
	}

	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		if (this.craft.index == 2) {
			super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
		}
	}

	/**
	 * When another list is active the click is not consumed and false is returned.
	 */
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		if (this.craft.index == 2) {
			return super.m_6375_(mouseX, mouseY, button);
		} else {
			return false;
		}
	}

	/**
	 * Scroll input is ignored under the same condition as clicks.
	 */
	public boolean m_6050_(double mouseX, double mouseY, double delta) {
		if (this.craft.index == 2) {
			return super.m_6050_(mouseX, mouseY, delta);
		} else {
			return false;
		}
	}

	protected int m_5756_() {
		return 99940;
	}

	@OnlyIn(Dist.CLIENT)
	public abstract static class Entry extends ContainerObjectSelectionList.Entry<IngredientList.Entry> {
	}

	@OnlyIn(Dist.CLIENT)
	public class ItemEntry extends IngredientList.Entry {
		final String name;
		/**
		 * Item id passed to the screen when the button is pressed.
		 */
		final ResourceLocation res;
		final ItemStack item;
		private final Button entryButton;

		public ItemEntry(String text) {
			this.res = new ResourceLocation("witcherworld", text);
			// The stack is built from whatever the registry returns for this id, and its display
			// name becomes the label.
			this.item = new ItemStack(ForgeRegistries.ITEMS.getValue(res));
			this.name = this.item.m_41786_().getString();
			// Created at (0, 0) with size 175 by 20; the position is overwritten every frame
			// during rendering.
			this.entryButton = Button.m_253074_(Component.m_237113_(this.name),
					(button) -> IngredientList.this.craft.selected = res).m_252987_(0, 0, 175, 20).m_253136_();
		}

		public void m_6311_(GuiGraphics guiGraphics, int index, int top, int left, int width, int height,
				int mouseX, int mouseY, boolean hovered, float partialTick) {
			// Each frame the button goes to x 36 and y top + height - 18; for top 72 and height 20
			// that is y 74, with the icon at y 76.
			this.entryButton.m_252865_(36);
			this.entryButton.m_253211_(top + height - 18);
			// Visibility tracks the active index so a hidden list's buttons cannot be drawn or
			// pressed.
			this.entryButton.f_93624_ = IngredientList.this.craft.index == 2;
			this.entryButton.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
			guiGraphics.m_280203_(this.item, 39, top + height - 16);
		}

		/**
		 * Always declines focus changes.
		 */
		public boolean changeFocus(boolean forward) {
			return false;
		}

		/**
		 * The button is the only child listener of the entry.
		 */
		public List<? extends GuiEventListener> m_6702_() {
			return ImmutableList.of(this.entryButton);
		}

		public List<? extends NarratableEntry> m_142437_() {
			return ImmutableList.of(new NarratableEntry() {
				public NarratableEntry.NarrationPriority m_142684_() {
					return NarratableEntry.NarrationPriority.HOVERED;
				}

				public void m_142291_(NarrationElementOutput narrationOutput) {
					// The title narrated for this entry is the item's display name.
					narrationOutput.m_169143_(NarratedElementType.TITLE, ItemEntry.this.name);
				}
			});
		}
	}
}
