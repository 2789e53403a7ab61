// Stand-in for Minecraft's VillagerGoalPackages: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

import com.google.common.collect.ImmutableList;
import com.mojang.datafixers.util.Pair;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;

// Villager AI is neutral here: the packages hold no behaviours of the game's.
public class VillagerGoalPackages {
    // getCorePackage
    public static ImmutableList<Pair<Integer, ? extends BehaviorControl<? super Villager>>> m_24585_(VillagerProfession profession, float speedModifier) {
        return ImmutableList.of();
    }

    // getMeetPackage
    public static ImmutableList<Pair<Integer, ? extends BehaviorControl<? super Villager>>> m_24595_(VillagerProfession profession, float speedModifier) {
        return ImmutableList.of();
    }
}
