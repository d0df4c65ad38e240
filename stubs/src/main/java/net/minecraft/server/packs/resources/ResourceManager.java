// Plain stand-in for Minecraft: ResourceManager, the least the mod's calls need.
package net.minecraft.server.packs.resources;

import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/**
 * Finds assets as the game does: "assets/<namespace>/<path>" on the class path (where the mod's
 * resources are). Every lookup that finds nothing is remembered, so the host can report it.
 */
public class ResourceManager {
    private final ClassLoader loader;
    private final Set<ResourceLocation> missing = new LinkedHashSet<>();

    public ResourceManager(ClassLoader loader) {
        this.loader = loader;
    }

    /** getResource */
    public Optional<Resource> m_213713_(ResourceLocation location) {
        URL url = loader.getResource("assets/" + location.getNamespace() + "/" + location.getPath());
        if (url == null) {
            missing.add(location);
            return Optional.empty();
        }
        return Optional.of(new Resource(url));
    }

    /** Host: the resources asked for and not found, in first-asked order. */
    public Set<ResourceLocation> missing() {
        return missing;
    }
}
