/*
 * Static action handlers that make a ghoul's kagune shooter entities fire projectiles. Each
 * handler reads shooter UUIDs from the ghoul's persistent data under keys built from slot indices
 * and resolves each UUID to an entity in the given server level. Each one that is a
 * KirishimaKaguneEntity fires a red projectile, or an orange one for certain slots. While
 * TokyoGhoulUtils reports a defence effect on the ghoul, nothing fires and no RC is consumed. Keys
 * that are absent are skipped, so only the slots that other code has filled take part.
 */
package com.github.draleren.capability.action;

import com.github.draleren.entity.kagune.KirishimaKaguneEntity;
import com.github.draleren.entity.kagune.projectile.KirishimaKaguneProjectile;
import com.github.draleren.init.EntityInit;
import com.github.draleren.util.RCUtils;
import com.github.draleren.util.TokyoGhoulUtils;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class KirishimaActionUtils {
    /**
     * Walks a two-by-three grid of keys, shooter_0_0 through shooter_1_2, so up to six shooters
     * fire in one call. Because the orange check is on j == 1, shooter_0_1 and shooter_1_1 fire
     * orange and the other four fire red.
     */
    public static void kirishimaANA(LivingEntity ghoul, IActionData cap, int ticks, ServerLevel level) {
        CompoundTag tag = ghoul.getPersistentData();
        // The defence check gates both the firing and the RC cost, so a defending ghoul neither
        // shoots nor pays.
        if(!TokyoGhoulUtils.hasDefenceEffect(ghoul)) {
            for(int i = 0; i < 2; i++) {
                for(int j = 0; j < 3; j++) {
                    if (tag.m_128403_("shooter_" + i + "_" + j)) {
                        UUID uuid = tag.m_128342_("shooter_" + i + "_" + j);
                        // A stored UUID whose entity cannot be found, or is some other type, fails
                        // the instanceof test below and is skipped without error.
                        Entity entity = level.m_8791_(uuid);
                        if (entity instanceof KirishimaKaguneEntity shooter) {
                            // The red projectile is always created first. For slot 1 a second,
                            // orange projectile replaces it, and only that replacement is fired.
                            KirishimaKaguneProjectile projectile = EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(level);
                            if (j == 1) projectile = EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_ORANGE.get().m_20615_(level);
                            shooter.fire(projectile, 0.2F, 3.6F, 1.2F);
                        }
                    }
                }
            }
            // RC is consumed once per call after the loop, however many shooters fired, including
            // none.
            RCUtils.consumeRC(ghoul);
        }
    }

    /**
     * Uses only row 0, keys shooter_0_0 to shooter_0_5, with slots 1 and 4 orange, and launches
     * revolving projectiles instead of direct shots.
     */
    public static void kirishimaASA(LivingEntity ghoul, IActionData cap, int ticks, ServerLevel level) {
        CompoundTag tag = ghoul.getPersistentData();
        if(!TokyoGhoulUtils.hasDefenceEffect(ghoul)) {
            for(int j = 0; j < 6; j++) {
                if (tag.m_128403_("shooter_0_" + j)) {
                    UUID uuid = tag.m_128342_("shooter_0_" + j);
                    Entity entity = level.m_8791_(uuid);
                    if (entity instanceof KirishimaKaguneEntity shooter) {
                        KirishimaKaguneProjectile projectile = EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(level);
                        if (j == 1 || j == 4)
                            projectile = EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_ORANGE.get().m_20615_(level);
                        if (projectile != null) {
                            // Each shot gets the ghoul's m_20154_ vector and a point built from
                            // the ghoul's m_146892_ and m_20154_ results. It also gets a float
                            // derived from both entities' m_146892_ results, and the slot index j,
                            // so each of the six shooters passes its own slot value.
                            shooter.fireRevolvingProjectile(projectile,
                                    0f,
                                    0f,
                                    0f,
                                    90,
                                    ghoul.m_20154_(),
                                    ghoul.m_146892_().m_82549_(ghoul.m_20154_().m_82541_().m_82490_(0.5)),
                                    (float) shooter.m_146892_().m_82546_(ghoul.m_146892_()).m_82553_(),
                                    j
                                    );
                        }
                    }
                }
            }
            RCUtils.consumeRC(ghoul);
        }
    }

    /**
     * Same flow as kirishimaANA but with single-index keys shooter_0 to shooter_2, so at most
     * three shooters fire, with shooter_1 orange.
     */
    public static void kirishimaTNA(LivingEntity ghoul, IActionData cap, int ticks, ServerLevel level) {
        CompoundTag tag = ghoul.getPersistentData();
        if(!TokyoGhoulUtils.hasDefenceEffect(ghoul)) {
            for(int j = 0; j < 3; j++) {
                if (tag.m_128403_("shooter_" + j)) {
                    UUID uuid = tag.m_128342_("shooter_" + j);
                    Entity entity = level.m_8791_(uuid);
                    if (entity instanceof KirishimaKaguneEntity shooter) {
                        KirishimaKaguneProjectile projectile = EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(level);
                        if (j == 1) projectile = EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_ORANGE.get().m_20615_(level);
                        shooter.fire(projectile, 0.2F, 3.6F, 1.2F);
                    }
                }
            }
            RCUtils.consumeRC(ghoul);
        }
    }

    /**
     * Keys shooter_0 to shooter_5, with slots 1 and 4 orange. Unlike kirishimaTNA, it calls the
     * six-argument fire overload with 24f, 3 and 0.
     */
    public static void kirishimaTSA(LivingEntity ghoul, IActionData cap, int ticks, ServerLevel level) {
        CompoundTag tag = ghoul.getPersistentData();
        if(!TokyoGhoulUtils.hasDefenceEffect(ghoul)) {
            for(int j = 0; j < 6; j++) {
                if (tag.m_128403_("shooter_" + j)) {
                    UUID uuid = tag.m_128342_("shooter_" + j);
                    Entity entity = level.m_8791_(uuid);
                    if (entity instanceof KirishimaKaguneEntity shooter) {
                        KirishimaKaguneProjectile projectile = EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(level);
                        if (j == 1 || j == 4)
                            projectile = EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_ORANGE.get().m_20615_(level);
                        shooter.fire(projectile, 0.2F, 3.6F, 24f, 3, 0);
                    }
                }
            }
            RCUtils.consumeRC(ghoul);
        }
    }

    /**
     * Matches kirishimaTNA key for key and differs only in passing 0.1F instead of 0.2F as the
     * first fire value.
     */
    public static void villagerUNA(LivingEntity ghoul, IActionData cap, int ticks, ServerLevel level) {
        CompoundTag tag = ghoul.getPersistentData();
        if(!TokyoGhoulUtils.hasDefenceEffect(ghoul)) {
            for(int j = 0; j < 3; j++) {
                if (tag.m_128403_("shooter_" + j)) {
                    UUID uuid = tag.m_128342_("shooter_" + j);
                    Entity entity = level.m_8791_(uuid);
                    if (entity instanceof KirishimaKaguneEntity shooter) {
                        KirishimaKaguneProjectile projectile = EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(level);
                        if (j == 1) projectile = EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_ORANGE.get().m_20615_(level);
                        shooter.fire(projectile, 0.1F, 3.6F, 1.2F);
                    }
                }
            }
            RCUtils.consumeRC(ghoul);
        }
    }

    /**
     * Matches kirishimaTSA except for 0.1F in place of 0.2F as the first fire value.
     */
    public static void villagerUSA(LivingEntity ghoul, IActionData cap, int ticks, ServerLevel level) {
        CompoundTag tag = ghoul.getPersistentData();
        if(!TokyoGhoulUtils.hasDefenceEffect(ghoul)) {
            for(int j = 0; j < 6; j++) {
                if (tag.m_128403_("shooter_" + j)) {
                    UUID uuid = tag.m_128342_("shooter_" + j);
                    Entity entity = level.m_8791_(uuid);
                    if (entity instanceof KirishimaKaguneEntity shooter) {
                        KirishimaKaguneProjectile projectile = EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(level);
                        if (j == 1 || j == 4)
                            projectile = EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_ORANGE.get().m_20615_(level);
                        shooter.fire(projectile, 0.1F, 3.6F, 24f, 3, 0);
                    }
                }
            }
            RCUtils.consumeRC(ghoul);
        }
    }
}
