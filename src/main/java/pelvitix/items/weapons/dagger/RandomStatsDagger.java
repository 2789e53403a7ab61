/*
 * Rolls stats for a dagger stack once, the first time m_6883_ runs for a player with a level
 * capability. It picks an item level, up to three chance values, a scaled damage figure and a
 * name, and writes them all through m_41784_() before setting stats_added. m_7626_ and
 * getAttributeModifiers both read that flag, giving a placeholder name and no modifiers until it
 * is set.
 */
package pelvitix.items.weapons.dagger;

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
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;

public class RandomStatsDagger extends DaggerItem {
    /**
     * The constructor's speed value, reused as the flat amount of the main-hand speed modifier.
     */
    private final float attackSpeed;

    public RandomStatsDagger(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties,int maxRunes,  List<IPlayerClass.Classes> canUseItem) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties, maxRunes, 0,  Collections.<ResourceLocation, AttributeModifier>emptyMap(), canUseItem);
        this.attackSpeed = pAttackSpeedModifier;
    }

    /**
     * Shows the stored randomName in blue once the stats are rolled, otherwise "??????".
     */
    public Component m_7626_(ItemStack pStack) {
        if (pStack.m_41784_().m_128441_("stats_added")) {
            return Component.m_237113_(pStack.m_41784_().m_128461_("randomName")).m_130940_(ChatFormatting.BLUE);
        }
        return Component.m_237113_("??????");
    }

    /**
     * Non-players and players without a level capability skip generation, and every path ends in
     * super.m_6883_.
     */
    @Override
    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected){
        if (!(pEntity instanceof Player)){
            super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
            return;
        }
        IEntityLevel entityLevel = EntityLevelCapability.getLevel((Player) pEntity).orElse(null);
        if (entityLevel == null){
            super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
            return;
        }
        if (!pStack.m_41784_().m_128441_("stats_added")) {
            int itemLevel = entityLevel.getLevel();
            // From level 10 up, the level is randomized: at level 20, m_216339_ gets 15 and 23.
            // The MaxLevel cap below is applied after this spread.
            if (itemLevel >= 10){
                itemLevel = pLevel.f_46441_.m_216339_(itemLevel - 5, itemLevel + 3);
            }
            if (itemLevel > CommonConfig.MaxLevel.get()){
                itemLevel = CommonConfig.MaxLevel.get();
            }
            pStack.m_41784_().m_128405_("itemLevel", itemLevel);

            // Below item level 6, all three chances are 0. From 6 up, the bound itemLevel / 1.33
            // is at least about 4.51, which keeps nextDouble's bound positive.
            if (itemLevel < 6){
                pStack.m_41784_().m_128347_("critChance", 0);
                pStack.m_41784_().m_128347_("bleedChance", 0);
                pStack.m_41784_().m_128347_("poisonChance", 0);
            }else{
                ArrayList<String> chances = new ArrayList<>();
                chances.add("critChance");
                chances.add("bleedChance");
                chances.add("poisonChance");
                // The shuffle decides which key gets the roll that is always made; keys never
                // reached in this branch stay unwritten.
                Collections.shuffle(chances);

                // Rounds a draw from [0, itemLevel / 1.33) to two decimals: at level 12 the bound
                // is about 9.02, and a draw of 4.567 becomes round(456.7) = 457, then 4.57.
                double input = new Random().nextDouble(itemLevel / 1.33);
                long roundedInt = Math.round(input * 100);
                double result = roundedInt / 100.0;
                pStack.m_41784_().m_128347_(chances.get(0), result);
                chances.remove(0);
                // Removing each used key lets get(0) name the next one. A second key is rolled
                // only if probably(25) is true, and a third only if probably(15) is then true as
                // well.
                if (PlayerEvents.probably(25)) {
                    input = new Random().nextDouble(itemLevel / 1.33);
                    roundedInt = Math.round(input * 100);
                    result = roundedInt / 100.0;
                    pStack.m_41784_().m_128347_(chances.get(0), result);
                    chances.remove(0);
                    if (PlayerEvents.probably(15)) {
                        input = new Random().nextDouble(itemLevel / 1.33);
                        roundedInt = Math.round(input * 100);
                        result = roundedInt / 100.0;
                        pStack.m_41784_().m_128347_(chances.get(0), result);
                        chances.remove(0);
                    }
                }
            }
            // Damage is drawn from [m_43299_() - 5, m_43299_() + 20) and scaled by the square root
            // of itemLevel: with m_43299_() at 3 and level 16, that is [-2, 23) times 4, so [-8,
            // 92).
            pStack.m_41784_().m_128347_("randomDmg", new Random().nextFloat(this.m_43299_() - 5, this.m_43299_() + 20) * Math.pow(itemLevel, 0.5));

            // Needs a non-empty dagger list, since nextInt rejects a bound of 0.
            pStack.m_41784_().m_128359_("randomName", WeaponNamesJsonReader.registeredNames.get("dagger").get(new Random().nextInt(WeaponNamesJsonReader.registeredNames.get("dagger").size())));
            // Set last, after every rolled value has been written.
            pStack.m_41784_().m_128379_("stats_added", true);
        }
        super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
    }

    /**
     * Returns an empty map for unrolled stacks and for every slot but MAINHAND. In the main hand
     * it adds randomDmg and attackSpeed, then copies the parent's entries while skipping any whose
     * m_22209_() is f_41374_ or whose attribute is f_22283_.
     */
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot pEquipmentSlot, ItemStack itemStack){
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        if (!itemStack.m_41784_().m_128441_("stats_added")){
            return builder.build();
        }
        if (pEquipmentSlot == EquipmentSlot.MAINHAND) {
            Multimap<Attribute, AttributeModifier> map = super.getAttributeModifiers(pEquipmentSlot, itemStack);
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", itemStack.m_41784_().m_128459_("randomDmg"), AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", attackSpeed, AttributeModifier.Operation.ADDITION));
            for (Map.Entry<Attribute, AttributeModifier> entry : map.entries()){
                if (entry.getValue().m_22209_() != f_41374_ && entry.getKey() != Attributes.f_22283_){
                    builder.put(entry);
                }
            }
        }
        return builder.build();
    }
}
