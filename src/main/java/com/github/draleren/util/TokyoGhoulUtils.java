/*
 * Static helpers sort a living entity's status effects into ghoul and investigator groups by
 * effect class, then add, refresh, query or remove them. Other helpers read the ghoul and
 * investigator capabilities to set the ghoul state, derive fall resistance and jump counts from
 * levels, and find a player's kagune entities nearby. Collision checks build a box from an
 * entity's position and size to test for walls, other entities or rival kagune. Changes to the
 * ghoul state are synced to the client right after they are set.
 */
package com.github.draleren.util;

import com.github.draleren.capability.ghoul.GhoulCapability;
import com.github.draleren.capability.ghoul.GhoulState;
import com.github.draleren.capability.ghoul.IGhoulData;
import com.github.draleren.capability.inv.IInvestigatorData;
import com.github.draleren.capability.inv.InvestigatorCapability;
import com.github.draleren.effect.GhoulEffect;
import com.github.draleren.effect.InvestigatorEffect;
import com.github.draleren.entity.kagune.AbstractKaguneEntity;
import com.github.draleren.init.EffectInit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.Shapes;

public class TokyoGhoulUtils {
    // RC type constants
    public static final int UKAKU = 0;
    public static final int KOUKAKU = 1;
    public static final int RINKAKU = 2;
    public static final int BIKAKU = 3;
    
