// The stand-in's host: one rendered frame (every client entity through its renderer, the HUD), printed as counts.
package standin.host;

import java.util.DoubleSummaryStatistics;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

final class Frame {
    private Frame() {
    }

    /** Draws the level in third person (so the player's own model is drawn too) and the HUD. */
    static void render(Host host) {
        Minecraft mc = host.client.minecraft;
        MultiBufferSource.BufferSource buffer = new MultiBufferSource.BufferSource();
        mc.thirdPerson = true;
        List<Entity> noRenderer = mc.renderLevel(1.0F, buffer);
        int entities = 0;
        for (Entity ignored : host.client.level.m_104735_()) {
            entities++;
        }
        host.out.println("[render] " + (entities - noRenderer.size()) + " entities drawn");
        for (Entity e : noRenderer) {
            host.out.println("[render] no renderer for " + Reporter.entity(e));
        }
        for (Map.Entry<RenderType, List<MultiBufferSource.Vertex>> e : buffer.vertices().entrySet()) {
            ResourceLocation texture = e.getKey().texture();
            // The u range shows which part of the texture was drawn (e.g. which face column).
            double u0 = e.getValue().stream().mapToDouble(MultiBufferSource.Vertex::u).min().orElse(0);
            double u1 = e.getValue().stream().mapToDouble(MultiBufferSource.Vertex::u).max().orElse(0);
            host.out.println("[render] " + e.getKey().name() + " " + texture + ": " + e.getValue().size() + " vertices (u "
                    + Reporter.num(u0) + ".." + Reporter.num(u1) + ")" + box(e.getValue()));
            if (texture != null && !texture.getNamespace().equals("minecraft")
                    && Frame.class.getClassLoader().getResource("assets/" + texture.getNamespace() + "/" + texture.getPath()) == null) {
                host.out.println("[missing] texture " + texture);
            }
        }
        GuiGraphics gui = mc.renderGui(1.0F);
        for (GuiGraphics.Drawn drawn : gui.drawn()) {
            host.out.println("[hud] " + drawn);
        }
        // What items drawn in the GUI (hotbar) put into its buffers, e.g. through an item's own renderer.
        for (Map.Entry<RenderType, Integer> e : gui.bufferSource().vertexCounts().entrySet()) {
            host.out.println("[hud] " + e.getKey().name() + " " + e.getKey().texture() + ": " + e.getValue() + " vertices");
        }
    }

    /** Where the vertices were drawn: the box they span, in blocks from the camera (the player's eyes). */
    private static String box(List<MultiBufferSource.Vertex> v) {
        DoubleSummaryStatistics x = v.stream().mapToDouble(MultiBufferSource.Vertex::x).summaryStatistics();
        DoubleSummaryStatistics y = v.stream().mapToDouble(MultiBufferSource.Vertex::y).summaryStatistics();
        DoubleSummaryStatistics z = v.stream().mapToDouble(MultiBufferSource.Vertex::z).summaryStatistics();
        return " at (" + Reporter.num(x.getMin()) + ", " + Reporter.num(y.getMin()) + ", " + Reporter.num(z.getMin()) + ")..("
                + Reporter.num(x.getMax()) + ", " + Reporter.num(y.getMax()) + ", " + Reporter.num(z.getMax()) + ")";
    }
}
