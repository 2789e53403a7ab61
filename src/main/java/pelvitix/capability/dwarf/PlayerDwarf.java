/*
 * Holds a player's diamond and iron pickaxe charges, capped at 4 and 16 by the setters, and pays
 * for each broken block out of them in breakBlock. Only the two counts are written to NBT and
 * copied by copyFrom, so the maxima always start again at their defaults.
 */
package pelvitix.capability.dwarf;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.NotNull;

public class PlayerDwarf implements IPlayerDwarf {
	private int maxDiamondPickaxe = 4;
	private int diamondPickaxe = 0;
	/**
	 * 4*4 gives 16 iron charges, enough for four blocks at four iron each.
	 */
	private int maxIronPickaxe = 4*4;
	private int ironPickaxe = 0;
	private Player player;

	public PlayerDwarf(Player pl) {
		this.diamondPickaxe = 0;
		this.player = pl;
	}

	@Override
	public CompoundTag serializeNBT() {
		CompoundTag nbt = new CompoundTag();
		nbt.m_128405_("diamond_pickaxe", this.getDiamondPickaxe());
		nbt.m_128405_("iron_pickaxe", this.getIronPickaxe());
		return nbt;
	}

	@Override
	public void deserializeNBT(CompoundTag nbt) {
		// The keys must match those in serializeNBT; values read here are assigned directly,
		// without the setters' caps.
		this.diamondPickaxe = nbt.m_128451_("diamond_pickaxe");
		this.ironPickaxe = nbt.m_128451_("iron_pickaxe");
	}

	@Override
	public Player getEntity() {
		return player;
	}

	@Override
	public int getDiamondPickaxe() {
		return diamondPickaxe;
	}
	
	@Override
	public int getIronPickaxe() {
		return ironPickaxe;
	}

	@Override
	public int getMaxDiamondPickaxe() {
		return maxDiamondPickaxe;
	}
	
	@Override
	public int getMaxIronPickaxe() {
		return maxIronPickaxe;
	}

	@Override
	public void setDiamondPickaxe(int i) {
		// Clamps only from above: setDiamondPickaxe(7) stores 4, while a negative value is kept as
		// it is.
		this.diamondPickaxe = Math.min(i, this.maxDiamondPickaxe);
	}
	
	@Override
	public void setIronPickaxe(int i) {
		this.ironPickaxe = Math.min(i, this.maxIronPickaxe);
	}
	
	@Override
	public void resetMinerSkill() {
		this.ironPickaxe = 0;
		this.diamondPickaxe = 0;
	}

	// Spends charges for one block: four diamond, two diamond plus two iron, or four iron
	@Override
	public boolean breakBlock() {
		// Exactly 4 diamond is tried first, so diamond 4 with iron 5 empties the diamonds and
		// leaves iron at 5; diamond 2 with iron 5 takes the middle branch and leaves 0 and 3;
		// diamond 3 with iron 1 matches no branch and returns false with nothing spent.
		if(this.diamondPickaxe == 4) {
			this.diamondPickaxe = 0;
			return true;
		}else if(this.diamondPickaxe >= 2 && this.ironPickaxe >= 2) {
			this.diamondPickaxe -= 2;
			this.ironPickaxe -= 2;
			return true;
		}else if(this.ironPickaxe >= 4) {
			this.ironPickaxe -= 4;
			return true;
		}else { 
			return false;
		}
	}

	@Override
	public void copyFrom(@NotNull IPlayerDwarf other) {
		this.ironPickaxe = other.getIronPickaxe();
		this.diamondPickaxe = other.getDiamondPickaxe();
	}

	

}
