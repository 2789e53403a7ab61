/*
 * Gives a player the GOURMET effect for 24000 ticks each time it finishes using an item whose
 * m_41614_ check passes, as long as getAbility(this) is non-empty, and strips the effect when a
 * RemoveSkill event names this ability.
 */
package pelvitix.skills.witcher.general;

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

public class Gourmet extends WitcherAbilityType {
    public static int maxLevel = 1;
    public Gourmet() {
        // null is passed where the other abilities here pass a new instance of another ability.
        super(new ResourceLocation("witcherworld", "gourmet").m_135815_(), null, maxLevel, 0);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onEat(LivingEntityUseItemEvent.Finish event){
        if(event.getItem().m_41614_() && event.getEntity() instanceof Player){
            IPlayerAbilities abs = PlayerAbilitiesCapabilities.getAbility((Player) event.getEntity()).orElse(null);
            if(abs != null && !abs.getAbility(this).isEmpty()){
                // Amplifier 0, not ambient, particles hidden and icon shown.
                event.getEntity().m_7292_(new MobEffectInstance(ModMobEffect.GOURMET.get(), 24000, 0, false, false, true));
            }
        }
    }
    @SubscribeEvent
    public void removeSkill(AbilityEvents.RemoveSkill events){
        // Compared by identity, so only a RemoveSkill carrying this exact instance clears the
        // effect; m_21023_ guards the m_21195_ call.
        if(events.abilityType == this){
            if(events.player.m_21023_(ModMobEffect.GOURMET.get()))
                events.player.m_21195_(ModMobEffect.GOURMET.get());
        }
    }
    public static final Gourmet INSTANCE = new Gourmet();
}
