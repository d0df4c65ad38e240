/*
 * Base for the three Kirishima kagune renderers that use KaguneSModel. It fixes the model layer
 * and the 0.15F passed to AbstractKaguneRenderer, so a subclass only has to supply the texture.
 */
package com.github.draleren.client.renderer.kagune.kirishima;

import com.github.draleren.client.layer.TokyoGhoulLayers;
import com.github.draleren.client.model.kagune.KaguneSModel;
import com.github.draleren.client.renderer.kagune.AbstractKaguneRenderer;
import com.github.draleren.entity.kagune.KirishimaKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public abstract class AbstractKirishimaKaguneSRenderer extends AbstractKaguneRenderer<KirishimaKaguneEntity, KaguneSModel<KirishimaKaguneEntity>> {
    public AbstractKirishimaKaguneSRenderer(EntityRendererProvider.Context context) {
        // The model is built from whatever context.m_174023_ returns for KIRISHIMA_KAGUNE_S_LAYER.
        // The float is the smallest of the three bases, which use 0.25F, 0.2F and 0.15F.
        super(context, new KaguneSModel<>(context.m_174023_(TokyoGhoulLayers.KIRISHIMA_KAGUNE_S_LAYER)), 0.15F);
    }
}
