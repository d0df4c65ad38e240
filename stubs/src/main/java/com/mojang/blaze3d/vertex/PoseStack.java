// Plain stand-in for Mojang's libraries: PoseStack, the least the mod's calls need.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
