// Plain stand-in for Forge: KeyConflictContext, the least the mod's calls need.
package net.minecraftforge.client.settings;

public enum KeyConflictContext {
}
