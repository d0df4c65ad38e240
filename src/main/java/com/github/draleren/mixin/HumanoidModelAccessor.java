/*
 * Mixin accessor exposing HumanoidModel's head ModelPart, so code can read the head part of any
 * humanoid model.
 */
package com.github.draleren.mixin;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(HumanoidModel.class)
public interface HumanoidModelAccessor {
    @Accessor("head")
    public ModelPart getHead();
}
