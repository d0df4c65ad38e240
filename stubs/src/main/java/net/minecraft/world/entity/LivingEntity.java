// Plain stand-in for Minecraft: LivingEntity, health, hurt/death/drops with Forge's events, effects, attributes, equipment, eating.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;

public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> DATA_HEALTH = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_);

    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new HashMap<>();

    /** hurtTime */
    public int f_20916_;
    /** hurtDuration */
    public int f_20917_;
    /** deathTime */
    public int f_20919_;
    /** dead */
    protected boolean f_20890_;
    /** lastHurt: the hit that set the current invulnerability window */
    protected float f_20898_;
    /** lastHurtByPlayerTime */
    protected int f_20889_;
    /** xxa: strafe input */
    public float f_20900_;
    /** yya: up input */
    public float f_20901_;
    /** zza: forward input */
    public float f_20902_;
    /** jumping */
    protected boolean f_20899_;
    private int noJumpDelay;
    /** yBodyRot */
    public float f_20883_;
    /** yBodyRotO */
    public float f_20884_;
    /** yHeadRot */
    public float f_20885_;
    /** yHeadRotO */
    public float f_20886_;
    /** walkAnimation */
    public final WalkAnimationState f_267362_ = new WalkAnimationState();
    private float absorptionAmount;
    private float speed;

    @Nullable
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    @Nullable
    private LivingEntity lastHurtMob;
    private int lastHurtMobTimestamp;
    @Nullable
    protected Player f_20888_;

    private ItemStack useItem = ItemStack.f_41583_;
    private InteractionHand useHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;

    @SuppressWarnings("unchecked")
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        this.m_21153_(this.m_21233_());
        this.f_20885_ = (float) (Math.random() * 2.0 * Math.PI);
        this.f_20883_ = this.f_20885_;
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_HEALTH, 1.0F);
    }

    /** createLivingAttributes: what every living entity has. */
    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_()
                .m_22266_(Attributes.f_22276_)
                .m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_)
                .m_22266_(Attributes.f_22284_)
                .m_22266_(Attributes.f_22285_)
                .m_22266_(ForgeMod.SWIM_SPEED.get())
                .m_22266_(ForgeMod.NAMETAG_DISTANCE.get())
                .m_22266_(ForgeMod.ENTITY_GRAVITY.get())
                .m_22266_(ForgeMod.STEP_HEIGHT_ADDITION.get());
    }

    // ---- attributes ----

    /** getAttributes */
    public AttributeMap m_21204_() {
        return attributes;
    }

    /** getAttribute: null if this entity lacks it. */
    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.m_22146_(attribute);
    }

    /** getAttributeValue */
    public double m_21133_(Attribute attribute) {
        return attributes.m_22181_(attribute);
    }

    /** getAttributeBaseValue */
    public double m_21172_(Attribute attribute) {
        return attributes.m_22185_(attribute);
    }

    /** getArmorValue */
    public int m_21230_() {
        return (int) Math.floor(m_21133_(Attributes.f_22284_));
    }

    /** getSpeed */
    public float m_6113_() {
        return speed;
    }

    /** setSpeed */
    public void m_7910_(float speed) {
        this.speed = speed;
    }

    // ---- health ----

    /** getHealth */
    public float m_21223_() {
        return f_19804_.m_135370_(DATA_HEALTH);
    }

    /** setHealth: kept within 0..max. */
    public void m_21153_(float health) {
        f_19804_.m_135381_(DATA_HEALTH, Math.max(0.0F, Math.min(health, m_21233_())));
    }

    /** getMaxHealth */
    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    /** isDeadOrDying */
    public boolean m_21224_() {
        return m_21223_() <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && m_21223_() > 0.0F;
    }

    /** getAbsorptionAmount */
    public float m_6103_() {
        return absorptionAmount;
    }

    /** setAbsorptionAmount */
    public void m_7911_(float amount) {
        absorptionAmount = Math.max(0.0F, amount);
    }

    /** heal: Forge's LivingHealEvent may change or cancel it. */
    public void m_5634_(float amount) {
        LivingHealEvent event = new LivingHealEvent(this, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        amount = event.getAmount();
        if (amount <= 0.0F) return;
        float health = m_21223_();
        if (health > 0.0F) {
            m_21153_(health + amount);
        }
    }

    // ---- damage ----

    /**
     * hurt (server only): Forge's LivingAttackEvent first (cancel = no hit); no hit while
     * invulnerable, already dead, or (inside the 10-tick window) unless stronger than the last
     * hit, which then only adds the difference. Then knockback from the attacker, and death or
     * the hurt sound.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (m_6673_(source)) return false;
        if (m_21224_()) return false;
        f_267362_.setSpeed(1.5F);
        boolean fullHit = true;
        if (f_19802_ > 10.0F) {
            if (amount <= f_20898_) return false;
            m_6475_(source, amount - f_20898_);
            f_20898_ = amount;
            fullHit = false;
        } else {
            f_20898_ = amount;
            f_19802_ = 20;
            m_6475_(source, amount);
            f_20917_ = 10;
            f_20916_ = f_20917_;
        }
        Entity attacker = source.m_7639_();
        if (attacker != null) {
            if (attacker instanceof LivingEntity living) {
                m_6703_(living);
            }
            if (attacker instanceof Player player) {
                f_20889_ = 100;
                f_20888_ = player;
            }
        }
        if (fullHit) {
            Entity direct = source.m_7640_();
            if (direct != null && !source.m_276093_(DamageTypes.f_268450_)) {
                double dx = direct.m_20185_() - m_20185_();
                double dz = direct.m_20189_() - m_20189_();
                while (dx * dx + dz * dz < 1.0E-4) {
                    dx = (Math.random() - Math.random()) * 0.01;
                    dz = (Math.random() - Math.random()) * 0.01;
                }
                m_147240_(0.4F, dx, dz);
            }
            f_19864_ = true;
        }
        if (m_21224_()) {
            m_6667_(source);
        } else if (fullHit) {
            m_5496_(m_7975_(source), 1.0F, 1.0F);
        }
        return true;
    }

    /**
     * actuallyHurt: armor (unless the type bypasses it), absorption, then Forge's
     * LivingDamageEvent (cancel = nothing, or a new amount), then health.
     */
    protected void m_6475_(DamageSource source, float amount) {
        if (m_6673_(source)) return;
        amount = m_21161_(source, amount);
        float afterAbsorption = Math.max(amount - m_6103_(), 0.0F);
        m_7911_(m_6103_() - (amount - afterAbsorption));
        LivingDamageEvent event = new LivingDamageEvent(this, source, afterAbsorption);
        float damage = MinecraftForge.EVENT_BUS.post(event) ? 0.0F : event.getAmount();
        if (damage != 0.0F) {
            m_21153_(m_21223_() - damage);
        }
    }

    /** getDamageAfterArmorAbsorb: armor and toughness reduce it (armor wears by the hit). */
    protected float m_21161_(DamageSource source, float amount) {
        if (DamageTypes.bypassesArmor(source)) return amount;
        m_6472_(source, amount);
        float armor = m_21230_();
        float toughness = (float) m_21133_(Attributes.f_22285_);
        float f = 2.0F + toughness / 4.0F;
        float effective = Math.max(armor * 0.2F, Math.min(armor - amount / f, 20.0F));
        return amount * (1.0F - effective / 25.0F);
    }

    /** hurtArmor: living entities without worn armor have none to wear. */
    protected void m_6472_(DamageSource source, float amount) {
    }

    /** knockback: pushed away from (dx, dz), less by knockback resistance. */
    public void m_147240_(double strength, double dx, double dz) {
        strength *= 1.0 - m_21133_(Attributes.f_22278_);
        if (strength <= 0.0) return;
        f_19812_ = true;
        Vec3 old = m_20184_();
        Vec3 push = new Vec3(dx, 0.0, dz).m_82541_().m_82490_(strength);
        m_20334_(old.f_82479_ / 2.0 - push.f_82479_, m_20096_() ? Math.min(0.4, old.f_82480_ / 2.0 + strength) : old.f_82480_,
                old.f_82481_ / 2.0 - push.f_82481_);
    }

    /** getHurtSound: none in the stand-in's base living entity. */
    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    /** getDeathSound: none in the stand-in's base living entity. */
    protected SoundEvent m_5592_() {
        return null;
    }

    /** setLastHurtByMob */
    public void m_6703_(@Nullable LivingEntity mob) {
        lastHurtByMob = mob;
        lastHurtByMobTimestamp = f_19797_;
    }

    /** getLastHurtByMob */
    @Nullable
    public LivingEntity m_21188_() {
        return lastHurtByMob;
    }

    /** getLastHurtByMobTimestamp */
    public int m_21213_() {
        return lastHurtByMobTimestamp;
    }

    /** setLastHurtMob */
    public void m_21335_(Entity entity) {
        lastHurtMob = entity instanceof LivingEntity living ? living : null;
        lastHurtMobTimestamp = f_19797_;
    }

    /** getLastHurtMob */
    @Nullable
    public LivingEntity m_21214_() {
        return lastHurtMob;
    }

    /** getKillCredit: who gets the kill. */
    @Nullable
    public LivingEntity m_21232_() {
        if (f_20888_ != null) return f_20888_;
        return lastHurtByMob;
    }

    /** getExperienceReward */
    public int m_213860_() {
        return 0;
    }

    // ---- death and drops ----

    /**
     * die: Forge's LivingDeathEvent (cancel = lives on); otherwise dead, and on the server the
     * drops (collected and given to LivingDropsEvent; cancel = none) join the level.
     */
    public void m_6667_(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        if (m_213877_() || f_20890_) return;
        f_20890_ = true;
        Entity killer = source.m_7639_();
        LivingEntity credit = m_21232_();
        if (credit != null) credit.m_21335_(this);
        if (!m_9236_().f_46443_) {
            m_6668_(source);
        }
        m_5496_(m_5592_(), 1.0F, 1.0F);
    }

    /** dropAllDeathLoot */
    protected void m_6668_(DamageSource source) {
        captureDrops(new ArrayList<>());
        boolean recentlyHit = f_20889_ > 0;
        int looting = 0;
        m_7472_(source, looting, recentlyHit);
        m_5907_();
        m_21226_();
        Collection<ItemEntity> drops = captureDrops(null);
        LivingDropsEvent event = new LivingDropsEvent(this, source, drops, looting, recentlyHit);
        if (!MinecraftForge.EVENT_BUS.post(event)) {
            for (ItemEntity item : event.getDrops()) {
                m_9236_().m_7967_(item);
            }
        }
    }

    /**
     * dropExperience: hurt by a player in the last 100 ticks, it drops its experience reward
     * (Forge's LivingExperienceDropEvent; cancel = none). The stand-in makes no orbs.
     */
    protected void m_21226_() {
        if (f_20889_ > 0) {
            MinecraftForge.EVENT_BUS.post(new LivingExperienceDropEvent(this, f_20888_, m_213860_()));
        }
    }

    /** dropCustomDeathLoot: subclasses add theirs. */
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
    }

    /** dropEquipment: subclasses that carry items drop them. */
    protected void m_5907_() {
    }

    /** tickDeath: removed 20 ticks after dying. */
    protected void m_6153_() {
        ++f_20919_;
        if (f_20919_ >= 20 && !m_9236_().f_46443_ && !m_213877_()) {
            m_142687_(RemovalReason.KILLED);
        }
    }

    /** onBelowWorld: a living entity takes out-of-world damage instead of vanishing. */
    @Override
    protected void m_6088_() {
        m_6469_(m_269291_().fellOutOfWorld(), 4.0F);
    }

    /** kill: out-of-world damage beyond any health. */
    @Override
    public void m_6074_() {
        m_6469_(m_269291_().genericKill(), Float.MAX_VALUE);
    }

    // ---- falling ----

    /** causeFallDamage: Forge's LivingFallEvent (cancel = none; may change distance/multiplier), then 1 per block past 3. */
    @Override
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        LivingFallEvent event = new LivingFallEvent(this, distance, multiplier);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        distance = event.getDistance();
        multiplier = event.getDamageMultiplier();
        super.m_142535_(distance, multiplier, source);
        int damage = m_5639_(distance, multiplier);
        if (damage > 0) {
            m_6469_(source, damage);
            return true;
        }
        return false;
    }

    /** calculateFallDamage */
    protected int m_5639_(float distance, float multiplier) {
        return (int) Math.ceil((distance - 3.0F) * multiplier);
    }

    // ---- effects ----

    /** getActiveEffects */
    public Collection<MobEffectInstance> m_21220_() {
        return activeEffects.values();
    }

    /** getActiveEffectsMap */
    public Map<MobEffect, MobEffectInstance> m_21221_() {
        return activeEffects;
    }

    /** hasEffect */
    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    /** getEffect */
    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) {
        return activeEffects.get(effect);
    }

    /** addEffect */
    public boolean m_7292_(MobEffectInstance instance) {
        return m_147207_(instance, null);
    }

    /** addEffect by a source entity: new ones start (attribute modifiers on), existing ones update. */
    public boolean m_147207_(MobEffectInstance instance, @Nullable Entity source) {
        if (!m_7301_(instance)) return false;
        MobEffectInstance old = activeEffects.get(instance.m_19544_());
        if (old == null) {
            activeEffects.put(instance.m_19544_(), instance);
            m_142540_(instance, source);
            return true;
        }
        if (old.m_19558_(instance)) {
            m_141973_(old, true, source);
            return true;
        }
        return false;
    }

    /** canBeAffected */
    public boolean m_7301_(MobEffectInstance instance) {
        return true;
    }

    /** removeEffectNoUpdate */
    @Nullable
    public MobEffectInstance m_6234_(@Nullable MobEffect effect) {
        return activeEffects.remove(effect);
    }

    /** removeEffect: its attribute modifiers come off. */
    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance instance = m_6234_(effect);
        if (instance != null) {
            m_7285_(instance);
            return true;
        }
        return false;
    }

    /** removeAllEffects */
    public boolean m_21219_() {
        if (m_9236_().f_46443_) return false;
        boolean any = false;
        for (MobEffect effect : new ArrayList<>(activeEffects.keySet())) {
            any |= m_21195_(effect);
        }
        return any;
    }

    /** onEffectAdded */
    protected void m_142540_(MobEffectInstance instance, @Nullable Entity source) {
        if (!m_9236_().f_46443_) {
            instance.m_19544_().m_6385_(this, attributes, instance.m_19564_());
        }
    }

    /** onEffectUpdated */
    protected void m_141973_(MobEffectInstance instance, boolean reapply, @Nullable Entity source) {
        if (reapply && !m_9236_().f_46443_) {
            MobEffect effect = instance.m_19544_();
            effect.m_6386_(this, attributes, instance.m_19564_());
            effect.m_6385_(this, attributes, instance.m_19564_());
        }
    }

    /** onEffectRemoved */
    protected void m_7285_(MobEffectInstance instance) {
        if (!m_9236_().f_46443_) {
            instance.m_19544_().m_6386_(this, attributes, instance.m_19564_());
        }
    }

    /** tickEffects: each effect ticks; on the server the ones that ran out are removed. */
    protected void m_21217_() {
        Iterator<MobEffect> it = new ArrayList<>(activeEffects.keySet()).iterator();
        while (it.hasNext()) {
            MobEffect effect = it.next();
            MobEffectInstance instance = activeEffects.get(effect);
            if (instance == null) continue;
            if (!instance.m_19552_(this, () -> m_141973_(instance, true, null))) {
                if (!m_9236_().f_46443_ && activeEffects.get(effect) == instance) {
                    activeEffects.remove(effect);
                    m_7285_(instance);
                }
            }
        }
    }

    // ---- equipment and hands ----

    /** getItemBySlot */
    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    /** setItemSlot */
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    /** getArmorSlots: feet, legs, chest, head */
    public Iterable<ItemStack> m_6168_() {
        return List.of(m_6844_(EquipmentSlot.FEET), m_6844_(EquipmentSlot.LEGS), m_6844_(EquipmentSlot.CHEST), m_6844_(EquipmentSlot.HEAD));
    }

    /** getItemInHand */
    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    /** setItemInHand */
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    /** getMainHandItem */
    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    /** getOffhandItem */
    public ItemStack m_21206_() {
        return m_6844_(EquipmentSlot.OFFHAND);
    }

    /** isHolding */
    public boolean m_21055_(net.minecraft.world.item.Item item) {
        return m_21205_().m_150930_(item) || m_21206_().m_150930_(item);
    }

    /** broadcastBreakEvent: in the game, break particles and sound for watchers; nothing to show here. */
    public void m_21166_(EquipmentSlot slot) {
    }

    /**
     * Puts equipment attribute modifiers on and off as the items in the slots change (an item's
     * modifiers for that slot, e.g. a sword's damage or a helmet's armor).
     */
    private void detectEquipmentUpdates() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack last = lastEquipment.getOrDefault(slot, ItemStack.f_41583_);
            ItemStack now = m_6844_(slot);
            // A copy is kept (as the game does), so a stack used up or worn out in place is seen to change.
            if (last.m_41619_() && now.m_41619_() || ItemStack.m_150942_(last, now)) continue;
            applyItemModifiers(last, slot, false);
            applyItemModifiers(now, slot, true);
            lastEquipment.put(slot, now.m_41777_());
        }
    }

    private void applyItemModifiers(ItemStack stack, EquipmentSlot slot, boolean add) {
        if (stack.m_41619_()) return;
        stack.m_41638_(slot).forEach((attribute, modifier) -> {
            AttributeInstance instance = attributes.m_22146_(attribute);
            if (instance == null) return;
            instance.m_22130_(modifier);
            if (add) instance.m_22125_(modifier);
        });
    }

    // ---- using items and eating ----

    /** startUsingItem: holds the hand's item in use for its use duration. */
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && !m_6117_()) {
            useItem = stack;
            useHand = hand;
            useItemRemaining = stack.m_41779_();
        }
    }

    /** isUsingItem */
    public boolean m_6117_() {
        return !useItem.m_41619_();
    }

    /** getUseItem */
    public ItemStack m_21211_() {
        return useItem;
    }

    /** getUsedItemHand */
    public InteractionHand m_7655_() {
        return useHand;
    }

    /** getUseItemRemainingTicks */
    public int m_21212_() {
        return useItemRemaining;
    }

    /** stopUsingItem */
    public void m_5810_() {
        useItem = ItemStack.f_41583_;
        useItemRemaining = 0;
    }

    /** Counts down the item in use and finishes it at zero. */
    private void updatingUsingItem() {
        if (!m_6117_()) return;
        if (m_21120_(useHand) != useItem) {
            m_5810_();
            return;
        }
        if (--useItemRemaining <= 0 && !m_9236_().f_46443_) {
            m_8095_();
        }
    }

    /** completeUsingItem: the item's finish, then Forge's LivingEntityUseItemEvent.Finish may change the result. */
    protected void m_8095_() {
        if (useItem.m_41619_()) return;
        ItemStack copy = useItem.m_41777_();
        int duration = useItem.m_41779_();
        ItemStack result = useItem.m_41671_(m_9236_(), this);
        LivingEntityUseItemEvent.Finish event = new LivingEntityUseItemEvent.Finish(this, copy, duration, result);
        MinecraftForge.EVENT_BUS.post(event);
        result = event.getResultStack();
        if (result != useItem) {
            m_21008_(useHand, result);
        }
        m_5810_();
    }

    /** eat: the food's effects (by chance), then one item used up. */
    public ItemStack m_5584_(Level level, ItemStack stack) {
        if (stack.m_41614_()) {
            FoodProperties food = stack.getFoodProperties(this);
            if (food != null && !level.f_46443_) {
                for (FoodProperties.PossibleEffect possible : food.effects()) {
                    if (level.m_213780_().m_188501_() < possible.probability()) {
                        m_7292_(possible.effect().get());
                    }
                }
            }
            stack.m_41774_(1);
        }
        return stack;
    }

    // ---- jumping and flags ----

    /** setJumping */
    public void m_6862_(boolean jumping) {
        f_20899_ = jumping;
    }

    /** jumpFromGround */
    protected void m_6135_() {
        Vec3 v = m_20184_();
        m_20334_(v.f_82479_, 0.42, v.f_82481_);
        if (m_20142_()) {
            double yaw = m_146908_() * (Math.PI / 180.0);
            m_20256_(m_20184_().m_82520_(-Math.sin(yaw) * 0.2, 0.0, Math.cos(yaw) * 0.2));
        }
        f_19812_ = true;
    }

    /** isFallFlying */
    public boolean m_21255_() {
        return getSharedFlag(FLAG_FALL_FLYING);
    }

    /** isBaby */
    public boolean m_6162_() {
        return false;
    }

    @Override
    public float m_6080_() {
        return f_20885_;
    }

    @Override
    public void m_5616_(float yHeadRot) {
        f_20885_ = yHeadRot;
    }

    /** isPickable: a living entity can be hit (by projectiles, the cursor) while not removed. */
    @Override
    public boolean m_6087_() {
        return !m_213877_();
    }

    /** isEffectiveAi: this side moves it (the server; client copies are placed by the tracker). */
    public boolean m_6142_() {
        return !m_9236_().f_46443_;
    }

    // ---- ticking ----

    /**
     * tick: Forge's LivingTickEvent (cancel = skip the tick), then the base tick, the item in use,
     * equipment modifiers and aiStep.
     */
    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        updatingUsingItem();
        if (!m_9236_().f_46443_) {
            detectEquipmentUpdates();
        }
        m_8107_();
        f_20884_ = f_20883_;
        f_20886_ = f_20885_;
    }

    /** baseTick: effects, the hurt and invulnerability countdowns, and dying. */
    @Override
    public void m_6075_() {
        super.m_6075_();
        if (m_6084_() && !m_9236_().f_46443_ && insideSolidBlock()) {
            m_6469_(m_269291_().inWall(), 1.0F);
        }
        m_21217_();
        if (f_20916_ > 0) f_20916_--;
        if (f_19802_ > 0) f_19802_--;
        if (m_21224_()) {
            m_6153_();
        }
        if (f_20889_ > 0) {
            f_20889_--;
        } else {
            f_20888_ = null;
        }
        if (lastHurtByMob != null && (!lastHurtByMob.m_6084_() || f_19797_ - lastHurtByMobTimestamp > 100)) {
            m_6703_(null);
        }
    }

    private boolean insideSolidBlock() {
        if (f_19794_) return false;
        net.minecraft.core.BlockPos eyes = new net.minecraft.core.BlockPos((int) Math.floor(m_20185_()), (int) Math.floor(m_20188_()), (int) Math.floor(m_20189_()));
        var state = m_9236_().m_8055_(eyes);
        return !state.m_60795_() && !state.m_60713_(net.minecraft.world.level.block.Blocks.f_49990_);
    }

    /** aiStep: the server moves it (jump, then travel by the inputs); serverAiStep runs the mob's AI. */
    public void m_8107_() {
        if (noJumpDelay > 0) noJumpDelay--;
        if (!m_6142_()) return;
        Vec3 v = m_20184_();
        m_20334_(Math.abs(v.f_82479_) < 0.003 ? 0.0 : v.f_82479_, Math.abs(v.f_82480_) < 0.003 ? 0.0 : v.f_82480_,
                Math.abs(v.f_82481_) < 0.003 ? 0.0 : v.f_82481_);
        if (m_21224_()) {
            f_20899_ = false;
            f_20900_ = 0.0F;
            f_20902_ = 0.0F;
        } else {
            m_6140_();
        }
        if (f_20899_ && noJumpDelay == 0 && (m_20096_() || m_20069_())) {
            m_6135_();
            noJumpDelay = 10;
        }
        f_20900_ *= 0.98F;
        f_20902_ *= 0.98F;
        double x0 = m_20185_();
        double z0 = m_20189_();
        m_7023_(new Vec3(f_20900_, f_20901_, f_20902_));
        double dx = m_20185_() - x0;
        double dz = m_20189_() - z0;
        f_267362_.update(Math.min((float) Math.sqrt(dx * dx + dz * dz) * 4.0F, 1.0F), 0.4F);
    }

    /** serverAiStep: a mob's goals and navigation (Mob); nothing for others. */
    protected void m_6140_() {
    }

    /**
     * travel: input pushes along the facing (more on the ground), gravity pulls, the move is made
     * against blocks, then drag (water slows more).
     */
    public void m_7023_(Vec3 input) {
        double gravity = m_21051_(ForgeMod.ENTITY_GRAVITY.get()) != null ? m_21133_(ForgeMod.ENTITY_GRAVITY.get()) : 0.08;
        if (m_20069_()) {
            m_19920_(0.02F, input);
            m_6478_(MoverType.SELF, m_20184_());
            Vec3 v = m_20184_().m_82490_(0.8);
            m_20334_(v.f_82479_, m_20068_() ? v.f_82480_ : v.f_82480_ - gravity / 16.0, v.f_82481_);
            return;
        }
        float friction = m_20096_() ? 0.6F * 0.91F : 0.91F;
        float moveSpeed = m_20096_() ? (float) m_21133_(Attributes.f_22279_) * (0.21600002F / (friction * friction * friction)) : 0.02F;
        m_19920_(moveSpeed, input);
        m_6478_(MoverType.SELF, m_20184_());
        Vec3 v = m_20184_();
        double y = m_20068_() ? v.f_82480_ : v.f_82480_ - gravity;
        m_20334_(v.f_82479_ * friction, y * 0.98, v.f_82481_ * friction);
    }

    // ---- save / load ----

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", m_21223_());
        tag.m_128405_("HurtTime", f_20916_);
        tag.m_128405_("DeathTime", f_20919_);
        tag.m_128350_("AbsorptionAmount", m_6103_());
        tag.m_128365_("Attributes", attributes.m_22180_());
        if (!activeEffects.isEmpty()) {
            ListTag list = new ListTag();
            for (MobEffectInstance instance : activeEffects.values()) {
                list.add(instance.m_19555_(new CompoundTag()));
            }
            tag.m_128365_("ActiveEffects", list);
        }
        ListTag items = new ListTag();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = equipment.get(slot);
            if (stack != null && !stack.m_41619_()) {
                CompoundTag item = stack.m_41739_(new CompoundTag());
                item.m_128359_("Slot", slot.m_20751_());
                items.add(item);
            }
        }
        tag.m_128365_("Equipment", items);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        m_7911_(tag.m_128457_("AbsorptionAmount"));
        if (tag.m_128441_("Attributes")) {
            attributes.m_22168_(tag.m_128437_("Attributes", 10));
        }
        if (tag.m_128441_("ActiveEffects")) {
            ListTag list = tag.m_128437_("ActiveEffects", 10);
            for (int i = 0; i < list.size(); i++) {
                MobEffectInstance instance = MobEffectInstance.m_19560_(list.m_128728_(i));
                if (instance != null) activeEffects.put(instance.m_19544_(), instance);
            }
        }
        if (tag.m_128441_("Health")) m_21153_(tag.m_128457_("Health"));
        f_20916_ = tag.m_128451_("HurtTime");
        f_20919_ = tag.m_128451_("DeathTime");
        if (tag.m_128441_("Equipment")) {
            ListTag items = tag.m_128437_("Equipment", 10);
            for (int i = 0; i < items.size(); i++) {
                CompoundTag item = items.m_128728_(i);
                for (EquipmentSlot slot : EquipmentSlot.values()) {
                    if (slot.m_20751_().equals(item.m_128461_("Slot"))) {
                        m_8061_(slot, ItemStack.m_41712_(item));
                    }
                }
            }
        }
    }
}
