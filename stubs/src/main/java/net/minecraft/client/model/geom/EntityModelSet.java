// Plain stand-in for Minecraft: EntityModelSet, the least the mod's calls need.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.builders.LayerDefinition;

/** The registered layer definitions; bakes a fresh part tree for each request. */
public class EntityModelSet {
    private Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();

    /** bakeLayer */
    public ModelPart m_171103_(ModelLayerLocation location) {
        LayerDefinition definition = roots.get(location);
        if (definition == null) {
            throw new IllegalArgumentException("No model for layer " + location);
        }
        return definition.m_171564_();
    }

    /** Host: replaces the definitions (after RegisterLayerDefinitions). */
    public void setRoots(Map<ModelLayerLocation, LayerDefinition> roots) {
        this.roots = new HashMap<>(roots);
    }

    /** Host: the registered layers. */
    public Map<ModelLayerLocation, LayerDefinition> roots() {
        return roots;
    }
}
