// Stand-in for Minecraft's DataGenerator (with Forge's addProvider): the providers of one data run and the folder they write to.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class DataGenerator {
    private final PackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) { this.output = new PackOutput(outputFolder); }

    public PackOutput getPackOutput() { return output; }

    // A provider runs only when asked for.
    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    // run: every provider writes its files
    public void run() {
        List<CompletableFuture<?>> all = new ArrayList<>();
        // No hash cache: every file is rewritten, unlike Minecraft.
        for (DataProvider p : providers) all.add(p.m_213708_(CachedOutput.NO_CACHE));
        CompletableFuture.allOf(all.toArray(CompletableFuture[]::new)).join();
    }
}
