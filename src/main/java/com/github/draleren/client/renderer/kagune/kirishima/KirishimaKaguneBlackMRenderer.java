/*
 * Renders KirishimaKaguneEntity with the KaguneMModel set up by its base class and the black
 * texture.
 */
package com.github.draleren.client.renderer.kagune.kirishima;

import com.github.draleren.entity.kagune.KirishimaKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class KirishimaKaguneBlackMRenderer extends AbstractKirishimaKaguneMRenderer {
    public KirishimaKaguneBlackMRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    @NotNull
    public ResourceLocation m_5478_(@NotNull KirishimaKaguneEntity kagune) {
        // The entity argument is ignored, so every entity gets this one texture. The same path is
        // shared with the black L and S renderers, so only the model differs.
        return ResourceLocation.m_214293_("tokyoghoulmod", "textures/entity/kirishima_kagune_black_entity.png");
    }
}
