/*
 * Gives a ghoul the player body with the true flag, passed both to PlayerModel's mesh builder in
 * createBodyLayer and to its constructor; GhoulModel is the same class with false in both places.
 */
package com.github.draleren.client.model.ghoul;

import com.github.draleren.entity.ghoul.AbstractGhoulEntity;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class GhoulSlimModel<T extends AbstractGhoulEntity> extends PlayerModel<T> {
    public GhoulSlimModel(ModelPart pRoot) {
        super(pRoot, true);
    }

    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.m_171565_(PlayerModel.m_170825_(CubeDeformation.f_171458_, true), 64, 64);
    }
}
