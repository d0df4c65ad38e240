/*
 * Drives a chain of 23 tentacle segments linked behind this entity and animates it into two
 * attacks, a few segments per server tick. createTip spawns the segments and records their UUIDs,
 * and the save and load methods persist them; getKaguneList later resolves those UUIDs into the
 * kagune array, and the attack methods and the tick both wait until the last slot is resolved and
 * initialized. normalAttack or specialAttack gives the segments damage, knockback and an attack
 * mode, takes RC from the owner and sets a flag. The tick then extends segments one at a time
 * until a limit or a wall, records the turning point, and retracts them in reverse before
 * resetting every segment. Neither start method runs while either flag is set, and both attacks
 * share count, shrinking and turningPoint.
 */
package com.github.draleren.entity.kagune;

import com.github.draleren.init.EntityInit;
import com.github.draleren.util.KanekiKaguneUtils;
import com.github.draleren.util.RCUtils;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

/**
 * 23個のKanekiKaguneEntityを繋げたサンドワームのようなものを作成し、疑似的に攻撃を行う
 */
public class ExtendableKanekiKaguneEntity extends KanekiKaguneEntity {
    /**
     * Yaw per segment index during the special extension, as a fraction of PI, so index 7 gives
     * PI/4; the five leading zeros keep the base straight, and its 12 entries match the extension
     * limit of 12 in the tick.
     */
    private static final float[] specialYaw = {0, 0, 0, 0, 0,
            (float) 1/6, (float) 1/6, (float) 1/4, (float) 1/3, (float) 1/3, (float) 2/3, (float) 5/6};
    /**
     * Indices 0 to 19 are the extendable body, and 20 to 22 form the always-visible tip.
     */
    private final int kaguneSize = 23;
    private float normalDamage = 8;
    private float normalKnockback = 0.05f;
    private float specialDamage = 16;
    private float specialKnockback = 0.35f;
    /**
     * Persisted identities of the segments, filled by createTip and restored on load; the kagune
     * array holds the live references resolved from them.
     */
    UUID[] kaguneUUID = new UUID[kaguneSize];
    KanekiKaguneEntity[] kagune = new KanekiKaguneEntity[kaguneSize];
    /**
     * At most one of these two flags is set by the start methods, and each is cleared by the tick
     * once its retraction finishes.
     */
    private boolean normalAttacking = false;
    private boolean specialAttacking = false;
    /**
     * Index of the next segment to extend or retract in the current phase; it is reset to 0 at
     * every phase change.
     */
    private int count = 0;
    private boolean shrinking = false;
    /**
     * Last index reached while extending, recorded when retraction starts; retraction walks from
     * here back to 0.
     */
    private int turningPoint = 19;

