// Stand-in for Minecraft's GoalSelector: only what witcherworld calls; not the real class.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

// keeps a mob's goals by priority; the goals are not run
public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
    }

    private record Entry(int priority, Goal goal) {
    }
}
