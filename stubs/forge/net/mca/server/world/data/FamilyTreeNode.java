// Stand-in for MCA's FamilyTreeNode: only what witcherworld calls; not the real class.
package forge.net.mca.server.world.data;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * One villager's entry in the family tree: the UUIDs of its parents.
 */
public class FamilyTreeNode {
    private final Set<UUID> parents = new HashSet<>();

    /**
     * Always false in this stub, as nothing adds parents; MCA checks the villager's recorded
     * father and mother.
     */
    public boolean isParent(UUID id) {
        return parents.contains(id);
    }
}
