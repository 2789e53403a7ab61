/*
 * Defines a MobEffect with the 25 >> amplifier tick test and a static helper that works out extra
 * damage against creatures tagged "vampire" or "necrophage". returnDamage first checks the custom
 * tag returned by SilverSword.getCustomMobTag. Only when that tag is blank does it fall back to
 * the registry id of the entity's type in ModMobTypes.AllTypes. A match passes a percentage from
 * getValue and the incoming damage to PlayerEvents.percentDamage; any miss returns 0.
 */
package pelvitix.mobeffects;

import pelvitix.data.mobTypes.ModMobTypes;
import pelvitix.data.mobTypes.customTypes.CustomModMobTypes;
import pelvitix.events.PlayerEvents;
import pelvitix.items.weapons.swords.SilverSword;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class BlackBloodEffect extends MobEffect {
    public BlackBloodEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    @Override
    public boolean m_6584_(int tickCount, int amplifier) {
        int k = 25 >> amplifier;
        if (k > 0) {
            return tickCount % k == 0;
        } else {
            return true;
        }
    }

    @Override
    public List<ItemStack> getCurativeItems() {
        ArrayList<ItemStack> ret = new ArrayList<>();
        return ret;
    }

    public static double returnDamage(LivingEntity living, float damage, int effectiveLevel) {

            // A non-blank custom tag decides the result on its own: if AllCustomTypes lacks it, or
            // its data has neither tag, the method returns 0 without consulting the registry id.
            if(!SilverSword.getCustomMobTag(living).isBlank()){
                if(CustomModMobTypes.AllCustomTypes.containsKey(SilverSword.getCustomMobTag(living))){
                    if(CustomModMobTypes.AllCustomTypes.get(SilverSword.getCustomMobTag(living)).getData().contains("vampire") ||
                            CustomModMobTypes.AllCustomTypes.get(SilverSword.getCustomMobTag(living)).getData().contains("necrophage")) {
                        double finalDamage = PlayerEvents.percentDamage(getValue(effectiveLevel), damage);
                        return finalDamage;
                    }
                }
            }
            else {
        // This is reached only for a blank custom tag; the lookup key is the registry id string of
        // the entity's type.
        if(ModMobTypes.AllTypes.containsKey(EntityType.m_20613_(living.m_6095_()).toString())){
            if(ModMobTypes.AllTypes.get(EntityType.m_20613_(living.m_6095_()).toString()).getData().contains("vampire") ||
                    ModMobTypes.AllTypes.get(EntityType.m_20613_(living.m_6095_()).toString()).getData().contains("necrophage")) {
                double finalDamage = PlayerEvents.percentDamage(getValue(effectiveLevel), damage);
                return finalDamage;
            }
        }}
        return 0;

    }

    public static double getValue(int level){
        // Maps effectiveLevel to the percentage: 0 gives 15, 1 gives 20, and 2 or any other value,
        // negatives included, gives 30.
        double x = switch (level) {
            case 0 -> 15;
            case 1 -> 20;
            case 2 -> 30;
            default -> 30;
        };
        return x;
    }


}
