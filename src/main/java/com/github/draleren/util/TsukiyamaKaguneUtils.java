/*
 * Spawns kagune fragments attached to a parent entity. The position is the parent's, raised one
 * block when the parent is a living entity. The fragment is initialized with the ghoul's and
 * parent's UUIDs and ids. Only a fragment that reports itself initialized is mounted on the
 * parent, given the parent's rotation and added to the level. The shorter overloads fill in an
 * attack attribute of 0 and no delay, or create the fragment from its registered entity type.
 */
package com.github.draleren.util;

import com.github.draleren.entity.kagune.TsukiyamaKaguneEntity;
import com.github.draleren.init.EntityInit;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class TsukiyamaKaguneUtils {
	
	public static TsukiyamaKaguneEntity createFragment(TsukiyamaKaguneEntity kaguneFragment
			, ServerLevel level, LivingEntity ghoul, Entity parent, int attackAttribute, boolean delay, float yaw, float pitch, boolean upward, boolean forward, boolean reverse)
	{
		Vec3 pos = parent.m_20182_();
		if(parent instanceof LivingEntity)
			pos = pos.m_82549_(new Vec3(0, 1, 0));
		kaguneFragment.m_146884_(pos);
		kaguneFragment.init(ghoul.m_20148_(), parent.m_20148_(), ghoul.m_19879_(), parent.m_19879_(), attackAttribute, delay, yaw, pitch, upward, forward, reverse);
		if(kaguneFragment.isInitialized())
		{
			// Riding is forced, and the parent's pitch and yaw are copied, before the fragment is
			// added to the level, so it enters the world already attached.
			kaguneFragment.m_7998_(parent, true);
			kaguneFragment.m_146926_(parent.m_146909_());
			kaguneFragment.m_146922_(parent.m_146908_());
			level.m_7967_(kaguneFragment);
		}
		// Returned even when initialization failed, in which case it was never mounted or added to
		// the level.
		return kaguneFragment;
	}
	
	public static TsukiyamaKaguneEntity createFragment(TsukiyamaKaguneEntity kaguneFragment
			, ServerLevel level, LivingEntity ghoul, Entity parent, float yaw, float pitch, boolean upward, boolean forward, boolean reverse)
	{
		return createFragment(kaguneFragment, level, ghoul, parent, 0, false, yaw, pitch, upward, forward, reverse);
	}
	public static TsukiyamaKaguneEntity createFragment(ServerLevel level, LivingEntity ghoul, Entity parent, float yaw, float pitch, boolean upward, boolean forward, boolean reverse)
	{
		TsukiyamaKaguneEntity kaguneFragment = EntityInit.TSUKIYAMA_KAGUNE_L_ENTITY.get().m_20615_(level);
		return createFragment(kaguneFragment, level, ghoul, parent, yaw, pitch, upward, forward, reverse);
	}
}
