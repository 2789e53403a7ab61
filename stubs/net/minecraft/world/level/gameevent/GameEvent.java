// Stand-in for Minecraft's GameEvent: only what witcherworld calls; not the real class.
package net.minecraft.world.level.gameevent;

// Game events are heard by nothing in this stand-in; they are only named.
public class GameEvent {
    public static final GameEvent f_157810_ = new GameEvent("f_157810_");
    public static final GameEvent f_223704_ = new GameEvent("f_223704_");

    private final String name;

    public GameEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
