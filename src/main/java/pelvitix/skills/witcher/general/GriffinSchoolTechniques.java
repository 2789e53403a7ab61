/*
 * On each living tick of a player, keeps two ADDITION modifiers in step with the number of worn
 * items tagged armorWeight medium: 5 per item on ModAttributes.SIGN_INTENSITY and 0.25 per item on
 * ModAttributes.STAMINA_REGEN. With a non-empty getAbility(this), both are stored in this
 * instance's map, shared by all players, and re-applied to the entity; with an empty one, each
 * attribute is removed on its own when the entity has it. The constructor chains a new
 * BearSchoolTechniques and registers on the Forge event bus.
 */
package pelvitix.skills.witcher.general;

import com.google.common.collect.Maps;

import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.init.ModAttributes;
import pelvitix.skills.WitcherAbilityType;

import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class GriffinSchoolTechniques extends WitcherAbilityType {
    public static int maxLevel = 1;

    private final Map<Attribute, AttributeModifier> attributeModifiers = Maps.newHashMap();
    /**
     * Two fixed ids, one per attribute, so each modifier is matched again on every tick and for
     * every player.
     */
    private final UUID signsUUID = UUID.fromString("88217387-2d0f-49df-a7fa-1e2b1669a110");
    private final UUID stamina = UUID.fromString("cb936c67-8ce4-42f3-b7a7-55f5cd50060b");

    public GriffinSchoolTechniques() {
        // Building this BearSchoolTechniques also builds a CatSchoolTechniques and a SteadyShot in
        // turn, each registering itself as a listener.
        super(new ResourceLocation("witcherworld", "griffin_school_techniques").m_135815_(), new BearSchoolTechniques(), maxLevel, 0);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onAttribute(LivingEvent.LivingTickEvent event){
        if(event.getEntity() instanceof Player){
            IPlayerAbilities ab = PlayerAbilitiesCapabilities.getAbility((Player) event.getEntity()).orElse(null);
            if(ab != null){
                if(!ab.getAbility(this).isEmpty()){
                    // Both amounts come from the same armor scan, e.g. three medium pieces store
                    // 15 for SIGN_INTENSITY and 0.75 for STAMINA_REGEN.
                    addAttributeModifier(ModAttributes.SIGN_INTENSITY.get(), this.signsUUID.toString(), getPercentPerPart(event.getEntity().m_6168_()), AttributeModifier.Operation.ADDITION);
                    addAttributeModifier(ModAttributes.STAMINA_REGEN.get(), this.stamina.toString(), getStaminaPerPart(event.getEntity().m_6168_()), AttributeModifier.Operation.ADDITION);
                    addAttributeModifiers(event.getEntity(), event.getEntity().m_21204_());
                }
                else{
                    // Each attribute is checked and removed separately, so an entity that has only
                    // one of the two still loses that modifier.
                    if(event.getEntity().m_21051_(ModAttributes.SIGN_INTENSITY.get()) != null){
                        removeAttributeModifiers(event.getEntity(), event.getEntity().m_21204_(), ModAttributes.SIGN_INTENSITY.get());
                    }
                    if(event.getEntity().m_21051_(ModAttributes.STAMINA_REGEN.get()) != null){
                        removeAttributeModifiers(event.getEntity(), event.getEntity().m_21204_(), ModAttributes.STAMINA_REGEN.get());
                    }
                }
            }

        }
    }
    /**
     * Counts items whose m_41784_ tag holds armorWeight equal to medium and returns 5 per item, so
     * 0 items give 0 and 4 give 20.
     */
    public float getPercentPerPart(Iterable<ItemStack> pArmorSlots){
        int i = 0;
        for (ItemStack itemStack : pArmorSlots) {
            if (itemStack.m_41784_().m_128441_("armorWeight") && itemStack.m_41784_().m_128461_("armorWeight").equals("medium")) {
                i++;
            }
        }
        if(i == 0)
            return 0;
        return 5 * i;
    }
    public float getStaminaPerPart(Iterable<ItemStack> pArmorSlots){
        int i = 0;
        for (ItemStack itemStack : pArmorSlots) {
            if (itemStack.m_41784_().m_128441_("armorWeight") && itemStack.m_41784_().m_128461_("armorWeight").equals("medium")) {
                i++;
            }
        }
        if(i == 0)
            return 0;
        // 0.25 per medium item, e.g. two items give 0.5; the float is widened to double when
        // passed to addAttributeModifier.
        return 0.25f * i;
    }
    public void addAttributeModifier(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        AttributeModifier attributemodifier = new AttributeModifier(UUID.fromString(uuid),  "", amount, operation);
        this.attributeModifiers.put(attribute, attributemodifier);
    }
    /**
     * The attribute is matched by reference against the map keys, and one with no stored entry
     * removes nothing.
     */
    public void removeAttributeModifiers(LivingEntity pLivingEntity, AttributeMap pAttributeMap, Attribute attribute) {
        for(Map.Entry<Attribute, AttributeModifier> entry : this.attributeModifiers.entrySet()) {
            // Only the modifier of the requested attribute is removed
            if(entry.getKey() != attribute){
                continue;
            }
            AttributeInstance attributeinstance = pAttributeMap.m_22146_(entry.getKey());
            if (attributeinstance != null) {
                attributeinstance.m_22130_(entry.getValue());
            }
        }
    }
    public void addAttributeModifiers(LivingEntity pLivingEntity, AttributeMap pAttributeMap) {
        for(Map.Entry<Attribute, AttributeModifier> entry : this.attributeModifiers.entrySet()) {
            AttributeInstance attributeinstance = pAttributeMap.m_22146_(entry.getKey());
            if (attributeinstance != null) {
                AttributeModifier attributemodifier = entry.getValue();
                // m_22130_ precedes m_22125_ so the same id is applied fresh each tick, copied
                // with its amount and operation under the name of a single space.
                attributeinstance.m_22130_(attributemodifier);
                attributeinstance.m_22125_(new AttributeModifier(attributemodifier.m_22209_(), " ", attributemodifier.m_22218_(), attributemodifier.m_22217_()));
            }
        }

    }
    public static final GriffinSchoolTechniques INSTANCE = new GriffinSchoolTechniques();
}
