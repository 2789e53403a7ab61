/*
 * Contract for a player's diamond and iron pickaxe charge counters and their caps, storable as
 * NBT, spent by breakBlock and carried to a new player instance by copyFrom.
 */
package pelvitix.capability.dwarf;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.INBTSerializable;

public interface IPlayerDwarf extends INBTSerializable<CompoundTag> {

	public Player getEntity();

	public int getDiamondPickaxe();
	
	public int getIronPickaxe();

	public int getMaxDiamondPickaxe();
	
	public int getMaxIronPickaxe();

	public void setDiamondPickaxe(int value);
	
	public void setIronPickaxe(int value);
	
	public void resetMinerSkill();
	
	public boolean breakBlock();
	
	public void copyFrom(@Nonnull IPlayerDwarf oldPlayerdwarf);
}
