/*
 * Defines the contract for one player's stored data: a class, a race and an ElveEars choice, plus
 * copy and sync hooks and CompoundTag serialization through INBTSerializable. The three nested
 * enums follow one pattern. Each carries a string key, builds a CODEC from its own values(), and
 * offers byName lookups that go through that codec and fall back to a default when no constant
 * matches. Classes and Races also carry a separate display name, while ElveEars pairs its key with
 * a texture location in the witcherworld namespace.
 */
package pelvitix.capability.PlayerClass;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.INBTSerializable;

import org.jetbrains.annotations.Contract;

@SuppressWarnings("unused")
public interface IPlayerClass extends INBTSerializable<CompoundTag> {

	public Classes getclass();

	public ElveEars getEars ();

	public void setEars(ElveEars eartype);

	public void setRace(Races race);

	public Races getRace ();

	public void setClass(Classes cl);

	public Player getEntity();

	public void copyFrom(@Nonnull IPlayerClass other);  
	
	public void synchronise();

    enum Classes implements StringRepresentable {
        NONE ("none", "none"),
        WITCHER ( "is_witcher", "Witcher"),
        SORCERER ( "is_sorcerer", "Sorcerer"),
        ELDER_BLOOD ( "is_elder_blood", "Elder_Blood"),
        DWARF ( "is_dwarf", "Dwarf");

        private String id;
        private String name;


        /**
         * Built from values(), so a constant added to the enum is reachable through byName with no
         * change here.
         */
        public static final StringRepresentable.EnumCodec<Classes> CODEC = StringRepresentable.m_216439_(Classes::values);

        Classes(String id, String name)
        {
            this.id = id;
            this.name = name;
        }
        
        public String getName() {
        	return name;
        }
        public String getId()
        {
            return this.id;
        }
        
        /**
         * An unmatched string falls back to WITCHER, not NONE: byName("xyz") returns WITCHER.
         */
        public static Classes byName(String id)
        {
            return byName(id, WITCHER);
        }

        /**
         * The contract states that a non-null default always gives a non-null result, while a null
         * default may give null.
         */
        @Nullable
        @Contract("_,!null->!null;_,null->_")
        public static Classes byName(String name, @Nullable Classes def)
        {
            // The codec lookup yields null when no constant matches, and that null is what selects
            // def.
            Classes dye = CODEC.m_216455_(name);
            return dye != null ? dye : def;
        }

        /**
         * Returns the display name, for example "Elder_Blood" rather than the id "is_elder_blood".
         */
        public String m_7912_() {
            return name;
        }
    }
	
    enum Races implements StringRepresentable {
  
		HUMAN ( "is_human", "Human"),
		ELVE ( "is_elve", "Elve"),
		DWARF ( "is_dwarf", "Dwarf");
       
        private String id;
        private String name;

        public static final StringRepresentable.EnumCodec<Races> CODEC = StringRepresentable.m_216439_(Races::values);

        Races(String id, String name)
        {
            this.id = id;
            this.name = name;
        }
        public String getName() {
        	return this.id;
        }
        public String getId()
        {
            return this.id;
        }
        
        /**
         * An unmatched string falls back to HUMAN, the same value PlayerClass uses when the race
         * key is missing.
         */
        public static Races byName(String id)
        {
            return byName(id, HUMAN);
        }

        @Nullable
        @Contract("_,!null->!null;_,null->_")
        public static Races byName(String name, @Nullable Races def)
        {
        	Races dye = CODEC.m_216455_(name);
            return dye != null ? dye : def;
        }

        /**
         * Returns the display name, for example "Elve", not the is_ prefixed id.
         */
        public String m_7912_() {
            return name;
        }
    }
    
    enum ElveEars implements StringRepresentable {
  
    	/**
    	 * Each texture path is textures/entity/ears/<key>.png, so the key and the file name match.
    	 */
    	WHITE_TYPE_1("white_type_1", new ResourceLocation("witcherworld","textures/entity/ears/white_type_1.png")),
    	BROWN_TYPE_1("brown_type_1", new ResourceLocation("witcherworld","textures/entity/ears/brown_type_1.png")),
    	BLACK_TYPE_1("black_type_1", new ResourceLocation("witcherworld","textures/entity/ears/black_type_1.png")),
    	WHITE_TYPE_2("white_type_2", new ResourceLocation("witcherworld","textures/entity/ears/white_type_2.png")),
    	BROWN_TYPE_2("brown_type_2", new ResourceLocation("witcherworld","textures/entity/ears/brown_type_2.png")),
    	BLACK_TYPE_2("black_type_2", new ResourceLocation("witcherworld","textures/entity/ears/black_type_2.png"));

        private String name;
        private ResourceLocation texture;

        public static final StringRepresentable.EnumCodec<ElveEars> CODEC = StringRepresentable.m_216439_(ElveEars::values);

        ElveEars(String name, ResourceLocation texture)
        {
            this.name = name; 
            this.texture = texture;
        }
        public String getName() {
        	return this.name;
        }
        public ResourceLocation getTexture()
        {
            return this.texture;
        }
        
        /**
         * An unmatched string falls back to WITCHER's counterpart here, WHITE_TYPE_1, which is
         * also the attach-time and missing-key default.
         */
        public static ElveEars byName(String id)
        {
            return byName(id, WHITE_TYPE_1);
        }

        @Nullable
        @Contract("_,!null->!null;_,null->_")
        public static ElveEars byName(String name, @Nullable ElveEars def)
        {
        	ElveEars dye = CODEC.m_216455_(name);
            return dye != null ? dye : def;
        }

        /**
         * The key, for example "brown_type_2", is the string returned here.
         */
        public String m_7912_() {
            return name;
        }
    }
}
