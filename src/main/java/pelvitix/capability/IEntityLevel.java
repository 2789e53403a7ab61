/*
 * Contract for per-player level state (level, XP, pouched XP and points), stored as a CompoundTag
 * through INBTSerializable and copied between players with copyFrom.
 */
package pelvitix.capability;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.INBTSerializable;

public interface IEntityLevel extends INBTSerializable<CompoundTag> {


    /**
     * count is the new XP total, not the gain; force skips canLevelUp's item check.
     */
    void addXp(float count,boolean force);

    int getLevel();

    float getXp();
    float getXpToLvlUp();
    float getXpPouch();

    void setXpPouch(float xpPouch);

    void setLevel(int count, boolean addPoints);
    void setLevel(int count);

    void setXp(float count);

    void setXpToLvlUp(float count);

    int getPoints();

    void addPoints(int i);

    void setPoints(int i);

    int getSpendPoints();

    void addSpendPoints(int i);

    void setSpendPoints(int i);

    boolean canLevelUp(boolean force);

    public Player getEntity();

    void copyFrom(@Nonnull IEntityLevel docCap);

    void synchronise();

}
