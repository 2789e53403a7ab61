// Stand-in for the server's data packs: the data/ folders found on a class loader (folders and jars).
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;

public class ClasspathResourceManager implements ResourceManager {
    private final ClassLoader loader;

    public ClasspathResourceManager(ClassLoader loader) { this.loader = loader; }

    public Map<ResourceLocation, Supplier<InputStream>> listResources(String folder, String suffix) throws IOException {
        Map<ResourceLocation, Supplier<InputStream>> found = new LinkedHashMap<>();
        Enumeration<URL> roots = loader.getResources("data");
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if (root.getProtocol().equals("file")) listFolder(root, folder, suffix, found);
            else if (root.getProtocol().equals("jar")) listJar(root, folder, suffix, found);
        }
        return found;
    }

    // data/<ns>/<folder>/<path><suffix>
    private static void add(String relative, String folder, String suffix, Map<ResourceLocation, Supplier<InputStream>> found, Supplier<InputStream> open) {
        int slash = relative.indexOf('/');
        if (slash < 0) return;
        String ns = relative.substring(0, slash);
        String rest = relative.substring(slash + 1);
        if (!rest.startsWith(folder + "/") || !rest.endsWith(suffix)) return;
        // The key drops both the folder and the suffix, so data/ns/recipes/a/b.json under folder
        // recipes becomes ns:a/b; Minecraft's own listResources keeps both in the key, as
        // ns:recipes/a/b.json, and its JSON listener strips them afterwards.
        String path = rest.substring(folder.length() + 1, rest.length() - suffix.length());
        try {
            // The first root that yields an id keeps it, and later ones are ignored; in Minecraft
            // a pack higher in the pack list replaces a lower pack's file with the same id.
            found.putIfAbsent(new ResourceLocation(ns, path), open);
        } catch (IllegalArgumentException e) {
            System.err.println("Skipping resource with invalid name " + relative + ": " + e.getMessage());
        }
    }

    private static void listFolder(URL root, String folder, String suffix, Map<ResourceLocation, Supplier<InputStream>> found) throws IOException {
        Path base;
        try { base = Paths.get(root.toURI()); } catch (URISyntaxException e) { throw new IOException(e); }
        try (Stream<Path> files = Files.walk(base)) {
            files.filter(Files::isRegularFile).sorted().forEach(p -> {
                String rel = base.relativize(p).toString().replace('\\', '/');
                add(rel, folder, suffix, found, () -> {
                    try { return Files.newInputStream(p); } catch (IOException e) { throw new UncheckedIOException(e); }
                });
            });
        }
    }

    private static void listJar(URL root, String folder, String suffix, Map<ResourceLocation, Supplier<InputStream>> found) throws IOException {
        JarURLConnection c = (JarURLConnection) root.openConnection();
        c.setUseCaches(false);
        try (JarFile jar = c.getJarFile()) {
            String jarPath = jar.getName();
            Enumeration<JarEntry> entries = jar.entries();
            while (entries.hasMoreElements()) {
                JarEntry e = entries.nextElement();
                if (e.isDirectory() || !e.getName().startsWith("data/")) continue;
                String name = e.getName();
                add(name.substring("data/".length()), folder, suffix, found, () -> {
                    try {
                        JarFile j = new JarFile(jarPath);
                        InputStream in = j.getInputStream(j.getEntry(name));
                        return new java.io.FilterInputStream(in) {
                            @Override public void close() throws IOException { super.close(); j.close(); }
                        };
                    } catch (IOException ex) { throw new UncheckedIOException(ex); }
                });
            }
        }
    }
}
