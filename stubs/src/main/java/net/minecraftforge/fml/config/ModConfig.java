// Plain stand-in for Forge: ModConfig, a config a mod registered for one side type.
package net.minecraftforge.fml.config;

public class ModConfig {
    private final Type type;
    private final String modId;

    public ModConfig(Type type, String modId) {
        this.type = type;
        this.modId = modId;
    }

    /** The file name Forge gives it: <modid>-<type>.toml. */
    public String getFileName() {
        return modId + "-" + type.name().toLowerCase(java.util.Locale.ROOT) + ".toml";
    }

    public enum Type {
        COMMON, CLIENT, SERVER
    }
}
