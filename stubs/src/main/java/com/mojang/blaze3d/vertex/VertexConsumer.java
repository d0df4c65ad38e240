// Plain stand-in for Mojang's libraries: VertexConsumer, the least the mod's calls need.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
