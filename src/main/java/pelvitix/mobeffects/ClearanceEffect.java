/*
 * Defines a MobEffect that resets a player's ability and level-point state when m_19461_ runs on
 * it. For a Player, it fires a REMOVE ability event for each active ability, restores the default
 * actives, clears the roots and refunds points equal to the level. It then sends packets so the
 * client's copies of the level, old-blood and ability data match. All of this runs inside the
 * ability capability's map, so a player without that capability is left unchanged. Non-player
 * entities get only the superclass call.
 */
package pelvitix.mobeffects;

import com.pelvitix.bjornlib.BjornLibImpl;
import com.pelvitix.bjornlib.ability.Ability;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.capability.abilities.UpdatePlayerAbilitiesPacket;
import pelvitix.capability.oldblood.IPlayerOldBlood;
import pelvitix.capability.oldblood.PlayerOldBloodCapability;
import pelvitix.capability.oldblood.UpdatePlayerOldBloodPacket;
import pelvitix.network.Networking;
import pelvitix.network.UpdateEntityLevelPacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;

public class ClearanceEffect extends MobEffect {
    public ClearanceEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    @Override
    public boolean m_6584_(int tickCount, int amplifier) {
        // True for any positive tickCount; 0 or a negative count returns false.
        return tickCount >= 1;
    }

    @Override
    public boolean m_8093_() {
        return true;
    }

    @Override
    public void m_19461_(@Nullable Entity pSource, @Nullable Entity pIndirectSource, LivingEntity pLivingEntity, int pAmplifier, double pHealth) {
        super.m_19461_(pSource, pIndirectSource, pLivingEntity, pAmplifier, pHealth);
        if(pLivingEntity instanceof Player player){
            PlayerAbilitiesCapabilities.getAbility(player)
                    .map(found -> {
                        IPlayerAbilities abs = found;
                        // The events are fired before the list is cleared below; clearing first
                        // would leave nothing to iterate, and no REMOVE event would fire.
                        for (Ability active: abs.getActives()
                        ) { BjornLibImpl.INSTANCE.fireAbilityEvent(player,abs,active.type, BjornLibImpl.SkillEvent.REMOVE); }
                        abs.getActives().clear();
                        // Actives are refilled from PlayerAbilities.defaultActives after the
                        // clear, so the player ends with exactly the defaults, while the roots
                        // stay empty.
                        abs.getActives().addAll(PlayerAbilities.defaultActives);
                        abs.getRoots().clear();
                        IEntityLevel lvl = EntityLevelCapability.getLevel(player).orElse(null);
                        if(lvl!=null){
                            // Available points become the current level and spent points drop to
                            // 0; for example, a level 12 player ends with 12 points and 0 spent,
                            // whatever was spent before.
                            lvl.setPoints(lvl.getLevel());
                            lvl.setSpendPoints(0);
                            // The ServerPlayer cast ties this path to server-side players. The
                            // packet carries all six level fields so the client replaces its copy
                            // whole.
                            Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player),
                                    new UpdateEntityLevelPacket(lvl.getLevel(),lvl.getXp(),lvl.getXpToLvlUp(),lvl.getXpPouch(),lvl.getPoints(),lvl.getSpendPoints()));

                        }
                        IPlayerOldBlood oldBlood = PlayerOldBloodCapability.getSpells(player).orElse(null);
                        if(oldBlood != null){
                            // Old-blood data is not changed here, only resent to the client.
                            Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player),
                                    new UpdatePlayerOldBloodPacket(oldBlood));
                        }
                        // Sent whether or not the level or old-blood capabilities were found.
                        Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player),
                                new UpdatePlayerAbilitiesPacket(abs.getRoots(),abs.getActives()));
                        // The true or false result of the map and orElseGet chain is discarded by
                        // the enclosing statement.
                        return true;
                    }).orElseGet(() -> false);
        }
    }

    @Override
    public List<ItemStack> getCurativeItems() {
        ArrayList<ItemStack> ret = new ArrayList<>();
        return ret;
    }

}
