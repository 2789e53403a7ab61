// Stand-in for MCA's ProfessionsMCA: only what witcherworld calls; not the real class.
package forge.net.mca;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.entity.npc.VillagerProfession;

/**
 * MCA's sets of professions with special rules.
 */
public class ProfessionsMCA {
    public static final Set<VillagerProfession> canNotTrade = new HashSet<>();
    public static final Set<VillagerProfession> isImportant = new HashSet<>();
    public static final Set<VillagerProfession> needsNoHome = new HashSet<>();
}
