// Plain stand-in for Minecraft: SynchedEntityData, the least the mod's calls need.
package net.minecraft.network.syncher;

public class SynchedEntityData {
}
