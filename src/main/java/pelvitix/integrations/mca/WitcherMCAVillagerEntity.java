/*
 * MCA villager variant produced by the trial conversion. Spawn finalisation forces a white-haired
 * male witcher. Its brain is built and reinitialised only from VillagerTasksMCA. On each tick
 * under TRIAL_OF_GRASSES, it empties all its m_6274_ memories and calls m_26573_ on m_21573_
 * before the normal tick runs.
 */
package pelvitix.integrations.mca;

import com.mojang.serialization.Dynamic;

import forge.net.mca.entity.VillagerEntityMCA;
import forge.net.mca.entity.ai.Genetics;
import forge.net.mca.entity.ai.brain.VillagerTasksMCA;
import forge.net.mca.entity.ai.relationship.Gender;

import pelvitix.integrations.mca.init.MCAMobEffect;
import pelvitix.integrations.mca.init.MCAProfessions;

import javax.annotation.Nonnull;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;

public class WitcherMCAVillagerEntity extends VillagerEntityMCA {
    public WitcherMCAVillagerEntity(EntityType<WitcherMCAVillagerEntity> type, Level level, Gender gender) {
        super(type, level, gender);
        this.getGenetics().setGender(gender);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType spawnReason, @Nullable SpawnGroupData entityData, @Nullable CompoundTag entityNbt) {
        // super runs first, so the settings below replace whatever it assigned to hair dye, face
        // gene, gender and profession.
        SpawnGroupData data = super.m_6518_(world, difficulty, spawnReason, entityData, entityNbt);
        this.setHairDye(DyeColor.WHITE);
        this.getGenetics().setGene(Genetics.FACE, 10);
        this.getGenetics().setGender(Gender.MALE);
        this.setProfession(MCAProfessions.WITCHER.get());
        return data;
    }
    @Nonnull
    protected Brain<?> m_8075_(@Nonnull Dynamic<?> dynamicIn) {
        // Decodes the saved brain data into a VillagerTasksMCA profile and installs its tasks
        // through m_35424_ before returning it.
        Brain<VillagerEntityMCA> brain = (Brain<VillagerEntityMCA>) VillagerTasksMCA.createProfile().m_22073_(dynamicIn);
        this.m_35424_(brain);
        return brain;
    }

    public void m_35483_(ServerLevel world) {
        Brain<VillagerEntityMCA> brain = this.getMCABrain();
        // Stops the current brain with m_21933_, stores its m_21973_ result in f_20939_, then
        // reinstalls the tasks on getMCABrain().
        brain.m_21933_(world, this);

        this.f_20939_ = brain.m_21973_();
        this.m_35424_(this.getMCABrain());
    }

    public void m_35424_(@Nonnull Brain<VillagerEntityMCA> brain) {
       VillagerTasksMCA.initializeTasks(this, brain);


    }

    @Override
    public void m_8119_() {
        if(m_21023_(MCAMobEffect.TRIAL_OF_GRASSES.get())) {
            m_6274_().m_147340_().replaceAll((type, value) -> Optional.empty());
            m_21573_().m_26573_();
        }
        super.m_8119_();
    }
}
