/*
 * Holds a fixed table of blade oils and the helpers that store, read and use up an oil on an item
 * stack. applyOil writes four fields to the stack's data: "oilId", "oilUses", "oilLevel" and
 * "oilEffective". getOilDamage and isOilEffective compare "oilEffective" with the target's type
 * data. They look in CustomModMobTypes when the target has a non-blank custom tag from
 * SilverSword, and in ModMobTypes by the entity's id otherwise. removeUse takes one use per call
 * and, at zero, clears all four fields. That resets the level to 0, so getOilDamage returns 0 and
 * getOilId returns 0 afterwards.
 */
package pelvitix.items;

import pelvitix.CommonConfig;
import pelvitix.data.mobTypes.ModMobTypes;
import pelvitix.data.mobTypes.customTypes.CustomModMobTypes;
import pelvitix.items.weapons.swords.SilverSword;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

public class WitcherOils {
    private static float normalDmg = 1f;
    private static float enhancedDmg = 2f;
    private static float superiorDmg = 4f;

    public enum  Oils {
        /**
         * Levels 1, 2 and 3 give 10, 20 and 30 base uses. The id is shared by the three levels of
         * one creature type.
         */
        BEAST_OIL(1,"beast_oil",10,1,"beast"),
        ENHANCED_BEAST_OIL(1,"enhanced_beast_oil",20,2,"beast"),
        SUPERIOR_BEAST_OIL(1,"superior_beast_oil",30,3,"beast"),
        CURSED_OIL(2,"cursed_oil",10,1,"cursed"),
        ENHANCED_CURSED_OIL(2,"enhanced_cursed_oil",20,2,"cursed"),
        SUPERIOR_CURSED_OIL(2,"superior_cursed_oil",30,3,"cursed"),
        DRACONID_OIL(3,"draconid_oil",10,1,"draconid"),
        ENHANCED_DRACONID_OIL(3,"enhanced_draconid_oil",20,2,"draconid"),
        SUPERIOR_DRACONID_OIL(3,"superior_draconid_oil",30,3,"draconid"),
        ELEMENTA_OIL(4,"elementa_oil",10,1,"elementa"),
        ENHANCED_ELEMENTA_OIL(4,"enhanced_elementa_oil",20,2,"elementa"),
        SUPERIOR_ELEMENTA_OIL(4,"superior_elementa_oil",30,3,"elementa"),
        HYBRID_OIL(5,"hybrid_oil",10,1,"hybrid"),
        ENHANCED_HYBRID_OIL(5,"enhanced_hybrid_oil",20,2,"hybrid"),
        SUPERIOR_HYBRID_OIL(5,"superior_hybrid_oil",30,3,"hybrid"),
        INSECTOID_OIL(6,"insectoid_oil",10,1,"insectoid"),
        ENHANCED_INSECTOID_OIL(6,"enhanced_insectoid_oil",20,2,"insectoid"),
        SUPERIOR_INSECTOID_OIL(6,"superior_insectoid_oil",30,3,"insectoid"),
        NECROPHAGE_OIL(7,"necrophage_oil",10,1,"necrophage"),
        ENHANCED_NECROPHAGE_OIL(7,"enhanced_necrophage_oil",20,2,"necrophage"),
        SUPERIOR_NECROPHAGE_OIL(7,"superior_necrophage_oil",30,3,"necrophage"),
        OGROID_OIL(8,"ogroid_oil",10,1,"ogroid"),
        ENHANCED_OGROID_OIL(8,"enhanced_ogroid_oil",20,2,"ogroid"),
        SUPERIOR_OGROID_OIL(8,"superior_ogroid_oil",30,3,"ogroid"),
        RELICT_OIL(9,"relict_oil",10,1,"relict"),
        ENHANCED_RELICT_OIL(9,"enhanced_relict_oil",20,2,"relict"),
        SUPERIOR_RELICT_OIL(9,"superior_relict_oil",30,3,"relict"),
        SPECTER_OIL(10,"specter_oil",10,1,"specter"),
        ENHANCED_SPECTER_OIL(10,"enhanced_specter_oil",20,2,"specter"),
        SUPERIOR_SPECTER_OIL(10,"superior_specter_oil",30,3,"specter"),
        VAMPIRE_OIL(11,"vampire_oil",10,1,"vampire"),
        ENHANCED_VAMPIRE_OIL(11,"enhanced_vampire_oil",20,2,"vampire"),
        SUPERIOR_VAMPIRE_OIL(11,"superior_vampire_oil",30,3,"vampire");

