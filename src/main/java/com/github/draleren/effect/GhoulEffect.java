/*
 * Ghoul mob effect that, on the server side of each m_6742_ call, reads the entity's ghoul level,
 * state and RC fill, snaps the fill to tenths with adjustRatio, and writes six attribute modifiers
 * through dynamicModify with amounts set by the state. While ACTIVE it also calls m_41622_ on a
 * chest or legs item. At a tick spacing stretched by low level and low RC it runs a health step
 * that spends RC through RCUtils. m_6386_ rebuilds the same index-based UUIDs to remove those
 * modifiers, so the strings in both methods must stay identical.
 */
package com.github.draleren.effect;

import com.github.draleren.capability.ghoul.GhoulCapability;
import com.github.draleren.capability.ghoul.GhoulState;
import com.github.draleren.capability.ghoul.IGhoulData;
import com.github.draleren.capability.rc.RCCapability;
import com.github.draleren.util.RCUtils;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.NotNull;

import static net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION;
import static net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.MULTIPLY_TOTAL;

public class GhoulEffect extends MobEffect {
    /**
     * Read only to pick the slot in m_6742_ (3 selects LEGS, anything else CHEST) and by
     * getRcType.
     */
    private int rcType = 255;
    /**
     * Returned by getMaxRC only; the ratio in m_6742_ divides by the capability's getMaxRC, not
     * this field.
     */
    private int maxRc = 2000;
    /**
     * Added to fixed three-digit bases inside every modifier UUID, so instances with different
     * index values keep separate modifiers; 0 to 102 keeps each sum three digits (897 + index is
     * the tightest). Example: index 2 ends the movement_speed UUID in ...68070638.
     */
    private int index = 0;
    /**
     * Amounts at levelAmp 1.0 and full ratio; each is scaled by both, so level 5 at ratio 0.6
     * gives 0.5 * 0.6 * 0.8 = 0.24 for movementSpeed.
     */
    double movementSpeed = 0.8;
    double maxHealth = 40;
    double armor = 10;
    double armorToughness = 6;
    double attackDamage = 6;
    double attackSpeed = 1;
    int healInterval = 20;

    /**
     * Sets every field, so the initializers above never survive construction.
     */
    public GhoulEffect(MobEffectCategory pCategory, int pColor, int index, int rcType, double movementSpeed, double maxHealth, double armor, double armorToughness, double attackDamage, double attackSpeed, int healInterval, int maxRc) {
        super(pCategory, pColor);
        this.rcType = rcType;
        this.maxRc = maxRc;
        this.index = index;
        this.movementSpeed = movementSpeed;
        this.maxHealth = maxHealth;
        this.armor = armor;
        this.armorToughness = armorToughness;
        this.attackDamage = attackDamage;
        this.attackSpeed = attackSpeed;
        this.healInterval = healInterval;
    }

