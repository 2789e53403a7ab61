// Stand-in for Forge's ModContainer: only what witcherworld calls; not the real class.
package net.minecraftforge.fml;

import org.apache.maven.artifact.versioning.ArtifactVersion;
import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

import net.minecraftforge.forgespi.language.IModInfo;

public class ModContainer {
    private final String modId;
    private final IModInfo info;

    public ModContainer(String modId, String version) {
        this.modId = modId;
        ArtifactVersion v = new DefaultArtifactVersion(version);
        // The mod info holds only the id and version given here, unlike Forge's, which is read
        // from the mod's metadata file.
        this.info = new IModInfo() {
            @Override
            public String getModId() {
                return modId;
            }

            @Override
            public ArtifactVersion getVersion() {
                return v;
            }
        };
    }

    public String getModId() {
        return modId;
    }

    public IModInfo getModInfo() {
        return info;
    }
}
