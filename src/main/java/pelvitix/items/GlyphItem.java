/*
 * Item bound to one WitcherGlyphs.Glyphs value whose attribute map drives its tooltip. For each
 * map entry it appends one blue line with the modifier's value, formatted by the modifier's
 * operation, ahead of the parent's tooltip lines.
 */
package pelvitix.items;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class GlyphItem extends Item {
	/**
	 * Fixed at construction and only read by getGlyph and the tooltip loop.
	 */
	private WitcherGlyphs.Glyphs glyph;

	public GlyphItem(Properties properties, WitcherGlyphs.Glyphs glyph) {
		super(properties);
		this.glyph = glyph;
	}

	public WitcherGlyphs.Glyphs getGlyph() {
		return glyph;
	}
	
	@Override
	public void m_7373_(ItemStack stack, Level level, List<Component> tooltip,
			TooltipFlag flag) {
		// Each pass rebuilds the key and value lists and pairs the i-th key with the i-th value,
		// so this relies on both views of the map iterating in the same order; an empty map adds
		// no lines.
		for(int i= 0;i < glyph.attribute.keySet().size();i++) {
			// MULTIPLY_TOTAL values are shown scaled to percent: a value of 0.5 prints as "+50.0%
			// " followed by the attribute's name text.
			if (glyph.attribute.values().stream().toList().get(i).m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) {
				tooltip.add(Component.m_237113_("+" + glyph.attribute.values().stream().toList().get(i).m_22218_() * 100 + "% " + Component.m_237115_(glyph.attribute.keySet().stream().toList().get(i).m_22087_()).getString()).m_130940_(ChatFormatting.BLUE));
			}
			// ADDITION prints the raw value: 2.0 prints "+2.0 " for Attributes.f_22281_ and "+2.0%
			// " for every other attribute. Any other operation adds no line.
			if (glyph.attribute.values().stream().toList().get(i).m_22217_() == AttributeModifier.Operation.ADDITION) {
				if(glyph.attribute.keySet().stream().toList().get(i) == Attributes.f_22281_) {
					tooltip.add(Component.m_237113_("+" + glyph.attribute.values().stream().toList().get(i).m_22218_() + " " + Component.m_237115_(glyph.attribute.keySet().stream().toList().get(i).m_22087_()).getString()).m_130940_(ChatFormatting.BLUE));
				}
				else
					tooltip.add(Component.m_237113_("+" + glyph.attribute.values().stream().toList().get(i).m_22218_() + "% " + Component.m_237115_(glyph.attribute.keySet().stream().toList().get(i).m_22087_()).getString()).m_130940_(ChatFormatting.BLUE));
			}
		}
		// Called last so these lines come before any lines the parent adds.
		super.m_7373_(stack, level, tooltip, flag);
	}
}
