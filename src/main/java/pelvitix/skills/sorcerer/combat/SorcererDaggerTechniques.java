/*
 * Defines the sorcerer_dagger_techniques ability type and, on every living tick, keeps one
 * attribute modifier on players in step with that ability. For a player who has the ability and a
 * DaggerItem as the result of m_21205_().m_41720_(), the tick does two things. It rebuilds the
 * stored modifier for Attributes.f_22283_ using the level's amount, then applies the stored map to
 * the player's attribute map. Otherwise the tick runs the removal path over the same map. The map
 * is instance state on the shared ability object, not per player. It is rebuilt just before each
 * apply, so each player gets their own level's amount.
 */
package pelvitix.skills.sorcerer.combat;

import com.google.common.collect.Maps;

import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.items.weapons.dagger.DaggerItem;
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
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SorcererDaggerTechniques extends WitcherAbilityType {

    public static int maxLevel = 3;
    /**
     * Keyed by attribute, so each put for the same attribute replaces the earlier entry. Only
     * Attributes.f_22283_ is stored here, so the map holds at most one entry.
     */
    private final Map<Attribute, AttributeModifier> attributeModifiers = Maps.newHashMap();
    /**
     * A fixed UUID gives every rebuilt modifier the same id across ticks and players.
     */
    private static final UUID att_speed = UUID.fromString("0f0a71f0-c044-4daa-8145-d1d354c8bd6c");

    public static final SorcererDaggerTechniques INSTANCE = new SorcererDaggerTechniques();

    public SorcererDaggerTechniques() {
        super(
                new ResourceLocation("witcherworld", "sorcerer_dagger_techniques").m_135815_(),
                SorcererDaggerMastery.INSTANCE,
                maxLevel,
                15
        );
        // Registering lets onAttribute receive living-tick events for every entity. The handler
        // filters to players itself.
        MinecraftForge.EVENT_BUS.register(this);


    }
    @SubscribeEvent
    public void onAttribute(final LivingEvent.LivingTickEvent event){
        if(event.getEntity() instanceof Player){
            IPlayerAbilities ab = PlayerAbilitiesCapabilities.getAbility((Player) event.getEntity()).orElse(null);
            if(ab != null){
                // Without this ability, the modifier goes through the removal path every tick.
                if(!ab.getAbility(this).isEmpty()){
                    if(event.getEntity().m_21205_().m_41720_() instanceof DaggerItem){
                        // The amount is added, not scaled. Level 2 adds 0.45.
                        this.addAttributeModifier(Attributes.f_22283_,att_speed.toString(), getSpeedPerLevel(ab.getAbility(this).get().level),AttributeModifier.Operation.ADDITION);
                        addAttributeModifiers(event.getEntity(),event.getEntity().m_21204_());
                    }else {
                        // Removal runs only when m_21051_ returns an attribute instance for
                        // Attributes.f_22283_. If the map is still empty, the loop does nothing.
                        if(event.getEntity().m_21051_(Attributes.f_22283_) != null){
                            removeAttributeModifiers(event.getEntity(), event.getEntity().m_21204_());
                        }
                    }
                }else {
                    if(event.getEntity().m_21051_(Attributes.f_22283_) != null){
                        removeAttributeModifiers(event.getEntity(), event.getEntity().m_21204_());
                    }
                }
            }
        }
    }
    /**
     * Level 1 gives 0.30, level 2 gives 0.45 and level 3 gives 0.60. Any other level falls back to
     * 0.30. The float cast keeps the fraction.
     */
    public static float getSpeedPerLevel(int lvl){
        switch (lvl){
            case 1: return (float) 30 / 100;
            case 2: return (float) 45 / 100;
            case 3: return (float) 60 / 100;
        }
        return (float) 30 / 100;
    }

    /**
     * The id arrives as a string and is parsed back, so a malformed string makes UUID.fromString
     * throw IllegalArgumentException.
     */
    public void addAttributeModifier(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        AttributeModifier attributemodifier = new AttributeModifier(UUID.fromString(uuid), "", amount, operation);
        this.attributeModifiers.put(attribute, attributemodifier);
    }
    public void removeAttributeModifiers(LivingEntity entity, AttributeMap attributeMap) {

        // Walks the stored entries and skips any attribute for which m_22146_ returns null on this
        // map.
        for(Map.Entry<Attribute, AttributeModifier> entry : this.attributeModifiers.entrySet()) {
            AttributeInstance attributeinstance = attributeMap.m_22146_(entry.getKey());
            if (attributeinstance != null) {
                attributeinstance.m_22130_(entry.getValue());
            }
        }
    }
    public void addAttributeModifiers(LivingEntity entity,AttributeMap attributeMap) {
        for(Map.Entry<Attribute, AttributeModifier> entry : this.attributeModifiers.entrySet()) {
            AttributeInstance attributeinstance = attributeMap.m_22146_(entry.getKey());
            if (attributeinstance != null) {
                AttributeModifier attributemodifier = entry.getValue();
                // Runs m_22130_, the same call the removal path uses, with the stored modifier
                // before anything is added. This way every tick repeats the same sequence rather
                // than depending on the previous tick.
                attributeinstance.m_22130_(attributemodifier);
                // Adds a new modifier copied from the stored one. It keeps the id, amount and
                // operation (from m_22209_, m_22218_ and m_22217_) but has the name " ".
                attributeinstance.m_22125_(new AttributeModifier(attributemodifier.m_22209_(), " ", attributemodifier.m_22218_(), attributemodifier.m_22217_()));
            }
        }
    }
}
