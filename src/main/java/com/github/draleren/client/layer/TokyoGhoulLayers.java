/*
 * Declares the model layer locations for the mod's kagune parts and humanoid entity models as
 * static constants, each built from the tokyoghoulmod namespace, its own path and the layer name
 * "main". The class has no methods or instance state, and its constants serve as lookup keys.
 * Because every constant shares the same layer name, the path alone keeps them apart. They are
 * built once, during class initialization, in declaration order.
 */
package com.github.draleren.client.layer;

import java.util.Objects;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

/**
 * Each location passes through Objects.requireNonNull, so a null result throws
 * NullPointerException while the class initializes, and later access to the class then fails
 * instead of a null key surfacing at lookup.
 */
public class TokyoGhoulLayers {
    //喰种形态的基础层
    //金木
    public static final ModelLayerLocation KANEKI_KAGUNE_L_LAYER = new ModelLayerLocation(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "kaneki_kagune_l_layer")), "main");
    /**
     * Paths copy the constant name in lower case, so KANEKI_KAGUNE_M_LAYER maps to
     * kaneki_kagune_m_layer; a new constant should keep that pattern so its path stays unique.
     */
    public static final ModelLayerLocation KANEKI_KAGUNE_M_LAYER = new ModelLayerLocation(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "kaneki_kagune_m_layer")), "main");
    /**
     * Two locations with the same path and layer name would be equal keys, so each suffix must
     * differ within a family.
     */
    public static final ModelLayerLocation KANEKI_KAGUNE_S_LAYER = new ModelLayerLocation(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "kaneki_kagune_s_layer")), "main");
    //西尾
    public static final ModelLayerLocation NISHIO_KAGUNE_LL_LAYER = new ModelLayerLocation(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "nishio_kagune_ll_layer")), "main");
    /**
     * Nishio adds an LL entry before L, M and S, giving four locations where the Kaneki and
     * Kirishima families have three.
     */
    public static final ModelLayerLocation NISHIO_KAGUNE_L_LAYER = new ModelLayerLocation(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "nishio_kagune_l_layer")), "main");
    public static final ModelLayerLocation NISHIO_KAGUNE_M_LAYER = new ModelLayerLocation(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "nishio_kagune_m_layer")), "main");
    public static final ModelLayerLocation NISHIO_KAGUNE_S_LAYER = new ModelLayerLocation(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "nishio_kagune_s_layer")), "main");
    //霧嶋
    public static final ModelLayerLocation KIRISHIMA_KAGUNE_L_LAYER = new ModelLayerLocation(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "kirishima_kagune_l_layer")), "main");
    /**
     * Kirishima's set follows Kaneki's L, M and S layout with its own paths.
     */
    public static final ModelLayerLocation KIRISHIMA_KAGUNE_M_LAYER = new ModelLayerLocation(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "kirishima_kagune_m_layer")), "main");
    public static final ModelLayerLocation KIRISHIMA_KAGUNE_S_LAYER = new ModelLayerLocation(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "kirishima_kagune_s_layer")), "main");
    //月山
    public static final ModelLayerLocation TSUKIYAMA_KAGUNE_L_LAYER = new ModelLayerLocation(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "tsukiyama_kagune_l_layer")), "main");
    /**
     * Tsukiyama has eight locations: the same L, M and S trio plus three sword segments and an
     * arm.
     */
    public static final ModelLayerLocation TSUKIYAMA_KAGUNE_M_LAYER = new ModelLayerLocation(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "tsukiyama_kagune_m_layer")), "main");
    public static final ModelLayerLocation TSUKIYAMA_KAGUNE_S_LAYER = new ModelLayerLocation(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "tsukiyama_kagune_s_layer")), "main");
    /**
     * The sword is split into base, middle and tip, each with its own location, so the segments
     * are separate layers rather than one.
     */
    public static final ModelLayerLocation TSUKIYAMA_KAGUNE_SWORD_BASE_LAYER = new ModelLayerLocation(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "tsukiyama_kagune_sword_base_layer")), "main");
    public static final ModelLayerLocation TSUKIYAMA_KAGUNE_SWORD_MIDDLE_LAYER = new ModelLayerLocation(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "tsukiyama_kagune_sword_middle_layer")), "main");
    public static final ModelLayerLocation TSUKIYAMA_KAGUNE_SWORD_TIP_LAYER = new ModelLayerLocation(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "tsukiyama_kagune_sword_tip_layer")), "main");
    /**
     * The arm location sits beside the sword segments but is not one of them; its path names only
     * the arm.
     */
    public static final ModelLayerLocation TSUKIYAMA_KAGUNE_ARM_LAYER = new ModelLayerLocation(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "tsukiyama_kagune_arm_layer")), "main");

    //实体的基础层
    //CCG特等侦查官
    public static final ModelLayerLocation AMON_INVESTIGATOR_LAYER = new ModelLayerLocation(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "amon_investigator_layer")), "main");

    //CCG1等侦查官
    public static final ModelLayerLocation MADO_INVESTIGATOR_LAYER = new ModelLayerLocation(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "mado_investigator_layer")), "main");

    //CCG2等侦查官
    public static final ModelLayerLocation VILLAGER_INVESTIGATOR_LAYER = new ModelLayerLocation(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "villager_investigator_layer")), "main");

    //半人形4级喰种
    public static final ModelLayerLocation KANEKI_GHOUL_4_LAYER = new ModelLayerLocation(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "kaneki_ghoul_4_layer")), "main");

    //半人形3级喰种
    public static final ModelLayerLocation KANEKI_GHOUL_3_LAYER = new ModelLayerLocation(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "kaneki_ghoul_3_layer")), "main");

    //半人形拉鲁斯·西尾美和
    public static final ModelLayerLocation NISHIO_GHOUL_LAYER = new ModelLayerLocation(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "nishio_ghoul_layer")), "main");

    //半人形T
    public static final ModelLayerLocation KIRISHIMA_GHOUL_T_LAYER = new ModelLayerLocation(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "kirishima_ghoul_t_layer")), "main");

    //半人形A
    public static final ModelLayerLocation KIRISHIMA_GHOUL_A_LAYER = new ModelLayerLocation(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "kirishima_ghoul_a_layer")), "main");

    //半人形S级喰种
    public static final ModelLayerLocation TSUKIYAMA_GHOUL_LAYER = new ModelLayerLocation(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "tsukiyama_ghoul_layer")), "main");

    //半人形KCG2等级喰种
    public static final ModelLayerLocation VILLAGER_GHOUL_LAYER = new ModelLayerLocation(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "villager_ghoul_layer")), "main");

    //道岛伍
    public static final ModelLayerLocation DOUJIMA_LAYER = new ModelLayerLocation(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "doujima_layer")), "main");
    /**
     * The extendable variant has its own path, so it is a separate key from DOUJIMA_LAYER even
     * though both use the "main" layer name.
     */
    public static final ModelLayerLocation DOUJIMA_EXTENDABLE_LAYER = new ModelLayerLocation(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "doujima_extendable_layer")), "main");

    /**
     * Fueguchi has four locations, the base plus extendable, origin and handle, each under a
     * distinct path.
     */
    public static final ModelLayerLocation FUEGUCHI_LAYER = new ModelLayerLocation(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "fueguchi_layer")), "main");
    public static final ModelLayerLocation FUEGUCHI_EXTENDABLE_LAYER = new ModelLayerLocation(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "fueguchi_extendable_layer")), "main");
    public static final ModelLayerLocation FUEGUCHI_ORIGIN_LAYER = new ModelLayerLocation(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "fueguchi_origin_layer")), "main");
    /**
     * As the last field, this one is created last during class initialization.
     */
    public static final ModelLayerLocation FUEGUCHI_HANDLE_LAYER = new ModelLayerLocation(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "fueguchi_handle_layer")), "main");
}
