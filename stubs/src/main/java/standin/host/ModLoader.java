// The stand-in's host: FML's part, finding the mod through META-INF/mods.toml and wiring it to the buses.
package standin.host;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

/** Finds every mod on the class path, constructs it and registers its event subscribers. */
final class ModLoader {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";

    /** One mod: its id, the class path root it was found in, its loading context and instance. */
    static final class LoadedMod {
        final String modId;
        final String root;
        final FMLJavaModLoadingContext context;
        Object instance;
        final List<String> subscribers = new ArrayList<>();

        LoadedMod(String modId, String root) {
            this.modId = modId;
            this.root = root;
            this.context = new FMLJavaModLoadingContext(modId);
        }

        private Path path;

        IEventBus bus() {
            return context.getModEventBus();
        }

        /** The class path root as a Path (a jar is opened once and kept open). */
        Path path() throws IOException {
            if (path == null) {
                if (root.startsWith("jar:")) {
                    FileSystem fs;
                    try {
                        fs = FileSystems.newFileSystem(URI.create(root), Map.of());
                    } catch (java.nio.file.FileSystemAlreadyExistsException e) {
                        fs = FileSystems.getFileSystem(URI.create(root));
                    }
                    path = fs.getPath("/");
                } else {
                    path = Path.of(URI.create(root));
                }
            }
            return path;
        }
    }

    /** What the scan reads from one class file's annotations, without loading the class. */
    private static final class Scanned {
        String className;
        String modValue;
        boolean subscriber;
        String subscriberModId = "";
        String bus = "FORGE";
        final List<String> dists = new ArrayList<>();
    }

    private ModLoader() {
    }

    /** Finds, constructs and wires every mod; prints what it did. */
    static List<LoadedMod> load(PrintStream out) throws Exception {
        List<LoadedMod> mods = new ArrayList<>();
        Enumeration<URL> tomls = ModLoader.class.getClassLoader().getResources("META-INF/mods.toml");
        while (tomls.hasMoreElements()) {
            URL url = tomls.nextElement();
            String text;
            try (InputStream in = url.openStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String spec = url.toString();
            String root = spec.substring(0, spec.length() - "META-INF/mods.toml".length());
            for (String modId : modIds(text)) {
                mods.add(new LoadedMod(modId, root));
            }
        }
        // Mods are constructed one after another, in the order the class loader lists their
        // mods.toml files, without FML's sorting by the dependencies declared in mods.toml.
        for (LoadedMod mod : mods) {
            List<Scanned> classes = new ArrayList<>();
            scanTree(mod.path(), classes);
            Scanned main = null;
            for (Scanned s : classes) {
                if (mod.modId.equals(s.modValue)) {
                    main = s;
                }
            }
            if (main == null) {
                throw new IllegalStateException("No @Mod(\"" + mod.modId + "\") class under " + mod.root);
            }
            ModLoadingContext.setCurrent(mod.context);
            try {
                mod.instance = construct(Class.forName(main.className, true, ModLoader.class.getClassLoader()), mod.context);
                out.println("[load] constructed mod " + mod.modId + " (" + main.className + ")");
                for (Scanned s : classes) {
                    if (!s.subscriber || !(s.subscriberModId.isEmpty() || s.subscriberModId.equals(mod.modId))) {
                        continue;
                    }
                    // The host is a client with its integrated server: both dists are loaded.
                    if (!s.dists.isEmpty() && !s.dists.contains(Dist.CLIENT.name())) {
                        continue;
                    }
                    Class<?> type = Class.forName(s.className, true, ModLoader.class.getClassLoader());
                    IEventBus bus = s.bus.equals("MOD") ? mod.bus() : MinecraftForge.EVENT_BUS;
                    bus.register(type);
                    mod.subscribers.add(s.className + " -> " + s.bus);
                }
                out.println("[load] " + mod.subscribers.size() + " event subscriber classes registered for " + mod.modId);
            } finally {
                ModLoadingContext.setCurrent(null);
            }
        }
        return mods;
    }

    private static Object construct(Class<?> type, FMLJavaModLoadingContext context) throws Exception {
        for (Constructor<?> c : type.getConstructors()) {
            Class<?>[] params = c.getParameterTypes();
            if (params.length == 1 && params[0].isInstance(context)) {
                return c.newInstance(context);
            }
        }
        return type.getConstructor().newInstance();
    }

    /** The modId of each [[mods]] block. */
    static List<String> modIds(String toml) {
        List<String> ids = new ArrayList<>();
        boolean inMods = false;
        // FML reads mods.toml with a TOML parser, but this reads it line by line: for any line in
        // a [[mods]] block that starts with modId, it takes the text between the first and last
        // double quote, so TOML quoting rules, inline tables and comments after the value are not
        // interpreted.
        for (String line : toml.split("\n")) {
            line = line.trim();
            if (line.startsWith("[")) {
                inMods = line.equals("[[mods]]");
            } else if (inMods && line.startsWith("modId")) {
                ids.add(line.substring(line.indexOf('"') + 1, line.lastIndexOf('"')));
            }
        }
        return ids;
    }

    private static void scanTree(Path base, List<Scanned> found) throws IOException {
        List<Path> files;
        try (Stream<Path> walk = Files.walk(base)) {
            files = walk.filter(p -> p.toString().endsWith(".class")).sorted().toList();
        }
        for (Path file : files) {
            Scanned s = read(Files.readAllBytes(file));
            if (s.modValue != null || s.subscriber) {
                found.add(s);
            }
        }
    }

    private static Scanned read(byte[] bytes) {
        Scanned s = new Scanned();
        new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                s.className = name.replace('/', '.');
            }

            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                if (descriptor.equals(MOD)) {
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public void visit(String name, Object value) {
                            if (name.equals("value")) {
                                s.modValue = (String) value;
                            }
                        }
                    };
                }
                if (descriptor.equals(SUBSCRIBER)) {
                    s.subscriber = true;
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public void visit(String name, Object value) {
                            if (name.equals("modid")) {
                                s.subscriberModId = (String) value;
                            }
                        }

                        @Override
                        public void visitEnum(String name, String descriptor, String value) {
                            if (name.equals("bus")) {
                                s.bus = value;
                            }
                        }

                        @Override
                        public AnnotationVisitor visitArray(String name) {
                            return new AnnotationVisitor(Opcodes.ASM9) {
                                @Override
                                public void visitEnum(String n, String d, String value) {
                                    s.dists.add(value);
                                }
                            };
                        }
                    };
                }
                return null;
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        return s;
    }
}
