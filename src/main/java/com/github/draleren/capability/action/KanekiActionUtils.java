/*
 * Drives kagune attacks for a ghoul on a ServerLevel, looking up ExtendableKanekiKaguneEntity and
 * KanekiKaguneEntity instances by UUIDs stored in the ghoul's persistent data under
 * "extendable_i", "tentacle_i_j" and "center_tentacle_j". The NA methods act on every even tick
 * and start normalAttack on the first idle extendable. The SA methods act only when ticks is 10,
 * may set the ghoul's motion, and start specialAttack on every idle extendable. After triggering
 * certain slots, each method forces the sign of the linked tentacles' yaw: negative for normal
 * attacks, positive for special ones. kaneki4NA and kaneki4SA cover slots 0 to 3; the others cover
 * 0 to 2.
 */
package com.github.draleren.capability.action;

import com.github.draleren.entity.kagune.ExtendableKanekiKaguneEntity;
import com.github.draleren.entity.kagune.KanekiKaguneEntity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class KanekiActionUtils {
    public static void kaneki4NA(LivingEntity ghoul, IActionData cap, int ticks, ServerLevel level) {
        // Only even ticks act: ticks 0, 2 and 4 continue, while 1 and 3 return at once, so at most
        // one extendable starts a normal attack every two ticks.
        if (ticks % 2 != 0) {
            return;
        }
        CompoundTag tag = ghoul.getPersistentData();
        boolean success = false;
        // Stops after the first slot that starts an attack. A slot is passed over when its key
        // fails m_128403_, when its UUID resolves to no ExtendableKanekiKaguneEntity, or when it
        // is already attacking. For example, if slot 0 is mid-attack and slot 1 is idle, slot 1
        // attacks and slots 2 and 3 are not examined.
        for (int i = 0; !success && i < 4; i++) {
            if (!tag.m_128403_("extendable_" + i)) {
                continue;
            }

            UUID uuid = tag.m_128342_("extendable_" + i);
            Entity entity = level.m_8791_(uuid);
            if (!(entity instanceof ExtendableKanekiKaguneEntity extendable)) {
                continue;
            }
            if (extendable.isNormalAttacking() || extendable.isSpecialAttacking()) {
                continue;
            }
            extendable.normalAttack();
            // Only slots 1 and 3 have tentacle chains, up to six each, stored under
            // "tentacle_i_j".
            if (i == 1 || i == 3) {
                for (int j = 0; j < 6; j++) {
                    if (!tag.m_128403_("tentacle_" + i + "_" + j)) {
                        continue;
                    }
                    UUID tentacle_uuid = tag.m_128342_("tentacle_" + i + "_" + j);
                    Entity tentacle = level.m_8791_(tentacle_uuid);
                    if (!(tentacle instanceof KanekiKaguneEntity kagune)) {
                        continue;
                    }
                    // Forces yaw negative whatever its sign: 30 and -30 both become -30.
                    kagune.setYaw(-Math.abs(kagune.getYaw()));
                    // Pitch is set to 0.1 here, and to 0.033 in kaneki4SA.
                    kagune.setPitch(0.1f);
                }
            }
            success = true;
        }
    }

    public static void kaneki4SA(LivingEntity ghoul, IActionData cap, int ticks, ServerLevel level) {
        // Acts only on tick 10. If the ghoul passes m_20096_, its motion becomes the m_20154_
        // vector scaled by m_82490_(2.7), with the y component zeroed.
        if (ticks == 10) {
            if (ghoul.m_20096_()) {
                Vec3 lookVec = ghoul.m_20154_().m_82490_(2.7);
                ghoul.m_20256_(new Vec3(lookVec.f_82479_, 0, lookVec.f_82481_));
                ghoul.f_19864_ = true;
            }
        } else {
            return;
        }

        // f_19864_ is set on tick 10 whether or not the motion branch ran.
        ghoul.f_19864_ = true;
        CompoundTag tag = ghoul.getPersistentData();

        // There is no success flag here, so every present, idle extendable starts a special attack
        // on the same tick.
        for (int i = 0; i < 4; i++) {
            if (!tag.m_128403_("extendable_" + i)) {
                continue;
            }

            UUID uuid = tag.m_128342_("extendable_" + i);
            Entity entity = level.m_8791_(uuid);
            if (!(entity instanceof ExtendableKanekiKaguneEntity extendable)) {
                continue;
            }
            if (extendable.isSpecialAttacking() || extendable.isNormalAttacking()) {
                continue;
            }
            extendable.specialAttack();
            if (i == 1 || i == 3) {
                for (int j = 0; j < 6; j++) {
                    if (!tag.m_128403_("tentacle_" + i + "_" + j)) {
                        continue;
                    }
                    UUID tentacle_uuid = tag.m_128342_("tentacle_" + i + "_" + j);
                    Entity tentacle = level.m_8791_(tentacle_uuid);
                    if (!(tentacle instanceof KanekiKaguneEntity kagune)) {
                        continue;
                    }
                    // Forces yaw positive, the mirror of the normal attack: -30 becomes 30.
                    kagune.setYaw(Math.abs(kagune.getYaw()));
                    kagune.setPitch(0.033f);
                }
            }
        }
    }

    /**
     * Same even-tick, first-idle-slot scheme as kaneki4NA, over slots 0 to 2.
     */
    public static void kaneki3NA(LivingEntity ghoul, IActionData cap, int ticks, ServerLevel level) {
        if (ticks % 2 != 0) {
            return;
        }
        CompoundTag tag = ghoul.getPersistentData();
        boolean success = false;
        for (int i = 0; !success && i < 3; i++) {
            if (!tag.m_128403_("extendable_" + i)) {
                continue;
            }

            UUID uuid = tag.m_128342_("extendable_" + i);
            Entity entity = level.m_8791_(uuid);
            if (!(entity instanceof ExtendableKanekiKaguneEntity extendable)) {
                continue;
            }
            if (extendable.isNormalAttacking() || extendable.isSpecialAttacking()) {
                continue;
            }
            extendable.normalAttack();
            // Only slot 1 turns the "center_tentacle_j" chain; this variant sets no pitch.
            if (i == 1) {
                for (int j = 0; j < 6; j++) {
                    if (!tag.m_128403_("center_tentacle_" + j)) {
                        continue;
                    }
                    UUID tentacle_uuid = tag.m_128342_("center_tentacle_" + j);
                    Entity tentacle = level.m_8791_(tentacle_uuid);
                    if (!(tentacle instanceof KanekiKaguneEntity kagune)) {
                        continue;
                    }
                    kagune.setYaw(-Math.abs(kagune.getYaw()));
                }
            }
            success = true;
        }
    }

    /**
     * Same tick-10 dash and all-idle special attack as kaneki4SA, over slots 0 to 2, setting
     * f_19864_ once after the motion branch.
     */
    public static void kaneki3SA(LivingEntity ghoul, IActionData cap, int ticks, ServerLevel level) {
        if (ticks == 10) {
            if (ghoul.m_20096_()) {
                Vec3 lookVec = ghoul.m_20154_().m_82490_(2.7);
                ghoul.m_20256_(new Vec3(lookVec.f_82479_, 0, lookVec.f_82481_));
            }
        } else {
            return;
        }

        ghoul.f_19864_ = true;
        CompoundTag tag = ghoul.getPersistentData();

        for (int i = 0; i < 3; i++) {
            if (!tag.m_128403_("extendable_" + i)) {
                continue;
            }

            UUID uuid = tag.m_128342_("extendable_" + i);
            Entity entity = level.m_8791_(uuid);
            if (!(entity instanceof ExtendableKanekiKaguneEntity extendable)) {
                continue;
            }
            if (extendable.isSpecialAttacking() || extendable.isNormalAttacking()) {
                continue;
            }
            extendable.specialAttack();
            if (i == 1) {
                for (int j = 0; j < 6; j++) {
                    if (!tag.m_128403_("center_tentacle_" + j)) {
                        continue;
                    }
                    UUID tentacle_uuid = tag.m_128342_("center_tentacle_" + j);
                    Entity tentacle = level.m_8791_(tentacle_uuid);
                    if (!(tentacle instanceof KanekiKaguneEntity kagune)) {
                        continue;
                    }
                    kagune.setYaw(Math.abs(kagune.getYaw()));
                }
            }
        }
    }

    /**
     * Same steps as kaneki3NA: even ticks, slots 0 to 2, the first idle slot attacks, and slot 1
     * turns the center tentacles negative.
     */
    public static void villagerRNA(LivingEntity ghoul, IActionData cap, int ticks, ServerLevel level) {
        if (ticks % 2 != 0) {
            return;
        }
        CompoundTag tag = ghoul.getPersistentData();
        boolean success = false;
        for (int i = 0; !success && i < 3; i++) {
            if (!tag.m_128403_("extendable_" + i)) {
                continue;
            }

            UUID uuid = tag.m_128342_("extendable_" + i);
            Entity entity = level.m_8791_(uuid);
            if (!(entity instanceof ExtendableKanekiKaguneEntity extendable)) {
                continue;
            }
            if (extendable.isNormalAttacking() || extendable.isSpecialAttacking()) {
                continue;
            }
            extendable.normalAttack();
            if (i == 1) {
                for (int j = 0; j < 6; j++) {
                    if (!tag.m_128403_("center_tentacle_" + j)) {
                        continue;
                    }
                    UUID tentacle_uuid = tag.m_128342_("center_tentacle_" + j);
                    Entity tentacle = level.m_8791_(tentacle_uuid);
                    if (!(tentacle instanceof KanekiKaguneEntity kagune)) {
                        continue;
                    }
                    kagune.setYaw(-Math.abs(kagune.getYaw()));
                }
            }
            success = true;
        }
    }

    /**
     * Same tick-10 dash and special attack over slots 0 to 2 as kaneki3SA, except that f_19864_ is
     * not set here.
     */
    public static void villagerRSA(LivingEntity ghoul, IActionData cap, int ticks, ServerLevel level) {
        if (ticks == 10) {
            if (ghoul.m_20096_()) {
                Vec3 lookVec = ghoul.m_20154_().m_82490_(2.7);
                ghoul.m_20256_(new Vec3(lookVec.f_82479_, 0, lookVec.f_82481_));
            }
        } else {
            return;
        }
        CompoundTag tag = ghoul.getPersistentData();
        for (int i = 0; i < 3; i++) {
            if (!tag.m_128403_("extendable_" + i)) {
                continue;
            }

            UUID uuid = tag.m_128342_("extendable_" + i);
            Entity entity = level.m_8791_(uuid);
            if (!(entity instanceof ExtendableKanekiKaguneEntity extendable)) {
                continue;
            }
            if (extendable.isSpecialAttacking() || extendable.isNormalAttacking()) {
                continue;
            }
            extendable.specialAttack();
            if (i == 1) {
                for (int j = 0; j < 6; j++) {
                    if (!tag.m_128403_("center_tentacle_" + j)) {
                        continue;
                    }
                    UUID tentacle_uuid = tag.m_128342_("center_tentacle_" + j);
                    Entity tentacle = level.m_8791_(tentacle_uuid);
                    if (!(tentacle instanceof KanekiKaguneEntity kagune)) {
                        continue;
                    }
                    // The sign is forced positive, as in kaneki3SA.
                    kagune.setYaw(Math.abs(kagune.getYaw()));
                }
            }
        }
    }
}
