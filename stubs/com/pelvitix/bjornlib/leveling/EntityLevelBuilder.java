// Stand-in for BjornLib's EntityLevelBuilder: only what witcherworld calls; not the real class.
package com.pelvitix.bjornlib.leveling;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Gives a mob a level when it spawns and scales its health and attack damage to it.
 * The level is the nearest player's level moved by a random amount within the level range, raised to
 * the dimension's start level, capped at the max player level, and kept in the mob's persistent data
 * under "entityLevel". Level 1 leaves the attributes as they are:
 * max health = base * level^healthScaleFactor, attack damage = base + damageMultiplier * (level^damageScaleFactor - 1).
 */
public class EntityLevelBuilder {
    private final LivingEntity entity;
    private final ServerLevel level;
    private int maxPlayerLevel = Integer.MAX_VALUE;
    private int nearestPlayerLevel = 1;
    private int levelRange;
    private double damageScaleFactor;
    private float damageMultiplier;
    private double healthScaleFactor;
    private int defaultDimensionLevel = 1;
    private Map<ResourceLocation, Integer> dimensionsCap = new HashMap<>();
    private Runnable extraCode;

    private EntityLevelBuilder(LivingEntity entity, ServerLevel level) {
        this.entity = entity;
        this.level = level;
    }

    public static EntityLevelBuilder create(LivingEntity entity, ServerLevel level) {
        return new EntityLevelBuilder(entity, level);
    }

    public EntityLevelBuilder maxPlayerLevel(int maxPlayerLevel) {
        this.maxPlayerLevel = maxPlayerLevel;
        return this;
    }

    public EntityLevelBuilder nearestPlayerLevel(int nearestPlayerLevel) {
        this.nearestPlayerLevel = nearestPlayerLevel;
        return this;
    }

    public EntityLevelBuilder setLevelRange(int levelRange) {
        this.levelRange = levelRange;
        return this;
    }

    public EntityLevelBuilder setDamageScaleFactor(double damageScaleFactor) {
        this.damageScaleFactor = damageScaleFactor;
        return this;
    }

    public EntityLevelBuilder setDamageMultiplier(float damageMultiplier) {
        this.damageMultiplier = damageMultiplier;
        return this;
    }

    public EntityLevelBuilder setHealthScaleFactor(double healthScaleFactor) {
        this.healthScaleFactor = healthScaleFactor;
        return this;
    }

    public EntityLevelBuilder setDefaulDimensionLevel(int defaultDimensionLevel) {
        this.defaultDimensionLevel = defaultDimensionLevel;
        return this;
    }

    public EntityLevelBuilder setDimensionsCap(Map<ResourceLocation, Integer> dimensionsCap) {
        this.dimensionsCap = dimensionsCap;
        return this;
    }

    // Runs after the attributes have been scaled.
    public EntityLevelBuilder executeExtraCode(Runnable extraCode) {
        this.extraCode = extraCode;
        return this;
    }

    public void changeAttributes() {
        int mobLevel = nearestPlayerLevel;
        if (levelRange > 0) {
            mobLevel += entity.m_217043_().m_188503_(2 * levelRange + 1) - levelRange;
        }
        mobLevel = Math.max(mobLevel, dimensionsCap.getOrDefault(level.m_46472_().m_135782_(), defaultDimensionLevel));
        mobLevel = Math.max(1, Math.min(mobLevel, maxPlayerLevel));
        entity.getPersistentData().m_128405_("entityLevel", mobLevel);

        AttributeInstance health = entity.m_21051_(Attributes.f_22276_);
        if (health != null) {
            health.m_22100_(health.m_22115_() * Math.pow(mobLevel, healthScaleFactor));
            entity.m_21153_(entity.m_21233_());
        }
        AttributeInstance damage = entity.m_21051_(Attributes.f_22281_);
        if (damage != null) {
            damage.m_22100_(damage.m_22115_() + damageMultiplier * (Math.pow(mobLevel, damageScaleFactor) - 1));
        }
        if (extraCode != null) {
            extraCode.run();
        }
    }
}
