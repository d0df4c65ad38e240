// Plain stand-in for Minecraft: ItemEntity, the least the mod's calls need.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A dropped stack. Each tick it falls (gravity 0.04, drag 0.98) and moves against blocks, a
 * player touching it picks it up once the pickup delay is over, and it disappears after 6000 ticks.
 */
public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int age;
    private int pickupDelay;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.f_20461_, level);
        this.m_6034_(x, y, z);
        this.m_20256_(new Vec3(level.m_213780_().m_188500_() * 0.2 - 0.1, 0.2, level.m_213780_().m_188500_() * 0.2 - 0.1));
        this.m_32045_(stack);
    }

    public ItemStack m_32055_() {
        return this.item;
    }

    public void m_32045_(ItemStack stack) {
        this.item = stack;
    }

    public void m_32010_(int ticks) {
        this.pickupDelay = ticks;
    }

    public void m_32061_() {
        this.pickupDelay = 10;
    }

    public int m_32059_() {
        return this.age;
    }

    /** tick */
    @Override
    public void m_8119_() {
        if (this.item.m_41619_()) {
            this.m_146870_();
            return;
        }
        super.m_8119_();
        if (this.pickupDelay > 0 && this.pickupDelay != 32767) {
            this.pickupDelay--;
        }
        if (!this.m_20068_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0, -0.04, 0.0));
        }
        this.m_6478_(MoverType.SELF, this.m_20184_());
        // Ground friction is a fixed 0.6 here, where the game uses the friction of the block
        // underneath, which is higher on ice.
        double friction = this.m_20096_() ? 0.6 * 0.98 : 0.98;
        this.m_20256_(this.m_20184_().m_82542_(friction, 0.98, friction));

        if (!this.m_9236_().f_46443_) {
            if (this.pickupDelay == 0) {
                // Pickup only adds to the inventory; unlike the game there is no owner check,
                // pickup event or merging with nearby dropped stacks.
                for (Player player : this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82377_(1.0, 0.5, 1.0))) {
                    player.m_150109_().m_36054_(this.item);
                    if (this.item.m_41619_()) {
                        this.m_146870_();
                        return;
                    }
                }
            }
            if (++this.age >= 6000) {
                this.m_146870_();
            }
        }
    }

    /**
     * An empty body, unlike the game, which keeps the stack in synced data; here the stack is a
     * plain field that clients never receive.
     */
    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Age", this.age);
        tag.m_128405_("PickupDelay", this.pickupDelay);
        if (!this.item.m_41619_()) {
            tag.m_128365_("Item", this.item.m_41739_(new CompoundTag()));
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        this.age = tag.m_128451_("Age");
        this.pickupDelay = tag.m_128451_("PickupDelay");
        this.m_32045_(ItemStack.m_41712_(tag.m_128469_("Item")));
        if (this.item.m_41619_()) {
            this.m_146870_();
        }
    }
}