    @Override
    public void m_6742_(@NotNull LivingEntity entity, int pAmplifier) {
        super.m_6742_(entity, pAmplifier);
        // Nothing below runs when m_9236_().f_46443_ is true, so only the other side changes
        // attributes or RC.
        if (!entity.m_9236_().f_46443_) {
            // Falls back to INACTIVE without the capability. The capability block below then skips
            // everything, so the fallback only keeps the ACTIVE branch from running.
            GhoulState state = entity.getCapability(GhoulCapability.INSTANCE)
                    .map(IGhoulData::getCurrentState)
                    .orElse(GhoulState.INACTIVE);
            if (state == GhoulState.ACTIVE) {
                // Called with 1 on every m_6742_ call while ACTIVE, before any modifier work, with
                // m_21166_ on the same slot as the callback.
                if (rcType != 3) {
                    entity.m_6844_(EquipmentSlot.CHEST).m_41622_(1, entity,
                            e -> e.m_21166_(EquipmentSlot.CHEST));
                } else {
                    entity.m_6844_(EquipmentSlot.LEGS).m_41622_(1, entity,
                            e -> e.m_21166_(EquipmentSlot.LEGS));
                }
            }
            entity.getCapability(GhoulCapability.INSTANCE).ifPresent(ghoulData -> {
                // Dividing by 10.0 keeps the fraction: level 7 gives 0.7, not 0.
                double levelAmp = ghoulData.getLevel() / 10.0;

                entity.getCapability(RCCapability.INSTANCE).ifPresent(rcData -> {
                    int rc = rcData.getRC();
                    int maxRC = rcData.getMaxRC();
                    // A max of 0 or less gives 0.0, which adjustRatio lifts to 0.1, so RC alone
                    // never zeroes the bonuses. Example: 550 of 1000 gives 0.55, adjusted to 0.6.
                    double ratio = (maxRC > 0) ? ((double) rc / maxRC) : 0.0;
                    ratio = adjustRatio(ratio);
                    // Keeps zero-amount modifiers on movement_speed, attack_damage and
                    // attack_speed instead of removing them, which leaves those at base. Example
                    // at level 10, ratio 0.6, maxHealth 40: max_health +24.
                    if (state == GhoulState.DISGUISE) {
                        dynamicModify(entity.m_21051_(Attributes.f_22279_), "91AEAA56-376B-4498-935B-2F7F68070" + (636 + index), "movement_speed", 0, MULTIPLY_TOTAL);
                        dynamicModify(entity.m_21051_(Attributes.f_22276_), "5D6F0BA2-1186-46AC-B" + (897 + index) + "-C61C5CEE99CC", "max_health", ratio * levelAmp * maxHealth, ADDITION);
                        dynamicModify(entity.m_21051_(Attributes.f_22284_), "91AEAA56-376B-4498-935B-2F7F68070" + (536 + index), "armor", ratio * levelAmp * armor, ADDITION);
                        dynamicModify(entity.m_21051_(Attributes.f_22285_), "91AEAA56-376B-4498-935B-2F7F68070" + (436 + index), "armor_toughness", ratio * levelAmp * armorToughness, ADDITION);
                        dynamicModify(entity.m_21051_(Attributes.f_22281_), (649 + index) + "D7064-6A60-4F59-8ABE-C2C23A6DD7A9", "attack_damage", 0, ADDITION);
                        dynamicModify(entity.m_21051_(Attributes.f_22283_), "AF8B6E3F-" + (333 + index) + "8-4C0A-AA36-5BA2BB9DBEF3", "attack_speed", 0, MULTIPLY_TOTAL);
                    } else if (state == GhoulState.ACTIVE) {
                        dynamicModify(entity.m_21051_(Attributes.f_22279_), "91AEAA56-376B-4498-935B-2F7F68070" + (636 + index), "movement_speed", ratio * levelAmp * movementSpeed, MULTIPLY_TOTAL);
                        // max_health ignores ratio here and in INACTIVE, so only DISGUISE ties it
                        // to RC.
                        dynamicModify(entity.m_21051_(Attributes.f_22276_), "5D6F0BA2-1186-46AC-B" + (897 + index) + "-C61C5CEE99CC", "max_health", levelAmp * maxHealth, ADDITION);
                        dynamicModify(entity.m_21051_(Attributes.f_22284_), "91AEAA56-376B-4498-935B-2F7F68070" + (536 + index), "armor", ratio * levelAmp * armor, ADDITION);
                        dynamicModify(entity.m_21051_(Attributes.f_22285_), "91AEAA56-376B-4498-935B-2F7F68070" + (436 + index), "armor_toughness", ratio * levelAmp * armorToughness, ADDITION);
                        // Cut to 0.2 when m_21205_().m_41619_() is false: level 10, ratio 1.0,
                        // attackDamage 6 gives +6 or +1.2.
                        dynamicModify(entity.m_21051_(Attributes.f_22281_), (649 + index) + "D7064-6A60-4F59-8ABE-C2C23A6DD7A9", "attack_damage", ratio * levelAmp * attackDamage * (entity.m_21205_().m_41619_() ? 1 : 0.2), ADDITION);
                        dynamicModify(entity.m_21051_(Attributes.f_22283_), "AF8B6E3F-" + (333 + index) + "8-4C0A-AA36-5BA2BB9DBEF3", "attack_speed", ratio * levelAmp * attackSpeed, MULTIPLY_TOTAL);
                    } else if (state == GhoulState.INACTIVE) {
                        // Scales movement_speed, armor, armor_toughness and attack_speed by 0.7;
                        // armor at level 10, ratio 0.6, armor 10 comes to 4.2.
                        double amp = 0.7;
                        dynamicModify(entity.m_21051_(Attributes.f_22279_), "91AEAA56-376B-4498-935B-2F7F68070" + (636 + index), "movement_speed", ratio * levelAmp * movementSpeed * amp, MULTIPLY_TOTAL);
                        dynamicModify(entity.m_21051_(Attributes.f_22276_), "5D6F0BA2-1186-46AC-B" + (897 + index) + "-C61C5CEE99CC", "max_health", levelAmp * maxHealth, ADDITION);
                        dynamicModify(entity.m_21051_(Attributes.f_22284_), "91AEAA56-376B-4498-935B-2F7F68070" + (536 + index), "armor", ratio * levelAmp * armor * amp, ADDITION);
                        dynamicModify(entity.m_21051_(Attributes.f_22285_), "91AEAA56-376B-4498-935B-2F7F68070" + (436 + index), "armor_toughness", ratio * levelAmp * armorToughness * amp, ADDITION);
                        dynamicModify(entity.m_21051_(Attributes.f_22281_), (649 + index) + "D7064-6A60-4F59-8ABE-C2C23A6DD7A9", "attack_damage", ratio * levelAmp * attackDamage * (entity.m_21205_().m_41619_() ? 1 : 0.2), ADDITION);
                        dynamicModify(entity.m_21051_(Attributes.f_22283_), "AF8B6E3F-" + (333 + index) + "8-4C0A-AA36-5BA2BB9DBEF3", "attack_speed", ratio * levelAmp * attackSpeed * amp, MULTIPLY_TOTAL);
                    }
                    // Lower level and lower RC stretch the interval between heals
                    double penaltyAmplifier = (2.0 - levelAmp) * (1.0 + 2.0 * (1.0 - ratio));
                    // A state outside the three branches leaves modifiers as they are but still
                    // reaches here. Example: level 5, ratio 0.3 gives 1.5 * 2.4 = 3.6, and 20 *
                    // 3.6 / 2 = 36 ticks of f_19797_. The truncated divisor must stay at least 1,
                    // so healInterval * penaltyAmplifier must be 2 or more.
                    if (entity.f_19797_ % (int) (healInterval * penaltyAmplifier / 2) == 0
                            && entity.m_21223_() < entity.m_21233_()) {
                        // Players need m_36324_().m_38702_() above 14 for m_5634_, paired with
                        // m_36399_(1.0f); other entities skip that check.
                        if (entity instanceof Player player) {
                            if (player.m_36324_().m_38702_() > 14) {
                                player.m_5634_(1.0f);
                                player.m_36399_(1.0f);
                            }
                        } else {
                            entity.m_5634_(1.0f);
                        }
                        // Runs whenever the interval and health checks pass, including for a
                        // player stopped by the >14 check.
                        RCUtils.consumeRC(entity, 10);
                    }
                });
            });
        }
    }

