/*
 * Gives each steel sword stack a single random roll saved under string keys: itemLevel, up to
 * three bonus chances, randomDmg and randomName, with stats_added marking completion. m_6883_
 * performs it the first time it is called with a player whose level capability is available.
 * Before that, m_7626_ returns a placeholder and getAttributeModifiers an empty map. After it, the
 * main hand carries randomDmg and the stored attackSpeed.
 */
package pelvitix.items.weapons.swords;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import pelvitix.CommonConfig;
import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.events.PlayerEvents;
import pelvitix.json.WeaponNamesJsonReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;

public class RandomStatsSteelSword extends SteelSword {
    /**
     * Reused for the main-hand speed modifier in getAttributeModifiers.
     */
    private final float attackSpeed;
    public RandomStatsSteelSword(Tier pTier, int pDamage, float attackSpeed, Item.Properties pProperties, int maxRunes, List<IPlayerClass.Classes> canUseItem) {
        super(pTier, pDamage, attackSpeed, pProperties,0,maxRunes, Collections.emptyMap(),canUseItem);
        this.attackSpeed = attackSpeed;
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        // randomName exists only after the roll; otherwise a row of question marks is returned.
        if(stack.m_41784_().m_128441_("stats_added")) {
            return Component.m_237113_(stack.m_41784_().m_128461_("randomName")).m_130940_(ChatFormatting.BLUE);
        }
        else return Component.m_237113_("??????");
    }

    @Override
    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
        // Without a player and its level capability the stack stays unrolled and only the parent
        // runs.
        if(!(pEntity instanceof Player)){
            super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
            return;
        }
        IEntityLevel level = EntityLevelCapability.getLevel((Player) pEntity).orElse(null);
        if(level == null){
            super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
            return;
        }
        // stats_added is written last, so this block runs once per stack.
        if(!pStack.m_41784_().m_128441_("stats_added")) {
            int lvl = level.getLevel();
            // Players at level 10 or above get a redrawn item level; level 20 passes bounds 15 and
            // 23 to m_216339_.
            if (lvl >= 10) {
                lvl = pLevel.f_46441_.m_216339_(lvl -5,lvl+3);
            }
            // Clamped after the redraw, so draws past the configured maximum are cut back to it.
            if(lvl > (int) CommonConfig.MaxLevel.get()) lvl = (int) CommonConfig.MaxLevel.get();
            pStack.m_41784_().m_128405_("itemLevel", lvl);
            if (lvl >=6) {
                // one random bonus chance is always rolled, further distinct ones are rolled with decreasing probability
                ArrayList<String> chances = new ArrayList<>();
                chances.add("critChance");
                chances.add("bleedChance");
                chances.add("poisonChance");
                // Every roll takes index 0 and removes it, so each of the three keys is written at
                // most once.
                Collections.shuffle(chances);

                // lvl / 1.33 is a double division, e.g. 6 gives about 4.51, so the bound stays
                // positive; the multiply, round and divide keep two decimals.
                double input = new Random().nextDouble(lvl / 1.33);
                long roundedInt = Math.round(input * 100);
                double result = (double) roundedInt / 100;
                pStack.m_41784_().m_128347_(chances.get(0), result);
                chances.remove(0);

                // A second key is written only if probably(25) passes, and a third only if
                // probably(15) then passes too; unpicked keys stay absent.
                if (PlayerEvents.probably(25)) {
                    input = new Random().nextDouble(lvl / 1.33);
                    roundedInt = Math.round(input * 100);
                    result = (double) roundedInt / 100;
                    pStack.m_41784_().m_128347_(chances.get(0), result);
                    chances.remove(0);

                    if (PlayerEvents.probably(15)) {
                        input = new Random().nextDouble(lvl / 1.33);
                        roundedInt = Math.round(input * 100);
                        result = (double) roundedInt / 100;
                        pStack.m_41784_().m_128347_(chances.get(0), result);
                        chances.remove(0);
                    }
                }
            } else {
                pStack.m_41784_().m_128347_("critChance", 0);
                pStack.m_41784_().m_128347_("bleedChance", 0);
                pStack.m_41784_().m_128347_("poisonChance", 0);
            }
            // A float drawn from m_43299_() - 5 up to m_43299_() + 20, multiplied by sqrt(lvl);
            // with m_43299_() at 10 and lvl 16 the range is [20, 120).
            pStack.m_41784_().m_128347_("randomDmg", (new Random().nextFloat(this.m_43299_() - 5, this.m_43299_() + 20) * Math.pow(lvl, 0.5)));
            // nextInt throws if the steel_sword name list is empty.
            pStack.m_41784_().m_128359_("randomName", WeaponNamesJsonReader.registeredNames.get("steel_sword").get(new Random().nextInt(WeaponNamesJsonReader.registeredNames.get("steel_sword").size())));
            pStack.m_41784_().m_128379_("stats_added", true);
        }
        super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
    }


    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot pEquipmentSlot, ItemStack pStack) {

        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // No roll yet means no modifiers at all, the parent's included.
        if(!pStack.m_41784_().m_128441_("stats_added")) return builder.build();

        if (pEquipmentSlot == EquipmentSlot.MAINHAND) {
            Multimap<Attribute, AttributeModifier> modifiers = super.getAttributeModifiers(pEquipmentSlot, pStack);

            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", pStack.m_41784_().m_128459_("randomDmg"), AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", this.attackSpeed, AttributeModifier.Operation.ADDITION));

            // Skips parent entries carrying id f_41374_ or keyed f_22283_, so only the two values
            // put above apply there; every other main-hand entry from the parent is kept.
            for (Map.Entry<Attribute, AttributeModifier> entry : modifiers.entries())
                if (entry.getValue().m_22209_() != f_41374_ && entry.getKey() != Attributes.f_22283_)
                    builder.put(entry);

        }
        super.getAttributeModifiers(pEquipmentSlot, pStack);
        // Slots other than the main hand get an empty multimap.
        return builder.build();
    }
}
