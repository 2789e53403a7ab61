/*
 * Stores one player's Old Blood state and persists it as a CompoundTag, saving the spell by its
 * ordinal. setNextAvailableSpell uses the player's IPlayerAbilities to pick the next usable spell
 * and passes the index to setNextSpell. setNextSpell stores that spell and sends an
 * UpdatePlayerOldBloodPacket to the player. Chaos is capped by getMaxChaos, which adds the
 * MAX_CHAOS attribute to the stored base; NBT and copyFrom keep only the base.
 */
package pelvitix.capability.oldblood;

import pelvitix.Spells;
import pelvitix.capability.abilities.IPlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.init.ModAttributes;
import pelvitix.network.Networking;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.PacketDistributor;

public class PlayerOldBlood implements IPlayerOldBlood {
    private Spells.OldBlood currentSpell;

    @Nullable
    private final Player ent;

    private int cd;

    private int uncontrol;

    private float chaos;
    private int maxChaos;

    private boolean exhausted;

    private boolean eldel_unlocked;


    /**
     * A new instance starts on DISTORTION with zero cooldown and uncontrol, a base maximum of 100,
     * and chaos filled to that base.
     */
    public PlayerOldBlood(Player pl) {
        this.currentSpell = Spells.OldBlood.DISTORTION;
        this.ent=pl;
        this.cd=0;
        this.maxChaos=100;
        this.chaos=this.maxChaos;
        this.exhausted=false;
        this.eldel_unlocked=false;
        this.uncontrol=0;
    }

    @Override
    public CompoundTag serializeNBT() {

        CompoundTag nbt = new CompoundTag();

        // The stored number depends on the enum's declaration order; deserializeNBT indexes
        // values() with it, so a number outside the enum's range throws on load.
        nbt.m_128405_("currentSpell", getCurrentSpell().ordinal());
        nbt.m_128405_("spellCd",getCd());
        nbt.m_128350_("chaos",getChaos());
        nbt.m_128405_("maxChaos",getBaseMaxChaos());
        nbt.m_128379_("exhausted",isExhausted());
        nbt.m_128379_("eldel_unlocked",isElderUnlocked());
        nbt.m_128405_("uncontrolValue",getUncontrolValue());


        return nbt;

    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {

        currentSpell = Spells.OldBlood.values()[nbt.m_128451_("currentSpell")];
        cd= nbt.m_128451_("spellCd");
        chaos=nbt.m_128457_("chaos");
        maxChaos=nbt.m_128451_("maxChaos");
        exhausted= nbt.m_128471_("exhausted");
        eldel_unlocked= nbt.m_128471_("eldel_unlocked");
        chaos=nbt.m_128457_("chaos");
        uncontrol=nbt.m_128451_("uncontrolValue");



    }

    @Override
    public Spells.OldBlood getCurrentSpell() {
        return this.currentSpell;
    }

    @Override
    public void setCurrentSpell(Spells.OldBlood spell) {
        currentSpell=spell;
    }

    @Override
    public Player getEntity() {
        return this.ent;
    }

    @Override
    public void copyFrom(IPlayerOldBlood other) {
        // cd and uncontrol are not copied, so the receiving instance keeps its own values for
        // them.
        this.currentSpell=other.getCurrentSpell();
        this.chaos=other.getChaos();
        this.maxChaos=other.getBaseMaxChaos();
        this.eldel_unlocked=other.isElderUnlocked();
        this.exhausted=other.isExhausted();
    }

    @Override
    public void synchronise() {

    }

    @Override
    public void setNextSpell(int i, Player pl) {
        // An index at or past the end wraps to 1, not 0: with five spells, i = 5 selects
        // values()[1]. Index 0 is chosen only when asked for directly.
        int u= i;
        if(i>= Spells.OldBlood.values().length)
            u=1;
        currentSpell=Spells.OldBlood.values()[u];
        Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) pl), new UpdatePlayerOldBloodPacket(this));


    }

    @Override
    public void setNextAvailableSpell(Player pl) {
        IPlayerAbilities abs = PlayerAbilitiesCapabilities.getAbility(pl).orElse(null);
        // With no abilities capability, the spell stays unchanged and no packet is sent.
        if(abs!=null) {
            // With five spells, current ordinal 4 starts the search at 1 and ordinal 1 starts it
            // at 2. A spell qualifies when it has no abilityType or when the player's ability of
            // that type is non-empty. The first qualifying index from the start wins.
            int value=getCurrentSpell().ordinal()+1>=Spells.OldBlood.values().length ? 1 : getCurrentSpell().ordinal()+1;
            for (int i= value; i<Spells.OldBlood.values().length;i++) {
                if (Spells.OldBlood.values()[i].abilityType!=null && !abs.getAbility(Spells.OldBlood.values()[i].abilityType).isEmpty()) {
                    setNextSpell(i, pl);
                    break;
                }else if(Spells.OldBlood.values()[i].abilityType==null){
                    setNextSpell(i, pl);
                    break;
                }else if(i>=Spells.OldBlood.values().length-1){
                    // wrap around and search again from the first selectable spell, falling back to spell 0
                    for (int u=1; u<Spells.OldBlood.values().length;u++) {
                        if (Spells.OldBlood.values()[u].abilityType!=null && !abs.getAbility(Spells.OldBlood.values()[u].abilityType).isEmpty()) {
                            setNextSpell(u, pl);
                            break;
                        }else if(Spells.OldBlood.values()[u].abilityType==null){
                            setNextSpell(u, pl);
                            break;
                        }else if(u>=Spells.OldBlood.values().length-1){
                            // Reached only when no index from 1 to the last qualifies, which makes
                            // spell 0 the fallback.
                            setNextSpell(0, pl);
                        }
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
    public void setCd(int i) {
        this.cd=i;
    }

    @Override
    public int getUncontrolValue() {
        return uncontrol;
    }

    @Override
    public void setUncontrolValue(int i) {
        // Only an upper bound of 10 applies: 15 is stored as 10, while -3 stays -3.
        this.uncontrol=Math.min(i,10);
    }

    @Override
    public float getChaos() {
        return this.chaos;
    }

    @Override
    public void setChaos(float i) {
        // The cap includes the attribute bonus: with a base of 100 and an attribute value of 20,
        // setChaos(150) stores 120. There is no lower bound.
        if(i>getMaxChaos())
            this.chaos=getMaxChaos();
        else
            this.chaos=i;
    }

    @Override
    public int getMaxChaos() {
        // Dereferences ent, so it needs a non-null player that has the MAX_CHAOS attribute. The
        // sum is truncated to int, so 100 + 12.7 gives 112.
        return (int) (this.maxChaos + ent.m_21051_((Attribute) ModAttributes.MAX_CHAOS.get()).m_22135_());
    }

    @Override
    public int getBaseMaxChaos() {
        return this.maxChaos;
    }

    @Override
    public void setMaxChaos(int i) {
        this.maxChaos=i;
    }

    @Override
    public boolean isExhausted() {
        return this.exhausted;
    }

    @Override
    public void setExhausted(boolean i) {
        this.exhausted=i;
    }

    @Override
    public boolean isElderUnlocked() {
        return this.eldel_unlocked;
    }

    @Override
    public void unlockElder(boolean i) {
        this.eldel_unlocked=i;
    }
}
