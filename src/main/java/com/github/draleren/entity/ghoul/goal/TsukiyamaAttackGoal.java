package com.github.draleren.entity.ghoul.goal;

import com.github.draleren.entity.ghoul.AbstractGhoulEntity;
import com.github.draleren.entity.ghoul.TsukiyamaGhoulEntity;
import com.github.draleren.entity.ghoul.villager.rate_b.VillagerGhoulBKEntity;
import com.github.draleren.entity.kagune.ExtendableTsukiyamaKaguneEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

/**
 * The Tsukiyama kagune has one attack, whose form follows its mode: the sword (with its defence)
 * inside half the radius, the chain beyond it. Before attacking, the goal changes the mode to fit
 * the distance, at most once every 40 ticks; the mob's defenceTick holds the game time of the
 * last change.
 */
public class TsukiyamaAttackGoal<T extends AbstractGhoulEntity> extends KanekiAttackGoal<T> {

    public TsukiyamaAttackGoal(T mob, double speed, int interval, float radius) {
        super(mob, speed, interval, radius);
    }

    @Override
    protected void attack(LivingEntity target, float distance) {
        CompoundTag tag = this.mob.getPersistentData();
        long time = this.mob.m_9236_().m_46467_();
        long defenceTick = this.mob instanceof TsukiyamaGhoulEntity t ? t.defenceTick : ((VillagerGhoulBKEntity) this.mob).defenceTick;
        if (this.mob.m_9236_() instanceof ServerLevel level && tag.m_128403_("extendable_t")
                && level.m_8791_(tag.m_128342_("extendable_t")) instanceof ExtendableTsukiyamaKaguneEntity extendable
                && extendable.isSwordMode() != (distance < this.radius / 2) && time >= defenceTick + 40) {
            extendable.changeMode();
            if (this.mob instanceof TsukiyamaGhoulEntity t) t.defenceTick = time;
            if (this.mob instanceof VillagerGhoulBKEntity v) v.defenceTick = time;
        }
        this.mob.normalAttack(target);
    }
}
