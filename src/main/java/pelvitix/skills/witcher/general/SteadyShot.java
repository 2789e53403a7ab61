/*
 * Raises an arrow's m_36789_ value by a quarter on its first ProjectileImpactEvent when m_19749_
 * is a player whose getAbility(this) result is non-empty. The constructor passes a new
 * SurvivalInstinct to the superclass and registers this instance on the Forge event bus.
 */
package pelvitix.skills.witcher.general;

import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SteadyShot extends WitcherAbilityType {
    public static int maxLevel = 1;
    public SteadyShot() {
        super(new ResourceLocation("witcherworld", "steady_shot").m_135815_(), new SurvivalInstinct(), maxLevel, 0);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onhit(ProjectileImpactEvent event){
        if(event.getProjectile() instanceof AbstractArrow){
            // The tag marks an arrow that already got the boost
            if(!event.getProjectile().m_19880_().contains("witcher_steady_shot") && event.getProjectile().m_19749_() instanceof Player){
                IPlayerAbilities abs = PlayerAbilitiesCapabilities.getAbility((Player) event.getProjectile().m_19749_()).orElse(null);
                // A missing capability or an empty ability entry leaves the arrow untouched and
                // untagged, so a later impact is checked again.
                if(abs != null && !abs.getAbility(this).isEmpty()){
                    // The boost is computed from the full base damage without rounding,
                    // so base 2.0 gives 0.5 and base 4.0 gives 1.0.
                    double dmg = ((AbstractArrow) event.getProjectile()).m_36789_();
                    // The tag is set before the new value, so any later impact of this arrow skips
                    // the boost rather than compounding it, e.g. 2.0 stays at 2.5 instead of
                    // reaching 3.125.
                    double dmg_boost = (dmg * 25) / 100;
                    ((AbstractArrow) event.getProjectile()).m_20049_("witcher_steady_shot");
                    ((AbstractArrow) event.getProjectile()).m_36781_(((AbstractArrow) event.getProjectile()).m_36789_() + dmg_boost);
                }
            }
        }
    }

    public static final SteadyShot INSTANCE = new SteadyShot();
}
