/*
 * Base for the three Kirishima kagune renderers that use KaguneMModel. It fixes the model layer
 * and the 0.2F passed to AbstractKaguneRenderer, so a subclass only has to supply the texture.
 */
package com.github.draleren.client.renderer.kagune.kirishima;

import com.github.draleren.client.layer.TokyoGhoulLayers;
import com.github.draleren.client.model.kagune.KaguneMModel;
import com.github.draleren.client.renderer.kagune.AbstractKaguneRenderer;
import com.github.draleren.entity.kagune.KirishimaKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public abstract class AbstractKirishimaKaguneMRenderer extends AbstractKaguneRenderer<KirishimaKaguneEntity, KaguneMModel<KirishimaKaguneEntity>> {
    public AbstractKirishimaKaguneMRenderer(EntityRendererProvider.Context context) {
        // The model is built from whatever context.m_174023_ returns for KIRISHIMA_KAGUNE_M_LAYER.
        // Changing the layer constant without changing the model class would pair mismatched
        // geometry.
        super(context, new KaguneMModel<>(context.m_174023_(TokyoGhoulLayers.KIRISHIMA_KAGUNE_M_LAYER)), 0.2F);
    }
}
