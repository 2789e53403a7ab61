// Stand-in for MCA's VillagerTasksMCA: only what witcherworld calls; not the real class.
package forge.net.mca.entity.ai.brain;

import forge.net.mca.entity.VillagerEntityMCA;

import net.minecraft.world.entity.ai.Brain;

/**
 * MCA villagers' brain profile and tasks. Mob AI is not run here, so no tasks are added.
 */
public class VillagerTasksMCA {
    public static Brain.Provider<VillagerEntityMCA> createProfile() {
        return new Brain.Provider<>();
    }

    public static void initializeTasks(VillagerEntityMCA villager, Brain<VillagerEntityMCA> brain) {
    }
}
