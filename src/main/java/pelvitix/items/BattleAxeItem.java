/*
 * Battle-axe weapon whose two overrides add ability effects and then return the WitcherWeapon
 * result. m_7579_ may make the struck target bleed, and m_7203_ affects the player and the
 * entities nearby. Each first looks up the player's IPlayerAbilities and adds nothing when that or
 * the needed ability is missing.
 */
package pelvitix.items;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.events.PlayerEvents;
import pelvitix.init.ModMobEffect;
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

public class BattleAxeItem extends WitcherWeapon
{
    public BattleAxeItem(Tier tier, int damage, float attackSpeed, Properties properties, int reqLevel, Map<ResourceLocation, AttributeModifier> atts, List<IPlayerClass.Classes> canUseItem) {
        super(tier, damage, attackSpeed, properties, reqLevel, atts, canUseItem);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity player)
    {
        // Only Player holders are checked, because the ability capability is looked up on a
        // Player.
        if (player instanceof Player)
        {
            // orElse(null) turns a missing capability into null, which the next check skips.
            IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility((Player) player).orElse(null);
            if (playerAbilities != null) {
                if (!playerAbilities.getAbility(DwarfBattleAxeTechniques.INSTANCE).isEmpty()) {
                    // The emptiness check above ensures get() has a value. getPercentPerLevel
                    // turns the stored level into the chance given to PlayerEvents.probably.
                    if (PlayerEvents.probably(DwarfBattleAxeTechniques.getPercentPerLevel(playerAbilities.getAbility(DwarfBattleAxeTechniques.INSTANCE).get().level))) {
                        // BLEED lasts 80 ticks at amplifier 1, with the ambient, visible and icon
                        // flags all off.
                        target.m_7292_(new MobEffectInstance(ModMobEffect.BLEED.get(), 80, 1, false, true, false));
                    }
                }
            }
        }
        return super.m_7579_(stack, target, player);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand)
    {
        IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility(player).orElse(null);
        if (playerAbilities != null)
        {
            if (!playerAbilities.getAbility(DwarfEncouragingScream.INSTANCE).isEmpty())
            {
                player.m_36335_().m_41524_(this, 2400);
                // The user gets f_19596_ and f_19598_ for 100 ticks at amplifier 1, ambient,
                // visible and with icons.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100, 1, true, true, true));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 100, 1, true, true, true));
                // Collects LivingEntity instances from the area that m_82400_(6.5) builds on the
                // player's m_20191_.
                List<LivingEntity> entities = level.m_45976_(LivingEntity.class, player.m_20191_().m_82400_(6.5));
                for (LivingEntity entity : entities)
                {
                    // Skips the user, whose own effects were already set above.
                    if (entity != player)
                    {
                        // Entities for which areNotPremade is true get BLEED for 60 ticks. The
                        // rest get the user's two effects, but for 60 ticks instead of 100.
                        if (PlayerEvents.areNotPremade(player, entity))
                        {
                            entity.m_7292_(new MobEffectInstance(ModMobEffect.BLEED.get(), 60, 1, true, true, true));
                        } else
                        {
                            entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 60, 1, true, true, true));
                            entity.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 60, 1, true, true, true));
                        }
                    }
                }
            }
        }
        return super.m_7203_(level, player, hand);
    }
}
