package pelvitix.mixin;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.mojang.datafixers.util.Pair;

import pelvitix.init.ModPOI;

import java.util.Optional;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.behavior.AcquirePoi;
import net.minecraft.world.entity.ai.behavior.AssignProfessionFromJobSite;
import net.minecraft.world.entity.ai.behavior.BehaviorControl;
import net.minecraft.world.entity.ai.behavior.DoNothing;
import net.minecraft.world.entity.ai.behavior.GateBehavior;
import net.minecraft.world.entity.ai.behavior.GiveGiftToHero;
import net.minecraft.world.entity.ai.behavior.GoToPotentialJobSite;
import net.minecraft.world.entity.ai.behavior.GoToWantedItem;
import net.minecraft.world.entity.ai.behavior.InteractWithDoor;
import net.minecraft.world.entity.ai.behavior.LookAndFollowTradingPlayerSink;
import net.minecraft.world.entity.ai.behavior.LookAtTargetSink;
import net.minecraft.world.entity.ai.behavior.MoveToTargetSink;
import net.minecraft.world.entity.ai.behavior.PoiCompetitorScan;
import net.minecraft.world.entity.ai.behavior.ReactToBell;
import net.minecraft.world.entity.ai.behavior.ResetProfession;
import net.minecraft.world.entity.ai.behavior.RunOne;
import net.minecraft.world.entity.ai.behavior.SetEntityLookTarget;
import net.minecraft.world.entity.ai.behavior.SetLookAndInteract;
import net.minecraft.world.entity.ai.behavior.SetRaidStatus;
import net.minecraft.world.entity.ai.behavior.SetWalkTargetFromBlockMemory;
import net.minecraft.world.entity.ai.behavior.ShowTradesToPlayer;
import net.minecraft.world.entity.ai.behavior.SocializeAtBell;
import net.minecraft.world.entity.ai.behavior.StrollAroundPoi;
import net.minecraft.world.entity.ai.behavior.Swim;
import net.minecraft.world.entity.ai.behavior.TradeWithVillager;
import net.minecraft.world.entity.ai.behavior.TriggerGate;
import net.minecraft.world.entity.ai.behavior.UpdateActivityFromSchedule;
import net.minecraft.world.entity.ai.behavior.ValidateNearbyPoi;
import net.minecraft.world.entity.ai.behavior.VillagerGoalPackages;
import net.minecraft.world.entity.ai.behavior.VillagerPanicTrigger;
import net.minecraft.world.entity.ai.behavior.WakeUp;
import net.minecraft.world.entity.ai.behavior.YieldJobSite;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Replaces vanilla villager meet and core behavior lists wholesale; vanilla changes to these
 * packages are not picked up.
 */
@Mixin(VillagerGoalPackages.class)
public abstract class VillagerGoalPackagesMixin {
    /**
     * Idle look behavior. The integers are RunOne weights: 8, 2, 2, 1 for each category, and 2 for
     * idling 30 to 60 ticks. Every look range is 8 blocks.
     */
    private static Pair<Integer, BehaviorControl<LivingEntity>> getFullLook() {
        return Pair.of(5, new RunOne(ImmutableList.of(Pair.of(SetEntityLookTarget.m_258096_(EntityType.f_20553_, 8.0F), Integer.valueOf(8)), Pair.of(SetEntityLookTarget.m_258096_(EntityType.f_20492_, 8.0F), Integer.valueOf(2)), Pair.of(SetEntityLookTarget.m_258096_(EntityType.f_20532_, 8.0F), Integer.valueOf(2)), Pair.of(SetEntityLookTarget.m_257381_(MobCategory.CREATURE, 8.0F), Integer.valueOf(1)), Pair.of(SetEntityLookTarget.m_257381_(MobCategory.WATER_CREATURE, 8.0F), Integer.valueOf(1)), Pair.of(SetEntityLookTarget.m_257381_(MobCategory.AXOLOTLS, 8.0F), Integer.valueOf(1)), Pair.of(SetEntityLookTarget.m_257381_(MobCategory.UNDERGROUND_WATER_CREATURE, 8.0F), Integer.valueOf(1)), Pair.of(SetEntityLookTarget.m_257381_(MobCategory.WATER_AMBIENT, 8.0F), Integer.valueOf(1)), Pair.of(SetEntityLookTarget.m_257381_(MobCategory.MONSTER, 8.0F), Integer.valueOf(1)), Pair.of(new DoNothing(30, 60), Integer.valueOf(2)))));
    }

