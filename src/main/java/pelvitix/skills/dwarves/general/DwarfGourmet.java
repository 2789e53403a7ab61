/*
 * Grants a status effect when a player holding the dwarf_gourmet ability finishes using an item
 * whose m_41614_ check passes, and takes that effect away when the ability is removed. The
 * constructor registers the single INSTANCE on the Forge event bus, so both handlers receive
 * events as soon as the class is loaded.
 */
package pelvitix.skills.dwarves.general;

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

public class DwarfGourmet extends WitcherAbilityType {
    public static int maxLevel = 1;

    public static final DwarfGourmet INSTANCE = new DwarfGourmet();

    public DwarfGourmet(){
        // Passes null where the other abilities in this package pass a linked ability instance,
        // plus maxLevel 1 and a trailing 0.
        super(new ResourceLocation("witcherworld","dwarf_gourmet").m_135815_(),null,maxLevel,0);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onEat(LivingEntityUseItemEvent.Finish event){

        // The Finish event fires once the use completes; the Player check keeps other living
        // entities out.
        if(event.getItem().m_41614_() && event.getEntity() instanceof Player){
            IPlayerAbilities abs = PlayerAbilitiesCapabilities.getAbility((Player) event.getEntity()).orElse(null);

            if(!abs.getAbility(this).isEmpty()){
                // 24000 ticks is 20 minutes at the standard 20 ticks per second; amplifier 0 is
                // the effect's first level, and the flags turn ambient and particles off and the
                // icon on.
                event.getEntity().m_7292_(new MobEffectInstance(ModMobEffect.GOURMET.get(), 24000, 0, false, false,true));
            }
        }
    }

    @SubscribeEvent
    public void removeSkill(AbilityEvents.RemoveSkill events){
        // Acts only when the removed ability is this one and m_21023_ reports the effect, so other
        // abilities' removals leave it alone.
        if(events.abilityType == this && events.player.m_21023_(ModMobEffect.GOURMET.get())){
            events.player.m_21195_(ModMobEffect.GOURMET.get());

        }

    }

}
