/*
 * Exposes the villager model's head part through a generated getter so other code can reach it.
 */
package com.github.draleren.mixin;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelPart;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(VillagerModel.class)
public interface VillagerModelAccessor {
    @Accessor("head")
    ModelPart getHead();
}
