// Plain stand-in for Mojang's libraries: InputConstants, the least the mod's calls need.
package com.mojang.blaze3d.platform;

public class InputConstants {
}
