// Stand-in for Forge's ParallelDispatchEvent: only what witcherworld calls; not the real class.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

/** A setup event; work handed to enqueueWork runs after the event, when the launcher calls runEnqueuedWork. */
public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public synchronized CompletableFuture<Void> enqueueWork(Runnable runnable) {
        CompletableFuture<Void> future = new CompletableFuture<>();
        work.add(() -> {
            try {
                runnable.run();
                future.complete(null);
            } catch (RuntimeException | Error e) {
                future.completeExceptionally(e);
                throw e;
            }
        });
        return future;
    }

    /** Runs the queued work in order, including work queued while it runs. */
    public void runEnqueuedWork() {
        while (true) {
            Runnable next;
            synchronized (this) {
                if (work.isEmpty()) return;
                next = work.remove(0);
            }
            next.run();
        }
    }
}
