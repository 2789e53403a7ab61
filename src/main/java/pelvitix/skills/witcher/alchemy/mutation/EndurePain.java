/*
 * On each living tick, gives a player who holds this ability a bonus on the f_22276_ attribute
 * while their toxicity is at least percentDamage(35.0, max toxicity). Once either condition fails,
 * removeAttributeModifiers takes the bonus away. getValuePerLevel picks the size of the bonus as a
 * share of m_21233_. The bonus is first staged in the attributeModifiers map by
 * addAttributeModifier, then applied by addAttributeModifiers. That map belongs to the ability
 * object rather than to a player, so each tick overwrites the entry left by the previous player.
 */
package pelvitix.skills.witcher.alchemy.mutation;

import com.google.common.collect.Maps;

import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.capability.signs.IPlayerSigns;
import pelvitix.capability.signs.PlayerSignsCapability;
import pelvitix.events.PlayerEvents;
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

public class EndurePain extends WitcherAbilityType {
    /**
     * Declared before INSTANCE, so the constructor reads 3 during static initialization.
     */
    public static int maxLevel = 3;

    /**
     * Keyed by attribute, so each put for f_22276_ replaces the entry staged before it.
     */
    private final Map<Attribute, AttributeModifier> attributeModifiers = Maps.newHashMap();
    /**
     * A fixed UUID, so clearing by UUID and re-adding always affect this one bonus.
     */
    private final UUID health = UUID.fromString("75808204-dae2-4257-9051-a876c1f8ff6b");

    public static final EndurePain INSTANCE = new EndurePain();

    public EndurePain() {
        super(new ResourceLocation("witcherworld", "endure_pain").m_135815_(), new FastMetabolism(), maxLevel, 28);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onAttribute(LivingEvent.LivingTickEvent event) {
        if (event.getEntity() instanceof Player) {
            IPlayerAbilities ab = PlayerAbilitiesCapabilities.getAbility((Player) event.getEntity()).orElse(null);
            IPlayerSigns signs = PlayerSignsCapability.getSigns((Player) event.getEntity()).orElse(null);
            if (ab != null && signs != null) {

                // Both conditions must hold, the ability being present and toxicity at least 35
                // percent of the maximum through percentDamage; otherwise the else branch runs,
                // but only if the entity has an f_22276_ instance.
                if (!ab.getAbility(this).isEmpty() && signs.getToxicity() >= PlayerEvents.percentDamage(35.0, signs.getMaxToxicity())) {
                    // The amount is recomputed each tick from the current m_21233_ value without this
                    // skill's own bonus, not from the value when the threshold was crossed.
                    event.getEntity().m_21051_(Attributes.f_22276_).m_22120_(this.health);
                    // For example, at level 2 the staged amount is percentDamage(20.0,
                    // m_21233_()), stored as an ADDITION under the health UUID.
                    addAttributeModifier(Attributes.f_22276_, this.health.toString(), getValuePerLevel(ab.getAbility(this).get().level,
                            event.getEntity().m_21233_()), AttributeModifier.Operation.ADDITION);
                    // Applies every staged entry, which here is the f_22276_ bonus just staged.
                    addAttributeModifiers(event.getEntity(), event.getEntity().m_21204_());
                } else if (event.getEntity().m_21051_(Attributes.f_22276_) != null)
                    removeAttributeModifiers(event.getEntity(), event.getEntity().m_21204_(), Attributes.f_22276_);
            }
        }
    }

    /**
     * Levels 1, 2 and 3 use 10, 20 and 30 percent through percentDamage; any other level uses 30.
     */
    public static double getValuePerLevel(int level, float health) {
        switch (level) {
            case 1:
                return PlayerEvents.percentDamage(10.0, health);
            case 2:
                return PlayerEvents.percentDamage(20.0, health);
            case 3:
                return PlayerEvents.percentDamage(30.0, health);
            default:
                return PlayerEvents.percentDamage(30.0, health);
        }
    }

    public void addAttributeModifier(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        // The uuid string must parse with UUID.fromString; the modifier's name is empty.
        AttributeModifier attributemodifier = new AttributeModifier(UUID.fromString(uuid), "", amount, operation);
        this.attributeModifiers.put(attribute, attributemodifier);
    }

    /**
     * Walks the staged entries and calls m_22130_ with the staged modifier on the matching
     * attribute instance; entries stay in the map afterwards.
     */
    public void removeAttributeModifiers(LivingEntity entity, AttributeMap attributes, Attribute attribute) {
        for(Map.Entry<Attribute, AttributeModifier> entry : this.attributeModifiers.entrySet()) {
            if(entry.getKey() != attribute) return;
            AttributeInstance attributeinstance = attributes.m_22146_(entry.getKey());
            if (attributeinstance != null) {
                attributeinstance.m_22130_(entry.getValue());
            }
        }
    }

    /**
     * For each staged entry whose attribute instance exists, m_22130_ first takes out the old
     * modifier. Then m_22125_ gets a copy with the same UUID, amount and operation (read by
     * m_22209_, m_22218_ and m_22217_), so a repeat call does not add the UUID twice.
     */
    public void addAttributeModifiers(LivingEntity entity, AttributeMap attributes) {
        for(Map.Entry<Attribute, AttributeModifier> entry : this.attributeModifiers.entrySet()) {
            AttributeInstance attributeinstance = attributes.m_22146_(entry.getKey());
            if (attributeinstance != null) {
                AttributeModifier attributemodifier = entry.getValue();
                attributeinstance.m_22130_(attributemodifier);
                attributeinstance.m_22125_(new AttributeModifier(attributemodifier.m_22209_(), " ", attributemodifier.m_22218_(), attributemodifier.m_22217_()));
            }
        }
    }

}
