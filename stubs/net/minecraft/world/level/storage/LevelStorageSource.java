// Stand-in for Minecraft's LevelStorageSource: only what witcherworld calls; not the real class.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import javax.annotation.Nullable;

// The folder that holds the saved worlds, one sub-folder per world.
public class LevelStorageSource {
    private final Path baseDir;

    public LevelStorageSource(Path baseDir) {
        this.baseDir = baseDir;
    }

    public LevelStorageSource.LevelStorageAccess m_78260_(String levelId) throws IOException {
        return new LevelStorageAccess(levelId, baseDir.resolve(levelId));
    }

    public class LevelStorageAccess implements AutoCloseable {
        private final String levelId;
        private final Path levelDir;

        LevelStorageAccess(String levelId, Path levelDir) {
            this.levelId = levelId;
            this.levelDir = levelDir;
        }

        // A summary of the world when its folder exists, otherwise none.
        @Nullable
        public LevelSummary m_78308_() {
            return Files.isDirectory(levelDir) ? new LevelSummary(levelId) : null;
        }

        // Deletes the world's folder and everything in it.
        public void m_78311_() throws IOException {
            if (!Files.exists(levelDir)) return;
            try (Stream<Path> paths = Files.walk(levelDir)) {
                for (Path p : paths.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
            }
        }

        /**
         * Does nothing; Minecraft's access holds a lock on the world folder until closed.
         */
        @Override
        public void close() throws IOException {
        }
    }
}
