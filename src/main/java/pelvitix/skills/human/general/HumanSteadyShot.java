/*
 * Raises an arrow's damage value by a quarter on impact, if the arrow's m_19749_ is a player who
 * holds this skill. Each instance registers on the Forge event bus. HumanSurvivalInstinct builds
 * its own HumanSteadyShot, so more than one listener can see the same impact, and the tag check
 * lets at most one of them apply the boost.
 */
package pelvitix.skills.human.general;

import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class HumanSteadyShot extends WitcherAbilityType {

    public static int maxLevel = 1;


    public static final HumanSteadyShot INSTANCE = new HumanSteadyShot();

    public HumanSteadyShot() {
        super(new ResourceLocation("witcherworld", "human_steady_shot").m_135815_(), HumanGourmet.INSTANCE, maxLevel, 0);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onhit(ProjectileImpactEvent event) {
        // the tag keeps the boost from being applied more than once per arrow
        if (event.getProjectile() instanceof AbstractArrow && !event.getProjectile().m_19880_().contains("witcher_steady_shot")) {
            if (event.getProjectile().m_19749_() instanceof Player) {
                IPlayerAbilities abs = PlayerAbilitiesCapabilities.getAbility((Player) event.getProjectile().m_19749_()).orElse(null);
                if (!abs.getAbility(this).isEmpty()) {
                    int dmg = (int) ((AbstractArrow) event.getProjectile()).m_36789_();
                    // The boost is worked out from the truncated value, but the write-back adds it
                    // to the untruncated value. For example, 2.5 reads as 2, which gives a boost
                    // of 0.5 and a new value of 3.0. The int product is divided by 100f, so the
                    // quarter itself is not rounded down.
                    float dmg_boost = (dmg * 25) / 100f;
                    event.getProjectile().m_20049_("witcher_steady_shot");
                    ((AbstractArrow) event.getProjectile()).m_36781_(((AbstractArrow) event.getProjectile()).m_36789_() + dmg_boost);

                }
            }
        }
    }
}
