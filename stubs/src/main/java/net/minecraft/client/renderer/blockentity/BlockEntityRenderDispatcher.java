// Plain stand-in for Minecraft: BlockEntityRenderDispatcher, the least the mod's calls need.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;

/** Draws block entities; the stand-in has none to draw, it only carries what they would use. */
public class BlockEntityRenderDispatcher {
    public final Font font;
    public final EntityModelSet entityModelSet;

    public BlockEntityRenderDispatcher(Font font, EntityModelSet entityModelSet) {
        this.font = font;
        this.entityModelSet = entityModelSet;
    }
}
