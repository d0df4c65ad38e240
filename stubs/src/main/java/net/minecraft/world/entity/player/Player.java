// Plain stand-in for Minecraft: Player, inventory, food, attack and Forge's player tick events.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    private final GameProfile gameProfile;
    /** inventory */
    protected final Inventory f_36093_ = new Inventory(this);
    /** foodData */
    protected FoodData f_36097_ = new FoodData();
    private boolean creative;

    public Player(Level level, BlockPos pos, float yRot, GameProfile gameProfile) {
        super(EntityType.f_20532_, level);
        this.gameProfile = gameProfile;
        this.m_20084_(gameProfile.getId());
        this.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, 0.0F);
    }

    /** createAttributes: a player's base values (attack damage 1, speed 0.1). */
    public static AttributeSupplier.Builder m_36340_() {
        return LivingEntity.m_21183_()
                .m_22268_(Attributes.f_22281_, 1.0)
                .m_22268_(Attributes.f_22279_, 0.1)
                .m_22266_(Attributes.f_22283_)
                .m_22266_(Attributes.f_22286_)
                .m_22266_(Attributes.f_22282_);
    }

    /** getEyeHeight: 1.62 standing, 1.27 sneaking. */
    @Override
    public float m_20192_() {
        return m_6144_() ? 1.27F : 1.62F;
    }

    /** getGameProfile */
    public GameProfile m_36316_() {
        return gameProfile;
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_(gameProfile.getName());
    }

    /** getScoreboardName */
    public String m_6302_() {
        return gameProfile.getName();
    }

    /** getInventory */
    public Inventory m_150109_() {
        return f_36093_;
    }

    /** getFoodData */
    public FoodData m_36324_() {
        return f_36097_;
    }

    /** isCreative */
    public boolean m_7500_() {
        return creative;
    }

    /** Host-only: game mode creative (no damage, no hunger). */
    public void setCreative(boolean creative) {
        this.creative = creative;
    }

    /** isSpectator */
    public boolean m_5833_() {
        return false;
    }

    /** canEat: when hungry, or always for foods that allow it. */
    public boolean m_36391_(boolean canAlwaysEat) {
        return creative || canAlwaysEat || f_36097_.m_38721_();
    }

    /** causeFoodExhaustion (server side) */
    public void m_36399_(float exhaustion) {
        if (!creative && !m_9236_().f_46443_) {
            f_36097_.m_38703_(exhaustion);
        }
    }

    /** eat: food for the food data, then the living entity's part (effects, one item used). */
    @Override
    public ItemStack m_5584_(Level level, ItemStack stack) {
        f_36097_.eat(stack, this);
        return super.m_5584_(level, stack);
    }

    /** displayClientMessage: the base player shows nothing (server and client players do). */
    public void m_5661_(Component message, boolean actionBar) {
    }

    // ---- equipment through the inventory ----

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> f_36093_.m_36056_();
            case OFFHAND -> f_36093_.f_35976_.get(0);
            default -> f_36093_.f_35975_.get(slot.m_20749_());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> f_36093_.f_35974_.set(f_36093_.f_35977_, stack);
            case OFFHAND -> f_36093_.f_35976_.set(0, stack);
            default -> f_36093_.f_35975_.set(slot.m_20749_(), stack);
        }
    }

    /** hurtArmor: each worn piece loses max(1, damage / 4) durability. */
    @Override
    protected void m_6472_(DamageSource source, float amount) {
        if (amount <= 0.0F) return;
        int wear = (int) Math.max(1.0F, amount / 4.0F);
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD}) {
            ItemStack stack = m_6844_(slot);
            if (!stack.m_41619_()) {
                stack.m_41622_(wear, this, p -> p.m_21166_(slot));
            }
        }
    }

    /** drop: an item entity thrown from the player (null for an empty stack). */
    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean randomly) {
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        if (randomly) {
            float f = f_19796_.m_188501_() * 0.5F;
            float angle = f_19796_.m_188501_() * ((float) Math.PI * 2.0F);
            item.m_20334_(-Math.sin(angle) * f, 0.2, Math.cos(angle) * f);
        } else {
            item.m_20256_(m_20154_().m_82490_(0.3));
        }
        if (captureDrops() != null) {
            captureDrops().add(item);
        } else if (!m_9236_().f_46443_) {
            m_9236_().m_7967_(item);
        }
        return item;
    }

    /** dropEquipment: the whole inventory on death. */
    @Override
    protected void m_5907_() {
        f_36093_.m_36071_();
    }

    // ---- combat ----

    /**
     * attack: hits the target with the attack damage attribute (held item included) as a player
     * attack, with knockback from the attack knockback attribute and sprinting.
     */
    public void m_5706_(Entity target) {
        float damage = (float) m_21133_(Attributes.f_22281_);
        if (damage <= 0.0F) return;
        float knockback = (float) m_21133_(Attributes.f_22282_) + (m_20142_() ? 1.0F : 0.0F);
        if (target.m_6469_(m_269291_().playerAttack(this), damage)) {
            if (knockback > 0.0F && target instanceof LivingEntity living) {
                double yaw = m_146908_() * (Math.PI / 180.0);
                living.m_147240_(knockback * 0.5F, Math.sin(yaw), -Math.cos(yaw));
                m_6858_(false);
            }
            m_21335_(target);
            m_36399_(0.1F);
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (creative && !source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268482_)
                && !source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_286973_)) {
            return false;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    protected void m_6475_(DamageSource source, float amount) {
        super.m_6475_(source, amount);
        m_36399_(source.m_19377_());
    }

    /** A dead player stays until the host respawns it (no removal after the death time). */
    @Override
    protected void m_6153_() {
        ++f_20919_;
    }

    // ---- ticking ----

    /** tick: Forge's PlayerTickEvent START, the living tick, the inventory, food (server), PlayerTickEvent END. */
    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        f_36093_.m_36068_();
        if (!m_9236_().f_46443_ && !creative) {
            f_36097_.m_38710_(this);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    // ---- save / load ----

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128365_("Inventory", f_36093_.m_36026_(new net.minecraft.nbt.ListTag()));
        tag.m_128405_("SelectedItemSlot", f_36093_.f_35977_);
        f_36097_.m_38719_(tag);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        f_36093_.m_36035_(tag.m_128437_("Inventory", 10));
        f_36093_.f_35977_ = tag.m_128451_("SelectedItemSlot");
        f_36097_.m_38715_(tag);
    }
}
