/*
 * Gives a gourmet status effect to a player who finishes using an item for which m_41614_ holds,
 * but only if that player has this ability, and takes the effect away again when the ability is
 * removed. The constructor registers the object on the Forge event bus, and that registration is
 * what routes both events to the handlers.
 */
package pelvitix.skills.sorcerer.general;

import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.init.ModMobEffect;
import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SorcererGourmet extends WitcherAbilityType {
    /**
     * Declared before INSTANCE, so it already holds 1 when the constructor reads it during static
     * initialization; moving it below INSTANCE would pass 0.
     */
    public static int maxLevel = 1;
    public static final SorcererGourmet INSTANCE = new SorcererGourmet();

    public SorcererGourmet() {
        super(new ResourceLocation("witcherworld", "sorcerer_gourmet").m_135815_(), null, maxLevel, 0);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onEat(LivingEntityUseItemEvent.Finish event) {
        if (event.getItem().m_41614_() && event.getEntity() instanceof Player) {
            IPlayerAbilities abs = PlayerAbilitiesCapabilities.getAbility((Player) event.getEntity()).orElse(null);
            // An empty result from getAbility(this) means the player lacks the skill, so no effect
            // is given; otherwise the effect lasts 24000 ticks at amplifier 0, with the flags
            // false, false, true.
            if(!abs.getAbility(this).isEmpty())
                ((Player) event.getEntity()).m_7292_(new MobEffectInstance(ModMobEffect.GOURMET.get(), 24000, 0, false, false,
                        true));
        }
    }

    @SubscribeEvent
    public void removeSkill(AbilityEvents.RemoveSkill events) {
        if(events.abilityType == this) {
            // m_21195_ is only called after m_21023_ reports the gourmet effect on the player.
            if (events.player.m_21023_(ModMobEffect.GOURMET.get())) events.player.m_21195_(ModMobEffect.GOURMET.get());
        }
    }

}
