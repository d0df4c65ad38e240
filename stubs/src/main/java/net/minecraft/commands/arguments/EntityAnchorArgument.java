// Plain stand-in for Minecraft: EntityAnchorArgument, here only its Anchor (look at from the feet or the eyes).
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {
    public enum Anchor {
        FEET, EYES
    }
}