    /**
     * Cancels vanilla and returns a full meet package. The first number in each pair is the
     * behavior priority. A meeting point may be either the vanilla meeting POI or the mod's TABERN
     * POI, both for validation and, in getCorePackage, for acquisition.
     */
    @Inject(method = "getMeetPackage", at = @At(value = "HEAD") , cancellable = true)
    private static void getMeetMixin(VillagerProfession villagerProfession, float speedModifier, CallbackInfoReturnable<ImmutableList<Pair<Integer, ? extends BehaviorControl<? super Villager>>>> cir)
    {
        // The meeting POI filter here must match the one in getCorePackage, or a TABERN site
        // acquired there would be dropped by validation here.
        cir.setReturnValue(ImmutableList.of(Pair.of(2, TriggerGate.m_257503_(ImmutableList.of(Pair.of(StrollAroundPoi.m_257894_(MemoryModuleType.f_26362_, 0.4F, 40), Integer.valueOf(2)), Pair.of(SocializeAtBell.m_257875_(), Integer.valueOf(2))))), Pair.of(10, new ShowTradesToPlayer(400, 1600)), Pair.of(10, SetLookAndInteract.m_257430_(EntityType.f_20532_, 4)), Pair.of(2, SetWalkTargetFromBlockMemory.m_257972_(MemoryModuleType.f_26362_, speedModifier, 6, 100, 200)), Pair.of(3, new GiveGiftToHero(100)), Pair.of(3, ValidateNearbyPoi.m_257857_((poiType) -> poiType.m_203565_(PoiTypes.f_218061_) || poiType.m_203565_(ModPOI.TABERN.getKey()), MemoryModuleType.f_26362_)), Pair.of(3, new GateBehavior(ImmutableMap.of(), ImmutableSet.of(MemoryModuleType.f_26374_), GateBehavior.OrderPolicy.ORDERED, GateBehavior.RunningPolicy.RUN_ONE, ImmutableList.of(Pair.of(new TradeWithVillager(), 1)))), getFullLook(), Pair.of(99, UpdateActivityFromSchedule.m_257835_())));
    }
    /**
     * Cancels vanilla and returns the core package. Its only change from the usual list is that
     * the TABERN POI is accepted when acquiring a meeting point at priority 10.
     */
    @Inject(method = "getCorePackage", at = @At(value = "HEAD"), cancellable = true)
    private static void getCoreMixin(VillagerProfession villagerProfession, float speedModifier, CallbackInfoReturnable<ImmutableList<Pair<Integer, ? extends BehaviorControl<? super Villager>>>> cir)
    {
        cir.setReturnValue(ImmutableList.of(Pair.of(0, new Swim(0.8F)), Pair.of(0, InteractWithDoor.m_257893_()), Pair.of(0, new LookAtTargetSink(45, 90)), Pair.of(0, new VillagerPanicTrigger()), Pair.of(0, WakeUp.m_257779_()), Pair.of(0, ReactToBell.m_258068_()), Pair.of(0, SetRaidStatus.m_257923_()), Pair.of(0, ValidateNearbyPoi.m_257857_(villagerProfession.f_219628_(), MemoryModuleType.f_26360_)), Pair.of(0, ValidateNearbyPoi.m_257857_(villagerProfession.f_219629_(), MemoryModuleType.f_26361_)), Pair.of(1, new MoveToTargetSink()), Pair.of(2, PoiCompetitorScan.m_257502_()), Pair.of(3, new LookAndFollowTradingPlayerSink(speedModifier)), Pair.of(5, GoToWantedItem.m_257526_(speedModifier, false, 4)), Pair.of(6, AcquirePoi.m_258026_(villagerProfession.f_219629_(), MemoryModuleType.f_26360_, MemoryModuleType.f_26361_, true, Optional.empty())), Pair.of(7, new GoToPotentialJobSite(speedModifier)), Pair.of(8, YieldJobSite.m_257788_(speedModifier)), Pair.of(10, AcquirePoi.m_257613_((poiType) -> poiType.m_203565_(PoiTypes.f_218060_), MemoryModuleType.f_26359_, false, Optional.of((byte)14))), Pair.of(10, AcquirePoi.m_257613_((poiType) -> poiType.m_203565_(PoiTypes.f_218061_) || poiType.m_203565_(ModPOI.TABERN.getKey()), MemoryModuleType.f_26362_, true, Optional.of((byte)14))), Pair.of(10, AssignProfessionFromJobSite.m_257634_()), Pair.of(10, ResetProfession.m_257593_())));
    }
}
