package pelvitix.mixin;

import com.google.common.collect.ImmutableMap;

import pelvitix.init.ModEntities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.sensing.VillagerHostilesSensor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Makes villagers treat the mod's drowned and bandit entities as hostiles.
 */
@Mixin(VillagerHostilesSensor.class)
public class VillagerHostilesSensorMixin
{
    /**
     * Alarm range in blocks per entity type. isClose squares it, so 8 means a squared distance of
     * 64.
     */
    private static final ImmutableMap<EntityType<?>, Float> HOSTILES = ImmutableMap.<EntityType<?>, Float>builder()
            .put(ModEntities.DROWNED.get(), 8.0F)
            .put(ModEntities.BANDIT.get(), 8.0F)
            .build();

    /**
     * For listed types only, this replaces vanilla's distance check. Other targets fall through to
     * vanilla.
     */
    @Inject(method = "isClose", at = @At(value = "HEAD"), cancellable = true)
    private void isCloseMixin(LivingEntity livingEntity, LivingEntity target, CallbackInfoReturnable<Boolean> ci)
    {
        if (HOSTILES.containsKey(target.m_6095_())) {
            float distance = HOSTILES.get(target.m_6095_());
            // Compares squared distances to avoid a square root. 8 blocks means target within 64.
            ci.setReturnValue(target.m_20280_(livingEntity) <= (double)(distance * distance));
        }
    }

    /**
     * Runs at RETURN so vanilla's answer stands for all other types; listed types are forced to
     * true.
     */
    @Inject(method = "isHostile", at = @At(value = "RETURN"), cancellable = true)
    private void isHostileMixin(LivingEntity livingEntity, CallbackInfoReturnable<Boolean> ci)
    {
        if (HOSTILES.containsKey(livingEntity.m_6095_())) {
            ci.setReturnValue(true);
        }
    }
}
