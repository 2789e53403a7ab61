// Stand-in for Minecraft's VillagerGoalPackages: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

import com.google.common.collect.ImmutableList;
import com.mojang.datafixers.util.Pair;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;

// The villager's behaviours by activity. The core and meet packages are replaced whole by the mod's
// mixin, so they are empty here; the idle package holds nothing the stand-in does (strolling, looking
// around and playing need movement it leaves out), and in the panic package the villager only waits to
// calm down (its panic trigger brings the default activity back). The two the mod does not name keep plain names.
public class VillagerGoalPackages {
    // getCorePackage
    public static ImmutableList<Pair<Integer, ? extends BehaviorControl<? super Villager>>> m_24585_(VillagerProfession profession, float speedModifier) {
        return ImmutableList.of();
    }

    // getMeetPackage
    public static ImmutableList<Pair<Integer, ? extends BehaviorControl<? super Villager>>> m_24595_(VillagerProfession profession, float speedModifier) {
        return ImmutableList.of();
    }

    public static ImmutableList<Pair<Integer, ? extends BehaviorControl<? super Villager>>> getIdlePackage(VillagerProfession profession, float speedModifier) {
        return ImmutableList.of();
    }

    public static ImmutableList<Pair<Integer, ? extends BehaviorControl<? super Villager>>> getPanicPackage(VillagerProfession profession, float speedModifier) {
        return ImmutableList.of();
    }
}
