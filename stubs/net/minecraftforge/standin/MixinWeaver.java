// Stand-in for the host's part in applying mixins (Forge runs Mixin's transformer as each class loads): weaves the compiled classes once, after they compile; not the real loader.
package net.minecraftforge.standin;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import com.google.gson.JsonParser;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.throwables.IllegalClassLoadError;
import org.spongepowered.asm.service.MixinService;

/**
 * Applies the mixin configs named (as the jar's MixinConfigs names them) to the classes of a folder, in place, with
 * Mixin's own transformer. Client and common mixins both apply: a client mixin's target is loaded only on a client.
 * A class that already names a config's mixin package was woven by an earlier build and is left as it is; of the mixin
 * package, only the synthetic inner classes go through (Mixin makes them public, so their targets can reach them).
 * Arguments: the classes folder, then the configs (comma-separated).
 */
public final class MixinWeaver {
    public static void main(String[] args) throws Exception {
        Path classes = Paths.get(args[0]);
        MixinBootstrap.init();
        List<String> packages = new ArrayList<>();
        for (String config : args[1].split(",")) {
            Mixins.addConfiguration(config.strip());
            String json = Files.readString(classes.resolve(config.strip()));
            packages.add(JsonParser.parseString(json).getAsJsonObject().get("package").getAsString().replace('.', '/') + "/");
        }
        // Forge's launcher moves Mixin through its phases as the game starts; this tool has no
        // such start, so it calls gotoPhase itself by reflection, INIT then DEFAULT, before any
        // class is woven.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        IMixinTransformer transformer = ((StandInMixinService) MixinService.getService()).transformer();

        List<Path> files;
        try (Stream<Path> walk = Files.walk(classes)) {
            files = walk.filter(p -> p.toString().endsWith(".class")).sorted().toList();
        }
        int woven = 0;
        for (Path file : files) {
            String name = classes.relativize(file).toString().replace('\\', '/');
            byte[] bytes = Files.readAllBytes(file);
            String text = new String(bytes, StandardCharsets.ISO_8859_1);
            boolean ofMixins = packages.stream().anyMatch(name::startsWith);
            if (ofMixins ? (new ClassReader(bytes).getAccess() & Opcodes.ACC_PUBLIC) != 0
                    : packages.stream().anyMatch(p -> text.contains(p) || text.contains(p.replace('/', '.')))) continue;
            String className = name.substring(0, name.length() - 6).replace('/', '.');
            byte[] out;
            try {
                out = transformer.transformClassBytes(className, className, bytes);
            } catch (IllegalClassLoadError e) {
                continue; // a mixin itself, which only Mixin reads
            }
            if (out != null && !Arrays.equals(out, bytes)) {
                Files.write(file, out);
                woven++;
            }
        }
        System.out.println("[mixin] " + woven + " classes woven with " + args[1]);
    }
}
