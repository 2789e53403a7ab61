package pelvitix.skills.human.elder.distortion;

import com.pelvitix.bjornlib.ability.AbilityType;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ElderDash extends WitcherAbilityType {

    public static final int maxLevel = 1;

    private static final float DASH_DAMAGE = 5.0F;
    public static boolean isDashing = false;
    public static int dashTimer = 0;

    public static final ElderDash INSTANCE = new ElderDash();

    public ElderDash() {
        super(new ResourceLocation("witcherworld", "human_distortion").m_135815_(), null, maxLevel, 0, 15f, AbilityType.AbilityCastType.SELF);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase.equals(TickEvent.Phase.START)) {
            Player player = event.player;
            // Keeps counting down to -1, then stops, so the 0 check below fires once per dash. Only
            // the local player's client tick counts it, and only in INSTANCE (the registered skill
            // hears the event too), so it goes down once a tick.
            if(dashTimer >= 0 && this == INSTANCE && event.side.isClient() && player == Minecraft.m_91087_().f_91074_){
                dashTimer--;
            }
            if(dashTimer <= 30 && dashTimer >= 0 && event.side.isClient()){
                // Acts on the client-side local player, so this line needs a client environment.
                Minecraft.m_91087_().f_91074_.m_147244_(false);
            }
            if(dashTimer ==0) {
                isDashing = false;
            }
        }
    }
}
