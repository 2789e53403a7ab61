/*
 * On each living tick of a player, keeps an ADDITION modifier on its Attributes.f_22276_ instance
 * worth 5 per worn item tagged armorWeight heavy, and takes it off when getAbility(this) is empty.
 * addAttributeModifier stores the modifier in a map owned by this instance and shared by all
 * players, then addAttributeModifiers copies each stored entry onto the entity. m_21223_ is
 * clamped down to that attribute's m_22135_ at the start of each tick and again after removal.
 */
package pelvitix.skills.witcher.general;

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
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class BearSchoolTechniques extends WitcherAbilityType {
    public static int maxLevel = 1;

    private final Map<Attribute, AttributeModifier> attributeModifiers = Maps.newHashMap();
    /**
     * Parsed from a fixed string, so every modifier built here carries this same id on every tick
     * and for every player.
     */
    private final UUID heal = UUID.fromString("45e1b376-cba6-470d-b37b-5cec038a891d");


    public BearSchoolTechniques() {
        // Hands the superclass the m_135815_ result of witcherworld:bear_school_techniques, a new
        // CatSchoolTechniques, maxLevel and 0; building that CatSchoolTechniques registers one
        // more listener of its own.
        super(new ResourceLocation("witcherworld", "bear_school_techniques").m_135815_(), new CatSchoolTechniques(), maxLevel, 0);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onAttribute(LivingEvent.LivingTickEvent event){
        if(event.getEntity() instanceof Player){
            // Runs for every player whether or not it has the skill, pulling m_21223_ down to the
            // current m_22135_ of f_22276_ when it is higher.
            if(event.getEntity().m_21223_() > event.getEntity().m_21051_(Attributes.f_22276_).m_22135_()){
                event.getEntity().m_21153_((float) event.getEntity().m_21051_(Attributes.f_22276_).m_22135_());
            }
            IPlayerAbilities ab = PlayerAbilitiesCapabilities.getAbility((Player) event.getEntity()).orElse(null);
            if(ab != null){
                if(!ab.getAbility(this).isEmpty()){
                    // Rebuilds the stored modifier from the armor worn now, e.g. two heavy pieces
                    // give 5 * 2 = 10; with none the entry stays, with an amount of 0, rather than
                    // being removed.
                    addAttributeModifier(Attributes.f_22276_, this.heal.toString(), this.gethealthPerPart(event.getEntity().m_6168_()), AttributeModifier.Operation.ADDITION);
                    addAttributeModifiers(event.getEntity(), event.getEntity().m_21204_());
                }
                else{
                    if(event.getEntity().m_21051_(Attributes.f_22276_) != null){
                        removeAttributeModifiers(event.getEntity(), event.getEntity().m_21204_());
                    }
                }
            }

        }
    }
    /**
     * Counts items whose m_41784_ tag holds the key armorWeight with the string heavy and returns
     * 5 for each, e.g. three such items give 15; other values or a missing key add nothing.
     */
    public float gethealthPerPart(Iterable<ItemStack> pArmorSlots){
        int i = 0;
        for (ItemStack itemStack : pArmorSlots) {
            if (itemStack.m_41784_().m_128441_("armorWeight") && itemStack.m_41784_().m_128461_("armorWeight").equals("heavy")) {
                i++;
            }
        }
        if(i == 0)
            return 0;
        return 5 * i;
    }
    public void addAttributeModifier(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        AttributeModifier attributemodifier = new AttributeModifier(UUID.fromString(uuid),  "", amount, operation);
        this.attributeModifiers.put(attribute, attributemodifier);
    }
    public void removeAttributeModifiers(LivingEntity pLivingEntity, AttributeMap pAttributeMap) {
        for(Map.Entry<Attribute, AttributeModifier> entry : this.attributeModifiers.entrySet()) {
            AttributeInstance attributeinstance = pAttributeMap.m_22146_(entry.getKey());
            if (attributeinstance != null) {
                attributeinstance.m_22130_(entry.getValue());
                if(pLivingEntity.m_21223_() > pLivingEntity.m_21051_(Attributes.f_22276_).m_22135_()) pLivingEntity.m_21153_((float) pLivingEntity.m_21051_(Attributes.f_22276_).m_22135_());
            }
        }

    }
    public void addAttributeModifiers(LivingEntity pLivingEntity, AttributeMap pAttributeMap) {
        for(Map.Entry<Attribute, AttributeModifier> entry : this.attributeModifiers.entrySet()) {
            AttributeInstance attributeinstance = pAttributeMap.m_22146_(entry.getKey());
            if (attributeinstance != null) {
                AttributeModifier attributemodifier = entry.getValue();
                // Calling m_22130_ with the stored modifier before m_22125_ lets the same id be
                // applied again on every tick with the newest amount.
                attributeinstance.m_22130_(attributemodifier);
                attributeinstance.m_22125_(new AttributeModifier(attributemodifier.m_22209_(), " ", attributemodifier.m_22218_(), attributemodifier.m_22217_()));
            }
        }

    }
    public static final BearSchoolTechniques INSTANCE = new BearSchoolTechniques();
}
