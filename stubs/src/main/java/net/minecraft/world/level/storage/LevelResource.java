// Plain stand-in for Minecraft: LevelResource, the least the mod's calls need.
package net.minecraft.world.level.storage;

/** A path inside the world folder, given by MinecraftServer.getWorldPath. */
public class LevelResource {
    /** ROOT: the world folder itself */
    public static final LevelResource f_78182_ = new LevelResource(".");

    private final String id;

    public LevelResource(String id) {
        this.id = id;
    }

    /** getId */
    public String m_78187_() {
        return id;
    }

    @Override
    public String toString() {
        return "/" + id;
    }
}
