// The stand-in's launcher: the class loader that defines Minecraft/Forge stand-ins and the mod, run through Mixin.
package standin.launch;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;

import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Child-first: every class found on the class path is defined here (passing its bytes through the
 * Mixin transformer), except the JDK, Mixin, ASM, Google's libraries, the other libraries and this
 * launcher package, which stay with the parent.
 */
public class TransformingClassLoader extends ClassLoader {
    private static final String[] PARENT_ONLY = {
        "java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.", "org.objectweb.asm.",
        "com.google.", "org.slf4j.", "org.joml.", "org.lwjgl.", "io.netty.", "org.jetbrains.",
        "org.intellij.", "org.checkerframework.", "org.junit.", "org.opentest4j.", "org.apiguardian.",
        "standin.launch."
    };

    static {
        registerAsParallelCapable();
    }

    private final ClassLoader source;
    private final IMixinTransformer transformer;

    public TransformingClassLoader(ClassLoader parent, IMixinTransformer transformer) {
        super("standin-transforming", parent);
        this.source = parent;
        this.transformer = transformer;
    }

    static boolean parentOnly(String name) {
        for (String p : PARENT_ONLY) {
            if (name.startsWith(p)) {
                return true;
            }
        }
        return false;
    }

    /** The untransformed bytes of a class on the class path (JDK classes included), or null. */
    public byte[] originalBytes(String name) throws IOException {
        URL url = source.getResource(name.replace('.', '/') + ".class");
        if (url == null) {
            url = ClassLoader.getSystemResource(name.replace('.', '/') + ".class");
        }
        if (url == null) {
            return null;
        }
        try (InputStream in = url.openStream()) {
            return in.readAllBytes();
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (parentOnly(name)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                c = findClass(name);
            }
            if (resolve) {
                resolveClass(c);
            }
            return c;
        }
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        byte[] bytes;
        try {
            bytes = originalBytes(name);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
        if (bytes == null) {
            // Not a class file on the class path: Mixin may still generate it.
            bytes = transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), name);
            if (bytes == null) {
                throw new ClassNotFoundException(name);
            }
        } else {
            bytes = transformer.transformClassBytes(name, name, bytes);
        }
        return defineClass(name, bytes, 0, bytes.length);
    }

    @Override
    public URL getResource(String name) {
        return source.getResource(name);
    }

    @Override
    public Enumeration<URL> getResources(String name) throws IOException {
        return source.getResources(name);
    }
}
