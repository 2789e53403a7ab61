// Stand-in for Minecraft's CachedOutput: where data providers write their files.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public interface CachedOutput {
    // writeIfNeeded
    void m_213871_(Path path, byte[] data) throws IOException;

    // Writes every file, making folders as needed.
    CachedOutput NO_CACHE = (path, data) -> {
        Files.createDirectories(path.getParent());
        Files.write(path, data);
    };
}