    // Rounds the ratio up to the next tenth, with 0.1 as the lowest value
    private double adjustRatio(double ratio) {
        // Bounds are exclusive: 0.5 stays 0.5 while 0.51 becomes 0.6; above 1.0 gives 1.0, zero or
        // negative gives 0.1.
        if (ratio > 0.9) {
            ratio = 1.0;
        } else if (ratio > 0.8) {
            ratio = 0.9;
        } else if (ratio > 0.7) {
            ratio = 0.8;
        } else if (ratio > 0.6) {
            ratio = 0.7;
        } else if (ratio > 0.5) {
            ratio = 0.6;
        } else if (ratio > 0.4) {
            ratio = 0.5;
        } else if (ratio > 0.3) {
            ratio = 0.4;
        } else if (ratio > 0.2) {
            ratio = 0.3;
        } else if (ratio > 0.1) {
            ratio = 0.2;
        } else {
            ratio = 0.1;
        }
        return ratio;
    }

    /**
     * Finds the modifier by UUID and replaces it only when missing or when its amount differs, so
     * unchanged ticks leave the attribute alone; a null attribute is skipped.
     */
    private void dynamicModify(AttributeInstance attribute, String uuidString, String name, double value, AttributeModifier.Operation operation) {
        if (attribute != null) {
            UUID uuid = UUID.fromString(uuidString);
            AttributeModifier old = attribute.m_22111_(uuid);
            // Exact != comparison, so any change re-creates the modifier; old is removed first so
            // the new one can reuse its UUID.
            if (old == null || old.m_22218_() != value) {
                if (old != null) {
                    attribute.m_22130_(old);
                }
                AttributeModifier modifier = new AttributeModifier(uuid, name, value, operation);
                attribute.m_22125_(modifier);
            }
        }
    }

