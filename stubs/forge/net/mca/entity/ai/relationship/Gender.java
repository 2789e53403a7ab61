// Stand-in for MCA's Gender: only what witcherworld calls; not the real class.
package forge.net.mca.entity.ai.relationship;

public enum Gender {
    MALE
}
