// Stand-in for MCA's VillagerEntityMCA: only what witcherworld calls; not the real class.
package forge.net.mca.entity;

import forge.net.mca.entity.ai.Genetics;
import forge.net.mca.entity.ai.Relationships;
import forge.net.mca.entity.ai.relationship.AgeState;
import forge.net.mca.entity.ai.relationship.Gender;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;

/**
 * MCA's villager: a vanilla villager with genetics, relations, hair dye, clothes and an age state.
 * New villagers are adults.
 */
public class VillagerEntityMCA extends Villager {
    private final Genetics genetics = new Genetics();
    private final Relationships relationships = new Relationships();
    private AgeState ageState = AgeState.ADULT;
    private DyeColor hairDye;
    private String clothes = "";

    public VillagerEntityMCA(EntityType<? extends VillagerEntityMCA> type, Level level, Gender gender) {
        super(type, level);
        genetics.setGender(gender);
    }

    // Vanilla villager attributes: movement speed 0.5, follow range 48.
    public static AttributeSupplier.Builder createVillagerAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.5D).m_22268_(Attributes.f_22277_, 48.0D);
    }

    public Genetics getGenetics() {
        return genetics;
    }

    public Relationships getRelationships() {
        return relationships;
    }

    public AgeState getAgeState() {
        return ageState;
    }

    public void setHairDye(DyeColor color) {
        this.hairDye = color;
    }

    public String getClothes() {
        return clothes;
    }

    public void setClothes(String clothes) {
        this.clothes = clothes;
    }

    public void setProfession(VillagerProfession profession) {
        m_34375_(m_7141_().m_35565_(profession));
    }

    @SuppressWarnings("unchecked")
    public Brain<VillagerEntityMCA> getMCABrain() {
        return (Brain<VillagerEntityMCA>) (Brain<?>) m_6274_();
    }

    // Takes over the other villager's genetics, age state, hair dye and clothes.
    public void copyVillagerAttributesFrom(VillagerEntityMCA other) {
        genetics.copyFrom(other.genetics);
        ageState = other.ageState;
        hairDye = other.hairDye;
        clothes = other.clothes;
    }
}
