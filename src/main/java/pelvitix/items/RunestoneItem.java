/*
 * Item bound to one WitcherRunestones.Runestones value. Its single attribute and modifier give it
 * one blue tooltip line, formatted as the glyph tooltip formats each entry.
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

public class RunestoneItem extends Item {
	private WitcherRunestones.Runestones rune;

	public RunestoneItem(Properties properties, WitcherRunestones.Runestones rune) {
		super(properties);
		this.rune = rune;
	}

	public WitcherRunestones.Runestones getRune() {
		return rune;
	}
	
	@Override
	public void m_7373_(ItemStack stack, Level level, List<Component> tooltip,
			TooltipFlag flag) {
		// MULTIPLY_TOTAL shows the value times 100 as a percent, so 0.25 prints "+25.0% " followed
		// by the attribute's name text.
		if (rune.modifier.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) {
			tooltip.add(Component.m_237113_("+" + rune.modifier.m_22218_() * 100 + "% " + Component.m_237115_(rune.attribute.m_22087_()).getString()).m_130940_(ChatFormatting.BLUE));
		}
		// ADDITION shows the raw value: 3.0 prints "+3.0 " on Attributes.f_22281_ and "+3.0% " on
		// any other attribute. Other operations add no line.
		if (rune.modifier.m_22217_() == AttributeModifier.Operation.ADDITION) {
			if(rune.attribute == Attributes.f_22281_)
				tooltip.add(Component.m_237113_("+" +  rune.modifier.m_22218_() + " " + Component.m_237115_(rune.attribute.m_22087_()).getString()).m_130940_(ChatFormatting.BLUE));
			else
				tooltip.add(Component.m_237113_("+" +  rune.modifier.m_22218_() + "% " + Component.m_237115_(rune.attribute.m_22087_()).getString()).m_130940_(ChatFormatting.BLUE));
		}
		// The parent's lines follow this one.
		super.m_7373_(stack, level, tooltip, flag);
	}
}
