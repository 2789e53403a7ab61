// Stand-in for MCA's AgeState: only what witcherworld calls; not the real class.
package forge.net.mca.entity.ai.relationship;

public enum AgeState {
    TEEN,
    ADULT
}
