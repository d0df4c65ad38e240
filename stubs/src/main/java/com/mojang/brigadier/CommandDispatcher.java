// Plain stand-in for brigadier: CommandDispatcher, the least the mod's calls need.
package com.mojang.brigadier;

public class CommandDispatcher<S> {
}