    /**
     * True for any duration and amplifier, so m_6742_ is never held back by this check.
     */
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }

    /**
     * Removes each of the six modifiers m_6742_ writes, by the same strings and index; attributes
     * the entity lacks are skipped.
     */
    @Override
    public void m_6386_(@NotNull LivingEntity entity, @NotNull AttributeMap attributes, int amplifier) {
        super.m_6386_(entity, attributes, amplifier);
        UUID uuid = UUID.fromString("91AEAA56-376B-4498-935B-2F7F68070" + (636 + index));
        AttributeInstance attribute = entity.m_21051_(Attributes.f_22279_);
        if (attribute != null) {
            AttributeModifier old = attribute.m_22111_(uuid);
            if (old != null) {
                attribute.m_22130_(old);
            }
        }
        uuid = UUID.fromString("5D6F0BA2-1186-46AC-B" + (897 + index) + "-C61C5CEE99CC");
        attribute = entity.m_21051_(Attributes.f_22276_);
        if (attribute != null) {
            AttributeModifier old = attribute.m_22111_(uuid);
            if (old != null) {
                attribute.m_22130_(old);
            }
        }
        uuid = UUID.fromString("91AEAA56-376B-4498-935B-2F7F68070" + (536 + index));
        attribute = entity.m_21051_(Attributes.f_22284_);
        if (attribute != null) {
            AttributeModifier old = attribute.m_22111_(uuid);
            if (old != null) {
                attribute.m_22130_(old);
            }
        }
        uuid = UUID.fromString("91AEAA56-376B-4498-935B-2F7F68070" + (436 + index));
        attribute = entity.m_21051_(Attributes.f_22285_);
        if (attribute != null) {
            AttributeModifier old = attribute.m_22111_(uuid);
            if (old != null) {
                attribute.m_22130_(old);
            }
        }
        uuid = UUID.fromString((649 + index) + "D7064-6A60-4F59-8ABE-C2C23A6DD7A9");
        attribute = entity.m_21051_(Attributes.f_22281_);
        if (attribute != null) {
            AttributeModifier old = attribute.m_22111_(uuid);
            if (old != null) {
                attribute.m_22130_(old);
            }
        }
        uuid = UUID.fromString("AF8B6E3F-" + (333 + index) + "8-4C0A-AA36-5BA2BB9DBEF3");
        attribute = entity.m_21051_(Attributes.f_22283_);
        if (attribute != null) {
            AttributeModifier old = attribute.m_22111_(uuid);
            if (old != null) {
                attribute.m_22130_(old);
            }
        }
        // Without the max_health bonus the cap can fall below m_21223_, so health is lowered to
        // it: a cap dropping from 60 to 20 takes 50 down to 20.
        if (entity.m_21223_() > entity.m_21233_()) {
            entity.m_21153_(entity.m_21233_());
        }
    }

    public int getRcType() {
        return rcType;
    }

    public int getMaxRC() {
        return maxRc;
    }

}
