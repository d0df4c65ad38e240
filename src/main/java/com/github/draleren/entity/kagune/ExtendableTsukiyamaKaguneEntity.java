/*
 * Manages a twelve-fragment chain and a four-piece sword spawned around this entity, stored as
 * UUIDs for saving and resolved lazily to entities by getKaguneList. createTip spawns both sets
 * once, and changeMode swaps between them. normalAttack works only in chain mode and specialAttack
 * only in sword mode; each only sets flags, count and fragment damage, while m_8119_ runs the
 * step-by-step animation and ends it. changeMode, both attacks, cancel and m_8119_ act only when
 * m_9236_().f_46443_ is false and only once slot 11 of the chain is resolved and initialized,
 * calling getKaguneList first if it is not. The persistent-data value Grace links the sword swings
 * into a combo.
 */
package com.github.draleren.entity.kagune;

import com.github.draleren.init.EntityInit;
import com.github.draleren.util.RCUtils;
import com.github.draleren.util.TokyoGhoulUtils;
import com.github.draleren.util.TsukiyamaKaguneUtils;
import com.mojang.logging.LogUtils;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class ExtendableTsukiyamaKaguneEntity extends TsukiyamaKaguneEntity {
    public ExtendableTsukiyamaKaguneEntity(EntityType<?> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Chain length: createTip fills slots 0 to 9 with the L type, slot 10 with M and slot 11 with
     * S; slot 11 is also the one every caller checks to know whether the chain has been resolved.
     */
    private final int kaguneSize = 12;
    /**
     * Sword pieces, ordered as the comment below gives; createTip links them handle first, each to
     * the one before.
     */
    private final int swordKaguneSize = 4;

    /**
     * The UUIDs are what gets saved; the entity arrays beside them start empty after loading and
     * are filled by getKaguneList.
     */
    private UUID[] kaguneUUID = new UUID[kaguneSize];
    private TsukiyamaKaguneEntity[] kagune = new TsukiyamaKaguneEntity[kaguneSize];

    //3 - кончик, 2 - середина; 1 - основание; 0 - рукоять;
    private UUID[] swordKaguneUUID = new UUID[swordKaguneSize];
    private TsukiyamaKaguneEntity[] swordKagune = new TsukiyamaKaguneEntity[swordKaguneSize];

    private boolean normalAttacking = false;
    /**
     * Step counter shared by both attacks and reset to 0 whenever one starts or ends. While the
     * chain extends it is the slot to grow next, while it shrinks the slot is turningPoint minus
     * count, and in a sword attack it is the swing step from 0 to 5.
     */
    private int count = 0;

    private float normalDamage = 7;
    private float normalKnockback = 0.1f;

    private boolean specialAttacking = false;

    private float specialDamage = 7;
    private float specialKnockback = 0.2f;

    private boolean shrinking = false;
    /**
     * Highest slot grown in the last extension, set by m_8119_ when shrinking starts; the shrink
     * runs from this slot down to 0.
     */
    private int turningPoint = 8;
    private boolean swordMode = false;

    //Combo: 0..3 - удары на земле по очереди; -1 - удар в воздухе
    private int combo = 0;

    /**
     * Each UUID list is written only when its last slot is set, which createTip does last; the
     * scalar fields are always written under their own keys.
     */
    @Override
    protected void m_7380_(@NotNull CompoundTag pCompound) {
        super.m_7380_(pCompound);
        if(kaguneUUID[kaguneSize - 1] != null){
            ListTag listnbt = new ListTag();
            for(UUID uuid : kaguneUUID) {
                CompoundTag compoundNBT = new CompoundTag();
                compoundNBT.m_128362_("UUID", uuid);
                listnbt.add(compoundNBT);
            }
            pCompound.m_128365_("KaguneUUID", listnbt);
        }
        if(swordKaguneUUID[swordKaguneSize - 1] != null){
            ListTag listnbt = new ListTag();
            for(UUID uuid : swordKaguneUUID) {
                CompoundTag compoundNBT = new CompoundTag();
                compoundNBT.m_128362_("UUID", uuid);
                listnbt.add(compoundNBT);
            }
            pCompound.m_128365_("SwordKaguneUUID", listnbt);
        }
        pCompound.m_128350_("NormalDamage", normalDamage);
        pCompound.m_128350_("NormalKnockback", normalKnockback);
        pCompound.m_128350_("SpecialDamage", specialDamage);
        pCompound.m_128350_("SpecialKnockback", specialKnockback);
        pCompound.m_128379_("NormalAttacking", normalAttacking);
        pCompound.m_128379_("SpecialAttacking", specialAttacking);
        pCompound.m_128405_("Count", count);
        pCompound.m_128379_("Shrinking", shrinking);
        pCompound.m_128405_("TurningPoint", turningPoint);
        pCompound.m_128379_("SwordMode", swordMode);
        pCompound.m_128405_("Combo", combo);
    }

    /**
     * Every key is optional: a missing one keeps the field's current value, so a tag without it
     * loads with the defaults declared above.
     */
    @Override
    protected void m_7378_(@NotNull CompoundTag pCompound) {
        super.m_7378_(pCompound);
        if (pCompound.m_128441_("KaguneUUID")) {
            // 10 - compound tag type
            ListTag listnbt = pCompound.m_128437_("KaguneUUID", 10);
            // Reads a fixed twelve entries by index, whatever the list's length; an entry failing
            // the m_128403_ check leaves that slot unchanged.
            for (int i = 0; i < kaguneSize; i++) {
                CompoundTag compoundNBT = listnbt.m_128728_(i);
                if (compoundNBT.m_128403_("UUID")) {
                    kaguneUUID[i] = compoundNBT.m_128342_("UUID");
                }
            }
        }
        if (pCompound.m_128441_("SwordKaguneUUID")) {
            ListTag listnbt = pCompound.m_128437_("SwordKaguneUUID", 10);
            for (int i = 0; i < swordKaguneSize; i++) {
                CompoundTag compoundNBT = listnbt.m_128728_(i);
                if (compoundNBT.m_128403_("UUID")) {
                    swordKaguneUUID[i] = compoundNBT.m_128342_("UUID");
                }
            }
        }
        if (pCompound.m_128441_("NormalDamage")) {
            normalDamage = pCompound.m_128457_("NormalDamage");
        }
        if (pCompound.m_128441_("NormalKnockback")) {
            normalKnockback = pCompound.m_128457_("NormalKnockback");
        }
        if (pCompound.m_128441_("SpecialDamage")) {
            specialDamage = pCompound.m_128457_("SpecialDamage");
        }
        if (pCompound.m_128441_("SpecialKnockback")) {
            specialKnockback = pCompound.m_128457_("SpecialKnockback");
        }
        if (pCompound.m_128441_("NormalAttacking")) {
            normalAttacking = pCompound.m_128471_("NormalAttacking");
        }
        if (pCompound.m_128441_("SpecialAttacking")) {
            specialAttacking = pCompound.m_128471_("SpecialAttacking");
        }
        if (pCompound.m_128441_("Count")) {
            count = pCompound.m_128451_("Count");
        }
        if (pCompound.m_128441_("Shrinking")) {
            shrinking = pCompound.m_128471_("Shrinking");
        }
        if (pCompound.m_128441_("TurningPoint")) {
            turningPoint = pCompound.m_128451_("TurningPoint");
        }
        if (pCompound.m_128441_("SwordMode")) {
            swordMode = pCompound.m_128471_("SwordMode");
        }
        if (pCompound.m_128441_("Combo")) {
            combo = pCompound.m_128451_("Combo");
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

    public boolean isSwordMode(){
        return swordMode;
    }

    public void setSwordMode(boolean swordMode) {
        this.swordMode = swordMode;
    }

    /**
     * Does nothing unless there is an owner and m_9236_() is a ServerLevel. createFragment links
     * each new fragment to the one before it, starting from this entity, so the chain and the
     * sword each form a parent-to-child line. A null fragment leaves its UUID slot null, and the
     * next fragment links to the last one made.
     */
    public void createTip(){
        if(getOwner() != null && m_9236_() instanceof ServerLevel level){
            TsukiyamaKaguneEntity previous = this;
            for(int i = 0; i < kaguneSize; ++i){
                // Each pass makes an L fragment, which is replaced by an M one for slot 10 and an
                // S one for slot 11.
                TsukiyamaKaguneEntity kaguneFragment = EntityInit.TSUKIYAMA_KAGUNE_L_ENTITY.get().m_20615_(level);
                if(i == kaguneSize-2){
                    kaguneFragment = EntityInit.TSUKIYAMA_KAGUNE_M_ENTITY.get().m_20615_(level);
                }
                if(i == kaguneSize-1){
                    kaguneFragment = EntityInit.TSUKIYAMA_KAGUNE_S_ENTITY.get().m_20615_(level);
                }
                if(kaguneFragment != null){
                    // Slots 0 to 9 start at scale 0 with m_6842_(true); normalAttack and m_8119_
                    // later grow and shrink them one at a time.
                    if(i < kaguneSize-2){
                        kaguneFragment.m_6842_(true);
                        kaguneFragment.setScale(0);
                    }
                    previous = TsukiyamaKaguneUtils.createFragment(kaguneFragment, level, getOwner(), previous, 0, 0,true, true, false);
                    kaguneUUID[i] = previous.m_20148_();
                }
            }

            // The handle uses the overload without a fragment argument and links to this entity,
            // not to the chain's end, so the sword grows from the same root.
            previous = TsukiyamaKaguneUtils.createFragment(level, getOwner(), this, 0, 0,true, true, false);
            previous.m_6842_(true);
            swordKaguneUUID[0] = previous.m_20148_();

            previous = TsukiyamaKaguneUtils.createFragment(EntityInit.TSUKIYAMA_KAGUNE_SWORD_BASE_ENTITY.get().m_20615_(level), level, getOwner(), previous, 0, 0,true, true, false);
            previous.m_6842_(true);
            swordKaguneUUID[1] = previous.m_20148_();

            previous = TsukiyamaKaguneUtils.createFragment(EntityInit.TSUKIYAMA_KAGUNE_SWORD_MIDDLE_ENTITY.get().m_20615_(level), level, getOwner(), previous, 0, 0,true, true, false);
            previous.m_6842_(true);
            swordKaguneUUID[2] = previous.m_20148_();

            previous = TsukiyamaKaguneUtils.createFragment(EntityInit.TSUKIYAMA_KAGUNE_SWORD_TIP_ENTITY.get().m_20615_(level), level, getOwner(), previous, 0, 0,true, true, false);
            previous.m_6842_(true);
            swordKaguneUUID[3] = previous.m_20148_();
        }
    }

    /**
     * Swaps the m_6842_ flag between chain slots 10 and 11 and the four sword pieces, then flips
     * swordMode. createTip leaves the sword pieces at true, so starting in chain mode the first
     * call sets the chain end to true and the sword to false. The sword array is used without null
     * checks because getKaguneList clears slot 11 whenever a sword slot stays unresolved, so
     * passing the slot 11 check means all four are set. Attacks in progress are not stopped.
     */
    public void changeMode(){
        if(!m_9236_().f_46443_){
            if(kagune[kaguneSize-1] == null || !kagune[kaguneSize-1].isInitialized()){
                getKaguneList();
            }
            if(kagune[kaguneSize-1] != null && kagune[kaguneSize-1].isInitialized()){
                if(swordMode){
                    kagune[kaguneSize - 2].m_6842_(false);
                    kagune[kaguneSize - 1].m_6842_(false);
                    for(int i = 0; i < swordKaguneSize; ++i){
                        swordKagune[i].m_6842_(true);
                    }
                }
                else {
                    kagune[kaguneSize - 2].m_6842_(true);
                    kagune[kaguneSize - 1].m_6842_(true);
                    for(int i = 0; i < swordKaguneSize; ++i){
                        swordKagune[i].m_6842_(false);
                    }
                }
                swordMode = !swordMode;
            }
        }
    }

    /**
     * In sword mode this adds 90 while no attack runs and 20 while isRunning() holds. For example,
     * running while idle gives base plus 110, running mid-attack gives base plus 20, and outside
     * sword mode the base value is returned alone.
     */
    @Override
    public float m_146908_() {
        return super.m_146908_() + (swordMode && !normalAttacking && !specialAttacking ? 90 : 0) + (swordMode && isRunning() ? 20 : 0);
    }

    @Override
    public float m_146909_() {
        return super.m_146909_() + (swordMode && !normalAttacking && !specialAttacking ? 30 : 0);
    }

    /**
     * Chain attack, refused in sword mode or during a special attack. A call while one already
     * runs resets count to 0 without clearing shrinking, so an ongoing shrink starts over from
     * turningPoint.
     */
    public void normalAttack(){
        LivingEntity owner = getOwner();
        if (owner != null && !m_9236_().f_46443_) {
            if(kagune[kaguneSize-1] == null || !kagune[kaguneSize - 1].isInitialized()){
                getKaguneList();
            }
            if(kagune[kaguneSize-1] != null && kagune[kaguneSize - 1].isInitialized()) {
                if (swordMode || specialAttacking) {
                    return;
                }
                normalAttacking = true;
                count = 0;

                for (int i = 0; i < kaguneSize; ++i) {
                    // Slots 0 to 8 get attack attribute 2 and slots 9 to 11 get 1 while extending;
                    // m_8119_ raises 9 to 11 to 2 once shrinking starts.
                    kagune[i].setAttackAttribute(i < 9 ? 2 : 1);
                    kagune[i].setAttackDamage(normalDamage);
                    kagune[i].setKnockback(normalKnockback);
                }
                // Charged only here, when the attack starts: the returns above skip this cost.
                RCUtils.consumeRC(owner, 15);
            }
        }
    }

    /**
     * Sword attack, refused outside sword mode or during a normal attack; each accepted call
     * restarts count at 0 and passes 15 to RCUtils.consumeRC.
     */
    public void specialAttack(){
        LivingEntity owner = getOwner();
        if (owner != null && !m_9236_().f_46443_) {
            if(kagune[kaguneSize-1] == null || !kagune[kaguneSize - 1].isInitialized()){
                getKaguneList();
            }
            if(kagune[kaguneSize-1] != null && kagune[kaguneSize - 1].isInitialized()) {
                if (!swordMode || normalAttacking) {
                    return;
                }
                specialAttacking = true;
                count = 0;
                // When combo is not already -1 and the owner's m_20096_() is false, combo becomes
                // -1. Otherwise, if m_46467_() has not passed the stored Grace value, combo
                // advances modulo 4, so both 3 and -1 go to 0. After Grace it stays as m_8119_
                // last left it.
                if(combo != -1 && getOwner() != null && !getOwner().m_20096_()){
                    combo = -1;
                }
                else if(m_9236_().m_46467_() <= getPersistentData().m_128454_("Grace")){
                    combo = (combo + 1) % 4;
                }

                LogUtils.getLogger().debug("Combo: " + combo);
                // Base values for all four sword pieces; combo cases -1, 0 and 3 in m_8119_ raise
                // damage or knockback by 1.5x during the swing.
                for(int i = 0; i < swordKaguneSize; ++i){
                    swordKagune[i].setAttackAttribute(1);
                    swordKagune[i].setAttackDamage(specialDamage);
                    swordKagune[i].setKnockback(specialKnockback);
                }
                RCUtils.consumeRC(owner, 15);
            }
        }
    }

    /**
     * Stops both attacks at once and sets this entity's scale to 0.25 and Grace to 0, so the next
     * m_8119_ resets combo and the parent's extra angles. swordMode is left as it is. Unlike the
     * other methods, it null-checks each slot.
     */
    public void cancel(){
        if(!m_9236_().f_46443_){
            if(kagune[kaguneSize-1] == null || !kagune[kaguneSize-1].isInitialized()){
                getKaguneList();
            }
            if(kagune[kaguneSize-1] != null && kagune[kaguneSize-1].isInitialized()) {
                shrinking = false;
                count = 0;
                normalAttacking = false;
                specialAttacking = false;
                setScale(0.25f);
                getPersistentData().m_128356_("Grace", 0);

                for (int i = 0; i < kaguneSize; ++i) {
                    if(kagune[i] != null) {
                        kagune[i].setAttackAttribute(0);
                        kagune[i].setAttackDamage(0);
                        kagune[i].setKnockback(0);
                    }
                }
                // Only slots 0 to 8 return to scale 0 with m_6842_(true); slots 9 to 11 keep their
                // current scale and flag.
                for(int i = 0; i < kaguneSize - 3; ++i){
                    if(kagune[i] != null) {
                        kagune[i].setScale(0);
                        kagune[i].m_6842_(true);
                    }
                }
                for(int i = 0; i < swordKaguneSize; ++i){
                    if(swordKagune[i] != null) {
                        swordKagune[i].setAttackAttribute(0);
                        swordKagune[i].setAttackDamage(0);
                        swordKagune[i].setKnockback(0);
                    }
                }
            }
        }
    }

    /**
     * Runs the logic only when m_9236_().f_46443_ is false, while super.m_8119_() is called last
     * in every case. Once the chain is resolved, the parent, when it is a TsukiyamaKaguneEntity,
     * is set to scale 0.325 on every call.
     */
    @Override
    public void m_8119_(){
        if(!m_9236_().f_46443_){
            getOwner();
            Entity parent = getParent();
            if(kagune[kaguneSize-1] == null || !kagune[kaguneSize-1].isInitialized()){
                getKaguneList();
            }
            if(kagune[kaguneSize-1] != null && kagune[kaguneSize-1].isInitialized()) {
                if(parent instanceof TsukiyamaKaguneEntity kagune){
                    kagune.setScale(0.325f);
                }
                // Trace with no obstruction: calls with count 0 to 8 grow slots 0 to 8 to 0.5,
                // count then reaches 9, so turningPoint becomes 8 and shrinking starts. Shrink
                // calls set slots 8 down to 0 to scale 0 and end once count reaches 9. If the
                // chain end hits a wall after slot 3 grows, turningPoint is 3 and only slots 3 to
                // 0 shrink.
                if (normalAttacking && !specialAttacking) {
                    if (!shrinking) {
                        kagune[count].setScale(0.5f);
                        kagune[count].m_6083_();
                        kagune[count].m_6842_(false);
                    } else {
                        kagune[turningPoint - count].setScale(0);
                        kagune[turningPoint - count].m_6083_();
                        kagune[turningPoint - count].setDelay(false);
                        kagune[turningPoint - count].m_6842_(true);
                    }

                    count++;

                    // The stop test checks slot 11, the chain end, after each step; on stopping,
                    // slots 9 to 11 switch to attack attribute 2 for the shrink.
                    if (!shrinking && (count >= 9 || isInWallIncludingSlice(kagune[kaguneSize-1]) || TokyoGhoulUtils.isOnKagune(kagune[kaguneSize-1]))) {
                        shrinking = true;
                        turningPoint = count - 1;
                        count = 0;
                        for (int i = 9; i < kaguneSize; ++i) {
                            kagune[i].setAttackAttribute(2);
                        }
                    } else if (shrinking && count >= turningPoint + 1) {
                        shrinking = false;
                        count = 0;
                        normalAttacking = false;
                        for (int i = 0; i < kaguneSize; ++i) {
                            kagune[i].setAttackAttribute(0);
                            kagune[i].setAttackDamage(0);
                            kagune[i].setKnockback(0);
                        }
                    }
                } else if (specialAttacking && !normalAttacking && parent instanceof TsukiyamaKaguneEntity kagune) {
                    setScale(0.75f);
                    // Per-step angles on the parent, with count from 0 to 5: case -1 sweeps X from
                    // -60 to 60 in steps of 24; cases 1 and 2 sweep Y from 50 to -50 and from -50
                    // to 50 in steps of 20 while X goes from -30 to 30; case 3 sweeps Y from 90 to
                    // -90 in steps of 36. Case 0 changes scale instead of angles.
                    switch(combo){
                        case -1 -> {
                            kagune.setAdditionalXAngle(-60 + 24 * count);
                            kagune.setAdditionalYAngle(0);

                            for(int i = 0; i < swordKaguneSize; ++i){
                                swordKagune[i].setAttackAttribute(1);
                                // The 1.5x damage set here stays on the sword pieces until the
                                // swing ends and clears it.
                                swordKagune[i].setAttackDamage(specialDamage * 1.5f);
                            }
                        }
                        case 0 -> {
                            // Overrides the 0.75 set above and grows by 0.6 per tick, from 0 at
                            // counts 0 and 1 to 2.4 at count 5. Knockback is 1.5x.
                            setScale(Math.max(0, 0.6f*count - 0.6f));
                            for(int i = 0; i < swordKaguneSize; ++i){
                                swordKagune[i].setKnockback(specialKnockback * 1.5f);
                            }
                        }
                        case 1 -> {
                            kagune.setAdditionalYAngle(50 - 20 * count);
                            kagune.setAdditionalXAngle(-30 + 12 * count);
                        }
                        case 2 -> {
                            kagune.setAdditionalYAngle(-50 + 20 * count);
                            kagune.setAdditionalXAngle(-30 + 12 * count);
                        }
                        case 3 -> {
                            kagune.setAdditionalYAngle(90 - 36 * count);
                            kagune.setAdditionalXAngle(0);

                            for(int i = 0; i < swordKaguneSize; ++i){
                                swordKagune[i].setAttackAttribute(1);
                                swordKagune[i].setAttackDamage(specialDamage * 1.5f);
                                swordKagune[i].setKnockback(specialKnockback * 1.5f);
                            }
                        }
                    }
                    count++;
                    if (count > 5) {
                        specialAttacking = false;
                        count = 0;
                        setScale(0.25f);
                        for (int i = 0; i < swordKaguneSize; ++i) {
                            swordKagune[i].setAttackAttribute(0);
                            swordKagune[i].setAttackDamage(0);
                            swordKagune[i].setKnockback(0);
                        }
                        // Opens a window of 12 in m_46467_() units: a specialAttack call before it
                        // closes advances combo, and the reset below waits until it has passed.
                        getPersistentData().m_128356_("Grace", m_9236_().m_46467_() + 12);
                    }
                }

                // Also runs during normal attacks and when idle; once the window has passed, combo
                // returns to 0 and the parent's extra angles are zeroed, undoing the last swing's
                // pose.
                if(!specialAttacking && m_9236_().m_46467_() >= getPersistentData().m_128454_("Grace")){
                    combo = 0;
                    if(parent instanceof TsukiyamaKaguneEntity kagune){
                        kagune.setAdditionalYAngle(0);
                        kagune.setAdditionalXAngle(0);
                    }
                }
            }
        }
        super.m_8119_();
    }

    /**
     * Resolves stored UUIDs through m_8791_ on the ServerLevel. Callers test only slot 11 and
     * retry on their next call, so a partly resolved chain stays inactive until every fragment is
     * found.
     */
    private void getKaguneList(){
        if(m_9236_() instanceof ServerLevel level){
            for(int i = 0; i < kaguneSize; ++i) {
                Entity entity = level.m_8791_(kaguneUUID[i]);
                // A failed lookup or a different entity type leaves the slot as it was. A slot
                // still empty ends the lookup, and a sword slot still empty clears the last chain
                // slot, so that slot is filled only once all the others are.
                if (entity instanceof TsukiyamaKaguneEntity k) {
                    kagune[i] = k;
                } else if (kagune[i] == null) {
                    return;
                }
            }
            for(int i = 0; i < swordKaguneSize; ++i){
                Entity entity = level.m_8791_(swordKaguneUUID[i]);
                if(entity instanceof TsukiyamaKaguneEntity k){
                    swordKagune[i] = k;
                } else if(swordKagune[i] == null){
                    kagune[kaguneSize - 1] = null;
                }
            }
        }
    }
}