	/**
	 * Synced data keys registered against Villager, one holding an integer and one a boolean.
	 */
	public static final EntityDataAccessor<Integer> VILLAGER_RC_TYPE = SynchedEntityData.m_135353_(Villager.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Boolean> FIRST_TIME = SynchedEntityData.m_135353_(Villager.class, EntityDataSerializers.f_135035_);
	
	
	/**
	 * Renews a matching ghoul effect in place with a 10-tick duration at amplifier 0, or adds a
	 * new one. This keeps the effect alive only while it is called again within those ticks.
	 */
	public static void addGhoulEffect(LivingEntity entity, GhoulEffect effect)
	{
		boolean update = false;
		Collection<MobEffectInstance> effects = entity.m_21220_();
		for(MobEffectInstance e: effects)
		{
			if(e.m_19544_() == effect)
			{
				e.m_19558_(new MobEffectInstance(effect,10,0));
				update = true;
			}
		}
		if(!update)
			entity.m_7292_(new MobEffectInstance(effect,10,0));
	}
	
	/**
	 * Keeps at most one investigator effect, with a duration of -1: it renews the matching one and
	 * removes every other investigator effect.
	 */
	public static void addInvestigatorEffect(LivingEntity entity, InvestigatorEffect effect)
	{
		// Investigators cannot get effects if they are ghouls
		if(hasGhoulEffect(entity))
			return;
		boolean update = false;
		// The loop walks a separate list, so removing effects from the entity inside it does not
		// alter the collection being iterated.
		Collection<MobEffectInstance> effects = getInvestigatorEffect(entity);
		for(MobEffectInstance e: effects)
		{
			if(e.m_19544_() == effect)
			{
				e.m_19558_(new MobEffectInstance(effect,-1,0));
				update = true;
			}
			else
			{
				entity.m_21195_(e.m_19544_());
			}
		}
		if(!update)
			entity.m_7292_(new MobEffectInstance(effect,-1,0));
	}
	
	public static boolean hasGhoulEffect(LivingEntity entity)
	{
		Collection<MobEffectInstance> effects = entity.m_21220_();
		for(MobEffectInstance effect: effects)
		{
			if(effect.m_19544_() instanceof GhoulEffect)
			{
				return true;
			}
		}
		return false;
	}

	public static boolean hasInvestigatorEffect(LivingEntity entity)
	{
		Collection<MobEffectInstance> effects = entity.m_21220_();
		for(MobEffectInstance effect: effects)
		{
			if(effect.m_19544_() instanceof InvestigatorEffect)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Does nothing if the player has no ghoul capability. Otherwise it sets ACTIVE and syncs.
	 */
	public static void turnOnGhoulEffect(ServerPlayer player)
	{
		player.getCapability(GhoulCapability.INSTANCE).ifPresent(ghoul ->  {
			ghoul.setCurrentState(GhoulState.ACTIVE);
			GhoulCapUtils.sync(player);
		});
	}
	
	public static void turnOffGhoulEffect(ServerPlayer player)
	{
		player.getCapability(GhoulCapability.INSTANCE).ifPresent(ghoul ->  {
			ghoul.setCurrentState(GhoulState.INACTIVE);
			GhoulCapUtils.sync(player);
		});
	}

	/**
	 * Discards every kagune entity owned by this player inside a 20-block cube centred on the
	 * player, then sets the ghoul state to inactive and syncs it.
	 */
	public static void deactivatePlayer(ServerPlayer player)
	{
		ServerLevel level = player.m_284548_();
    	List<Entity> entities = level.m_45933_(player, new AABB(player.m_20182_().m_82549_(new Vec3(10, 10, 10)), player.m_20182_().m_82549_(new Vec3(-10, -10, -10))));
		for(Entity entity: entities)
		{
			if(entity instanceof AbstractKaguneEntity)
			{
				// Kagune with no owner are skipped. The null check must come first so that the
				// owner comparison never runs on null.
				if(((AbstractKaguneEntity) entity).getOwner() != null && ((AbstractKaguneEntity) entity).getOwner().m_7306_(player))
				{
					entity.m_146870_();
				}
			}
		}
		// Also set the ghoul state to inactive
		TokyoGhoulUtils.turnOffGhoulEffect(player);
	}

	/**
	 * Returns a new list, so the caller can remove effects from the entity while iterating it.
	 */
	public static Collection<MobEffectInstance> getGhoulEffect(LivingEntity entity)
	{
		Collection<MobEffectInstance> effects = entity.m_21220_();
		Collection<MobEffectInstance> ghoulEffects = new ArrayList<>();
		for(MobEffectInstance effect: effects)
		{
			if(effect.m_19544_() instanceof GhoulEffect)
			{
				ghoulEffects.add(effect);
			}
		}
		return ghoulEffects;
	}

	public static Collection<MobEffectInstance> getInvestigatorEffect(LivingEntity entity)
	{
		Collection<MobEffectInstance> effects = entity.m_21220_();
		Collection<MobEffectInstance> investigatorEffects = new ArrayList<>();
		for(MobEffectInstance effect: effects)
		{
			if(effect.m_19544_() instanceof InvestigatorEffect)
			{
				investigatorEffects.add(effect);
			}
		}
		return investigatorEffects;
	}
	
	/**
	 * Needs both a ghoul effect and a capability in the ACTIVE state. An entity with no ghoul
	 * capability gives false.
	 */
	public static boolean hasActiveGhoulEffect(LivingEntity entity)
	{
		return TokyoGhoulUtils.hasGhoulEffect(entity) && entity.getCapability(GhoulCapability.INSTANCE).map(capability -> {
			return capability.getCurrentState() == GhoulState.ACTIVE;
		}).orElse(false);
	}

	public static void removeGhoulEffect(LivingEntity entity)
	{
		// Collects the effects first and removes them afterwards, so the entity's live effect
		// collection is not changed while it is being iterated.
		List<MobEffect> ghoulEffects = new ArrayList<>();
		for(MobEffectInstance effect: entity.m_21220_())
		{
			if(effect.m_19544_() instanceof GhoulEffect)
			{
				ghoulEffects.add(effect.m_19544_());
			}
		}
		for(MobEffect effect: ghoulEffects)
		{
			entity.m_21195_(effect);
		}
	}
	
	public static void removeInvestigatorEffect(LivingEntity entity)
	{
		List<MobEffect> invEffects = new ArrayList<>();
		for(MobEffectInstance effect: entity.m_21220_())
		{
			if(effect.m_19544_() instanceof InvestigatorEffect)
			{
				invEffects.add(effect.m_19544_());
			}
		}
		for(MobEffect effect: invEffects)
		{
			entity.m_21195_(effect);
		}
	}
	
	public static boolean hasDefenceEffect(LivingEntity entity)
	{
		Collection<MobEffectInstance> effects = entity.m_21220_();
		for(MobEffectInstance effect: effects)
		{
			if(effect.m_19544_() == EffectInit.DEFENCE.get())
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Adds the ghoul and investigator levels to a base of 5, and a missing capability counts as 0.
	 * Example: ghoul level 3 and no investigator capability give 5 + 3 + 0 = 8.0.
	 */
	public static double getFallResistance(LivingEntity entity)
	{
		// Default is 5
		// +1 for every level from both Ghouls and Investigators
		return 5.0 + entity.getCapability(GhoulCapability.INSTANCE).map(IGhoulData::getLevel).orElse(0)
				+ entity.getCapability(InvestigatorCapability.INSTANCE).map(IInvestigatorData::getLevel).orElse(0);
	}
	
	public static boolean isOnWall(Entity mob)
	{
		float range = 0.2f;
	    // Spans the entity's height from its feet and widens its footprint by range on every
	    // horizontal side. Example: width 0.6 gives half-widths of 0.3 + 0.2 = 0.5.
	    AABB aabb = new AABB(mob.m_20182_().m_82549_(new Vec3(mob.m_20205_()/2 + range, mob.m_20206_(), mob.m_20205_()/2 + range)), mob.m_20182_().m_82549_(new Vec3(-mob.m_20205_()/2 - range, 0, -mob.m_20205_()/2 - range)));
        return BlockPos.m_121921_(aabb).anyMatch(pos -> {
            BlockState blockstate = mob.m_9236_().m_8055_(pos);

            // Air is skipped. For other blocks, the collision shape is moved to the block's world
            // position and joined with the box, and any non-empty result counts as touching.
            return !blockstate.m_60795_() && (Shapes.m_83157_(blockstate.m_60812_(mob.m_9236_(), pos).m_83216_(pos.m_123341_(),pos.m_123342_(), pos.m_123343_()), Shapes.m_83064_(aabb), BooleanOp.f_82689_));
        });
	}
	
	/**
	 * Runs only on the server side and is always false on the client. It is true if any other
	 * entity overlaps the entity's own box, apart from kagune this entity owns.
	 */
	public static boolean isOnEntity(Entity mob)
	{
		if(!mob.m_9236_().f_46443_)
		{
			boolean result = false;
			float range = 0f;
		    AABB aabb = new AABB(mob.m_20182_().m_82549_(new Vec3(mob.m_20205_()/2 + range, mob.m_20206_(), mob.m_20205_()/2 + range)), mob.m_20182_().m_82549_(new Vec3(-mob.m_20205_()/2 - range, 0, -mob.m_20205_()/2 - range)));
		    List<Entity> entities = mob.m_9236_().m_45933_(mob, aabb);
		    for(Entity entity: entities)
		    {
		    	if(entity instanceof AbstractKaguneEntity && ((AbstractKaguneEntity) entity).getOwner() != null && ((AbstractKaguneEntity) entity).getOwner().m_7306_(mob))
		    		continue;
		    	result = true;
		    }
		    return result;
		}
		else
			return false;
	}
	
	/**
	 * True only when an overlapping kagune has an owner that differs from this kagune's owner. If
	 * either owner is null, that entity does not count.
	 */
	public static boolean isOnKagune(AbstractKaguneEntity kagune)
	{
		if(!kagune.m_9236_().f_46443_)
		{
			float range = 0f;
		    AABB aabb = new AABB(kagune.m_20182_().m_82549_(new Vec3(kagune.m_20205_()/2 + range, kagune.m_20206_() + range, kagune.m_20205_()/2 + range)), kagune.m_20182_().m_82549_(new Vec3(-kagune.m_20205_()/2 - range, -range, -kagune.m_20205_()/2 - range)));
		    List<Entity> entities = kagune.m_9236_().m_45933_(kagune, aabb);
		    for(Entity entity: entities)
		    {
		    	if(entity instanceof AbstractKaguneEntity && kagune.getOwner() != null && ((AbstractKaguneEntity) entity).getOwner() != null 
		    			&& !kagune.getOwner().m_7306_(((AbstractKaguneEntity) entity).getOwner()))
		    		return true;
		    }
		}
		return false;
	}

	
	/**
	 * Turns an RC type code into gray translatable text. Any code outside 0 to 3 gives an empty
	 * component.
	 */
	public static Component getRcTypeToolTip(int rcType) {
	    switch (rcType) {
	        case UKAKU: 
	            return Component.m_237115_("text.tokyoghoulmod.ukaku").m_130940_(ChatFormatting.GRAY);
	        case KOUKAKU: 
	            return Component.m_237115_("text.tokyoghoulmod.koukaku").m_130940_(ChatFormatting.GRAY);
	        case RINKAKU: 
	            return Component.m_237115_("text.tokyoghoulmod.rinkaku").m_130940_(ChatFormatting.GRAY);
	        case BIKAKU:
	            return Component.m_237115_("text.tokyoghoulmod.bikaku").m_130940_(ChatFormatting.GRAY);
	        default:
	            return Component.m_237119_();
	    }
	}

	/**
	 * The ghoul branch is checked first. Ghoul levels 0–2 give 1 jump, 3–4 give 2, 5–7 give 3, and
	 * 8 or more give 4. Investigator levels 0–4 give 1, 5–7 give 2, and 8 or more give 3.
	 */
	public static int getMaxJump(LivingEntity entity)
	{
		if(hasGhoulEffect(entity))
		{	
			int level = 	entity.getCapability(GhoulCapability.INSTANCE).map(IGhoulData::getLevel).orElse(0);
			
			if(level < 3)
				return 1;
			if(level < 5)
				return 2;
			if(level < 8)
				return 3;
			
			return 4;
		}
		if(hasInvestigatorEffect(entity))
		{	
			int level = entity.getCapability(InvestigatorCapability.INSTANCE).map(IInvestigatorData::getLevel).orElse(0);
			
			if(level < 5)
				return 1;
			if(level < 8)
				return 2;
			
			return 3;
		}
		Collection<MobEffectInstance> invEffects = getInvestigatorEffect(entity);
		for(MobEffectInstance effectInstance : invEffects)
		{
			if(effectInstance.m_19544_() == EffectInit.DOUJIMA_EFFECT.get()
					|| effectInstance.m_19544_() == EffectInit.FUEGUCHI_EFFECT.get())
			{
				return 1;
			}
		}
		return 0;
	}
}
