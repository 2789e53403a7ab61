/*
 * Adds two dwarf-ability effects to a WitcherWeapon. On a hit, m_7579_ may stun the target when
 * the attacking player has DwarfHammerTechniques, rolling against that ability's per-level
 * percentage. On use, m_7203_ checks for DwarfProvocativeScream and, if it is present, applies
 * effects to the player and passes the player to m_6710_ of qualifying nearby mobs. Both methods
 * look up the player's ability capability first and finish by returning the parent's result.
 */
package pelvitix.items.weapons.hammer;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.events.PlayerEvents;
import pelvitix.init.ModMobEffect;
import pelvitix.items.WitcherWeapon;
import pelvitix.skills.dwarves.combat.DwarfHammerTechniques;
import pelvitix.skills.dwarves.combat.DwarfProvocativeScream;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;

public class HammerItem extends WitcherWeapon {
    public HammerItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties, int maxRunes, int reqLevel, Map<ResourceLocation, AttributeModifier> atts, List<IPlayerClass.Classes> canUseItem) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties,maxRunes , reqLevel, atts, canUseItem);
    }
    /**
     * Same as the first constructor, but with maxRunes fixed at 0.
     */
    public HammerItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties, int reqLevel, Map<ResourceLocation, AttributeModifier> atts, List<IPlayerClass.Classes> canUseItem) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties, 0, reqLevel, atts, canUseItem);
    }

    /**
     * Only a player with the ability capability and a non-empty DwarfHammerTechniques entry can
     * stun. The chance comes from getPercentPerLevel applied to that entry's level.
     */
    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity  pAttacker) {
        if (pAttacker instanceof Player){
            IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility((Player)pAttacker).orElse(null);
            if (playerAbilities != null){
                if (!playerAbilities.getAbility(DwarfHammerTechniques.INSTANCE).isEmpty()){
                    if (PlayerEvents.probably(DwarfHammerTechniques.getPercentPerLevel(playerAbilities.getAbility(DwarfHammerTechniques.INSTANCE).get().level))){
                        // Applies STUN for 40 ticks (2 seconds) at amplifier 0, with all three
                        // flags false.
                        pTarget.m_7292_(new MobEffectInstance(ModMobEffect.STUN.get(), 40, 0, false, false, false));
                    }
                }
            }
        }
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    /**
     * Without the capability or the DwarfProvocativeScream entry, nothing below runs and the call
     * goes straight to super.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player player, InteractionHand pUsedHand) {
        IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility(player).orElse(null);
        if (playerAbilities != null) {
            if (!playerAbilities.getAbility(DwarfProvocativeScream.INSTANCE).isEmpty()){
                // Passes this item and 2400 to m_41524_, then applies f_19606_ for 100 ticks at
                // amplifier 20 and f_19597_ for 50 ticks at amplifier 3.
                player.m_36335_().m_41524_(this, 2400);
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 20, true, true, true));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 50, 3, true, true, true));
                // Gathers each Mob inside the m_20191_() box widened by m_82400_(6.5). Only the
                // mobs for which PlayerEvents.areNotPremade is true get the player passed to
                // m_6710_.
                List<Mob> entities = pLevel.m_45976_(Mob.class, player.m_20191_().m_82400_(6.5));
                for (Mob entity : entities){
                    if (PlayerEvents.areNotPremade(player, entity)){
                        entity.m_6710_(player);
                    }
                }
            }
        }
        return super.m_7203_(pLevel, player, pUsedHand);
    }

}
