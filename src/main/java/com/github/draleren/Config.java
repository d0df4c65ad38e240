package com.github.draleren;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The COMMON config registered by TokyoGhoulMod. It defines no values yet.
 */
public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec SPEC = BUILDER.build();
}
