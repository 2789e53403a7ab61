/*
 * Adds a level-based flat bonus to the Attributes.f_22283_ attribute of players who hold the
 * human_axe_techniques ability while the m_21205_ item is an AxeItem, and takes the bonus away
 * otherwise. On every living tick the handler stores a modifier for the current level in
 * attributeModifiers. It then either reapplies every stored entry to the player or removes them
 * all. The map belongs to the object rather than to a player, so the acting player's level is
 * written into it right before it is applied.
 */
package pelvitix.skills.human.combat;

import com.google.common.collect.Maps;

import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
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
import net.minecraft.world.item.AxeItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class HumanAxeTechniques extends WitcherAbilityType {

    public static int maxLevel = 3;
    /**
     * The map is keyed by attribute, so each put for f_22283_ replaces the previous entry; only
     * that one key is used here.
     */
    private final Map<Attribute, AttributeModifier> attributeModifiers = Maps.newHashMap();
    /**
     * A fixed UUID for the modifier means the entry removed on one tick is the same one added on
     * an earlier tick.
     */
    private static final UUID att_speed = UUID.fromString("8421f496-bf91-4d96-92c7-52c5e5a58e00");
    public static final HumanAxeTechniques INSTANCE = new HumanAxeTechniques();
    public HumanAxeTechniques() {
        super(new ResourceLocation("witcherworld","human_axe_techniques").m_135815_(),HumanAxeMastery.INSTANCE,maxLevel,15);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onAttribute(LivingEvent.LivingTickEvent event){
        if(event.getEntity() instanceof Player){
            IPlayerAbilities ab = PlayerAbilitiesCapabilities.getAbility((Player)event.getEntity()).orElse(null);
            // Players without the abilities capability are skipped entirely, so nothing is added
            // or removed for them.
            if(ab != null){
                if(!ab.getAbility(this).isEmpty()){
                    if(event.getEntity().m_21205_().m_41720_() instanceof AxeItem){
                        // A fresh modifier for the current level goes into the map before
                        // applying, so a level change takes effect on the next tick the player
                        // holds an axe.
                        addAttributeModifier(Attributes.f_22283_,att_speed.toString(),getSpeedPerLevel(ab.getAbility(this).get().level), AttributeModifier.Operation.ADDITION );
                        addAttributeModifiers(event.getEntity(), event.getEntity().m_21204_());
                    }else{
                        // The null check on m_21051_ skips entities without this attribute.
                        // Removal then runs on every tick the player has no axe in hand, whether
                        // or not a modifier is attached.
                        if(event.getEntity().m_21051_(Attributes.f_22283_) != null){
                            removeAttributeModifiers(event.getEntity(), event.getEntity().m_21204_());
                        }
                    }
                }else{
                    // Losing the ability leads to the same removal, so a player still holding an
                    // axe loses the bonus on the next tick.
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
     * Only stores the modifier under its attribute; nothing reaches an entity until
     * addAttributeModifiers runs. The uuid text is parsed with UUID.fromString, so it must be
     * valid UUID text such as att_speed.toString().
     */
    public void addAttributeModifier(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        AttributeModifier attributeModifier = new AttributeModifier(UUID.fromString(uuid), "", amount, operation);
        attributeModifiers.put(attribute, attributeModifier);
    }

    /**
     * Takes each stored modifier off the matching attribute instance in the given map, skipping
     * attributes the map lacks. With an empty store, for example before any player has held an axe
     * with the ability, it does nothing.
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
     * Removes each stored modifier and re-adds a copy with the same UUID, amount and operation, so
     * calls on every tick leave one copy that carries the latest level's amount.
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
