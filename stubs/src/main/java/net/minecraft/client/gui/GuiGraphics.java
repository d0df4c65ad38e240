// Plain stand-in for Minecraft: GuiGraphics, the least the mod's calls need.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector4f;

/** Draws the 2D GUI; the stand-in records each rectangle and string at its transformed position. */
public class GuiGraphics {
    private final Minecraft minecraft;
    private final MultiBufferSource.BufferSource bufferSource;
    private final PoseStack pose = new PoseStack();
    private final List<Drawn> drawn = new ArrayList<>();

    public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) {
        this.minecraft = minecraft;
        this.bufferSource = bufferSource;
    }

    /** Host: the buffers items drawn in the GUI went to. */
    public MultiBufferSource.BufferSource bufferSource() {
        return bufferSource;
    }

    /** fill: a solid ARGB rectangle; corners may come in any order. */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        int[] a = at(Math.min(x1, x2), Math.min(y1, y2));
        int[] b = at(Math.max(x1, x2), Math.max(y1, y2));
        drawn.add(new Drawn("fill", a[0], a[1], b[0], b[1], color, null, false));
    }

    /** drawString: returns the x after the text (one more with a shadow). */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        if (text == null) {
            return 0;
        }
        int width = font.m_92895_(text);
        int[] a = at(x, y);
        drawn.add(new Drawn("text", a[0], a[1], a[0] + width, a[1] + font.f_92710_, color, text, shadow));
        return x + width + (shadow ? 1 : 0);
    }

    /** renderItem: the stack's model in the GUI context, a 16x16 slot at (x, y). */
    public void m_280480_(ItemStack stack, int x, int y) {
        if (stack.m_41619_()) {
            return;
        }
        ItemRenderer itemRenderer = minecraft.m_91291_();
        pose.m_85836_();
        pose.m_252880_(x + 8, y + 8, 150.0F);
        pose.m_85841_(16.0F, -16.0F, 16.0F);
        itemRenderer.m_115143_(stack, ItemDisplayContext.GUI, false, pose, bufferSource, LightTexture.FULL_BRIGHT,
                OverlayTexture.f_118083_, itemRenderer.getModel(stack));
        pose.m_85849_();
        int[] a = at(x, y);
        drawn.add(new Drawn("item", a[0], a[1], a[0] + 16, a[1] + 16, -1, String.valueOf(stack), false));
    }

    private int[] at(int x, int y) {
        Vector4f v = pose.m_85850_().m_252922_().transform(new Vector4f(x, y, 0, 1));
        return new int[]{Math.round(v.x()), Math.round(v.y())};
    }

    /** Host: everything drawn, in order. */
    public List<Drawn> drawn() {
        return Collections.unmodifiableList(drawn);
    }

    /** One drawn rectangle ("fill"), string ("text", with its box and shadow flag) or item slot ("item"). */
    public record Drawn(String kind, int x1, int y1, int x2, int y2, int color, String text, boolean shadow) {
        @Override
        public String toString() {
            return switch (kind) {
                case "text" -> String.format("text \"%s\" at (%d,%d) color #%06X%s", text, x1, y1, color & 0xFFFFFF, shadow ? " shadow" : "");
                case "item" -> String.format("item %s at (%d,%d)", text, x1, y1);
                default -> String.format("fill (%d,%d)-(%d,%d) color #%08X", x1, y1, x2, y2, color);
            };
        }
    }
}
