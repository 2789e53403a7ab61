package pelvitix.items.swords;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import pelvitix.CommonConfig;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.json.SwordsNamesJsonReader;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;

/**
 * Steel sword with per-stack random stats stored in the stack's m_41784_ tag. On the first m_6883_
 * call for a stack lacking stats_added, it rolls itemLevel, critChance, randomDmg and a
 * steel_sword name. m_7626_ shows that name in blue, or ?????? before the roll.
 * getAttributeModifiers builds main-hand modifiers from randomDmg and attackSpeed.
 */
public class RandomStatsSteelSword extends SteelSword
{
    /**
     * Kept because getAttributeModifiers builds its own speed modifier from it.
     */
    private final float attackSpeed;
    public RandomStatsSteelSword(Tier tier, int damage, float attackSpeed, Properties properties, int maxRunes, List<IPlayerClass.Classes> canUseItem) {
        super(tier, damage, attackSpeed, properties, 0, maxRunes, Collections.emptyMap(), canUseItem);
        this.attackSpeed = attackSpeed;
    }

    public Component m_7626_(ItemStack stack)
    {
        if (stack.m_41784_().m_128441_("stats_added"))
        {
            return Component.m_237113_(stack.m_41784_().m_128461_("randomName")).m_130940_(ChatFormatting.BLUE);
        }
        else
        {
            return Component.m_237113_("??????");
        }
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected)
    {

        // The roll writes stats_added last, so a stack is rolled once, and again only if an
        // earlier step threw.
        if (!stack.m_41784_().m_128441_("stats_added")) {


            float worldSpawnDistance = Mth.m_14116_((float) entity.m_20275_(level.m_220360_().m_123341_(), level.m_220360_().m_123342_(), level.m_220360_().m_123343_()));

            // (int) binds before / 300, so the distance is truncated first. For example, 3650.2
            // gives 3650 / 300 = 12 steps.
            int spawnDistanceDivided = (int) worldSpawnDistance / 300;
            double itemLevelFactor = 1;
            int itemLevel = 1;

            itemLevelFactor += spawnDistanceDivided * 0.8;

            // The double factor is truncated into the int level: 12 steps give 1 + 9.6 = 10.6, so
            // level 10. 2 steps give 2.6, so level 2.
            itemLevel *= itemLevelFactor;

            if (itemLevel >= 10) {
                // Levels of 10 or more are re-rolled through level.f_46441_.m_216339_ between
                // itemLevel-5 and itemLevel+3, for example 7 and 15 at level 12.
                itemLevel = level.f_46441_.m_216339_(itemLevel - 5, itemLevel + 3);
            }

            // The cap comes after the re-roll, so the +3 upper bound cannot push past
            // CommonConfig.MaxLevel.
            if (itemLevel > CommonConfig.MaxLevel.get()) {
                itemLevel = CommonConfig.MaxLevel.get();
            }

            stack.m_41784_().m_128405_("itemLevel", itemLevel);

            if (itemLevel >= 6) {
                // Draws in [0, itemLevel / 1.33) and keeps two decimals. At level 6 the bound is
                // about 4.51, and a draw of 2.678 becomes 268 / 100.0 = 2.68. Lower levels store
                // 0.
                double input = new Random().nextDouble(itemLevel / 1.33);
                long roundedInt = Math.round(input * 100);
                double result = roundedInt / 100.0;

                stack.m_41784_().m_128347_("critChance", result);
            } else {
                stack.m_41784_().m_128347_("critChance", 0);
            }

            // A uniform float from m_43299_() - 5 to m_43299_() + 20, times itemLevel^0.55, which
            // is about 3.55 at level 10.
            stack.m_41784_().m_128347_("randomDmg", (new Random().nextFloat(this.m_43299_() - 5, this.m_43299_() + 20)) * Math.pow(itemLevel, 0.55));
            // Requires a non-empty steel_sword list in SwordsNamesJsonReader.registeredNames; one
            // entry is picked at random.
            stack.m_41784_().m_128359_("randomName", SwordsNamesJsonReader.registeredNames.get("steel_sword").get(new Random().nextInt(SwordsNamesJsonReader.registeredNames.get("steel_sword").size())));
            stack.m_41784_().m_128379_("stats_added", true);
        }
        super.m_6883_(stack, level, entity, slotId, isSelected);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack )
    {
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();

        // Non-main-hand slots yield an empty multimap. In the main hand, the rolled damage and
        // stored speed replace the superclass's f_22281_ and f_22283_ entries, and its other
        // entries are carried over.
        if (slot == EquipmentSlot.MAINHAND)
        {
            Multimap<Attribute, AttributeModifier> map = super.getAttributeModifiers(slot, stack);

            builder.put(Attributes.f_22281_, new AttributeModifier(
                    f_41374_,
                    "Weapon modifier",
                    stack.m_41784_().m_128459_("randomDmg"),
                    AttributeModifier.Operation.ADDITION));

            builder.put(Attributes.f_22283_, new AttributeModifier(
                    f_41375_,
                    "Weapon modifier",
                    this.attackSpeed,
                    AttributeModifier.Operation.ADDITION));

            for (Map.Entry<Attribute, AttributeModifier> entry : map.entries())
            {
                if (entry.getKey() != Attributes.f_22281_ && entry.getKey() != Attributes.f_22283_)
                {
                    builder.put(entry);
                }
            }
        }
        super.getAttributeModifiers(slot, stack);

        return builder.build();
    }

}
