/*
 * Game-bus handlers for the Trial of Grasses conversion. When one of its parents uses the
 * decoction item on a teen male MCA villager, TRIAL_OF_GRASSES is applied. When that effect
 * expires, the villager either has its state carried over to a new WitcherMCAVillagerEntity or has
 * m_6074_ called on it. Both handlers do nothing unless MCA is loaded and its version falls within
 * MCACompat.VERSION.
 */
package pelvitix.integrations.mca;

import forge.net.mca.entity.VillagerEntityMCA;
import forge.net.mca.entity.ai.relationship.AgeState;
import forge.net.mca.entity.ai.relationship.Gender;

import pelvitix.events.PlayerEvents;
import pelvitix.integrations.mca.init.MCAEntities;
import pelvitix.integrations.mca.init.MCAItems;
import pelvitix.integrations.mca.init.MCAMobEffect;

import net.minecraft.nbt.NbtOps;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;

public class MCAEvents {


    @SubscribeEvent
    public void onInteractWithVillager(PlayerInteractEvent.EntityInteract event) {
        if(ModList.get().isLoaded("mca") && MCACompat.isCorrectVersion(MCACompat.VERSION)) {

            // Acts only when the level's f_46443_ is false, the player's m_21205_ stack matches
            // the decoction item and the target is an MCA villager.
            if(!event.getLevel().f_46443_ && event.getEntity().m_21205_().m_150930_(MCAItems.MCA_DECOCTIONS_OF_GRASSES.get())
                    && event.getTarget() instanceof VillagerEntityMCA villagerEntityMCA) {

                // Witchers are also VillagerEntityMCA instances, so they are excluded here and the
                // event stays uncanceled.
                if (event.getTarget() instanceof WitcherMCAVillagerEntity workaround) {
                    return;
                }
                    if(villagerEntityMCA.getGenetics().getGender() == Gender.MALE && villagerEntityMCA.getAgeState() == AgeState.TEEN){
                        // The player's m_20148_ must be a parent in the villager's family entry.
                        // On a match, 80 ticks of the effect at amplifier 0 are applied, and the
                        // event is canceled to stop the normal interaction.
                        if(villagerEntityMCA.getRelationships().getFamilyEntry().isParent(event.getEntity().m_20148_())){
                            villagerEntityMCA.m_7292_(new MobEffectInstance(MCAMobEffect.TRIAL_OF_GRASSES.get(), 80, 0));
                            event.setCanceled(true);
                        }
                    }
                    }
            }
        }

    @SubscribeEvent
    public void effectRemoved(MobEffectEvent.Expired ev) {
        if(ModList.get().isLoaded("mca") && MCACompat.isCorrectVersion(MCACompat.VERSION)) {
            if (ev.getEffectInstance().m_19544_().equals(MCAMobEffect.TRIAL_OF_GRASSES.get()) && ev.getEntity() instanceof VillagerEntityMCA villagerEntityMCA) {
              // Expiry on an existing witcher is ignored, so a witcher is never converted again.
              if(!(ev.getEntity() instanceof WitcherMCAVillagerEntity)) {
                  if (PlayerEvents.probably(30.0)) {
                      // m_21406_ with the witcher type returns the replacement. The calls that
                      // follow fill it with data read from the old villager, including its
                      // m_20148_ value and, through copyVillagerAttributesFrom, its villager
                      // attributes.
                      WitcherMCAVillagerEntity witcherMCA = (WitcherMCAVillagerEntity) villagerEntityMCA.m_21406_(MCAEntities.MALE_WITCHER_VILLAGER.get(), true);
                      witcherMCA.m_20361_(villagerEntityMCA);
                      witcherMCA.m_34375_(villagerEntityMCA.m_7141_());
                      witcherMCA.m_35455_(villagerEntityMCA.m_35517_().m_262795_(NbtOps.f_128958_));
                      witcherMCA.m_35476_(villagerEntityMCA.m_6616_());
                      witcherMCA.m_35546_(villagerEntityMCA.m_7809_());
                      witcherMCA.m_20084_(villagerEntityMCA.m_20148_());
                      witcherMCA.copyVillagerAttributesFrom(villagerEntityMCA);
                      // Calling m_6518_ with CONVERSION runs the witcher's override, which sets
                      // white hair, face gene 10, male gender and the WITCHER profession.
                      // setClothes comes after it, so the copied clothes are the ones that remain.
                      witcherMCA.m_6518_((ServerLevel) villagerEntityMCA.m_9236_(), villagerEntityMCA.m_9236_().m_6436_(villagerEntityMCA.m_20183_()), MobSpawnType.CONVERSION, null, null);
                      witcherMCA.setClothes(villagerEntityMCA.getClothes());
                  } else {
                      villagerEntityMCA.m_6074_();
                  }
              }
            }
        }
    }

}
