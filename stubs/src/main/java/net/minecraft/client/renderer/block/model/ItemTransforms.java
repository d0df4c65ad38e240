// Plain stand-in for Minecraft: ItemTransforms, the least the mod's calls need.
package net.minecraft.client.renderer.block.model;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.item.ItemDisplayContext;

/** A model's display transforms by context; contexts not given have none. */
public class ItemTransforms {
    private final Map<ItemDisplayContext, ItemTransform> transforms;

    public ItemTransforms(Map<ItemDisplayContext, ItemTransform> transforms) {
        this.transforms = new EnumMap<>(ItemDisplayContext.class);
        this.transforms.putAll(transforms);
    }

    /** getTransform */
    public ItemTransform m_269404_(ItemDisplayContext context) {
        return transforms.getOrDefault(context, ItemTransform.f_111754_);
    }
}
