/*
 * Base for the three Kirishima kagune renderers that use KaguneLModel. It fixes the model layer
 * and the 0.25F passed to AbstractKaguneRenderer, so a subclass only has to supply the texture.
 */
package com.github.draleren.client.renderer.kagune.kirishima;

import com.github.draleren.client.layer.TokyoGhoulLayers;
import com.github.draleren.client.model.kagune.KaguneLModel;
import com.github.draleren.client.renderer.kagune.AbstractKaguneRenderer;
import com.github.draleren.entity.kagune.KirishimaKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public abstract class AbstractKirishimaKaguneLRenderer extends AbstractKaguneRenderer<KirishimaKaguneEntity, KaguneLModel<KirishimaKaguneEntity>> {
    public AbstractKirishimaKaguneLRenderer(EntityRendererProvider.Context context) {
        // The model is built from whatever context.m_174023_ returns for KIRISHIMA_KAGUNE_L_LAYER.
        // The M and S bases pass 0.2F and 0.15F in this position instead.
        super(context, new KaguneLModel<>(context.m_174023_(TokyoGhoulLayers.KIRISHIMA_KAGUNE_L_LAYER)), 0.25F);
    }
}
