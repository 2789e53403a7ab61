/*
 * Holds one player's class, race and ears in mutable fields and turns them into a CompoundTag and
 * back. serializeNBT writes each enum's constant name() under the keys class, race and ears, and
 * deserializeNBT reads them back with valueOf, so the two must use the same keys and naming. A
 * missing key resets that field to NONE, HUMAN or WHITE_TYPE_1.
 */
package pelvitix.capability.PlayerClass;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.NotNull;

public class PlayerClass implements IPlayerClass {
	
	
	private  IPlayerClass.Classes pClass ;
	private  IPlayerClass.Races pRace;
	private IPlayerClass.ElveEars ears;

	
	
    @Nullable
    private final Player ent;
    
	/**
	 * The attach handler in PlayerClassCapability builds each instance with NONE, HUMAN and
	 * WHITE_TYPE_1.
	 */
	public PlayerClass(Player en, IPlayerClass.Classes pClass, IPlayerClass.Races race, ElveEars ears2) {
		this.pClass = pClass;
		this.pRace = race;
		this.ent = en;
		this.ears = ears2;


	}

	@Override
	public IPlayerClass.Classes getclass() {
		return this.pClass;
	}
	
	@Override
	public ElveEars getEars() {
		return this.ears;
	}
	
	@Override
	public void setEars(ElveEars ears) {
		this.ears = ears;
	}
	
	@Override 
	public void setRace(IPlayerClass.Races race) {
		this.pRace = race;
	}
	
	@Override
	public IPlayerClass.Races getRace() {
		return this.pRace;
	}

	@Override
	public void setClass(IPlayerClass.Classes cl) {
		this.pClass = cl;
	}

	@Override
	public Player getEntity() {
		return null;
	}

	@Override
	public void copyFrom(@NotNull IPlayerClass other) {
		// A null other leaves all three fields unchanged.
		if(other == null) return;
		this.pClass = other.getclass();
		this.pRace = other.getRace();
		this.ears = other.getEars();
	}

	@Override
	public void synchronise() {
		
	}


	@Override
	public CompoundTag serializeNBT() {
		CompoundTag nbt = new CompoundTag();
		// name() is called on each field, so all three must be non-null here; the stored string is
		// the constant name, such as ELDER_BLOOD, not the id or the display name.
		nbt.m_128359_("class", this.getclass().name());
		nbt.m_128359_("race", this.getRace().name());
		nbt.m_128359_("ears", this.getEars().name());
		return nbt;
	}

	@Override
	public void deserializeNBT(CompoundTag nbt) {
		
		 if(!nbt.m_128441_("class")) {
		    	this.pClass = Classes.NONE;
		    } else {
		    	// valueOf needs the exact constant name written by serializeNBT; any other string
		    	// throws IllegalArgumentException.
		    	this.pClass = Classes.valueOf(nbt.m_128461_("class"));
		    }
		 if(!nbt.m_128441_("race")) {
		    	this.pRace = Races.HUMAN;
		    } else {
		    	this.pRace = Races.valueOf(nbt.m_128461_("race"));
		    }
		 if(!nbt.m_128441_("ears")) {
		    	this.ears = ElveEars.WHITE_TYPE_1;
		    } else {
		    	this.ears = ElveEars.valueOf(nbt.m_128461_("ears"));
		    }
		
	}

}
