/*
 * Raises the value m_36789_ returns for an arrow, by about a quarter, when the arrow's impact
 * event fires and its m_19749_ is a Player who holds the dwarf_steady_shot ability. The
 * constructor registers the instance on the Forge event bus. The handler reads the base value,
 * adds the witcher_steady_shot tag through m_20049_, then writes the raised value back through
 * m_36781_.
 */
package pelvitix.skills.dwarves.general;

import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DwarfSteadyShot extends WitcherAbilityType {
    public static int maxLevel = 1;

    public static final DwarfSteadyShot INSTANCE = new DwarfSteadyShot();

    public DwarfSteadyShot(){
        super(new ResourceLocation("witcherworld","dwarf_steady_shot").m_135815_(), DwarfGourmet.INSTANCE,maxLevel,0);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onhit(ProjectileImpactEvent event){
        // The tag keeps the boost from being applied more than once per arrow
        if(event.getProjectile() instanceof AbstractArrow&& !event.getProjectile().m_19880_().contains("witcher_steady_shot") && event.getProjectile().m_19749_() instanceof Player){
            IPlayerAbilities abs = PlayerAbilitiesCapabilities.getAbility((Player) event.getProjectile().m_19749_()).orElse(null);
            if(!abs.getAbility(this).isEmpty()){
                // The value is cut to an int before scaling, so the boost is a quarter of the
                // whole part. For example, a base of 2.5 gives dmg 2 and dmg_boost 0.5, for a new
                // value of 3.0.
                int dmg = (int) ((AbstractArrow) event.getProjectile()).m_36789_();
                float dmg_boost = dmg*25/100.0F;
                ((AbstractArrow) event.getProjectile()).m_20049_("witcher_steady_shot");
                ((AbstractArrow) event.getProjectile()).m_36781_(((AbstractArrow) event.getProjectile()).m_36789_()+dmg_boost);
            }



        }
    }
}