        public final int id;
        public final String oil;
        public final int uses;
        public final int level;
        /**
         * Stored as "oilEffective" and looked up with contains in a mob type's data.
         */
        public final String type;        

        private Oils(int id, String oil, int uses, int level, String type) {
            this.id = id;
            this.oil = oil;
            this.uses = uses;
            this.level = level;
            this.type = type;
        }
    }
    /**
     * Returns the id as float, or 0 when no oil is stored or the stored key matches no constant.
     */
    public static float getOilId(ItemStack item){
        if (!item.m_41784_().m_128461_("oilId").matches("")){
            for (Oils oil : Oils.values()) {
                if (oil.oil.equals(item.m_41784_().m_128461_("oilId")))
                {
                    return oil.id;
                }
            }
            return 0;
        }
        return 0;
    }

    /**
     * && binds tighter than ||, so the bonus applies when the custom type matches or when the
     * default type for the entity id matches. The default lookup still runs when a custom tag
     * exists but does not match. For example, level 1, a config value of 10 and an attack damage
     * of 8 give 10*8/100 = 0.8. Any level other than 1, 2 or 3 gives 0.
     */
    public static float getOilDamage(ItemStack itm,ResourceLocation entity,LivingEntity source,LivingEntity ent){
        int level = itm.m_41784_().m_128451_("oilLevel");
        if(!SilverSword.getCustomMobTag(ent).isBlank() && CustomModMobTypes.AllCustomTypes.get(SilverSword.getCustomMobTag(ent)).getData().contains(itm.m_41784_().m_128461_("oilEffective")) || ModMobTypes.AllTypes.get(entity.toString()).getData().contains(itm.m_41784_().m_128461_("oilEffective"))){
            // Bonus is a config percentage of the attacker's attack damage
            if (level == 1){
                return (float) (CommonConfig.BasicOilPercentDmg.get()*source.m_21051_(Attributes.f_22281_).m_22135_()/100);
            }
            else
            if (level == 2){
                return  (float) (CommonConfig.EnhancedOilPercentDmg.get()*source.m_21051_(Attributes.f_22281_).m_22135_()/100);
            }
            else
            if(level == 3){
                return  (float) (CommonConfig.SuperiorOilPercentDmg.get()*source.m_21051_(Attributes.f_22281_).m_22135_()/100);
            }
        }
        return 0;
    }
    /**
     * Unlike getOilDamage, when the target has a custom tag only the custom type data is checked,
     * and the default type is never consulted.
     */
    public static boolean isOilEffective(ItemStack itm, ResourceLocation entity,LivingEntity ent){
        if(!SilverSword.getCustomMobTag(ent).isBlank()){
            if(CustomModMobTypes.AllCustomTypes.get(SilverSword.getCustomMobTag(ent)).getData().contains(itm.m_41784_().m_128461_("oilEffective"))){
                return true;
            }
        }
        else {
            if (ModMobTypes.AllTypes.get(entity.toString()).getData().contains(itm.m_41784_().m_128461_("oilEffective")))
                return true;
        }
        return false;
    }
    /**
     * Overwrites any oil already on the stack. For example, a superior oil with extraUses 5 stores
     * 35 uses.
     */
    public static void applyOil(ItemStack itm,Oils oil,int extraUses){
        itm.m_41784_().m_128359_("oilId",oil.oil);
        itm.m_41784_().m_128405_("oilUses",oil.uses+extraUses);
        itm.m_41784_().m_128405_("oilLevel",oil.level);
        itm.m_41784_().m_128359_("oilEffective",oil.type);
    }
    /**
     * Does nothing when no oil id is stored.
     */
    public static void removeUse(ItemStack itm){
        if (!itm.m_41784_().m_128461_("oilId").matches("")){
            itm.m_41784_().m_128405_("oilUses",itm.m_41784_().m_128451_("oilUses")-1);
            // At zero or below, all four fields are reset; storing uses as 0 also clamps a count
            // that went negative.
            if (itm.m_41784_().m_128451_("oilUses") <= 0){
                itm.m_41784_().m_128359_("oilId","");
                itm.m_41784_().m_128405_("oilUses",0);
                itm.m_41784_().m_128405_("oilLevel",0);
                itm.m_41784_().m_128359_("oilEffective","");
            }
        }
    }

}
