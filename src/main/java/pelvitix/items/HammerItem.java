/*
 * Hammer weapon built like BattleAxeItem but driven by other abilities. m_7579_ may stun the
 * struck target, and m_7203_ applies two effects to the user and passes the player to m_6710_ on
 * nearby mobs. Both read the player's IPlayerAbilities, add nothing when it or the needed ability
 * is missing, and return the superclass result.
 */
package pelvitix.items;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.events.PlayerEvents;
import pelvitix.init.ModMobEffect;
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

public class HammerItem extends WitcherWeapon
{
    public HammerItem(Tier tier, int damage, float attackSpeed, Properties properties, int reqLevel, Map<ResourceLocation, AttributeModifier> atts, List<IPlayerClass.Classes> canUseItem)
    {
        super(tier, damage, attackSpeed, properties, reqLevel, atts, canUseItem);
    }


    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity player)
    {
        if (player instanceof Player) {
            IPlayerAbilities playerAbilities = PlayerAbilitiesCapabilities.getAbility((Player) player).orElse(null);
            if (playerAbilities != null) {
                // The hammer technique ability must be present before get() reads its level.
                // getPercentPerLevel turns that level into the chance passed to
                // PlayerEvents.probably.
                if (!playerAbilities.getAbility(DwarfHammerTechniques.INSTANCE).isEmpty()) {
                    if (PlayerEvents.probably(DwarfHammerTechniques.getPercentPerLevel(playerAbilities.getAbility(DwarfHammerTechniques.INSTANCE).get().level))) {
                        // STUN lasts 40 ticks at amplifier 0, with all three display flags off.
                        target.m_7292_(new MobEffectInstance(ModMobEffect.STUN.get(), 40, 0, false, false, false));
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
            if (!playerAbilities.getAbility(DwarfProvocativeScream.INSTANCE).isEmpty())
            {
                player.m_36335_().m_41524_(this, 2400);
                // f_19606_ is applied at amplifier 20 for 100 ticks and f_19597_ at amplifier 3
                // for 50 ticks, both ambient, visible and with icons.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 20, true, true, true));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 50, 3, true, true, true));
                // Only Mob instances are collected, so no self check is needed as in
                // BattleAxeItem: Player is not a Mob subclass.
                List<Mob> entities = level.m_45976_(Mob.class, player.m_20191_().m_82400_(6.5));
                for (Mob entity : entities)
                {
                    // Only mobs for which areNotPremade is true receive the player through
                    // m_6710_; the others are left alone.
                    if (PlayerEvents.areNotPremade(player, entity))
                    {
                        entity.m_6710_(player);
                    }

                }}
        }
        return super.m_7203_(level, player, hand);
    }

}
