/*
 * Gives a ghoul the standard player body: createBodyLayer builds the player mesh with the false
 * flag, and the constructor passes the same false to PlayerModel; GhoulSlimModel differs only by
 * passing true in both places.
 */
package com.github.draleren.client.model.ghoul;

import com.github.draleren.entity.ghoul.AbstractGhoulEntity;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class GhoulModel<T extends AbstractGhoulEntity> extends PlayerModel<T> {
    public GhoulModel(ModelPart pRoot) {
        super(pRoot, false);
    }

    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.m_171565_(PlayerModel.m_170825_(CubeDeformation.f_171458_, false), 64, 64);
    }
}
