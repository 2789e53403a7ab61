/*
 * Effect listeners that mirror effect state onto entities and their clients. Adding AARD or STUN
 * sets a boolean in the entity's persistent data and sends a sync packet carrying true to clients
 * tracking the entity. Removal and expiry set the same flag to false and send false. The CAT
 * effect on a player sets gamma to 6.0 when added and restores GammaOptions.getOldGamma() on
 * removal or expiry. When ELDER_BLOOD expires on a player of the ELDER_BLOOD class, elder is
 * unlocked once and the player's capability is sent back to that player.
 */
package pelvitix.events;

import pelvitix.GammaOptions;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.capability.oldblood.IPlayerOldBlood;
import pelvitix.capability.oldblood.PlayerOldBloodCapability;
import pelvitix.capability.oldblood.UpdatePlayerOldBloodPacket;
import pelvitix.init.ModMobEffect;
import pelvitix.network.AardSync;
import pelvitix.network.Networking;
import pelvitix.network.StunnedSync;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.PacketDistributor;

public class PotionEvents {
	
    @SubscribeEvent
    public static void effectAdded(MobEffectEvent.Added event) {
        // A null instance ends the handler before any effect is compared.
        if (event.getEffectInstance() == null)
            return;
        if (event.getEffectInstance().m_19544_().equals(ModMobEffect.AARD.get())) {
        	 // Flag and AardSync(true) go out together. effectExpired and effectRemoved set them
        	 // back to false.
        	 event.getEntity().getPersistentData().m_128379_("witcher_onAard", true);
             Networking.INSTANCE.send(PacketDistributor.TRACKING_ENTITY.with(() -> event.getEntity()), new AardSync(event.getEntity().m_19879_(), true));
        }
        
        // Same pattern as AARD, using the witcher_stunned key and StunnedSync.
        if (event.getEffectInstance().m_19544_().equals(ModMobEffect.STUN.get())) {
        	event.getEntity().getPersistentData().m_128379_("witcher_stunned", true);
        	Networking.INSTANCE.send(PacketDistributor.TRACKING_ENTITY.with(() -> event.getEntity()), new StunnedSync(event.getEntity().m_19879_(), true));
        }
        
		// Only checks that the entity is a player before changing gamma.
		if(event.getEntity() instanceof Player && event.getEffectInstance().m_19544_().equals(ModMobEffect.CAT.get()))
			GammaOptions.setGamma(6.0);
    }

    @SubscribeEvent
    public static void effectRemoved(MobEffectEvent.Remove event) {
        if (event.getEffectInstance() == null)
            return;
        // Removal compares event.getEffect(), but a null instance has already returned at the
        // check above.
        if (event.getEffect().equals(ModMobEffect.AARD.get())) {
        	event.getEntity().getPersistentData().m_128379_("witcher_onAard", false);
        	Networking.INSTANCE.send(PacketDistributor.TRACKING_ENTITY.with(() -> event.getEntity()), new AardSync(event.getEntity().m_19879_(), false));
        }
        
        if (event.getEffect().equals(ModMobEffect.STUN.get())) {
        	event.getEntity().getPersistentData().m_128379_("witcher_stunned", false);
        	Networking.INSTANCE.send(PacketDistributor.TRACKING_ENTITY.with(() -> event.getEntity()), new StunnedSync(event.getEntity().m_19879_(), false));
        }
        
		if(event.getEntity() instanceof Player && event.getEffect().equals(ModMobEffect.CAT.get()))
			GammaOptions.setGamma(GammaOptions.getOldGamma());
    }
    
    @SubscribeEvent
    public static void effectExpired(MobEffectEvent.Expired event) {
        if (event.getEffectInstance() == null)
            return;
        // Expiry repeats the removal steps, so the flag is cleared whichever way the effect ends.
        if (event.getEffectInstance().m_19544_().equals(ModMobEffect.AARD.get())) {
        	event.getEntity().getPersistentData().m_128379_("witcher_onAard", false);
        	Networking.INSTANCE.send(PacketDistributor.TRACKING_ENTITY.with(() -> event.getEntity()), new AardSync(event.getEntity().m_19879_(), false));
        }
        
        if (event.getEffectInstance().m_19544_().equals(ModMobEffect.STUN.get())) {
        	event.getEntity().getPersistentData().m_128379_("witcher_stunned", false);
        	Networking.INSTANCE.send(PacketDistributor.TRACKING_ENTITY.with(() -> event.getEntity()), new StunnedSync(event.getEntity().m_19879_(), false));
        }
        
        if (event.getEffectInstance().m_19544_().equals(ModMobEffect.ELDER_BLOOD.get())) {
        	// Each nested check ends silently on a mismatch, so only ELDER_BLOOD-class players
        	// that have both capabilities reach the unlock.
        	if (event.getEntity() instanceof Player player) {
        		IPlayerClass witcherClass = PlayerClassCapability.getPlayerClass(player).orElse(null);
        		if (witcherClass != null) {
        			if (witcherClass.getclass() == IPlayerClass.Classes.ELDER_BLOOD) { 
        				IPlayerOldBlood spellCap = PlayerOldBloodCapability.getSpells(player).orElse(null);
        				if (spellCap != null) {
        					// The unlocked check limits the message, sound and packet to the first
        					// expiry; later expiries change nothing.
        					if (!spellCap.isElderUnlocked()) {
        						spellCap.unlockElder(true);
        						
        						player.m_5661_(Component.m_237115_("witcherworld.unlock_elder").m_130940_(ChatFormatting.AQUA), true);	
        						player.m_6330_(SoundEvents.f_11871_, SoundSource.PLAYERS, 1.0F, 1.0F);
        						// The cast assumes a server player; PacketDistributor.PLAYER sends
        						// the refreshed spell capability to this player alone.
        						Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new UpdatePlayerOldBloodPacket(spellCap));

        					}
        				}
        			}
        		}
        	}
            
        }
        
		if(event.getEntity() instanceof Player && event.getEffectInstance().m_19544_().equals(ModMobEffect.CAT.get()))
			GammaOptions.setGamma(GammaOptions.getOldGamma());
    }

}
