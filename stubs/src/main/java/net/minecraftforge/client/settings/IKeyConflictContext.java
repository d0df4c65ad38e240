// Plain stand-in for Forge: IKeyConflictContext, the least the mod's calls need.
package net.minecraftforge.client.settings;

/** Where a key mapping is active, and which other contexts it clashes with. */
public interface IKeyConflictContext {
    boolean isActive();

    boolean conflicts(IKeyConflictContext other);
}
