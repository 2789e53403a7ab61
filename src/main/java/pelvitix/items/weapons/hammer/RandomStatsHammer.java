/*
 * Does for hammers what the random dagger does: the first m_6883_ call for a player with a level
 * capability fixes an item level, chance values, a damage roll and a name from the hammer list,
 * then sets stats_added. Until that flag exists, the stack is named "??????" and gives no
 * attribute modifiers. Afterwards, m_7626_ shows randomName in blue, and the main hand gets the
 * rolled damage and the constructor speed.
 */
package pelvitix.items.weapons.hammer;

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

public class RandomStatsHammer extends HammerItem {
    /**
     * Speed amount added as-is in getAttributeModifiers; the constructor gives super an empty
     * attribute map and reqLevel 0.
     */
    private final float attackSpeed;

    public RandomStatsHammer(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties,int maxRunes, List<IPlayerClass.Classes> canUseItem) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties, maxRunes, 0,  Collections.<ResourceLocation, AttributeModifier>emptyMap(), canUseItem);
        this.attackSpeed = pAttackSpeedModifier;
    }

    public Component m_7626_(ItemStack pStack) {
        if (pStack.m_41784_().m_128441_("stats_added")) {
            return Component.m_237113_(pStack.m_41784_().m_128461_("randomName")).m_130940_(ChatFormatting.BLUE);
        }
        return Component.m_237113_("??????");
    }

    /**
     * All non-player entities, and players lacking a level capability, fall through to super with
     * no roll.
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
            // Levels under 10 carry over directly. At 10 and above, m_216339_ is given level - 5
            // and level + 3 (7 and 15 at level 12), and the MaxLevel cap then clips the outcome.
            if (itemLevel >= 10){
                itemLevel = pLevel.f_46441_.m_216339_(itemLevel - 5, itemLevel + 3);
            }
            if (itemLevel > CommonConfig.MaxLevel.get()){
                itemLevel = CommonConfig.MaxLevel.get();
            }
            pStack.m_41784_().m_128405_("itemLevel", itemLevel);

            // Item levels under 6 get zero in every chance key.
            if (itemLevel < 6){
                pStack.m_41784_().m_128347_("critChance", 0);
                pStack.m_41784_().m_128347_("bleedChance", 0);
                pStack.m_41784_().m_128347_("poisonChance", 0);
            }else{
                ArrayList<String> chances = new ArrayList<>();
                chances.add("critChance");
                chances.add("bleedChance");
                chances.add("poisonChance");
                // The random order decides which of the three keys receives the one roll that is
                // always made.
                Collections.shuffle(chances);

                // Every roll here uses the same two-decimal rounding: at level 6 the bound is 6 /
                // 1.33, about 4.51, and a draw of 2.3461 gives round(234.61) = 235, then 2.35.
                double input = new Random().nextDouble(itemLevel / 1.33);
                long roundedInt = Math.round(input * 100);
                double result = roundedInt / 100.0;
                pStack.m_41784_().m_128347_(chances.get(0), result);
                chances.remove(0);
                // Each removal moves the next unused key to index 0. probably(25) gates the second
                // roll, and probably(15), nested inside it, gates the third.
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
            // Hammer damage comes from [m_43299_() + 4, m_43299_() + 28), times the square root of
            // itemLevel: with m_43299_() at 3 and level 9, that is [7, 31) times 3, so [21, 93).
            pStack.m_41784_().m_128347_("randomDmg", new Random().nextFloat(this.m_43299_() + 4, this.m_43299_() + 28) * Math.pow(itemLevel, 0.5));

            // The hammer entry of registeredNames must exist and hold at least one name, because
            // nextInt throws on a bound of 0.
            pStack.m_41784_().m_128359_("randomName", WeaponNamesJsonReader.registeredNames.get("hammer").get(new Random().nextInt(WeaponNamesJsonReader.registeredNames.get("hammer").size())));
            // The flag goes in only after all the values above are written.
            pStack.m_41784_().m_128379_("stats_added", true);
        }
        super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
    }

    /**
     * Unrolled stacks and every slot other than the main hand get an empty map. For the main hand,
     * the parent's map is copied minus entries whose m_22209_() is f_41374_ or whose attribute is
     * f_22283_, so the two added modifiers are not joined by parent ones with that id or
     * attribute.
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
