// Stand-in for MCA's Genetics: only what witcherworld calls; not the real class.
package forge.net.mca.entity.ai;

import forge.net.mca.entity.ai.relationship.Gender;

import java.util.HashMap;
import java.util.Map;

/**
 * A villager's gender and its genes (looks), each a value by gene name.
 */
public class Genetics {
    public static final String FACE = "face";

    private final Map<String, Float> genes = new HashMap<>();
    private Gender gender;

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public void setGene(String gene, float value) {
        genes.put(gene, value);
    }

    public void copyFrom(Genetics other) {
        gender = other.gender;
        genes.clear();
        genes.putAll(other.genes);
    }
}