    /**
     * Writes the segment UUIDs and the attack state into the tag under the keys that m_7378_ reads
     * back.
     */
    @Override
    protected void m_7380_(@NotNull CompoundTag tag) {
        super.m_7380_(tag);
        if (kaguneUUID[kaguneSize-1] != null) {  // 最後の触手が生成されていれば、全て生成済みなはず
            ListTag list = new ListTag();
            // Entries are written in index order, so loading can put each UUID back in its slot by
            // position.
            for (UUID uuid : kaguneUUID) {
                CompoundTag uuidTag = new CompoundTag();
                uuidTag.m_128362_("UUID", uuid);
                list.add(uuidTag);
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
            ListTag list = tag.m_128437_("KaguneUUID", 10);  // CompoundTagのリストはタグ10を使う
            // Exactly kaguneSize entries are read by position, matching the order in which they
            // were written.
            for (int i = 0; i < kaguneSize; i++) {
                CompoundTag uuidTag = list.m_128728_(i);  // リストのi番目を取り出す
                if (uuidTag.m_128403_("UUID")) {
                    this.kaguneUUID[i] = uuidTag.m_128342_("UUID");  // i番目のuuidを取り出す
                }
            }
        }
        // Each field is overwritten only when its key exists, so a tag without it keeps the
        // field's default.
        if (tag.m_128441_("NormalDamage")) this.normalDamage = tag.m_128457_("NormalDamage");
        if (tag.m_128441_("NormalKnockback")) this.normalKnockback = tag.m_128457_("NormalKnockback");
        if (tag.m_128441_("SpecialDamage")) this.specialDamage = tag.m_128457_("SpecialDamage");
        if (tag.m_128441_("SpecialKnockback")) this.specialKnockback = tag.m_128457_("SpecialKnockback");
        if (tag.m_128441_("NormalAttacking")) this.normalAttacking = tag.m_128471_("NormalAttacking");
        if (tag.m_128441_("SpecialAttacking")) this.specialAttacking = tag.m_128471_("SpecialAttacking");
        if (tag.m_128441_("Count")) this.count = tag.m_128451_("Count");
        if (tag.m_128441_("Shrinking")) this.shrinking = tag.m_128471_("Shrinking");
        if (tag.m_128441_("TurningPoint")) this.turningPoint = tag.m_128451_("TurningPoint");
    }

    public float getNormalDamage() {
        return this.normalDamage;
    }

    public void setNormalDamage(float normalDamage) {
        this.normalDamage = normalDamage;
    }

    public float getNormalKnockback() {
        return this.normalKnockback;
    }

    public void setNormalKnockback(float normalKnockback) {
        this.normalKnockback = normalKnockback;
    }

    public boolean isSpecialAttacking() {
        return this.specialAttacking;
    }

    public void setSpecialAttacking(boolean specialAttacking) {
        this.specialAttacking = specialAttacking;
    }

    public float getSpecialDamage() {
        return this.specialDamage;
    }

    public void setSpecialDamage(float specialDamage) {
        this.specialDamage = specialDamage;
    }

    public float getSpecialKnockback() {
        return this.specialKnockback;
    }

    public void setSpecialKnockback(float specialKnockback) {
        this.specialKnockback = specialKnockback;
    }

    public boolean isNormalAttacking() {
        return this.normalAttacking;
    }

    public void setNormalAttacking(boolean normalAttacking) {
        this.normalAttacking = normalAttacking;
    }

    public ExtendableKanekiKaguneEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Does nothing unless an owner is set and this runs on a ServerLevel; each new segment is
     * linked to the one before it, the first one to this entity.
     */
    public void createTip() {
        if (this.getOwner() != null && m_9236_() instanceof ServerLevel serverLevel) {
            KanekiKaguneEntity previous = this;
            for (int i = 0; i < kaguneSize; i++) {
                KanekiKaguneEntity kaguneFragment = EntityInit.KANEKI_KAGUNE_L_ENTITY.get().m_20615_(m_9236_());
                if (i == 21) kaguneFragment = EntityInit.KANEKI_KAGUNE_M_ENTITY.get().m_20615_(m_9236_());
                else if (i == 22) kaguneFragment = EntityInit.KANEKI_KAGUNE_S_ENTITY.get().m_20615_(m_9236_());

                if (kaguneFragment != null) {
                    // Segments 0 to 19 start hidden at scale 0 and are shown only while an attack
                    // extends them, while 20 to 22 are shown at 0.25 from the start.
                    if (i < 20) {
                        kaguneFragment.setScale(0);
                        kaguneFragment.m_6842_(true);
                    }
                    else {
                        kaguneFragment.m_6842_(false);
                        kaguneFragment.setScale(0.25f);
                    }

                    // 新しく作ったやつをprevious扱いにする(チェーンみたいなことをする)
                    previous = KanekiKaguneUtils.createFragment(kaguneFragment, serverLevel, this.getOwner(), previous, 0, 0, true, true, false);
                    previous.setRunVariables(false, 0, true, true, true,
                            (float)Math.PI, 0f);
                    // Only the UUID is recorded here; the kagune array is filled later by
                    // getKaguneList.
                    kaguneUUID[i] = previous.m_20148_();
                }
            }
        }
    }

    // 通常攻撃はすべての触手の属性を変えて攻撃に参加させる
    public void normalAttack() {
        // Runs only on the server and only with an owner; if the segments are not resolved yet it
        // returns without starting.
        LivingEntity owner = this.getOwner();  // カゲネの所有者を取得
        if (owner != null && !m_9236_().f_46443_) {
            // 触手が初期化済みか確認し、未取得ならgetKaguneListで取得する
            if (this.kagune[kaguneSize-1] == null || !this.kagune[kaguneSize-1].isInitialized()) getKaguneList();
            if (this.kagune[kaguneSize-1] != null && this.kagune[kaguneSize-1].isInitialized()) {
                // A running attack blocks a new one, and no RC is taken in that case.
                if (this.normalAttacking || this.specialAttacking) return;
                this.normalAttacking = true;
                this.count = 0;  // countは次に使用するkaguneのindexに使われる変数なので、攻撃スタート時は0にする必要がある

                // 全ての触手を攻撃に参加させる
                for (int i = 0; i < kaguneSize; i++) {
                    // The body segments get WHEN_ACCELERATED while the tip segments 20 to 22 get
                    // ALWAYS.
                    if (i < 20) this.kagune[i].setAttackAttribute(AttackAttributes.WHEN_ACCELERATED);
                    else this.kagune[i].setAttackAttribute(AttackAttributes.ALWAYS);
                    this.kagune[i].setAttackDamage(this.normalDamage);
                    this.kagune[i].setKnockback(this.normalKnockback);
                }
                // RC is taken only once the attack has started; this attack costs 2, the special
                // attack 5.
                RCUtils.consumeRC(owner, 2);
            }
        }
    }

    // 特殊攻撃は触手の向きを変えながら伸ばして攻撃する
    public void specialAttack() {
        // Same guards and setup as normalAttack, but with the special damage and knockback and a
        // cost of 5 RC.
        LivingEntity owner = this.getOwner();  // カゲネの所有者を取得
        if (owner != null && !m_9236_().f_46443_) {
            // 触手が初期化済みか確認
            if (this.kagune[kaguneSize-1] == null || !this.kagune[kaguneSize-1].isInitialized()) getKaguneList();
            if (this.kagune[kaguneSize-1] != null && this.kagune[kaguneSize-1].isInitialized()) {
                if (this.specialAttacking || this.normalAttacking) return;
                this.specialAttacking = true;
                this.count = 0;  // countは次に使用するkaguneのindexに使われる変数なので、攻撃スタート時は0にする必要がある

                for (int i = 0; i < kaguneSize; i++) {
                    if (i < 20) this.kagune[i].setAttackAttribute(AttackAttributes.WHEN_ACCELERATED);
                    else this.kagune[i].setAttackAttribute(AttackAttributes.ALWAYS);
                    this.kagune[i].setAttackDamage(this.specialDamage);
                    this.kagune[i].setKnockback(this.specialKnockback);
                }

                RCUtils.consumeRC(owner, 5);
            }
        }
    }

    @Override
    public void m_8119_() {
        // Segment changes run only on the server; super.m_8119_ below runs on both sides after
        // them.
        if (!m_9236_().f_46443_) {
            // 触手が初期化済みか確認
            if (this.kagune[kaguneSize-1] == null || !this.kagune[kaguneSize-1].isInitialized()) getKaguneList();
            if (this.kagune[kaguneSize-1] != null && this.kagune[kaguneSize-1].isInitialized()) {

                // 通常攻撃時
                if (this.normalAttacking && !this.specialAttacking) {
                    int prev_count = this.count;
                    // At most 4 segments per tick, so a full 20-segment extension takes 5 ticks; a
                    // phase change drops count below prev_count, which ends this tick's loop
                    // unless prev_count was 0.
                    while (this.count < prev_count + 4 && prev_count <= this.count  && this.normalAttacking) {  // 1tickに最大4本まで伸縮させる
                        if (!this.shrinking) {  // 伸ばし
                            kagune[count].m_6842_(false);  // 表示する
                            kagune[count].m_6083_();  // 位置を追従させる
                            kagune[count].setScale(0.25f);  // scaleをここで変更

                            // Every fifth segment (indices 4, 9, 14 and 19) gets the delay flag,
                            // which retraction clears again.
                            if ((count+1) % 5 == 0) kagune[count].setDelay(true);
                            // 大型カゲネへの移行時に向きを合わせる
                            if (((count+1)%5 == 0) && getParent() != null && getParent() instanceof KanekiKaguneEntity parent) {
                                // Only these every-fifth segments get the extra angles, three
                                // times the parent's values, and retraction resets them to 0.
                                kagune[count].setAdditionalYAngle(-Mth.m_14205_(parent.getYaw())*3);
                                kagune[count].setAdditionalXAngle(parent.isUpward()? 1*3:-1*3);
                            }
                        }
                        else {  // 縮小
                            // Hides segments from the tip back toward the base while kagune[count]
                            // gets its extra angles cleared from the base. With turningPoint 19,
                            // count 0 hides 19 and count 19 hides 0.
                            kagune[turningPoint-count].setScale(0f);
                            kagune[turningPoint-count].m_6083_();  // 位置を追従させる
                            kagune[turningPoint-count].setDelay(false);
                            kagune[turningPoint-count].m_6842_(true);
                            // Clears the extra angles from the base upward while segments are
                            // hidden from the tip down.
                            kagune[count].setAdditionalXAngle(0);
                            kagune[count].setAdditionalYAngle(0);
                        }
                        count++;

                        // The wall check uses the last tip segment, so extension stops early; if
                        // it stops after count becomes 7, turningPoint is 6 and retraction hides 6
                        // down to 0.
                        if (!shrinking && (count >= 20 || isInWallIncludingSlice(kagune[kaguneSize-1]))) {  // 触手が20本に達したor壁に当たった
                            this.shrinking = true;
                            this.turningPoint = count-1;  // 折り返し位置を記録
                            this.count = 0;

                            // During retraction the tip segments switch from ALWAYS to
                            // WHEN_ACCELERATED.
                            for (int i = 20; i < kaguneSize; i++) {
                                kagune[i].setAttackAttribute(AttackAttributes.WHEN_ACCELERATED);
                            }
                        }
                        else if (shrinking && count >= turningPoint + 1) {  // 触手が完全に縮んだ
                            this.shrinking = false;
                            this.count = 0;
                            this.normalAttacking = false;

                            // Resets every segment to PEACEFUL with zero damage and knockback, so
                            // no hits happen until the next start.
                            for (int i = 0; i < kaguneSize; i++) {
                                this.kagune[i].setAttackAttribute(AttackAttributes.PEACEFUL);
                                this.kagune[i].setAttackDamage(0.0f);
                                this.kagune[i].setKnockback(0.0f);
                            }
                        }
                    }
                }
                // 特殊攻撃時
                else if (this.specialAttacking && !this.normalAttacking) {
                    int prev_count = this.count;
                    // At most 3 segments per tick, so the 12-segment limit is reached after 4
                    // ticks.
                    while (this.count < prev_count + 3 && prev_count <= this.count  && this.specialAttacking) {  // 1tickに最大3本まで伸縮させる
                        if (!this.shrinking) {  // 伸ばし
                            // Extension stops at count 12, so count stays within specialYaw's 12
                            // entries here.
                            kagune[count].setYaw((float)Math.PI * specialYaw[count]);
                            // 小型触手を他と向きを合わせて伸ばす
                            for (int i = 20; i < kaguneSize; i++) {
                                kagune[i].setYaw((float)Math.PI * specialYaw[count]);
                            }
                            kagune[count].setScale(0.25f);  // scaleをここで変更
                            kagune[count].m_6083_();
                            kagune[count].m_6842_(false);  // 表示する

                            // As in the normal attack, every fifth segment gets the delay flag; no
                            // extra angles are set here.
                            if ((count+1) % 5 == 0) kagune[count].setDelay(true);
                        }
                        else {  // 縮小
                            // 小型触手を他と向きを合わせて縮ます
                            for (int i = 20; i < kaguneSize; i++) {
                                // The tip follows the yaw of the segment just below the one being
                                // hidden; with turningPoint 11 and count 0 that is specialYaw[10],
                                // so 2PI/3, and 0 once count reaches turningPoint.
                                kagune[i].setYaw((float)Math.PI * ((count >= turningPoint) ? 0.0f:specialYaw[turningPoint-count-1]));
                            }

                            // A hidden segment gets yaw 0 back, so the next special attack starts
                            // from a straight chain.
                            kagune[turningPoint-count].setYaw(0);
                            kagune[turningPoint-count].setScale(0f);
                            kagune[turningPoint-count].m_6083_();
                            kagune[turningPoint-count].setDelay(false);
                            kagune[turningPoint-count].m_6842_(true);
                        }
                        this.count++;

                        // Same switch as in the normal attack, but the limit is 12 segments
                        // instead of 20.
                        if (!shrinking && (count >= 12 || isInWallIncludingSlice(kagune[kaguneSize-1]))) {
                            this.shrinking = true;
                            this.turningPoint = count-1;  // 折り返し位置を記録
                            this.count = 0;

                            for (int i = 20; i < kaguneSize; i++) {
                                kagune[i].setAttackAttribute(AttackAttributes.WHEN_ACCELERATED);
                            }
                        }
                        else if (shrinking && count >= turningPoint + 1) {  // 触手が完全に縮んだ
                            // Ends the special attack and resets every segment in the same way as
                            // the normal attack.
                            this.shrinking = false;
                            this.count = 0;
                            this.specialAttacking = false;

                            for (int i = 0; i < kaguneSize; i++) {
                                this.kagune[i].setAttackAttribute(AttackAttributes.PEACEFUL);
                                this.kagune[i].setAttackDamage(0.0f);
                                this.kagune[i].setKnockback(0.0f);
                            }
                        }
                    }
                }
            }

        }
        super.m_8119_();
    }

    // 保存したUUIDから触手エンティティを取得する
    private void getKaguneList() {
        // Slots whose entity is not found keep their old value, so the tick tries again while the
        // last slot is unresolved. A slot still empty ends the lookup, so the last slot is filled
        // only once all the others are.
        if (m_9236_() instanceof ServerLevel serverLevel) {
            for (int i = 0; i < kaguneSize; i++) {
                Entity entity = serverLevel.m_8791_(kaguneUUID[i]);
                if (entity instanceof KanekiKaguneEntity kaguneEntity) {
                    kagune[i] = kaguneEntity;
                } else if (kagune[i] == null) {
                    return;
                }
            }
        }
    }

}
