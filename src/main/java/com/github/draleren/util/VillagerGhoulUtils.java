/*
 * Villager RC codes run 1 to 8 as a B then C pair for each RC type, a different numbering from the
 * 0–3 RC type codes.
 */
package com.github.draleren.util;

public class VillagerGhoulUtils {
    public static final int VILL_B_UKAKU = 1;
    public static final int VILL_C_UKAKU = 2;
    public static final int VILL_B_KOUKAKU = 3;
    public static final int VILL_C_KOUKAKU = 4;
    public static final int VILL_B_RINKAKU = 5;
    public static final int VILL_C_RINKAKU = 6;
    public static final int VILL_B_BIKAKU = 7;
    public static final int VILL_C_BIKAKU = 8;
    
}
