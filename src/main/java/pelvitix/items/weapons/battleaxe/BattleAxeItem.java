/*
 * A battle axe whose hit and use actions depend on the wielder's dwarf abilities, read from the
 * player abilities capability. On a hit, a player with the battle-axe technique ability gets a
 * level-scaled probability roll to put bleed on the target. On use, a player with the
 * encouraging-scream ability puts this item on cooldown and gains two vanilla effects. Nearby
 * living entities are then either made to bleed or given the same effects, depending on
 * PlayerEvents.areNotPremade. Both paths finish by returning WitcherWeapon's result.
 */
package pelvitix.items.weapons.battleaxe;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.events.PlayerEvents;
import pelvitix.init.ModMobEffect;
import pelvitix.items.WitcherWeapon;
import pelvitix.skills.dwarves.combat.DwarfBattleAxeTechniques;
import pelvitix.skills.dwarves.combat.DwarfEncouragingScream;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;

public class BattleAxeItem extends WitcherWeapon {


    public BattleAxeItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties, int maxRunes, int levelReq, Map<ResourceLocation, AttributeModifier> atts, List<IPlayerClass.Classes> canUseItem) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties, maxRunes,levelReq,atts, canUseItem);
    }

    public BattleAxeItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties, int levelReq, Map<ResourceLocation, AttributeModifier> atts, List<IPlayerClass.Classes> canUseItem) {
        // This overload passes a rune limit of 0, so axes built with it offer no rune slots.
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties, 0,levelReq,atts, canUseItem);
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        if(pAttacker instanceof Player) {
            // A player without the abilities capability gets null and skips the bleed roll.
            IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility((Player) pAttacker).orElse(null);
            if(playerAbilities != null && !playerAbilities.getAbility(DwarfBattleAxeTechniques.INSTANCE).isEmpty()) {
                // The chance comes from getPercentPerLevel applied to the stored ability's level,
                // and the roll is made by PlayerEvents.probably.
                if (PlayerEvents.probably(DwarfBattleAxeTechniques.getPercentPerLevel(playerAbilities.getAbility(DwarfBattleAxeTechniques.INSTANCE).get().level))) {
                    // Bleed lasts 80 ticks at amplifier 1, is not ambient, and is visible but
                    // without an icon.
                    pTarget.m_7292_(new MobEffectInstance(ModMobEffect.BLEED.get(), 80, 1, false, true, false));
                }
            }
        }
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility(pPlayer).orElse(null);
        if(playerAbilities != null && !playerAbilities.getAbility(DwarfEncouragingScream.INSTANCE).isEmpty()) {
            // The 2400-tick cooldown is set only when the scream ability is present. Without it,
            // use falls straight through to the superclass.
            pPlayer.m_36335_().m_41524_(this, 2400);
            pPlayer.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100, 1, true, true,true));
            pPlayer.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 100, 1, true, true,true));
            // The search box is the player's bounding box grown by 6.5 blocks. It also contains
            // the player, which is why the player is excluded below.
            List<LivingEntity> entities = pLevel.m_45976_(LivingEntity.class, pPlayer.m_20191_().m_82400_(6.5D));
            for(LivingEntity entity : entities) {
                if(entity != pPlayer) {
                    // Entities for which areNotPremade returns true bleed for 60 ticks. All others
                    // get the player's two effects, but for 60 ticks instead of 100.
                    if (PlayerEvents.areNotPremade(pPlayer, entity)) {
                        entity.m_7292_(new MobEffectInstance(ModMobEffect.BLEED.get(), 60, 1, true, true,true));
                    }
                    else {
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 60, 1, true, true,true));
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 60, 1, true, true,true));
                    }
                }
            }
        }
        return super.m_7203_(pLevel, pPlayer, pUsedHand);
    }
}
