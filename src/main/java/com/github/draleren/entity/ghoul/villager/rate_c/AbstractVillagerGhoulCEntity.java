/*
 * Base for C-rate villager ghouls: sets shared movement and dodge tuning in the constructor, turns
 * activation and both attack hooks into no-ops, and registers a fixed set of movement and
 * targeting goals. The subclasses here only choose the active effect, so their fighting comes from
 * GhoulCAttackGoal rather than from these hooks.
 */
package com.github.draleren.entity.ghoul.villager.rate_c;

import com.github.draleren.entity.ghoul.goal.GhoulCAttackGoal;
import com.github.draleren.entity.ghoul.villager.AbstractVillagerGhoulEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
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

public abstract class AbstractVillagerGhoulCEntity extends AbstractVillagerGhoulEntity {

    public AbstractVillagerGhoulCEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // These assignments run after super, so they override any values the parent constructor
        // gave these fields.
        this.speed = 0.6f;
        this.accelCoolDownTicks = 10;
        this.dodgeRate = 0.1f;
        this.dodgeInterval = 4;
        this.invExp = 1;
    }

    /**
     * Empty: these ghouls never change state or start capability-driven attacks through these
     * calls.
     */
    @Override
    public void activate() {}

    @Override
    public void deactivate() {}

    @Override
    public void normalAttack(LivingEntity pTarget) {}

    @Override
    public void specialAttack(LivingEntity pTarget) {}

    /**
     * Does not call super, so only these goals are registered; lower numbers take precedence, with
     * floating first, then GhoulCAttackGoal at speed 0.5, then village walking and strolling, and
     * looking around last.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(2, new GhoulCAttackGoal(this, 0.5D, true));
        this.f_21345_.m_25352_(6, new MoveThroughVillageGoal(this, 0.5D, false, 4, this::canBreakDoors));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 0.5D));
        // Targets: whoever hurt it, then players, then villagers and iron golems tied at 3; the
        // false flag for villagers drops the must-see requirement.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }

    /**
     * Passed as the door-breaking condition to MoveThroughVillageGoal; it always returns true.
     */
    public boolean canBreakDoors() {
        return true;
    }

    /**
     * Returns the constant 6 regardless of state.
     */
    @Override
    public int m_213860_() {
        return 6;
    }
}
