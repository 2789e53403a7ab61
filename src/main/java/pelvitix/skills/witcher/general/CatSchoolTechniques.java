/*
 * On each living tick of a player, keeps an ADDITION modifier on its ModAttributes.DODGE_CHANCE
 * instance worth 5 per worn item tagged armorWeight light, and takes it off when getAbility(this)
 * is empty. The modifier is stored in this instance's attributeModifiers map, shared by all
 * players, and addAttributeModifiers then re-applies each stored entry to the entity. The
 * constructor chains a new SteadyShot into the superclass call and registers on the Forge event
 * bus.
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

public class CatSchoolTechniques extends WitcherAbilityType {
    public static int maxLevel = 1;

    private final Map<Attribute, AttributeModifier> attributeModifiers = Maps.newHashMap();
    /**
     * Static and fixed, so every modifier built by any CatSchoolTechniques instance shares this
     * id.
     */
    private static final UUID dodge = UUID.fromString("8beb6090-3674-4f05-83b7-024a7d47e501");

    public CatSchoolTechniques() {
        super(new ResourceLocation("witcherworld", "cat_school_techniques").m_135815_(), new SteadyShot(), maxLevel, 0);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onAttribute(LivingEvent.LivingTickEvent event){
        if(event.getEntity() instanceof Player){
            IPlayerAbilities ab = PlayerAbilitiesCapabilities.getAbility((Player) event.getEntity()).orElse(null);
            if(ab != null){
                if(!ab.getAbility(this).isEmpty()){
                    // Recomputed every tick from current armor, e.g. two light pieces give 5 * 2 =
                    // 10; with no light pieces the stored amount becomes 0 and stays applied.
                    addAttributeModifier(ModAttributes.DODGE_CHANCE.get(), dodge.toString(), this.getDodgePerPart(event.getEntity().m_6168_()), AttributeModifier.Operation.ADDITION);
                    addAttributeModifiers(event.getEntity(), event.getEntity().m_21204_());
                }
                else{
                    // Removal is skipped when the entity has no DODGE_CHANCE instance, and nothing
                    // else is adjusted afterwards.
                    if(event.getEntity().m_21051_(ModAttributes.DODGE_CHANCE.get()) != null){
                        removeAttributeModifiers(event.getEntity(), event.getEntity().m_21204_());
                    }
                }
            }
        }
    }
    /**
     * Only the exact string light under armorWeight counts; each match adds 5, so four matches
     * return 20.
     */
    public float getDodgePerPart(Iterable<ItemStack> pArmorSlots){
        int i = 0;
        for (ItemStack itemStack : pArmorSlots) {
            if (itemStack.m_41784_().m_128441_("armorWeight") && itemStack.m_41784_().m_128461_("armorWeight").equals("light")) {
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
    /**
     * Calls m_22130_ with every stored modifier on its matching attribute instance; an empty map,
     * as before any applying tick, removes nothing.
     */
    public void removeAttributeModifiers(LivingEntity pLivingEntity, AttributeMap pAttributeMap) {
        for(Map.Entry<Attribute, AttributeModifier> entry : this.attributeModifiers.entrySet()) {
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
                // m_22130_ runs before m_22125_ so the same id can be applied again each tick with
                // the newest amount, copied under the name of a single space.
                attributeinstance.m_22130_(attributemodifier);
                attributeinstance.m_22125_(new AttributeModifier(attributemodifier.m_22209_(), " ", attributemodifier.m_22218_(), attributemodifier.m_22217_()));
            }
        }

    }
    public static final CatSchoolTechniques INSTANCE = new CatSchoolTechniques();
}
