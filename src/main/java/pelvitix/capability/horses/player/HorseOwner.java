package pelvitix.capability.horses.player;

import pelvitix.capability.horses.horsestorage.HorseDataCapability;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A player's own horse: its saved NBT, the number of the current copy and its id. Every new copy
 * gets a new number, so older copies of the horse are removed (HorseDataCapability).
 */
public class HorseOwner implements IHorseOwner {
    /**
     * The holder's player; none of the methods shown read it.
     */
    private final Player player;
    private CompoundTag horseNBT = new CompoundTag();
    /**
     * Starts at 0 and setHorse raises it before use, so the first stored horse is number 1 and
     * each later one is one higher.
     */
    private int horseNumber = 0;
    /**
     * Empty until a horse is stored; after that, the text form of the stored horse's id.
     */
    private String UUID = "";

    public HorseOwner(Player player) {
        this.player = player;
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        // These three keys must match the ones deserializeNBT reads, or saved values are not read
        // back.
        nbt.m_128365_("horseNBT", this.horseNBT);
        nbt.m_128405_("horseNumber", this.horseNumber);
        nbt.m_128359_("horseUUID", this.UUID);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        this.horseNBT = nbt.m_128469_("horseNBT");
        this.horseNumber = nbt.m_128451_("horseNumber");
        this.UUID = nbt.m_128461_("horseUUID");
    }

    @Override
    public CompoundTag getHorseNBT() {
        // Returns the held tag itself, so a caller who changes it changes what is saved.
        return this.horseNBT;
    }

    /**
     * Builds the stored horse again, without adding it to the level; null when nothing is stored.
     */
    @Override
    public AbstractHorse spawnHorse(Level level) {
        Entity entity = EntityType.m_20642_(this.horseNBT, level).orElse(null);
        // Also null when the stored data builds some entity that is not a horse.
        return entity instanceof AbstractHorse horse ? horse : null;
    }

    @Override
    public void setHorseNBT(CompoundTag horseNBT) {
        this.horseNBT = horseNBT;
    }

    /**
     * Marks the horse as the player's and stores it; the horse's own data is set first so that it
     * is part of the stored NBT.
     */
    @Override
    public void setHorse(AbstractHorse horse, Player player) {
        // Raised before the horse data is written, so this copy carries a number above every
        // earlier copy.
        this.horseNumber++;
        this.UUID = horse.m_20148_().toString();
        HorseDataCapability.getHorseData(horse).ifPresent(data -> {
            data.setUUID(this.UUID);
            data.SetOwnerUUID(player.m_20148_().toString());
            data.setNumber(this.horseNumber);
        });
        this.horseNBT = horse.serializeNBT();
    }

    @Override
    public int getHorseNumber() {
        return this.horseNumber;
    }

    @Override
    public void setHorseNum(int horseNumber) {
        this.horseNumber = horseNumber;
    }

    @Override
    public String getUUID() {
        return this.UUID;
    }

    @Override
    public void setUUID(String uuid) {
        this.UUID = uuid;
    }

    @Override
    public void copyFrom(@Nonnull IHorseOwner other) {
        this.horseNBT = other.getHorseNBT();
        // The number and id move with the tag, so all three still describe the same horse.
        this.horseNumber = other.getHorseNumber();
        this.UUID = other.getUUID();
    }

    @Override
    public void synchronise() {

    }
}
