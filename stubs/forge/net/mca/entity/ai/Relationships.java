// Stand-in for MCA's Relationships: only what witcherworld calls; not the real class.
package forge.net.mca.entity.ai;

import forge.net.mca.server.world.data.FamilyTreeNode;

/**
 * A villager's relations; here only its family tree entry.
 */
public class Relationships {
    private final FamilyTreeNode familyEntry = new FamilyTreeNode();

    public FamilyTreeNode getFamilyEntry() {
        return familyEntry;
    }
}
