/*
 * Shared base for the rate_b villager ghouls. The constructor sets their movement and dodge
 * tuning, and m_8099_ registers the goals they have in common. Each subclass adds its own attack
 * goal at priority 4.
 */
package com.github.draleren.entity.ghoul.villager.rate_b;

import com.github.draleren.entity.ghoul.villager.AbstractVillagerGhoulEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveThroughVillageGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class AbstractVillagerGhoulBEntity extends AbstractVillagerGhoulEntity {
    public AbstractVillagerGhoulBEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        speed = 0.7f;
        accelCoolDownTicks = 9;
        // 3f / 10 is 0.3. VillagerGhoulBKEntity's performDodge compares a uniform float in [0, 1)
        // against it, so that roll passes about 30% of the time.
        dodgeRate = 3f / 10;
        dodgeInterval = 3;
        invExp = 5;
    }

    @Override
    protected void m_8099_() {
        // Smaller priority numbers run first: FloatGoal at 1 wins over the subclass attack goal at
        // 4, which wins over village walking at 6, strolling at 7 and looking at 8.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        // The door-breaking check is passed as this::canBreakDoors, which always returns true.
        this.f_21345_.m_25352_(6, new MoveThroughVillageGoal(this, 0.5, false, 4, this::canBreakDoors));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 0.5));
        // In f_21346_, retaliation comes first, then players. Villagers and iron golems share
        // priority 3, and villagers are picked without needing line of sight (third argument
        // false).
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }

    public boolean canBreakDoors() {
        return true;
    }

    @Override
    public int m_213860_() {
        return 8;
    }
}
