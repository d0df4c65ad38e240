// Plain stand-in for Minecraft: MultiBufferSource, the least the mod's calls need.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Hands out one vertex buffer per render type. */
public interface MultiBufferSource {
    /** getBuffer */
    VertexConsumer m_6299_(RenderType type);

    /**
     * The stand-in's buffers: each render type's buffer records the finished vertices (already
     * transformed by the pose the caller used), so the host can count them per type and texture.
     */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, Recorder> buffers = new LinkedHashMap<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return buffers.computeIfAbsent(type, t -> new Recorder());
        }

        /** Host: the vertices drawn with each render type, in first-use order. */
        public Map<RenderType, List<Vertex>> vertices() {
            Map<RenderType, List<Vertex>> out = new LinkedHashMap<>();
            buffers.forEach((type, rec) -> out.put(type, Collections.unmodifiableList(rec.done)));
            return out;
        }

        /** Host: the number of vertices drawn with each render type. */
        public Map<RenderType, Integer> vertexCounts() {
            Map<RenderType, Integer> out = new LinkedHashMap<>();
            buffers.forEach((type, rec) -> out.put(type, rec.done.size()));
            return out;
        }

        /** Host: the number of vertices drawn with this type (0 if never asked for). */
        public int vertexCount(RenderType type) {
            Recorder rec = buffers.get(type);
            return rec == null ? 0 : rec.done.size();
        }

        /** Host: forget what was drawn (a new frame). */
        public void clear() {
            buffers.clear();
        }
    }

    /** One finished vertex. Color is ARGB; light and overlay packed as the game packs them. */
    record Vertex(float x, float y, float z, int color, float u, float v, int overlay, int light,
                  float nx, float ny, float nz) {
    }

    /** Collects the elements of each vertex until endVertex. */
    class Recorder implements VertexConsumer {
        private final List<Vertex> done = new ArrayList<>();
        private float x, y, z, u, v, nx, ny, nz;
        private int color = -1, overlay, light;

        @Override
        public VertexConsumer m_5483_(double x, double y, double z) {
            this.x = (float) x;
            this.y = (float) y;
            this.z = (float) z;
            return this;
        }

        @Override
        public VertexConsumer m_6122_(int r, int g, int b, int a) {
            color = (a & 255) << 24 | (r & 255) << 16 | (g & 255) << 8 | (b & 255);
            return this;
        }

        @Override
        public VertexConsumer m_7421_(float u, float v) {
            this.u = u;
            this.v = v;
            return this;
        }

        @Override
        public VertexConsumer m_7122_(int u, int v) {
            overlay = u | v << 16;
            return this;
        }

        @Override
        public VertexConsumer m_7120_(int u, int v) {
            light = u | v << 16;
            return this;
        }

        @Override
        public VertexConsumer m_5601_(float x, float y, float z) {
            nx = x;
            ny = y;
            nz = z;
            return this;
        }

        @Override
        public void m_5752_() {
            done.add(new Vertex(x, y, z, color, u, v, overlay, light, nx, ny, nz));
            color = -1;
        }

        public List<Vertex> vertices() {
            return done;
        }
    }
}
