/*
 * Investigator mob effect that, on the server side of each m_6742_ call, scales six attribute
 * modifiers by the entity's investigator level through dynamicModify and removes them in m_6386_.
 * It builds the same UUID strings from index as GhoulEffect, so instances of the two with equal
 * index act on the same modifiers. There is no RC ratio, state branch, equipment step or timed
 * health step.
 */
package com.github.draleren.effect;

import com.github.draleren.capability.inv.InvestigatorCapability;
import com.github.draleren.capability.rc.RCCapability;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.jetbrains.annotations.NotNull;

import static net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION;
import static net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.MULTIPLY_TOTAL;

public class InvestigatorEffect extends MobEffect {
    /**
     * Stored and returned by getHealMultiplier; no method here applies it.
     */
    private double healMultiplier = 1.0;
    /**
     * Inserted into every modifier UUID as in GhoulEffect; 0 to 102 keeps each inserted number
     * three digits.
     */
    private int index = 0;
    /**
     * Amounts at level 10, scaled linearly: level 4 gives 0.4 * 40 = +16 max_health.
     */
    double movementSpeed = 0.8;
    double maxHealth = 40;
    double armor = 10;
    double armorToughness = 6;
    double attackDamage = 6;
    double attackSpeed = 1;

    public double getHealMultiplier() {
        return healMultiplier;
    }

    /**
     * Sets every field, so the initializers above never survive construction.
     */
    public InvestigatorEffect(MobEffectCategory pCategory, int pColor, int index, double movementSpeed, double maxHealth, double armor, double armorToughness, double attackDamage, double attackSpeed, double healMultiplier) {
        super(pCategory, pColor);
        this.index = index;
        this.movementSpeed = movementSpeed;
        this.maxHealth = maxHealth;
        this.armor = armor;
        this.armorToughness = armorToughness;
        this.attackDamage = attackDamage;
        this.attackSpeed = attackSpeed;
        this.healMultiplier = healMultiplier;
    }

    @Override
    public void m_6742_(@NotNull LivingEntity entity, int pAmplifier) {
        super.m_6742_(entity, pAmplifier);
        // Everything below is skipped when m_9236_().f_46443_ is true.
        if (!entity.m_9236_().f_46443_) {
            entity.getCapability(InvestigatorCapability.INSTANCE).ifPresent(invData -> {
                // Dividing by 10.0 keeps fractions: level 3 gives 0.3.
                double levelAmp = invData.getLevel() / 10.0;
                // No RC value enters these amounts; the RC capability only has to be present for
                // them to be written.
                entity.getCapability(RCCapability.INSTANCE).ifPresent(rcData -> {
                    // movement_speed and attack_speed use MULTIPLY_TOTAL, the rest ADDITION; at
                    // level 10 with movementSpeed 0.8 total speed is multiplied by 1.8.
                    dynamicModify(entity.m_21051_(Attributes.f_22279_), "91AEAA56-376B-4498-935B-2F7F68070" + (636 + index), "movement_speed", levelAmp * movementSpeed, MULTIPLY_TOTAL);
                    dynamicModify(entity.m_21051_(Attributes.f_22276_), "5D6F0BA2-1186-46AC-B" + (897 + index) + "-C61C5CEE99CC", "max_health", levelAmp * maxHealth, ADDITION);
                    dynamicModify(entity.m_21051_(Attributes.f_22284_), "91AEAA56-376B-4498-935B-2F7F68070" + (536 + index), "armor", levelAmp * armor, ADDITION);
                    dynamicModify(entity.m_21051_(Attributes.f_22285_), "91AEAA56-376B-4498-935B-2F7F68070" + (436 + index), "armor_toughness", levelAmp * armorToughness, ADDITION);
                    // Keeps 0.3 when m_21205_().m_41619_() is false, against 0.2 in GhoulEffect:
                    // level 10, attackDamage 6 gives +6 or +1.8.
                    dynamicModify(entity.m_21051_(Attributes.f_22281_), (649 + index) + "D7064-6A60-4F59-8ABE-C2C23A6DD7A9", "attack_damage", levelAmp * attackDamage * (entity.m_21205_().m_41619_() ? 1 : 0.3), ADDITION);
                    dynamicModify(entity.m_21051_(Attributes.f_22283_), "AF8B6E3F-" + (333 + index) + "8-4C0A-AA36-5BA2BB9DBEF3", "attack_speed", levelAmp * attackSpeed, MULTIPLY_TOTAL);
                });
            });
        }
    }

    /**
     * Replaces the modifier by UUID only when missing or its amount differs exactly; a null
     * attribute is ignored.
     */
    private void dynamicModify(AttributeInstance attribute, String uuidString, String name, double value, AttributeModifier.Operation operation) {
        if (attribute != null) {
            UUID uuid = UUID.fromString(uuidString);
            AttributeModifier old = attribute.m_22111_(uuid);
            // Removing old first lets the new modifier take the same UUID.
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
     * True for every duration and amplifier, so m_6742_ is never held back by this check.
     */
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }

    /**
     * Removes the six modifiers by the UUIDs m_6742_ writes; as GhoulEffect uses identical
     * strings, this also strips modifiers a GhoulEffect with the same index placed.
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
        // Lowers health to the reduced cap once the max_health bonus is gone, e.g. a cap falling
        // from 36 to 20 takes 30 down to 20.
        if (entity.m_21223_() > entity.m_21233_()) {
            entity.m_21153_(entity.m_21233_());
        }
    }


}
