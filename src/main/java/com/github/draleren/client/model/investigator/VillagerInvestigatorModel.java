/*
 * Gives an investigator the villager body: the constructor hands the baked root to VillagerModel,
 * and createBodyLayer wraps the mesh from the inherited static m_171052_ at 64, 64, as
 * VillagerGhoulModel does.
 */
package com.github.draleren.client.model.investigator;

import com.github.draleren.entity.investigator.AbstractInvestigatorEntity;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class VillagerInvestigatorModel<T extends AbstractInvestigatorEntity> extends VillagerModel<T> {
    public VillagerInvestigatorModel(ModelPart pRoot) {
        super(pRoot);
    }

    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.m_171565_(m_171052_(), 64, 64);
    }
}
