/*
 * Gives the GOURMET effect to a player who holds this skill whenever they finish using an item for
 * which m_41614_ holds, and clears that effect when the skill is removed. The constructor
 * registers the instance on the Forge event bus, so each handler sees every such event and filters
 * for this skill itself.
 */
package pelvitix.skills.human.general;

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

public class HumanGourmet extends WitcherAbilityType {

    public static int maxLevel = 1;

    /**
     * maxLevel is not final, so it must stay declared above INSTANCE. The constructor reads it
     * during class initialisation and would get 0 if the two lines were swapped.
     */
    public static final HumanGourmet INSTANCE = new HumanGourmet();

    public HumanGourmet() {
        super(new ResourceLocation("witcherworld", "human_gourmet").m_135815_(), null, maxLevel, 0);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onEat(LivingEntityUseItemEvent.Finish event) {
        if (event.getItem().m_41614_() && event.getEntity() instanceof Player) {
            IPlayerAbilities abs = PlayerAbilitiesCapabilities.getAbility((Player) event.getEntity()).orElse(null);
            if (!abs.getAbility(this).isEmpty()) {
                // 24000 ticks is twenty minutes at the standard 20 ticks per second, and amplifier
                // 0 is the effect's base strength.
                event.getEntity().m_7292_(new MobEffectInstance(ModMobEffect.GOURMET.get(), 24000, 0, false, false, true));
            }
        }
    }

    @SubscribeEvent
    public void removeSkill(AbilityEvents.RemoveSkill events) {
        if (events.abilityType == this) {
            if (events.player.m_21023_(ModMobEffect.GOURMET.get())) {
                events.player.m_21195_(ModMobEffect.GOURMET.get());
            }
        }
    }
}
