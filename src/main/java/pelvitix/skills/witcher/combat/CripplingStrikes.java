/*
 * Applies the mod's BLEED effect to targets hit by a player who holds a sword and has this
 * ability. The constructor registers the object on the Forge event bus. onHurt filters each
 * LivingHurtEvent and takes the effect amplifier from getAmpPerLevel.
 */
package pelvitix.skills.witcher.combat;

import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.events.PlayerEvents;
import pelvitix.init.ModMobEffect;
import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class CripplingStrikes extends WitcherAbilityType {

    public static int maxLevel = 5;

    public static final CripplingStrikes INSTANCE = new CripplingStrikes();




    public CripplingStrikes() {
        // Passes a newly built PreciseBlows rather than PreciseBlows.INSTANCE, and that object
        // registers its own handlers on the event bus as well.
        super(new ResourceLocation("witcherworld", "crippling_strikes").m_135815_(), new PreciseBlows(), maxLevel, 30);
        MinecraftForge.EVENT_BUS.register(this);
    }

    public static int getAmpPerLevel(int level){
        return switch (level) {
            case 1 -> 1;
            case 2 -> 2;
            case 3 -> 3;
            case 4 -> 4;
            case 5 -> 5;
            default -> 1;
        };
    }


    @SubscribeEvent
    public void onHurt(LivingHurtEvent event){
        if (event.getSource().m_7640_() instanceof Player && ((Player)event.getSource().m_7640_()).m_21205_().m_41720_() instanceof SwordItem){
            IPlayerAbilities ab = PlayerAbilitiesCapabilities.getAbility((Player) event.getSource().m_7640_()).orElse(null);
            // The getAbility result must be non-empty, and PlayerEvents.areNotPremade must accept
            // the attacker and target pair, before any effect is applied.
            if (ab != null && !ab.getAbility(this).isEmpty() &&  PlayerEvents.areNotPremade(event.getSource().m_7640_(), event.getEntity())){
                // Bleeding lasts 50 ticks, and the amplifier equals the level for levels 1 to 5
                // (level 4 gives 4), with 1 used for any other level.
                event.getEntity().m_7292_(new MobEffectInstance(ModMobEffect.BLEED.get(), 50, getAmpPerLevel(ab.getAbility(this).get().level)));
            }
        }
    }

}
