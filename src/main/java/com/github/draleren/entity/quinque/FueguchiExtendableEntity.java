/*
 * Builds and drives a chain of 23 Fueguchi fragments hanging from this entity. createTip spawns a
 * hidden handle linked to this entity, then each fragment linked to the one before, and records
 * their UUIDs. getKaguneList turns those UUIDs back into entities on the server, and every attack
 * path waits until the tip slot resolves. normalAttack arms the fragments and starts a 40-tick
 * sequence that m_8119_ plays by revealing fragments four steps per tick and then hiding them
 * again. UUIDs, damage values and attack progress go through the tag methods, so a running
 * sequence resumes after reload.
 */
package com.github.draleren.entity.quinque;

import com.github.draleren.init.EntityInit;
import com.github.draleren.util.FueguchiUtils;
import com.github.draleren.util.RCUtils;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class FueguchiExtendableEntity extends FueguchiEntity {
    public FueguchiExtendableEntity(EntityType<?> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }
    /**
     * Index kaguneSize - 1 (22) is the visible tip; whether that slot is filled gates saving the
     * UUID list, both attacks and the tick logic.
     */
    private final int kaguneSize = 23;
    private float normalDamage = 7.0f;
    private float normalKnockback = 0.15f;
    private float specialDamage = 16.0f;
    private float specialKnockback = 0.35f;

    /**
     * kaguneUUID is what gets saved; kagune is a cache rebuilt from it by getKaguneList and is
     * empty after loading.
     */
    UUID[] kaguneUUID = new UUID[kaguneSize];
    FueguchiEntity[] kagune = new FueguchiEntity[kaguneSize];

    private boolean normalAttacking = false;
    private boolean specialAttacking = false;
    /**
     * Step counter for the running attack: 0 to 140 while growing, then 0 to turningPoint + 1
     * while shrinking.
     */
    private int count = 0;
    private boolean shrinking = false;
    /**
     * Highest index hidden while shrinking; each shrink step hides turningPoint - count, so 19
     * down to 0.
     */
    private int turningPoint = 19;

    @Override
    protected void m_7380_(@NotNull CompoundTag tag) {
        super.m_7380_(tag);
        // The list is written only once the tip slot holds a UUID, which createTip fills last.
        if (this.kaguneUUID[kaguneSize - 1] != null) {
            ListTag list = new ListTag();
            for (UUID uuid : this.kaguneUUID) {
                CompoundTag u = new CompoundTag();
                u.m_128362_("UUID", uuid);
                list.add(u);
            }
            tag.m_128365_("KaguneUUID", list);
        }
        tag.m_128350_("NormalDamage", this.normalDamage);
        tag.m_128350_("NormalKnockback", this.normalKnockback);
        tag.m_128350_("SpecialDamage", this.specialDamage);
        tag.m_128350_("SpecialKnockback", this.specialKnockback);
        tag.m_128379_("NormalAttacking", this.normalAttacking);
        tag.m_128379_("SpecialAttacking", this.specialAttacking);
        tag.m_128405_("Count", this.count);
        tag.m_128379_("Shrinking", this.shrinking);
        tag.m_128405_("TurningPoint", this.turningPoint);
    }

    @Override
    protected void m_7378_(@NotNull CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("KaguneUUID")) {
            // Type 10 selects compound entries, the form the write side produces.
            ListTag list = tag.m_128437_("KaguneUUID", 10);
            for (int i = 0; i < this.kaguneSize; ++i) {
                CompoundTag u = list.m_128728_(i);
                // Only entries carrying a UUID overwrite a slot; the others keep what the slot
                // already held.
                if (u.m_128403_("UUID")) {
                    this.kaguneUUID[i] = u.m_128342_("UUID");
                }
            }
        }
        // Each value is read only when present, so a missing key leaves the field default, e.g.
        // normalDamage stays 7.
        if (tag.m_128441_("NormalDamage")) {
            this.normalDamage = tag.m_128457_("NormalDamage");
        }
        if (tag.m_128441_("NormalKnockback")) {
            this.normalKnockback = tag.m_128457_("NormalKnockback");
        }
        if (tag.m_128441_("SpecialDamage")) {
            this.specialDamage = tag.m_128457_("SpecialDamage");
        }
        if (tag.m_128441_("SpecialKnockback")) {
            this.specialKnockback = tag.m_128457_("SpecialKnockback");
        }
        if (tag.m_128441_("NormalAttacking")) {
            this.normalAttacking = tag.m_128471_("NormalAttacking");
        }
        if (tag.m_128441_("SpecialAttacking")) {
            this.specialAttacking = tag.m_128471_("SpecialAttacking");
        }
        if (tag.m_128441_("Count")) {
            this.count = tag.m_128451_("Count");
        }
        if (tag.m_128441_("Shrinking")) {
            this.shrinking = tag.m_128471_("Shrinking");
        }
        if (tag.m_128441_("TurningPoint")) {
            this.turningPoint = tag.m_128451_("TurningPoint");
        }
    }

    public float getNormalDamage() {
        return normalDamage;
    }

    public void setNormalDamage(float normalDamage) {
        this.normalDamage = normalDamage;
    }

    public float getNormalKnockback() {
        return normalKnockback;
    }

    public void setNormalKnockback(float normalKnockback) {
        this.normalKnockback = normalKnockback;
    }

    public boolean isSpecialAttacking() {
        return specialAttacking;
    }

    public void setSpecialAttacking(boolean specialAttacking) {
        this.specialAttacking = specialAttacking;
    }

    public float getSpecialDamage() {
        return specialDamage;
    }

    public void setSpecialDamage(float specialDamage) {
        this.specialDamage = specialDamage;
    }

    public float getSpecialKnockback() {
        return specialKnockback;
    }

    public void setSpecialKnockback(float specialKnockback) {
        this.specialKnockback = specialKnockback;
    }

    public boolean isNormalAttacking() {
        return normalAttacking;
    }

    public void setNormalAttacking(boolean normalAttacking) {
        this.normalAttacking = normalAttacking;
    }

    public void createTip() {
        LivingEntity owner = this.getOwner();
        // Nothing is spawned without an owner and a server level.
        if (owner == null || !(this.m_9236_() instanceof ServerLevel serverLevel)) return;

        FueguchiEntity previous = this;
        // The handle is chained to this entity, shrunk to scale 0, given attack attribute 0 and
        // the same 40-tick lifetime as the fragments.
        previous = FueguchiUtils.createFragment(EntityInit.FUEGUCHI_HANDLE_ENTITY.get().m_20615_(serverLevel), serverLevel, owner, this,
                0, 0, true, true, false);
        previous.setScale(0.0f);
        previous.setLifeTime(serverLevel.m_46467_() + 40);
        previous.setAttackAttribute(0);

        // Each fragment is chained to the entity returned for the step before. Slots 0 to 21 start
        // hidden at scale 0, and only the tip at index 22 shows, at 0.35.
        for (int i = 0; i < this.kaguneSize; i++) {
            FueguchiEntity quinqueFragment = EntityInit.FUEGUCHI_ENTITY.get().m_20615_(this.m_9236_());
            // A fragment that fails to create leaves its UUID slot unset, and the next fragment
            // chains to the last one created.
            if (quinqueFragment != null) {
                if (i >= this.kaguneSize - 1) {
                    quinqueFragment.m_6842_(false);
                    quinqueFragment.setScale(0.35F);
                }
                else {
                    quinqueFragment.m_6842_(true);
                    quinqueFragment.setScale(0.0f);
                }
                previous = FueguchiUtils.createFragment(quinqueFragment, serverLevel, owner, previous,
                        0.0F, 0.0F, true, true, false);
                previous.setLifeTime(serverLevel.m_46467_() + 40);
                // The stored UUID belongs to the entity createFragment returned, which is the one
                // getKaguneList later looks up.
                this.kaguneUUID[i] = previous.m_20148_();
            }
        }
    }

    public void normalAttack() {
        LivingEntity owner = this.getOwner();
        if (owner == null || this.m_9236_().f_46443_) return;
        // The chain is resolved lazily; if the tip is still missing, the attack is skipped and
        // nothing is consumed.
        if (this.kagune[kaguneSize - 1] == null || !this.kagune[kaguneSize - 1].isInitialized()) {
            this.getKaguneList();
        }

        if (this.kagune[kaguneSize - 1] != null && this.kagune[kaguneSize - 1].isInitialized()) {
            if (this.isNormalAttacking() || this.isSpecialAttacking()) {
                return;
            }
            this.normalAttacking = true;
            this.count = 0;
            // Body fragments get attack attribute 2 and the tip gets 1, all with the normal damage
            // and knockback. Every lifetime is pushed 40 ticks ahead to cover the sequence in
            // m_8119_.
            for (int i = 0; i < this.kaguneSize; i++) {
                if (i < this.kaguneSize - 1) {
                    this.kagune[i].setAttackAttribute(2);
                    this.kagune[i].setAttackDamage(this.normalDamage);
                    this.kagune[i].setKnockback(this.normalKnockback);
                }
                else {
                    this.kagune[i].setAttackAttribute(1);
                    this.kagune[i].setAttackDamage(this.normalDamage);
                    this.kagune[i].setKnockback(this.normalKnockback);
                }
                this.kagune[i].setLifeTime(this.m_9236_().m_46467_() + 40);
            }

            // RCUtils.consumeRC runs only when an attack actually starts.
            RCUtils.consumeRC(owner);
        }
    }

    public void specialAttack() {
        LivingEntity owner = this.getOwner();
        if (owner == null || this.m_9236_().f_46443_) return;
        if (this.kagune[kaguneSize - 1] == null || !this.kagune[kaguneSize - 1].isInitialized()) {
            this.getKaguneList();
        }

        if (this.kagune[kaguneSize - 1] != null && this.kagune[kaguneSize - 1].isInitialized()) {
            // Only sets the flag and resets count; unlike normalAttack it changes no fragment
            // values and calls no RCUtils.consumeRC.
            if (!this.isNormalAttacking() && !this.isSpecialAttacking()) {
                this.specialAttacking = true;
                this.count = 0;
            }
        }
    }

    @Override
    public void m_8119_() {
        // Attack steps run only when f_46443_ is false, and only after the chain has been
        // resolved.
        if (!this.m_9236_().f_46443_) {
            if (this.kagune[kaguneSize - 1] == null || !this.kagune[kaguneSize - 1].isInitialized()) {
                this.getKaguneList();
            }
            if (this.kagune[kaguneSize - 1] != null && this.kagune[kaguneSize - 1].isInitialized()) {
                if (this.normalAttacking && !this.specialAttacking) {
                    // Advances up to four fragments per tick
                    int prev_count = this.count;
                    // The loop also stops when a phase change resets count to 0, since prev_count
                    // <= count then fails, or when the attack flag is cleared; e.g. count 5 runs
                    // steps 5 to 8 and leaves count at 9.
                    while (this.count < prev_count + 4 && prev_count <= this.count && this.normalAttacking) {
                        if (!this.shrinking) {
                            // Growth reveals fragment count while count is below 23 and the tip is
                            // not in a wall. count rises either way, so the phase length stays
                            // fixed. Every third fragment (count 2, 5, 8, ...) gets
                            // setDelay(true).
                            if (this.count < this.kaguneSize && !this.isInWallIncludingSlice(this.kagune[kaguneSize - 1])) {
                                this.kagune[this.count].setScale(0.35f);
                                this.kagune[this.count].m_6083_();
                                this.kagune[this.count].m_6842_(false);
                                if ((this.count + 1) % 3 == 0) this.kagune[this.count].setDelay(true);
                            }
                        }
                        else {
                            // Shrinking hides fragments from turningPoint down to 0 and clears
                            // their delay; indices above turningPoint are not hidden here.
                            this.kagune[this.turningPoint - this.count].setScale(0.0f);
                            this.kagune[this.turningPoint - this.count].m_6083_();
                            this.kagune[this.turningPoint - this.count].setDelay(false);
                            this.kagune[this.turningPoint - this.count].m_6842_(true);
                        }
                        this.count++;

                        // 140 steps at four per tick end growth after 35 ticks. The tip and the
                        // two fragments before it switch to attack attribute 2 for the shrink.
                        if (!this.shrinking && this.count >= 20 * 7) {
                            this.shrinking = true;
                            this.turningPoint = 19;
                            this.count = 0;
                            for (int i = this.turningPoint + 1; i < this.kaguneSize; i++) {
                                this.kagune[i].setAttackAttribute(2);
                            }
                        }
                        else if (this.shrinking && this.count >= this.turningPoint + 1) {
                            this.shrinking = false;
                            this.count = 0;
                            this.setNormalAttacking(false);
                            for (int i = 0; i < this.kaguneSize; i++) {
                                this.kagune[i].setAttackAttribute(0);
                                this.kagune[i].setAttackDamage(0f);
                                this.kagune[i].setKnockback(0f);
                            }
                        }
                    }
                }
                else if (this.specialAttacking && !this.normalAttacking) {

                }
            }
        }
        // The parent m_8119_ runs last, so the lifetime removal check comes after this tick's
        // attack step.
        super.m_8119_();
    }

    /**
     * Fills the kagune cache from kaguneUUID; callers test the tip slot afterwards to learn
     * whether the whole chain was found.
     */
    private void getKaguneList() {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            for (int i = 0; i < kaguneSize; i++) {
                // Slots where m_8791_ yields no FueguchiEntity keep their previous value. A slot
                // still empty ends the lookup, so the tip is filled only once all the others are.
                Entity entity = serverLevel.m_8791_(this.kaguneUUID[i]);
                if (entity instanceof FueguchiEntity k) {
                    this.kagune[i] = k;
                } else if (this.kagune[i] == null) {
                    return;
                }
            }
        }
    }
}
