/*
 * Renders KirishimaKaguneEntity with the KaguneLModel set up by its base class and the black
 * texture.
 */
package com.github.draleren.client.renderer.kagune.kirishima;

import com.github.draleren.entity.kagune.KirishimaKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class KirishimaKaguneBlackLRenderer extends AbstractKirishimaKaguneLRenderer {
    public KirishimaKaguneBlackLRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    @NotNull
    public ResourceLocation m_5478_(@NotNull KirishimaKaguneEntity kagune) {
        // The entity argument is ignored, so every entity gets this one texture. The black M and S
        // renderers return the same path, so the three differ only in model.
        return ResourceLocation.m_214293_("tokyoghoulmod", "textures/entity/kirishima_kagune_black_entity.png");
    }
}
