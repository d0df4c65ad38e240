/*
 * Gives a ghoul the villager body: the constructor hands the baked root to VillagerModel, and
 * createBodyLayer wraps the mesh from the inherited static m_171052_ at 64, 64.
 */
package com.github.draleren.client.model.ghoul;

import com.github.draleren.entity.ghoul.AbstractGhoulEntity;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class VillagerGhoulModel<T extends AbstractGhoulEntity> extends VillagerModel<T> {
    public VillagerGhoulModel(ModelPart pRoot) {
        super(pRoot);
    }

    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.m_171565_(m_171052_(), 64, 64);
    }
}
