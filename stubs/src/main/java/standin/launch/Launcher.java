// The stand-in's launcher: boots the real Mixin once, then runs the host through a transforming class loader.
package standin.launch;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * The narrow entry point. {@link #run(Path, List)} boots the host on a world folder, feeds it the
 * given action lines and returns everything it printed; tests in the root module call it.
 */
public final class Launcher {
    private static IMixinTransformer transformer;
    private static volatile TransformingClassLoader current;

    private Launcher() {
    }

    /** The loader of the run in progress (the Mixin service looks classes up through it). */
    public static ClassLoader currentLoader() {
        return current;
    }

    /** Boots Mixin with every mixin config named by a mods.toml on the class path (once per JVM). */
    static synchronized IMixinTransformer mixin() throws IOException {
        if (transformer == null) {
            MixinBootstrap.init();
            for (String config : mixinConfigs()) {
                Mixins.addConfiguration(config);
            }
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            StandInMixinService.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
            transformer = StandInMixinService.transformerFactory.createTransformer();
        }
        return transformer;
    }

    /** The `config = "..."` entries of each `[[mixins]]` block in every META-INF/mods.toml. */
    static List<String> mixinConfigs() throws IOException {
        List<String> configs = new ArrayList<>();
        Enumeration<URL> tomls = Launcher.class.getClassLoader().getResources("META-INF/mods.toml");
        while (tomls.hasMoreElements()) {
            String text;
            try (InputStream in = tomls.nextElement().openStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            boolean inMixins = false;
            for (String line : text.split("\n")) {
                line = line.trim();
                if (line.startsWith("[")) {
                    inMixins = line.equals("[[mixins]]");
                } else if (inMixins && line.startsWith("config")) {
                    configs.add(line.substring(line.indexOf('"') + 1, line.lastIndexOf('"')));
                }
            }
        }
        return configs;
    }

    /** A fresh transforming loader: each run gets its own copy of the game's and the mod's classes. */
    static synchronized ClassLoader newLoader() throws IOException {
        current = new TransformingClassLoader(Launcher.class.getClassLoader(), mixin());
        return current;
    }

    /** Runs standin.host.Host.method(args) inside a fresh transforming loader. */
    static void host(String method, Class<?>[] types, Object... args) throws Exception {
        ClassLoader loader = newLoader();
        Thread thread = Thread.currentThread();
        ClassLoader before = thread.getContextClassLoader();
        thread.setContextClassLoader(loader);
        try {
            Method m = Class.forName("standin.host.Host", true, loader).getMethod(method, types);
            m.invoke(null, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Exception cause) {
                throw cause;
            }
            throw e;
        } finally {
            thread.setContextClassLoader(before);
        }
    }

    /** Starts the host on the world folder, reads actions from the reader, prints to out. */
    public static void run(Path world, BufferedReader actions, PrintStream out) throws Exception {
        host("run", new Class<?>[] {Path.class, BufferedReader.class, PrintStream.class}, world, actions, out);
    }

    /** Starts the host on the world folder with these action lines; returns everything it printed. */
    public static String run(Path world, List<String> actions) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (PrintStream out = new PrintStream(bytes, true, StandardCharsets.UTF_8)) {
            run(world, new BufferedReader(new StringReader(String.join("\n", actions))), out);
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }

    /** The data run: posts GatherDataEvent and runs its providers into the output folder. */
    public static void runData(Path output, PrintStream out) throws Exception {
        host("runData", new Class<?>[] {Path.class, PrintStream.class}, output, out);
    }

    /** The data run for tests; returns everything it printed. */
    public static String runData(Path output) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (PrintStream out = new PrintStream(bytes, true, StandardCharsets.UTF_8)) {
            runData(output, out);
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }
}
