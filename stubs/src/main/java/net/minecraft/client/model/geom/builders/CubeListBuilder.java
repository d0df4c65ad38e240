// Plain stand-in for Minecraft: CubeListBuilder, the least the mod's calls need.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

/** Collects the boxes of one part, each with the texture offset and mirror flag current when added. */
public class CubeListBuilder {
    final List<CubeDefinition> cubes = new ArrayList<>();
    private int texU;
    private int texV;
    private boolean mirror;

    /** create */
    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    /** texOffs */
    public CubeListBuilder m_171514_(int u, int v) {
        texU = u;
        texV = v;
        return this;
    }

    /** mirror */
    public CubeListBuilder m_171480_() {
        return m_171555_(true);
    }

    /** mirror(boolean) */
    public CubeListBuilder m_171555_(boolean mirror) {
        this.mirror = mirror;
        return this;
    }

    /** addBox */
    public CubeListBuilder m_171481_(float x, float y, float z, float w, float h, float d) {
        return m_171488_(x, y, z, w, h, d, CubeDeformation.f_171458_);
    }

    /** addBox with a deformation */
    public CubeListBuilder m_171488_(float x, float y, float z, float w, float h, float d, CubeDeformation grow) {
        cubes.add(new CubeDefinition(texU, texV, x, y, z, w, h, d, grow, mirror));
        return this;
    }

    /** addBox with a mirror flag */
    public CubeListBuilder m_171491_(float x, float y, float z, float w, float h, float d, boolean mirror) {
        cubes.add(new CubeDefinition(texU, texV, x, y, z, w, h, d, CubeDeformation.f_171458_, mirror));
        return this;
    }

    /** One box as defined: texture offset, origin, size, growth, mirror. */
    record CubeDefinition(int texU, int texV, float x, float y, float z, float w, float h, float d,
                          CubeDeformation grow, boolean mirror) {
    }
}
