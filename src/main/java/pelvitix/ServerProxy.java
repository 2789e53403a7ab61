package pelvitix;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

// Server-side proxy: the client-only lookups return null here.
public class ServerProxy {
    /**
     * Always null here; callers must check for null before use.
     */
    public Player getPlayer() {
        return null;
    }

    public Level getWorld() {
        return null;
    }

    public Entity getLookingEntity() {
        return null;
    }
}
