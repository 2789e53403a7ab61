/*
 * Adds a level-based flat bonus to Attributes.f_22283_ for players who hold the
 * human_sword_techniques ability and whose m_21205_ item is a SwordItem but not a HammerItem,
 * BattleAxeItem or DaggerItem; otherwise the bonus is removed. On every living tick the handler
 * stores a modifier for the current level in the attributeModifiers map. It then reapplies or
 * removes all stored entries on the player. The map belongs to the object rather than to a player,
 * so the acting player's level is written into it just before use. The logic matches
 * HumanAxeTechniques apart from the item test and the UUID.
 */
package pelvitix.skills.human.combat;

import com.google.common.collect.Maps;

import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.items.weapons.battleaxe.BattleAxeItem;
import pelvitix.items.weapons.dagger.DaggerItem;
import pelvitix.items.weapons.hammer.HammerItem;
import pelvitix.skills.WitcherAbilityType;

import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class HumanSwordTechniques extends WitcherAbilityType {

    public static int maxLevel = 3;
    /**
     * The map is keyed by attribute, so every put for f_22283_ overwrites the last one; only that
     * key is used here.
     */
    private final Map<Attribute, AttributeModifier> attributeModifiers = Maps.newHashMap();
    /**
     * This fixed UUID differs from the one in HumanAxeTechniques, so removing this skill's
     * modifier does not touch the axe skill's modifier.
     */
    private static final UUID att_speed = UUID.fromString("37b448ee-4370-4265-9354-f363d4b664da");
    public static final HumanSwordTechniques INSTANCE = new HumanSwordTechniques();
    public HumanSwordTechniques() {
        super(new ResourceLocation("witcherworld","human_sword_techniques").m_135815_(),HumanSwordMastery.INSTANCE,maxLevel,15);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onAttribute(LivingEvent.LivingTickEvent event){
        if(event.getEntity() instanceof Player){
            IPlayerAbilities ab = PlayerAbilitiesCapabilities.getAbility((Player)event.getEntity()).orElse(null);
            // Without the abilities capability the player is left untouched.
            if(ab != null){
                if(!ab.getAbility(this).isEmpty()){
                    // Items of the three excluded types fail this test even if they are SwordItem
                    // subtypes, so holding one removes the bonus.
                    if(event.getEntity().m_21205_().m_41720_() instanceof SwordItem && !(event.getEntity().m_21205_().m_41720_() instanceof HammerItem) && !(event.getEntity().m_21205_().m_41720_() instanceof BattleAxeItem) && !(event.getEntity().m_21205_().m_41720_() instanceof DaggerItem)){
                        // A modifier for the current level is stored before applying, with level 2
                        // giving 0.45, so a level change shows on the next tick with a sword in
                        // hand.
                        addAttributeModifier(Attributes.f_22283_,att_speed.toString(),getSpeedPerLevel(ab.getAbility(this).get().level), AttributeModifier.Operation.ADDITION );
                        addAttributeModifiers(event.getEntity(), event.getEntity().m_21204_());
                    }else{
                        // Removal runs on every tick without a qualifying sword, whether or not a
                        // modifier is attached; entities where m_21051_ gives null are skipped.
                        if(event.getEntity().m_21051_(Attributes.f_22283_) != null){
                            removeAttributeModifiers(event.getEntity(), event.getEntity().m_21204_());
                        }
                    }
                }else{
                    // Losing the ability leads to the same removal, so the bonus goes on the next
                    // tick even with a sword still in hand.
                    if(event.getEntity().m_21051_(Attributes.f_22283_) != null){
                        removeAttributeModifiers(event.getEntity(), event.getEntity().m_21204_());
                    }
                }
            }
        }

    }

    /**
     * Flat amount per level is 0.3, 0.45 and 0.6 for levels 1 to 3, and 0.3 for any other value,
     * including 0.
     */
    public static float getSpeedPerLevel(int i) {
        switch (i) {
            case 1:{
                return 0.3f;
            }
            case 2:{
                return 0.45f;
            }
            case 3:	{
                return 0.6f;
            }

            default:{
                return 0.3f;
            }
        }

    }
    /**
     * Only records the modifier in the map, replacing any entry for the same attribute;
     * addAttributeModifiers does the applying. The uuid text must parse with UUID.fromString.
     */
    public void addAttributeModifier(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        AttributeModifier attributeModifier = new AttributeModifier(UUID.fromString(uuid), "", amount, operation);
        attributeModifiers.put(attribute, attributeModifier);
    }

    /**
     * Takes each stored modifier off the matching attribute instance in the given map. Attributes
     * the map lacks are skipped, and an empty store does nothing.
     */
    public void removeAttributeModifiers(LivingEntity entity, AttributeMap attributeMap) {
        for (Map.Entry<Attribute, AttributeModifier> entry : attributeModifiers.entrySet()) {
            AttributeInstance attributeInstance = attributeMap.m_22146_(entry.getKey());
            if (attributeInstance != null) {
                attributeInstance.m_22130_(entry.getValue());
            }
        }
    }
    /**
     * Removes and re-adds each stored modifier as a copy with the same UUID, amount and operation,
     * so calls on every tick leave one copy that carries the latest level's amount.
     */
    public void addAttributeModifiers(LivingEntity entity, AttributeMap attributeMap) {
        for (Map.Entry<Attribute, AttributeModifier> entry : attributeModifiers.entrySet()) {
            AttributeInstance attributeInstance = attributeMap.m_22146_(entry.getKey());
            if (attributeInstance != null) {
                AttributeModifier attributeModifier = entry.getValue();
                attributeInstance.m_22130_(attributeModifier);
                attributeInstance.m_22125_(new AttributeModifier(attributeModifier.m_22209_(), " ", attributeModifier.m_22218_(), attributeModifier.m_22217_()));
            }
        }
    }
}
