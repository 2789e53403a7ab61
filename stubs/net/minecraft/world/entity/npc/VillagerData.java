// Stand-in for Minecraft's VillagerData: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.npc;

public class VillagerData {
    private final VillagerProfession profession;
    private final int level;

    public VillagerData(VillagerProfession profession, int level) {
        this.profession = profession;
        // The game raises a level below 1 to 1.
        this.level = level;
    }

    public VillagerProfession m_35571_() {
        return profession;
    }

    // getLevel
    public int m_35576_() {
        return level;
    }

    public VillagerData m_35565_(VillagerProfession profession) {
        return new VillagerData(profession, level);
    }
}
