/*
 * A battle axe whose damage, name and chance stats are rolled once per stack and stored in the
 * stack's tag. The roll happens in inventoryTick the first time a player with a level capability
 * carries it. It writes itemLevel, chance values, randomDmg and randomName, then the stats_added
 * flag. Until that flag exists, the name shows as a placeholder and the stack grants no attribute
 * modifiers. Afterwards both are rebuilt from the stored values on every call.
 */
package pelvitix.items.weapons.battleaxe;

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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;

public class RandomStatsBattleAxe extends BattleAxeItem {

    /**
     * The speed modifier is kept here because getAttributeModifiers re-adds it after dropping the
     * parent's attack speed entries.
     */
    private final float attackSpeed;

    public RandomStatsBattleAxe(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties, int maxRunes, List<IPlayerClass.Classes> canUseItem) {
        // No level requirement and no extra attributes are passed; the stats come only from the
        // roll.
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties, maxRunes, 0, Collections.emptyMap(), canUseItem);
        this.attackSpeed = pAttackSpeedModifier;
    }

    public Component m_7626_(ItemStack pStack) {
        if(pStack.m_41784_().m_128441_("stats_added")) {
            return Component.m_237113_(pStack.m_41784_().m_128461_("randomName")).m_130940_(ChatFormatting.BLUE);
        }
        // This placeholder is shown until a player has carried the stack long enough for the roll
        // to run.
        return Component.m_237113_("??????");
    }

    @Override
    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
        // Non-players and players without a level capability never trigger the roll, so the stack
        // stays unrolled.
        if(!(pEntity instanceof Player)){
            super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
            return;
        }
        IEntityLevel entityLevel = EntityLevelCapability.getLevel((Player) pEntity).orElse(null);
        if(entityLevel == null) {
            super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
            return;
        }
        if(!pStack.m_41784_().m_128441_("stats_added")) {
            int itemLevel = entityLevel.getLevel();
            if(itemLevel >= 10) {
                // From level 10 upward the item level is randomized around the player's level;
                // level 20 draws from about 15 to 23.
                itemLevel = pLevel.f_46441_.m_216339_(itemLevel - 5, itemLevel + 3);
            }
            // The item level is capped at the configured MaxLevel.
            if(itemLevel > CommonConfig.MaxLevel.get()) {
                itemLevel = CommonConfig.MaxLevel.get();
            }
            pStack.m_41784_().m_128405_("itemLevel", itemLevel);
            if(itemLevel >= 6) {
                ArrayList<String> chances = new ArrayList<>();
                chances.add("critChance");
                chances.add("bleedChance");
                chances.add("poisonChance");
                // Shuffling picks which chance gets the first roll, and removing each used name
                // keeps later rolls on different stats.
                Collections.shuffle(chances);

                // Each value is uniform in [0, itemLevel / 1.33) and rounded to two decimals. At
                // level 20 the bound is about 15.04, and a draw of 7.4567 is stored as 7.46.
                double input = new Random().nextDouble((double) itemLevel / 1.33);
                long roundedInt = Math.round(input * 100);
                double result = ((double) roundedInt / 100);
                pStack.m_41784_().m_128347_(chances.get(0), result);
                chances.remove(0);

                if(PlayerEvents.probably(25)) { // 25% chance for second stat
                    input = new Random().nextDouble((double) itemLevel / 1.33);
                    roundedInt = Math.round(input * 100);
                    result = ((double) roundedInt / 100);
                    pStack.m_41784_().m_128347_(chances.get(0), result);
                    chances.remove(0);

                    if(PlayerEvents.probably(15)) { // 15% chance for third stat
                        input = new Random().nextDouble((double) itemLevel / 1.33);
                        roundedInt = Math.round(input * 100);
                        result = ((double) roundedInt / 100);
                        pStack.m_41784_().m_128347_(chances.get(0), result);
                        chances.remove(0);
                    }
                }
            } else {
                // Below level 6 all three chances are written as 0. At level 6 and above, stats
                // that were not rolled are never written.
                pStack.m_41784_().m_128347_("critChance", 0);
                pStack.m_41784_().m_128347_("bleedChance", 0);
                pStack.m_41784_().m_128347_("poisonChance", 0);
            }

            // The damage is uniform in [base damage, base + 24) times the square root of the item
            // level. For a base of 8 at level 16, it falls between 32 and 128.
            pStack.m_41784_().m_128347_("randomDmg", new Random().nextFloat(this.m_43299_(), this.m_43299_() + 24.0F) * Math.pow(itemLevel, 0.5));

            // The name is chosen at random from the "battleaxe" list held by
            // WeaponNamesJsonReader.registeredNames.
            pStack.m_41784_().m_128359_("randomName", WeaponNamesJsonReader.registeredNames.get("battleaxe").get(new Random().nextInt(WeaponNamesJsonReader.registeredNames.get("battleaxe").size())));

            // The flag is written last, which makes the whole block run only once per stack.
            pStack.m_41784_().m_128379_("stats_added", true);
        }
        super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot pSlot, ItemStack stack) {
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        if(!stack.m_41784_().m_128441_("stats_added")) {
            return builder.build();
        }
        // Only the main hand gets modifiers, and the rolled damage replaces the base attack
        // damage.
        if (pSlot == EquipmentSlot.MAINHAND) {
            Multimap<Attribute, AttributeModifier> map = super.getAttributeModifiers(pSlot, stack);
            builder.put(Attributes.f_22281_,
                    new AttributeModifier(f_41374_, "Weapon modifier", (double) stack.m_41784_().m_128459_("randomDmg"), AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_,
                    new AttributeModifier(f_41375_, "Weapon modifier", (double) this.attackSpeed, AttributeModifier.Operation.ADDITION));
            for(Map.Entry<Attribute, AttributeModifier> entry : map.entries()) {
                // Parent entries are copied except those whose id is the same object as the base
                // damage id and any attack speed entry. This keeps the two entries added above
                // from being doubled.
                if(entry.getValue().m_22209_() != f_41374_ && entry.getKey() != Attributes.f_22283_) {
                    builder.put(entry);
                }
            }
        }
        return builder.build();
    }
}
