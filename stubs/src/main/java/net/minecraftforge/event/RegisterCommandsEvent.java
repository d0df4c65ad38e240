// Plain stand-in for Forge: RegisterCommandsEvent, the least the mod's calls need.
package net.minecraftforge.event;

public class RegisterCommandsEvent {
}
