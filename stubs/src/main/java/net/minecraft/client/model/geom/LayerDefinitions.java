// Plain stand-in for Minecraft: LayerDefinitions, the least the mod's calls need.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/** The game's own layer definitions that the renderers here bake. */
public class LayerDefinitions {
    /** createRoots */
    public static Map<ModelLayerLocation, LayerDefinition> createRoots() {
        // This map holds only the player body and armour layers and can be changed, unlike
        // Minecraft's immutable and much larger set.
        Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();
        LayerDefinition inner = LayerDefinition.m_171565_(HumanoidModel.createMesh(new CubeDeformation(0.5F), 0.0F), 64, 32);
        LayerDefinition outer = LayerDefinition.m_171565_(HumanoidModel.createMesh(new CubeDeformation(1.0F), 0.0F), 64, 32);
        roots.put(ModelLayers.PLAYER, LayerDefinition.m_171565_(PlayerModel.m_170825_(CubeDeformation.f_171458_, false), 64, 64));
        roots.put(ModelLayers.PLAYER_SLIM, LayerDefinition.m_171565_(PlayerModel.m_170825_(CubeDeformation.f_171458_, true), 64, 64));
        roots.put(ModelLayers.f_171164_, inner);
        roots.put(ModelLayers.f_171165_, outer);
        roots.put(ModelLayers.PLAYER_SLIM_INNER_ARMOR, inner);
        roots.put(ModelLayers.PLAYER_SLIM_OUTER_ARMOR, outer);
        return roots;
    }
}
