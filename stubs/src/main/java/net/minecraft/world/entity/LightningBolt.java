// Plain stand-in for Minecraft: LightningBolt, the least the mod's calls need.
package net.minecraft.world.entity;

import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/** A bolt that, on its first server tick, strikes (thunderHit) every other entity within 3 blocks, then goes away. */
public class LightningBolt extends Entity {
    private int life = 2;
    private boolean visualOnly;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    public void m_20874_(boolean visualOnly) {
        this.visualOnly = visualOnly;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.life == 2 && !this.visualOnly && this.m_9236_() instanceof ServerLevel level) {
            List<Entity> struck = level.m_45933_(this, this.m_20191_().m_82400_(3.0));
            for (Entity entity : struck) {
                if (!entity.m_6084_()) continue; // only the living are struck
                entity.m_8038_(level, this);
            }
        }
        this.life--;
        if (this.life < 0) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }
}
