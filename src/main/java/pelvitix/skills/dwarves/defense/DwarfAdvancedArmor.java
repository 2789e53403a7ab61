/*
 * Gives players who have this ability a flat modifier on the attribute that m_21051_ returns for
 * Attributes.f_22284_. Its amount comes from the ability level and the summed m_40404_ values of
 * the ArmorItem stacks that m_6168_ yields. The constructor registers the object on
 * MinecraftForge.EVENT_BUS, so four handlers receive events: an equipment change, and the
 * AbilityEvents add, update and remove events for this ability. Each handler rebuilds the modifier
 * from scratch under the same fixed UUID and reads the level through PlayerAbilitiesCapabilities.
 */
package pelvitix.skills.dwarves.defense;

import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.events.PlayerEvents;
import pelvitix.skills.WitcherAbilityType;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DwarfAdvancedArmor extends WitcherAbilityType {
    /**
     * This must stay declared above INSTANCE. Static fields initialize in order, and because
     * maxLevel is not final, the constructor would otherwise read 0 when INSTANCE is built.
     */
    public static int maxLevel = 5;
    public static final DwarfAdvancedArmor INSTANCE = new DwarfAdvancedArmor();
    /**
     * Every handler builds its modifier with this UUID, and the update paths pass it alone to
     * m_22120_, so it must stay fixed for all of them to address one modifier.
     */
    private final UUID armor = UUID.fromString("79968dce-4791-4771-a1dc-2798e1196a36");
    public DwarfAdvancedArmor() {
        // This passes a newly constructed DwarfAgility rather than DwarfAgility.INSTANCE, and that
        // constructor also registers its own object on the event bus. Registering here makes every
        // instance of this class a listener.
        super(new ResourceLocation("witcherworld", "dwarf_advanced_armor").m_135815_(), new DwarfAgility(), maxLevel, 30);
        MinecraftForge.EVENT_BUS.register(this);
    }
    //bonus armor as a level-dependent percentage of the defense of all worn armor pieces
    public static double getArmorPerPiece(int level, Iterable<ItemStack> stacks) {
        // Stacks that are not ArmorItem add nothing, so an empty or armorless iterable passes 0
        // below. For example, pieces worth 3, 8, 6 and 3 give 20.
        int extraArmor = 0;
        for (ItemStack stack : stacks) {
            if (stack.m_41720_() instanceof ArmorItem) {
                extraArmor += ((ArmorItem) stack.m_41720_()).m_40404_();
            }
        }
        // The level picks the percentage handed to PlayerEvents.percentDamage with the total: 5,
        // 10, 15, 20 or 30 for levels 1 to 5. Level 3 with the 20 above calls percentDamage(15d,
        // 20). Level 0, negative levels and levels above 5 return 0 without calling it.
        switch (level) {
            case 1:
                return PlayerEvents.percentDamage(5d, extraArmor);
            case 2:
                return PlayerEvents.percentDamage(10d, extraArmor);
            case 3:
                return PlayerEvents.percentDamage(15d, extraArmor);
            case 4:
                return PlayerEvents.percentDamage(20d, extraArmor);
            case 5:
                return PlayerEvents.percentDamage(30d, extraArmor);
            default:
                return 0;
        }
    }

    @SubscribeEvent
    public void addSkillEvent(LivingEquipmentChangeEvent event){
        // Only players are handled, so equipment changes on other living entities are ignored.
        if(event.getEntity() instanceof Player){
            IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility((Player) event.getEntity()).orElse(null);
            // orElse(null) turns a missing capability into null, and the second check skips
            // players without this ability, so the level read below exists.
            if(playerAbilities != null && !playerAbilities.getAbility(this).isEmpty()){
                // The amount is recomputed from whatever m_6168_ yields when the event fires.
                AttributeModifier attributeModifier = new AttributeModifier(armor, "Ability Modifier", getArmorPerPiece(playerAbilities.getAbility(this).get().level, event.getEntity().m_6168_()), AttributeModifier.Operation.ADDITION);
                // Only when m_22109_ returns true is the modifier replaced: m_22120_ gets the
                // UUID, then m_22118_ gets the rebuilt modifier. When it returns false, nothing is
                // applied here.
                if (event.getEntity().m_21051_(Attributes.f_22284_).m_22109_(attributeModifier)) {
                    event.getEntity().m_21051_(Attributes.f_22284_).m_22120_(armor);
                    event.getEntity().m_21051_(Attributes.f_22284_).m_22118_(attributeModifier);
                }
            }
        }
    }



    @SubscribeEvent
    public void addSkillEvent(final AbilityEvents.AddSkill addSkill) {
        // Handlers compare by identity, so they act only on events that carry this exact object.
        if (addSkill.abilityType == this) {
            IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility(addSkill.player).orElse(null);
            if (playerAbilities != null) {
                // Unlike the equipment handler, this calls get() without an emptiness check, so it
                // needs the ability to be present when AddSkill fires.
                AttributeModifier attributeModifier = new AttributeModifier(armor, "Ability Modifier", getArmorPerPiece(playerAbilities.getAbility(this).get().level, addSkill.player.m_6168_()), AttributeModifier.Operation.ADDITION);
                // This check is inverted compared with the remove and update handlers: m_22118_
                // runs only when m_22109_ returns false.
                if (!addSkill.player.m_21051_(Attributes.f_22284_).m_22109_(attributeModifier)) {
                    addSkill.player.m_21051_(Attributes.f_22284_).m_22118_(attributeModifier);
                }
            }
        }
    }

    @SubscribeEvent
    public void removeSkillEvent(final AbilityEvents.RemoveSkill removeSkill) {
        if (removeSkill.abilityType == this) {
            IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility(removeSkill.player).orElse(null);
            if (playerAbilities != null) {
                AttributeModifier attributeModifier = new AttributeModifier(armor, "Ability Modifier", getArmorPerPiece(playerAbilities.getAbility(this).get().level, removeSkill.player.m_6168_()), AttributeModifier.Operation.ADDITION);
                // The modifier is rebuilt from the current level and stacks just to be passed to
                // m_22109_ and m_22130_.
                if (removeSkill.player.m_21051_(Attributes.f_22284_).m_22109_(attributeModifier)) {
                    removeSkill.player.m_21051_(Attributes.f_22284_).m_22130_(attributeModifier);
                }
            }
        }
    }

    @SubscribeEvent
    public void updateSkillEvent(final AbilityEvents.UpdateSkill updateSkill) {
        if (updateSkill.abilityType == this) {
            IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility(updateSkill.player).orElse(null);
            if (playerAbilities != null) {
                AttributeModifier attributeModifier = new AttributeModifier(armor, "Ability Modifier", getArmorPerPiece(playerAbilities.getAbility(this).get().level, updateSkill.player.m_6168_()), AttributeModifier.Operation.ADDITION);
                // This uses the same two-step sequence as the equipment handler, so the amount is
                // recomputed for the level carried at UpdateSkill time.
                if (updateSkill.player.m_21051_(Attributes.f_22284_).m_22109_(attributeModifier)) {
                    updateSkill.player.m_21051_(Attributes.f_22284_).m_22120_(armor);
                    updateSkill.player.m_21051_(Attributes.f_22284_).m_22118_(attributeModifier);
                }
            }
        }


    }
}
