/*
 * Groups the spell choices into two enums, OldBlood and Sorcerer. Each entry holds an icon
 * texture, the ability it triggers and a display name. Every non-EMPTY entry passes the INSTANCE
 * of its skill class as the AbilityType, so all users of that entry share one ability object. Both
 * enums follow the same layout, with EMPTY first and three constructors, so code that handles one
 * can treat the other the same way.
 */
package pelvitix;

import com.pelvitix.bjornlib.ability.AbilityType;

import pelvitix.skills.human.elder.dimensionalbomb.DimensionalBomb;
import pelvitix.skills.human.elder.distortion.ElderDash;
import pelvitix.skills.human.elder.internalblast.InternalBlast;
import pelvitix.skills.sorcerer.air.SorcererAttractionOrb;
import pelvitix.skills.sorcerer.air.SorcererPush;
import pelvitix.skills.sorcerer.barrier.SorcererMagicBarrier;
import pelvitix.skills.sorcerer.fire.SorcererFireBall;
import pelvitix.skills.sorcerer.fire.SorcererFireRain;
import pelvitix.skills.sorcerer.fire.SorcererMagmaMeteorite;
import pelvitix.skills.sorcerer.healing.SorcererSelfHealing;
import pelvitix.skills.sorcerer.lighting.SorcererElectricCloud;

import net.minecraft.resources.ResourceLocation;

public class Spells {
    public enum OldBlood {
        /**
         * EMPTY uses the no-argument constructor, so its texture, name and abilityType are all
         * null, and callers must check for that before using them. As the first constant it has
         * ordinal 0.
         */
        EMPTY,
        DISTORTION(new ResourceLocation("witcherworld", "textures/icon/old_blood/distortion.png"), ElderDash.INSTANCE, "Distortion"),
        BOMB(new ResourceLocation("witcherworld", "textures/icon/old_blood/dimensional_bomb.png"), DimensionalBomb.INSTANCE, "Dimensional Bomb"),
        INTERNAL_BLAST(new ResourceLocation("witcherworld", "textures/icon/old_blood/internal_blast.png"), InternalBlast.INSTANCE, "Internal Blast");


        public final ResourceLocation texture;
        public final String name;
        /**
         * Is null for EMPTY and for any entry built with the two-argument constructor.
         */
        public final AbilityType abilityType;

        OldBlood() {
            this.texture = null;
            this.name = null;
            this.abilityType = null;
        }

        /**
         * Leaves abilityType null, so an entry built this way shows an icon and name but has no
         * ability attached.
         */
        OldBlood(ResourceLocation textureLocation, String name) {
            this.texture = textureLocation;
            this.name = name;
            this.abilityType = null;
        }

        OldBlood(ResourceLocation textureLocation, AbilityType abilityType, String name) {
            this.texture = textureLocation;
            this.name = name;
            this.abilityType = abilityType;
        }
    }

    public  enum Sorcerer{
        /**
         * Like OldBlood.EMPTY, this entry has null texture, name and abilityType and comes first
         * in values().
         */
        EMPTY,
        FIRE_BALL(new ResourceLocation("witcherworld", "textures/icon/sorcerer/fire_ball.png"), SorcererFireBall.INSTANCE,"Fireball"),
        FIRE_RAIN(new ResourceLocation("witcherworld", "textures/icon/sorcerer/fire_rain.png"), SorcererFireRain.INSTANCE, "Fire Rain"),
        MAGMA_METEORITE(new ResourceLocation("witcherworld", "textures/icon/sorcerer/magma_meteorite.png"), SorcererMagmaMeteorite.INSTANCE, "Magma Meteorite"),
        MAGIC_BARRIER(new ResourceLocation("witcherworld", "textures/icon/sorcerer/magic_barrier.png"), SorcererMagicBarrier.INSTANCE, "Magic Barrier"),
        SELF_HEALING(new ResourceLocation("witcherworld", "textures/icon/sorcerer/self_healing.png"), SorcererSelfHealing.INSTANCE, "Self Healing"),
        ELECTRIC_CLOUD(new ResourceLocation("witcherworld", "textures/icon/sorcerer/electric_cloud.png"), SorcererElectricCloud.INSTANCE, "Electric Cloud"),
        PUSH(new ResourceLocation("witcherworld", "textures/icon/sorcerer/push.png"), SorcererPush.INSTANCE, "Push"),
        ATTRACTION_ORB(new ResourceLocation("witcherworld", "textures/icon/sorcerer/attraction_orb.png"), SorcererAttractionOrb.INSTANCE, "Attraction Orb");

        public final ResourceLocation texture;
        public final String name;
        public final AbilityType abilityType;
        Sorcerer(){
            this.texture = null;
            this.name =null;
            this.abilityType = null;
        }
        Sorcerer(ResourceLocation textureLocation,String name){
            this.texture = textureLocation;
            this.name = name;
            this.abilityType = null;
        }
        /**
         * Takes the ability before the name, the same argument order as the three-argument
         * OldBlood constructor.
         */
        Sorcerer(ResourceLocation textureLocation,AbilityType abilityType,String name){
            this.texture = textureLocation;
            this.name = name;
            this.abilityType = abilityType;
        }
    }


}
