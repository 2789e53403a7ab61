// Stand-in for Forge's SleepFinishedTimeEvent: only what witcherworld calls; not the real class.
package net.minecraftforge.event.level;

import net.minecraft.server.level.ServerLevel;

/** Posted when all players slept through the night: the time the level jumps to can be changed. */
public class SleepFinishedTimeEvent extends LevelEvent {
    private long newTime;
    private final long minTime;

    public SleepFinishedTimeEvent(ServerLevel level, long newTime, long minTime) {
        super(level);
        this.newTime = newTime;
        this.minTime = minTime;
    }

    public long getNewTime() {
        return newTime;
    }

    /** Sets the new time; a time before the current minimum is refused (returns false). */
    public boolean setTimeAddition(long newTimeIn) {
        if (minTime > newTimeIn) return false;
        newTime = newTimeIn;
        return true;
    }
}
