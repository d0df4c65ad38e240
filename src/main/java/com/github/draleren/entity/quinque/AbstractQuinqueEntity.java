/*
 * Attaches a synched entity to a parent, which is either a living entity or another entity of this
 * class, so chains of them can follow a holder. Each ride tick it places itself at an offset built
 * from the parent's look direction and its own synched settings. On the server, each tick it
 * discards itself once the owner or parent is gone or the owner no longer holds the matching item.
 * Otherwise it damages nearby living entities and records rotation and position samples that
 * children and the velocity check read one tick later. A single init call sets all settings and
 * marks the entity initialized; an entity left uninitialized removes itself within about a second.
 */
package com.github.draleren.entity.quinque;

import com.github.draleren.capability.inv.InvestigatorCapability;
import com.github.draleren.mixin.DamageSourcesInvoker;
import com.github.draleren.util.TokyoGhoulDamageTypes;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.Shapes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AbstractQuinqueEntity extends Entity {
    /**
     * Chooses the damage type in getDamageType: values 0 to 3 map to the four mod types, and the
     * default 0xff falls through to the vanilla fallback.
     */
    protected int rcType=0xff;

    protected float playerOffsetY=0;//プレイヤーの高さに対してこれを足す
    protected float playerScale=0f;//プレイヤーに対してこれを掛ける
    protected float playerSneakingScale=0f;//プレイヤが座っている時にplayerScaleから変化する数値
    /**
     * Used instead of the player offset and scale when a living parent is in either swimming
     * state; 0.25 is also subtracted from the height there.
     */
    protected float swimmingOffsetY=0;
    protected float swimmingScale=0;
    protected float maxSpeed=0.8f;//Attributeの２の状態で最大の威力になる速度
    protected float bendLimit=10;

    /**
     * Returning null makes hasCorItem false, so an initialized entity whose class keeps this
     * default is discarded on its next server tick.
     */
    protected Item getCorItem(){return null;}

    /**
     * True only when the owner resolves and holds this exact Item in the main hand or off hand;
     * the stack's count and data are ignored.
     */
    private boolean hasCorItem(){
        LivingEntity ow=getOwner();
        Item c=getCorItem();
        if(ow==null||c==null)return false;
        return (ow.m_21205_().m_41720_() ==c||ow.m_21206_().m_41720_() ==c);
    }
    public AbstractQuinqueEntity(EntityType<?> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }
    public ItemStack getItem(){
        return ItemStack.f_41583_;
    }
    /**
     * Defines each synched value with its default; readAdditionalSaveData keeps these defaults for
     * any key missing from the tag.
     */
    protected void m_8097_() {
        f_19804_.m_135372_(PARENT_UUID, Optional.empty());
        f_19804_.m_135372_(OWNER_UUID, Optional.empty());

        f_19804_.m_135372_(PARENT_ID,0);
        f_19804_.m_135372_(OWNER_ID,0);

        f_19804_.m_135372_(DELAY,false);
        f_19804_.m_135372_(SCALE,0f);

        f_19804_.m_135372_(IS_INITIALIZED,false);
        f_19804_.m_135372_(UPWARD,false);
        f_19804_.m_135372_(FORWARD,false);
        f_19804_.m_135372_(REVERSE,false);

        f_19804_.m_135372_(YAW,0f);
        f_19804_.m_135372_(PITCH,0f);
        f_19804_.m_135372_(ATTACK_ATTRIBUTE,0);
        f_19804_.m_135372_(ATTACK_DAMAGE,0f);
        f_19804_.m_135372_(KNOCKBACK,0f);
        f_19804_.m_135372_(ADD_X_ANGLE,0);
        f_19804_.m_135372_(ADD_Y_ANGLE,0);
    }

    /**
     * Saves every synched value plus invisibility; each UUID is written only when present, so an
     * unset UUID stays absent after reload.
     */
    protected void m_7380_(@NotNull CompoundTag tag) {
        f_19804_.m_135370_(PARENT_UUID).ifPresent(uuid -> tag.m_128362_("ParentUUID", uuid));
        f_19804_.m_135370_(OWNER_UUID).ifPresent(uuid -> tag.m_128362_("OwnerUUID", uuid));
        tag.m_128405_("ParentID", f_19804_.m_135370_(PARENT_ID));
        tag.m_128405_("OwnerID", f_19804_.m_135370_(OWNER_ID));

        tag.m_128379_("Delay", f_19804_.m_135370_(DELAY));
        tag.m_128350_("Scale", f_19804_.m_135370_(SCALE));

        tag.m_128379_("Upward", f_19804_.m_135370_(UPWARD));
        tag.m_128379_("Forward", f_19804_.m_135370_(FORWARD));
        tag.m_128379_("Reverse", f_19804_.m_135370_(REVERSE));

        tag.m_128350_("Yaw", f_19804_.m_135370_(YAW));
        tag.m_128350_("Pitch", f_19804_.m_135370_(PITCH));
        tag.m_128405_("AttackAttribute", f_19804_.m_135370_(ATTACK_ATTRIBUTE));
        tag.m_128350_("AttackDamage", f_19804_.m_135370_(ATTACK_DAMAGE));
        tag.m_128350_("Knockback", f_19804_.m_135370_(KNOCKBACK));

        tag.m_128379_("IsInvisible", this.m_20145_());

        tag.m_128379_("IsInitialized", f_19804_.m_135370_(IS_INITIALIZED));

        tag.m_128405_("AdditionalXAngle", f_19804_.m_135370_(ADD_X_ANGLE));
        tag.m_128405_("AdditionalYAngle", f_19804_.m_135370_(ADD_Y_ANGLE));
    }

    /**
     * Restores each value only when its key exists, so a partial tag leaves the rest at their
     * defaults.
     */
    protected void m_7378_(@NotNull CompoundTag tag) {
        if (tag.m_128403_("ParentUUID")) {
            f_19804_.m_135381_(PARENT_UUID, Optional.of(tag.m_128342_("ParentUUID")));
        }

        if (tag.m_128403_("OwnerUUID")) {
            f_19804_.m_135381_(OWNER_UUID, Optional.of(tag.m_128342_("OwnerUUID")));
        }
        if (tag.m_128441_("ParentID") ) {
            f_19804_.m_135381_(PARENT_ID,tag.m_128451_("ParentID"));
        }
        if (tag.m_128441_("OwnerID") ) {
            f_19804_.m_135381_(OWNER_ID,tag.m_128451_("OwnerID"));
        }

        if (tag.m_128441_("Delay")) {
            f_19804_.m_135381_(DELAY, tag.m_128471_("Delay"));
        }
        if (tag.m_128441_("Scale")) {
            f_19804_.m_135381_(SCALE, tag.m_128457_("Scale"));
        }

        if (tag.m_128441_("Upward")) {
            f_19804_.m_135381_(UPWARD, tag.m_128471_("Upward"));
        }
        if (tag.m_128441_("Forward")) {
            f_19804_.m_135381_(FORWARD, tag.m_128471_("Forward"));
        }
        if (tag.m_128441_("Reverse")) {
            f_19804_.m_135381_(REVERSE, tag.m_128471_("Reverse"));
        }

        if (tag.m_128441_("Yaw") ) {
            f_19804_.m_135381_(YAW,tag.m_128457_("Yaw"));
        }
        if (tag.m_128441_("Pitch") ) {
            f_19804_.m_135381_(PITCH,tag.m_128457_("Pitch"));
        }
        if (tag.m_128441_("AttackAttribute") ) {
            f_19804_.m_135381_(ATTACK_ATTRIBUTE,tag.m_128451_("AttackAttribute"));
        }
        if (tag.m_128441_("AttackDamage") ) {
            f_19804_.m_135381_(ATTACK_DAMAGE,tag.m_128457_("AttackDamage"));
        }
        if (tag.m_128441_("Knockback") ) {
            f_19804_.m_135381_(KNOCKBACK,tag.m_128457_("Knockback"));
        }

        if (tag.m_128441_("IsInvisible")) {
            this.m_6842_(tag.m_128471_("IsInvisible"));
        }
        if (tag.m_128441_("IsInitialized")) {
            f_19804_.m_135381_(IS_INITIALIZED,tag.m_128471_("IsInitialized"));
        }
        if (tag.m_128441_("AdditionalXAngle") ) {
            f_19804_.m_135381_(ADD_X_ANGLE,tag.m_128451_("AdditionalXAngle"));
        }
        if (tag.m_128441_("AdditionalYAngle") ) {
            f_19804_.m_135381_(ADD_Y_ANGLE,tag.m_128451_("AdditionalYAngle"));
        }
    }

    public UUID getOwnerUUID(){
        return f_19804_.m_135370_(OWNER_UUID).orElse(null);
    }
    /**
     * Optional.of throws on null, so this setter cannot clear the UUID back to empty.
     */
    public void setOwnerUUID(UUID owner_uuid){
        f_19804_.m_135381_(OWNER_UUID,Optional.of(owner_uuid));
    }

    public UUID getParentUUID(){
        return f_19804_.m_135370_(PARENT_UUID).orElse(null);
    }
    public void setParentUUID(UUID parent_uuid){
        f_19804_.m_135381_(PARENT_UUID,Optional.of(parent_uuid));
    }

    public void setOwnerID(int owner_id){
        f_19804_.m_135381_(OWNER_ID,owner_id);
    }
    public void setParentID(int parent_id){
        f_19804_.m_135381_(PARENT_ID,parent_id);
    }


    public boolean getDelay(){
        return f_19804_.m_135370_(DELAY);
    }
    public void setDelay(boolean delay){
        f_19804_.m_135381_(DELAY,delay);
    }

    public boolean isInitialized(){
        return f_19804_.m_135370_(IS_INITIALIZED);
    }
    public void setInitialized(boolean initialized){
        f_19804_.m_135381_(IS_INITIALIZED,initialized);
    }

    public float getPitch(){
        return f_19804_.m_135370_(PITCH);
    }
    public void setPitch(float pitch){
        f_19804_.m_135381_(PITCH,pitch);
    }

    public boolean isUpward(){
        return f_19804_.m_135370_(UPWARD);
    }
     public void setUpward(boolean upward){
        f_19804_.m_135381_(UPWARD,upward);
    }

    public boolean isReverse(){
        return f_19804_.m_135370_(REVERSE);
    }
    public void setReverse(boolean reverse){
        f_19804_.m_135381_(REVERSE,reverse);
    }

    public float getKnockback(){
        return f_19804_.m_135370_(KNOCKBACK);
    }
    public void setKnockback(float knockback){
        f_19804_.m_135381_(KNOCKBACK,knockback);
    }

    public int getAttackAttribute(){
        return f_19804_.m_135370_(ATTACK_ATTRIBUTE);
    }
    public void setAttackAttribute(int attackAttribute){
        f_19804_.m_135381_(ATTACK_ATTRIBUTE,attackAttribute);
    }
    public float getAttackDamage(){
        return f_19804_.m_135370_(ATTACK_DAMAGE);
    }
    public void setAttackDamage(float attackDamage){
        f_19804_.m_135381_(ATTACK_DAMAGE,attackDamage);
    }

    public boolean isForward(){
        return f_19804_.m_135370_(FORWARD);
    }
    public void setForward(boolean forward){
        f_19804_.m_135381_(FORWARD,forward);
    }

    public float getYaw(){
        return f_19804_.m_135370_(YAW);
    }
    public void setYaw(float yaw){
        f_19804_.m_135381_(YAW,yaw);
    }

    public float getScale(){
        return f_19804_.m_135370_(SCALE);
    }
    public void setScale(float scale){
        f_19804_.m_135381_(SCALE,scale);
    }

    /**
     * Rotation recorded on the previous server tick; child entities with delay set read it to
     * trail one tick behind this one.
     */
    public float getPreXRot(){
        return this.preXRot;
    }
    public float getPreYRot(){
        return this.preYRot;
    }

    /**
     * Writes all settings first and sets the initialized flag last, because tick treats that flag
     * as the sign that owner and parent are ready to be checked.
     */
    public void init(UUID owner_uuid,UUID parent_uuid,int owner_id,int parent_id,int attackAttribute,boolean delay,float yaw,float pitch,boolean upward,boolean forward,boolean reverse){
        setOwnerUUID(owner_uuid);
        setParentUUID(parent_uuid);
        setOwnerID(owner_id);
        setParentID(parent_id);
        setAttackAttribute(attackAttribute);
        setDelay(delay);
        setYaw(yaw);
        setPitch(pitch);
        setUpward(upward);
        setForward(forward);
        setReverse(reverse);
        // Seeding current and previous samples with the same values makes the first getVelocity
        // zero and the first delayed rotation match the present one.
        pos=m_20182_();//pre
        prePos=m_20182_();//pre
        XRot=m_146909_();//pre
        preXRot=m_146909_();//pre
        YRot=m_146908_();//pre
        preYRot=m_146908_();//pre
        setInitialized(true);
    }


    /**
     * Two-sample history shifted once per server tick in tick; client-side instances keep whatever
     * init stored.
     */
    private float preXRot=0;
    private float preYRot=0;
    private float XRot=0;
    private float YRot=0;
    private Vec3 pos=null;
    private Vec3 prePos=null;

    @Nullable
    public Entity getParent() {
        // Resolves the parent by its int ID and returns null when the ID matches no entity or one
        // without PARENT_UUID (ids change when a world reloads).
        Entity entity = m_9236_().m_6815_(f_19804_.m_135370_(PARENT_ID));
        return entity != null && entity.m_20148_().equals(getParentUUID()) ? entity : null;
    }

    @Nullable
    public LivingEntity getOwner() {
        // Returns null when the ID matches nothing, a non-living entity or one without OWNER_UUID.
        Entity entity = m_9236_().m_6815_(f_19804_.m_135370_(OWNER_ID));
        return entity instanceof LivingEntity livingEntity && livingEntity.m_20148_().equals(getOwnerUUID()) ? livingEntity : null;
    }

    /**
     * pitchとyaw（度数法）からベクトルを算出
     * @param entity エンティティ
     * @return　算出したベクトル
     */
    private Vec3 calculateLookAngle(Entity entity){
        // For yaw 0 and pitch 0 the result is (0, 0, 1); for yaw 90 it is (-1, 0, 0). A null
        // entity gives the zero vector.
        if(entity!=null){
            float yaw = entity.m_146908_();
            float pitch = entity.m_146909_();
            float radianYaw = (float) Math.toRadians(-yaw);
            float radianPitch = (float) Math.toRadians(-pitch);
            double cosPitch = Math.cos(radianPitch);
            double sinPitch = Math.sin(radianPitch);
            double sinYaw = Math.sin(radianYaw);
            double cosYaw = Math.cos(radianYaw);
            double x = sinYaw * cosPitch;
            double y = sinPitch;
            double z = cosYaw * cosPitch;
            return new Vec3(x, y, z).m_82541_();
        }else
            return Vec3.f_82478_;
    }

    /**
     * Uses yaw minus 90 degrees, so yaw 0 and pitch 0 give (0, 0, -1) and yaw 90 gives (-1, 0, 0),
     * a different convention from calculateLookAngle.
     */
    public static Vec3 rotationToVector(float pitch,float yaw) {
        float yawRadians = (float)Math.toRadians(-yaw - 90.0F);
        float pitchRadians = (float)Math.toRadians(-pitch);
        float cosYaw = Mth.m_14089_(yawRadians);
        float sinYaw = Mth.m_14031_(yawRadians);
        float cosPitch = Mth.m_14089_(pitchRadians);
        float sinPitch = Mth.m_14031_(pitchRadians);
        return new Vec3((cosYaw * cosPitch), (sinPitch), (sinYaw * cosPitch));
    }

    /**
     * Same placement as the ride tick, except delay here rebuilds the parent's previous rotation
     * from differences, the extra angles are not added, and pitch is a plain vertical shift.
     */
    public void move(){
        Entity parent=getParent();
        if(parent!=null){
            //プレイヤーに近づきすぎない をベクトルから生成
            Vec3 vec = calculateLookAngle(parent).m_82541_().m_82490_(getScale());
            // Starts from the parent's rotation; the delay branch below may overwrite it.
            m_19915_(parent.m_146908_(),parent.m_146909_());
            if(parent instanceof LivingEntity) {
                if (parent.m_20143_() || parent.m_6067_()){
                    vec = vec.m_82490_(swimmingScale);
                    // Only the horizontal parts of vec are subtracted, putting the entity opposite
                    // the look direction. For example, scale 1 and swimmingScale 0.5 facing +Z
                    // give z minus 0.5.
                    m_6034_(parent.m_20185_() - vec.m_7096_(), parent.m_20186_()+swimmingOffsetY-0.25, parent.m_20189_() - vec.f_82481_);
                }
                else {
                    if(parent.m_6144_()) {
                        vec = vec.m_82490_(playerSneakingScale);

                        m_6034_(parent.m_20185_()  - vec.m_7096_(), parent.m_20186_() + playerOffsetY-0.25, parent.m_20189_() - vec.f_82481_);
                    }
                    else {
                        vec = vec.m_82490_(playerScale);
                        m_6034_(parent.m_20185_()  - vec.m_7096_(), parent.m_20186_() + playerOffsetY, parent.m_20189_() - vec.f_82481_);
                    }
                }
            }else if(parent instanceof  AbstractQuinqueEntity kagune){
                if(getDelay()){
                    // Current plus (previous minus current) equals the parent's previous-tick
                    // rotation, giving one tick of lag.
                    float dxR=kagune.getPreXRot()-kagune.m_146909_();
                    float dyR=kagune.getPreYRot()-kagune.m_146908_();
                    m_19915_(kagune.m_146908_()+dyR,kagune.m_146909_()+dxR);
                }
                // rotateYaw reads the synched yaw as radians.
                vec=rotateYaw(vec,getYaw());
                // Centres this entity's box vertically on the parent's box before offsets are
                // added.
                double Y = parent.m_20186_() + parent.m_20206_() / 2.0f-m_20206_()/2.0f;
                // Pitch acts as a vertical distance here, upward when isUpward is set, downward
                // otherwise.
                Y+=isUpward()?getPitch():-getPitch();
                double X=parent.m_20185_();
                double Z=parent.m_20189_();
                if (isForward()) {
                    X+=vec.m_7096_();
                    Z+=vec.m_7094_();
                }else{
                    X-=vec.m_7096_();
                    Z-=vec.m_7094_();
                }
                Y+=isReverse()?-vec.f_82480_:vec.f_82480_;

                m_6034_(X, Y, Z);
            }
        }
    }

    /**
     * Rotates about the Y axis by an angle in radians. With yaw π/2, (1, 0, 0) becomes (0, 0, -1),
     * and y is unchanged.
     */
    public Vec3 rotateYaw(Vec3 vec,float yaw){
            double cos = Math.cos(yaw);
            double sin = Math.sin(yaw);
            double x = vec.f_82479_ * cos+vec.f_82481_ * sin;
            double y = vec.f_82480_;
            double z =  vec.f_82481_ * cos - vec.f_82479_ * sin;
            return new Vec3(x, y, z);
    }

    /**
     * Grows the attack box by this much on every side, including below the feet; 0 uses the
     * entity's own box exactly.
     */
    protected double margin = 0;

    public void attack(){
        if(m_9236_().f_46443_)return;
        int attackAttribute=getAttackAttribute();
        // Attribute 0 disables attacks, 2 scales damage and knockback by speed, and any other
        // non-zero value hits at full strength.
        if(attackAttribute==0)return;
        LivingEntity ow=getOwner();
        // Investigator level divided by 10; 0 when there is no owner or the capability is absent.
        float tsukushiLevel=ow!=null?ow.getCapability(InvestigatorCapability.INSTANCE).map(c-> c.getLevel()/10.0f).orElse(0f):0f;
        // Level 4 gives a multiplier of 0.6 + 0.5 × 0.4 = 0.8; level 0 still deals 60 percent of
        // the base damage.
        float damage=getAttackDamage()*(0.6f+0.5f*tsukushiLevel);//damageに対するTSKの影響量を0.5に設定
        float knockback=getKnockback();
        Vec3 vel=getVelocity();
        if(vel!=null&&attackAttribute==2){
            // With maxSpeed 0.8 and speed 0.2, per is 0.25, so damage is multiplied by 0.25 and
            // knockback by 0.75. At 0.4 or faster, knockback is unchanged.
            double per=vel.m_82553_()/maxSpeed;
            damage*=per>1?1:(float)per;
            knockback*=0.5+per>1?1:(float)(0.5+per);
        }
        // Box spans from margin below the feet to margin above the top and half the width plus
        // margin sideways; the entity itself is excluded from the search.
        List<Entity> ents=m_9236_().m_45933_(this,new AABB(m_20182_().m_82549_(new Vec3(m_20205_()/2f+margin,m_20206_() +margin,m_20205_()/2f+margin)),m_20182_().m_82549_(new Vec3(-m_20205_()/2f-margin, 0-margin,-m_20205_()/2f-margin))));
        for(Entity ent:ents){
            // Nothing is hit without a resolved owner; the owner and invulnerable entities are
            // skipped.
            if(ow!=null&&!ent.m_7306_(ow)&&ent instanceof LivingEntity hurted&&!hurted.m_20147_()) {
                // Clears short leftover hurt cooldowns so that hits on consecutive ticks can land.
                if(hurted.f_19802_<=16)
                    hurted.f_19802_=0;//無敵時間が16以下なら解除する
                // The damage source uses rcType's damage type and credits the owner as attacker.
                if (hurted.m_6469_(((DamageSourcesInvoker)ow.m_269291_()).invokeSource(getDamageType(),ow), damage)){
                    // Keeps 30 percent of the target's motion and adds the normalized sum of this
                    // entity's direction of travel and the owner's look, scaled by knockback × 4,
                    // with the vertical part halved. At zero velocity only the owner's look
                    // remains.
                    hurted.m_20256_(hurted.m_20184_().m_82490_(0.3f).m_82549_(getVelocity().m_82541_().m_82549_(ow.m_20154_().m_82541_()).m_82541_().m_82490_(knockback*4)).m_82542_(1,0.5,1));
                    // Runs only when hurt reports that damage was applied.
                    onAttack(hurted);
                }
            }
        }
    }
    /////////////////
    //  攻撃した時呼び出し
    /////////////////
    protected void onAttack(LivingEntity hurted){

    }

    /**
     * rcType 0 to 3 select the mod's types; any other value, including the default, uses the
     * vanilla type.
     */
    private ResourceKey<DamageType> getDamageType(){
        ResourceKey<DamageType> dt;
        switch (rcType){
            case 0 ->
                    dt= TokyoGhoulDamageTypes.UKAKU;
            case 1 ->
                    dt= TokyoGhoulDamageTypes.KOUKAKU;
            case 2 ->
                    dt=TokyoGhoulDamageTypes.RINKAKU;
            case 3 ->
                    dt=TokyoGhoulDamageTypes.BIKAKU;
            default ->
                    dt=DamageTypes.f_268433_;
        }
        return dt;
    }

    /**
     * Riding is forced on both sides; the lifetime checks, attacks and sample shifts run on the
     * server only.
     */
    @Override
    public void m_8119_(){
        super.m_8119_();
        LivingEntity ow=getOwner();
        Entity parent=getParent();
        if(parent!=null) {//with ridingPlayer
            // Forces the ride so the parent's ride tick drives this entity's position.
            if (m_20202_() != parent)
                this.m_7998_(parent, true);
        }
        if(!m_9236_().f_46443_) {
            if(isInitialized()) {
                // Discarded as soon as the owner or parent fails to resolve or the owner stops
                // holding the item.
                if(ow==null ||parent==null||!hasCorItem()){//パーティクルの大元が死亡 + CORITEMが無い
                    this.m_146870_();
                    return;
                }
                attack();//attack
            }
            else if((f_19797_+1)%20==0){
                this.m_146870_();//1秒間親が設定されなかったら自殺
                return;
            }
            // Skipped on the discard paths; shifts each current sample to previous so getVelocity
            // and child delay see one tick of history.
            preXRot=XRot;
            XRot=m_146909_();//pre
            preYRot=YRot;
            YRot=m_146908_();//pre
            prePos=pos;
            pos=m_20182_();//pre
        }
    }

    /**
     * Runs only after init; rotation is written on the server only, while position is written on
     * both sides.
     */
    @Override
    public void m_6083_(){
        super.m_6083_();
        if(isInitialized()) {
            Entity parent=getParent();
            if(parent!=null) {//with ridingPlayer
                Vec3 vec = calculateLookAngle(parent).m_82541_().m_82490_(getScale());//プレイヤーに近づきすぎない
                if(parent instanceof LivingEntity) {
                    // Adds the synched integer angle offsets to the parent's yaw and pitch.
                    if(!m_9236_().f_46443_)
                        m_19915_(parent.m_146908_()+f_19804_.m_135370_(ADD_Y_ANGLE),parent.m_146909_()+f_19804_.m_135370_(ADD_X_ANGLE));
                    if (parent.m_20143_() || parent.m_6067_()){
                        vec = vec.m_82490_(swimmingScale);
                        m_6034_(parent.m_20185_() - vec.m_7096_(), parent.m_20186_()+swimmingOffsetY-0.25, parent.m_20189_() - vec.f_82481_);
                    }
                    else {
                        if(parent.m_6144_()) {
                            vec = vec.m_82490_(playerSneakingScale);
                            m_6034_(parent.m_20185_()  - vec.m_7096_(), parent.m_20186_() + playerOffsetY-0.25, parent.m_20189_() - vec.f_82481_);
                        }
                        else {
                            vec = vec.m_82490_(playerScale);
                            m_6034_(parent.m_20185_()  - vec.m_7096_(), parent.m_20186_() + playerOffsetY, parent.m_20189_() - vec.f_82481_);
                        }
                    }
                }else if(parent instanceof  AbstractQuinqueEntity kagune){
                    if(!m_9236_().f_46443_) {
                        // With delay set, follows the parent's previous-tick rotation, so a chain
                        // bends behind fast turns.
                        if(getDelay())//Inertia
                            m_19915_(kagune.getPreYRot()+f_19804_.m_135370_(ADD_Y_ANGLE),kagune.getPreXRot()+f_19804_.m_135370_(ADD_X_ANGLE));
                        else//No Inertia
                            m_19915_(parent.m_146908_()+f_19804_.m_135370_(ADD_Y_ANGLE),parent.m_146909_()+f_19804_.m_135370_(ADD_X_ANGLE));
                    }
                    vec=rotateYaw(vec,getYaw());
                    double Y = parent.m_20186_() + parent.m_20206_() / 2.0f-m_20206_()/2.0f;
                    double X=parent.m_20185_();
                    double Z=parent.m_20189_();
                    if (isForward()) {
                        X+=vec.m_7096_();
                        Z+=vec.m_7094_();
                    }else{
                        X-=vec.m_7096_();
                        Z-=vec.m_7094_();
                    }
                    Y+=isReverse()?-vec.f_82480_:vec.f_82480_;
                    // base is vec turned 90 degrees in the horizontal plane.
                    Vec3 base=new Vec3(vec.f_82481_,0,-vec.f_82479_);
                    // The cross product of base and vec is perpendicular to both. For vec (0, 0,
                    // 1) it is (0, -1, 0), so upward with pitch 0.5 moves the entity 0.5 up. When
                    // vec has no horizontal part, base is zero, normalize returns zero and pitch
                    // has no effect.
                    Vec3 unitVec=base.m_82537_(vec).m_82541_().m_82490_(isUpward()?-getPitch():getPitch());
                    X+=unitVec.f_82479_;
                    Y+=unitVec.f_82480_;
                    Z+=unitVec.f_82481_;
                    m_6034_(X, Y, Z);
                }

            }

        }
    }

    /////////////
    //u_tils
    /////////////

    public boolean isInWallIncludingSlice(Entity ent) {
        // Entities with noPhysics set never count as inside a wall.
        if (ent.f_19794_)
            return false;
        else {
            double epsilon = 0.01;
            // The box is widened by epsilon on each horizontal side and at the top, but its bottom is
            // raised by epsilon, so a block only touching the feet is not counted. A 0.6 wide, 1.8
            // tall entity checks ±0.31 around its centre, from 0.01 to 1.81 above its feet.
            AABB aabb = new AABB(ent.m_20182_().m_82549_(new Vec3(ent.m_20205_() / 2.0f+epsilon, ent.m_20206_() +epsilon, ent.m_20205_() / 2.0f+epsilon)), ent.m_20182_().m_82549_(new Vec3(-ent.m_20205_() / 2.0f-epsilon, 0+epsilon, -ent.m_20205_() / 2.0f-epsilon)));
            // Checks each block position overlapping the box, counting only non-air blocks whose
            // collision shape, moved to that position, intersects the box. Slabs therefore count
            // only where their shape reaches.
            return BlockPos.m_121921_(aabb).anyMatch((pos) -> {
                BlockState blockstate = m_9236_().m_8055_(pos);
                return !blockstate.m_60795_()&&Shapes.m_83157_(blockstate.m_60812_(m_9236_(), pos).m_83216_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), Shapes.m_83064_(aabb), BooleanOp.f_82689_);
            });
        }
    }

    /**
     * Each accessor's serializer matches its generic type; ids are assigned in the order of the
     * static block below.
     */
    private static final EntityDataAccessor<Optional<UUID>> PARENT_UUID;
    private static final EntityDataAccessor<Optional<UUID>> OWNER_UUID;
    private static final EntityDataAccessor<Integer> PARENT_ID;

    private static final EntityDataAccessor<Integer> OWNER_ID;
    private static final EntityDataAccessor<Boolean> DELAY;//慣性
    private static final EntityDataAccessor<Float> SCALE;
    private static final EntityDataAccessor<Boolean> IS_INITIALIZED;
    private static final EntityDataAccessor<Boolean> UPWARD;
    private static final EntityDataAccessor<Boolean> FORWARD;
    private static final EntityDataAccessor<Boolean> REVERSE;
    private static final EntityDataAccessor<Float> YAW;
    private static final EntityDataAccessor<Float> PITCH;
    private static final EntityDataAccessor<Integer> ATTACK_ATTRIBUTE;
    private static final EntityDataAccessor<Float> ATTACK_DAMAGE;
    private static final EntityDataAccessor<Float> KNOCKBACK;


    /**
     * Integer angle offsets added to the parent's yaw and pitch in the ride tick; protected so
     * subclasses can set them.
     */
    protected static final EntityDataAccessor<Integer> ADD_X_ANGLE;
    protected static final EntityDataAccessor<Integer> ADD_Y_ANGLE;

    static {
        // defineId numbers the accessors in call order after those of the superclasses, so the
        // order here fixes which id each value uses.
        PARENT_UUID = SynchedEntityData.m_135353_(AbstractQuinqueEntity.class, EntityDataSerializers.f_135041_);
        OWNER_UUID = SynchedEntityData.m_135353_(AbstractQuinqueEntity.class, EntityDataSerializers.f_135041_);
        PARENT_ID = SynchedEntityData.m_135353_(AbstractQuinqueEntity.class, EntityDataSerializers.f_135028_);
        OWNER_ID = SynchedEntityData.m_135353_(AbstractQuinqueEntity.class, EntityDataSerializers.f_135028_);
        DELAY = SynchedEntityData.m_135353_(AbstractQuinqueEntity.class, EntityDataSerializers.f_135035_);
        SCALE = SynchedEntityData.m_135353_(AbstractQuinqueEntity.class, EntityDataSerializers.f_135029_);
        IS_INITIALIZED = SynchedEntityData.m_135353_(AbstractQuinqueEntity.class, EntityDataSerializers.f_135035_);
        UPWARD = SynchedEntityData.m_135353_(AbstractQuinqueEntity.class, EntityDataSerializers.f_135035_);
        FORWARD = SynchedEntityData.m_135353_(AbstractQuinqueEntity.class, EntityDataSerializers.f_135035_);
        REVERSE = SynchedEntityData.m_135353_(AbstractQuinqueEntity.class, EntityDataSerializers.f_135035_);

        YAW = SynchedEntityData.m_135353_(AbstractQuinqueEntity.class, EntityDataSerializers.f_135029_);
        PITCH = SynchedEntityData.m_135353_(AbstractQuinqueEntity.class, EntityDataSerializers.f_135029_);
        ATTACK_ATTRIBUTE = SynchedEntityData.m_135353_(AbstractQuinqueEntity.class, EntityDataSerializers.f_135028_);
        ATTACK_DAMAGE = SynchedEntityData.m_135353_(AbstractQuinqueEntity.class, EntityDataSerializers.f_135029_);
        KNOCKBACK = SynchedEntityData.m_135353_(AbstractQuinqueEntity.class, EntityDataSerializers.f_135029_);
        ADD_X_ANGLE = SynchedEntityData.m_135353_(AbstractQuinqueEntity.class, EntityDataSerializers.f_135028_);
        ADD_Y_ANGLE = SynchedEntityData.m_135353_(AbstractQuinqueEntity.class, EntityDataSerializers.f_135028_);
    }
    public boolean m_142389_() {
        return true;
    }


    /**
     * Displacement between the last two server-tick samples in blocks per tick; zero before init.
     * Moving from x 0 to x 0.4 gives length 0.4.
     */
    public Vec3 getVelocity(){return prePos!=null?pos.m_82546_(prePos):Vec3.f_82478_;}
}
