// Plain stand-in for Forge: ForgeConfigSpec, a mod config's spec, made by its Builder (the mod's config defines no values).
package net.minecraftforge.common;

public class ForgeConfigSpec {
    private ForgeConfigSpec() {
    }

    public static class Builder {
        public ForgeConfigSpec build() {
            return new ForgeConfigSpec();
        }
    }
}
