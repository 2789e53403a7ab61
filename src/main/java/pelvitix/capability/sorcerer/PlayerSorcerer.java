/*
 * Holds one player's sorcerer state and saves it to NBT and loads it back. Chaos is capped by
 * getMaxChaos, which adds the owner's MAX_CHAOS attribute to the stored base. Only the base is
 * saved and copied, so the attribute bonus is not stored with it. Spell cycling walks the
 * Spells.Sorcerer ordinals and skips spells whose ability the player lacks. Each change is sent to
 * that player as an UpdatePlayerSorcererPacket, which needs a ServerPlayer.
 */
package pelvitix.capability.sorcerer;

import pelvitix.Spells;
import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.init.ModAttributes;
import pelvitix.network.Networking;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.PacketDistributor;

public class PlayerSorcerer implements IPlayerSorcerer {

    /**
     * Stays FIRE_RAIN until deserializeNBT or a spell change replaces it.
     */
    private Spells.Sorcerer currentSpell = Spells.Sorcerer.FIRE_RAIN;
    @Nullable
    private final Player ent;
    private int cd;
    private float chaos;
    private int maxChaos;
    private boolean exhausted;


    public PlayerSorcerer( Player pl) {
        this.ent = pl;
        this.cd = 0;
        // The base maximum is 200, and the MAX_CHAOS attribute raises the effective cap above it.
        this.maxChaos = 200;
        this.chaos = 0;
        this.exhausted = false;
    }


    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();

        // The spell is stored by ordinal, so reordering the Spells.Sorcerer constants changes
        // which spell saved data loads as.
        nbt.m_128405_("currentSpell", getCurrentSpell().ordinal());
        nbt.m_128405_("spellCd", getCd());
        nbt.m_128350_("chaos", getChaos());
        // The base is saved, not getMaxChaos, so the attribute bonus is not folded into the stored
        // maximum.
        nbt.m_128405_("maxChaos", getBaseMaxChaos());
        nbt.m_128379_("exhausted", isExhausted());

        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {

        // The saved ordinal indexes straight into values(), so it must be below the number of
        // constants.
        this.currentSpell = Spells.Sorcerer.values()[nbt.m_128451_("currentSpell")];
        this.cd = nbt.m_128451_("spellCd");
        this.chaos = nbt.m_128457_("chaos");
        this.maxChaos = nbt.m_128451_("maxChaos");
        this.exhausted = nbt.m_128471_("exhausted");


    }

    @Override
    public Spells.Sorcerer getCurrentSpell() {
        return this.currentSpell;
    }

    @Override
    public void setCurrentSpell(Spells.Sorcerer spell) {
        this.currentSpell = spell;
    }


    @Override
    public Player getEntity() {
        return this.ent;
    }

    @Override
    public void copyFrom(IPlayerSorcerer other) {
        // The cooldown is not copied, so the new instance keeps its own cd.
        this.currentSpell = other.getCurrentSpell();
        this.chaos = other.getChaos();
        this.maxChaos = other.getBaseMaxChaos();
        this.exhausted = other.isExhausted();
    }

    @Override
    public void synchronise() {

    }


    @Override
    public void setNextSpell(int index, Player player) {
        int spellIndex;
        if (index > Spells.Sorcerer.values().length) {
            spellIndex = 1;
        }
        else {
            spellIndex = index;
        }
        this.currentSpell = Spells.Sorcerer.values()[spellIndex];

        // The cast to ServerPlayer means this is called with a server-side player.
        Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player),
                new UpdatePlayerSorcererPacket(this));
    }

    @Override
    public void setNextAvailableSpell(Player player) {
        IPlayerAbilities abs = PlayerAbilitiesCapabilities.getAbility(player).orElse(null);

        // Nothing changes when the player has no abilities capability.
        if (abs == null) return;
        int value;
        // The search starts after the current ordinal. From the last ordinal it restarts at 1, so
        // ordinal 0 is chosen only as the final fallback.
        if (getCurrentSpell().ordinal() + 1 >= Spells.Sorcerer.values().length) {
            value = 1;
        }
        else {
            value = getCurrentSpell().ordinal()+1;
        }

        for (int i = value; i < Spells.Sorcerer.values().length; i++) {
            // A spell qualifies if it needs no ability or if the player holds its ability, and the
            // first one that qualifies is selected.
            if (!(Spells.Sorcerer.values()[i].abilityType == null) && !abs.getAbility(Spells.Sorcerer.values()[i].abilityType).isEmpty()) {
                setNextSpell(i, player);
                return;
            }
            else if (Spells.Sorcerer.values()[i].abilityType == null){
                setNextSpell(i, player);
                return;
            }
            else if (i >= Spells.Sorcerer.values().length - 1) {
                // Wrap around and search again from the first spell
                for (int j = 1; j < Spells.Sorcerer.values().length; j++) {
                    // This second pass from ordinal 1 runs only when the first pass reaches the
                    // last ordinal without a match. Example with 4 spells, current ordinal 2, and
                    // only ordinal 1 available: value is 3, ordinal 3 fails, then j=1 matches and
                    // ordinal 1 is selected.
                    if (!(Spells.Sorcerer.values()[j].abilityType == null) && !abs.getAbility(Spells.Sorcerer.values()[j].abilityType).isEmpty()) {
                        setNextSpell(j, player);
                        break;
                    }
                    else if (Spells.Sorcerer.values()[j].abilityType == null){
                        setNextSpell(j, player);
                        break;
                    }
                    else if (j >= Spells.Sorcerer.values().length - 1) {
                        setNextSpell(0, player);
                    }
                }
            }
        }

    }

    @Override
    public int getCd() {
        return this.cd;
    }

    @Override
    public void setCd(int cd) {
        this.cd = cd;
    }

    @Override
    public float getChaos() {
        return this.chaos;
    }

    @Override
    public void setChaos(float chaos) {
        // Only the upper bound is enforced, so zero or negative chaos is stored as given.
        if(chaos>this.getMaxChaos()) {
            this.chaos=this.getMaxChaos();
        } else {
            this.chaos=chaos;
        }
    }

    @Override
    public int getMaxChaos() {
        // The attribute value is added to the base and truncated to int. For example, a base of
        // 200 plus an attribute of 25.7 gives 225.
        return (int) (this.maxChaos+ent.m_21051_(ModAttributes.MAX_CHAOS.get()).m_22135_());
    }

    @Override
    public int getBaseMaxChaos() {
        return maxChaos;
    }

    @Override
    public void setMaxChaos(int maxChaos) {
        this.maxChaos = maxChaos;
    }

    @Override
    public boolean isExhausted() {
        return exhausted;
    }

    @Override
    public void setExhausted(boolean exhausted) {
        this.exhausted = exhausted;
    }

}
