// Plain stand-in for Mojang's libraries: LogUtils, the least the mod's calls need.
package com.mojang.logging;

public class LogUtils {
}
