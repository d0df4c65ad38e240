/*
 * On the server, turns a villager that carries at least one mob effect and is damaged by a living
 * source entity into a villager ghoul. The ghoul type is chosen from the villager's
 * VILLAGER_RC_TYPE entity data. The villager's state is copied onto the new mob, and the attacker
 * is handed to it. The ghoul is added to the level and takes the same damage, and the villager
 * gets m_146870_ last.
 */
package com.github.draleren.event;

import com.github.draleren.entity.ghoul.villager.AbstractVillagerGhoulEntity;
import com.github.draleren.init.EntityInit;
import com.github.draleren.util.TokyoGhoulUtils;
import com.github.draleren.util.VillagerGhoulUtils;

import java.util.Collection;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribed on the FORGE bus, where LivingDamageEvent fires for every living entity; the guard
 * below narrows it to villagers.
 */
@Mod.EventBusSubscriber(modid = "tokyoghoulmod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class GhoulEffectModEvents {

    // A damaged villager with active effects turns into the villager ghoul matching its RC type
    @SubscribeEvent
    public static void onVillagerGhoulDamage(LivingDamageEvent event) {
        // Each condition must hold: a villager, a server level, m_6162_ false, and a non-null
        // source entity that is a LivingEntity. Otherwise the damage proceeds untouched.
        if (event.getEntity() instanceof Villager villager && event.getEntity().m_9236_() instanceof ServerLevel level && !event.getEntity().m_6162_() && event.getSource().m_7639_() != null && event.getSource().m_7639_() instanceof LivingEntity livingEntity) {
            Collection<MobEffectInstance> effects = event.getEntity().m_21220_();
            // The body never reads which effect it holds and always leaves on its first pass, so
            // any non-empty effect list triggers the change and an empty one skips it.
            for (MobEffectInstance effect : effects) {
                AbstractVillagerGhoulEntity ghoul = null;
                // Eight known type values map to eight ghoul types, one per rank and RC kind.
                int type = event.getEntity().m_20088_().m_135370_(TokyoGhoulUtils.VILLAGER_RC_TYPE);
                if (type == VillagerGhoulUtils.VILL_C_UKAKU) {
                    ghoul = EntityInit.VILLAGER_GHOUL_C_UKAKU_ENTITY.get().m_20615_(level);
                } else if (type == VillagerGhoulUtils.VILL_B_UKAKU) {
                    ghoul = EntityInit.VILLAGER_GHOUL_B_UKAKU_ENTITY.get().m_20615_(level);
                } else if (type == VillagerGhoulUtils.VILL_C_RINKAKU) {
                    ghoul = EntityInit.VILLAGER_GHOUL_C_RINKAKU_ENTITY.get().m_20615_(level);
                } else if (type == VillagerGhoulUtils.VILL_B_RINKAKU) {
                    ghoul = EntityInit.VILLAGER_GHOUL_B_RINKAKU_ENTITY.get().m_20615_(level);
                } else if (type == VillagerGhoulUtils.VILL_C_BIKAKU) {
                    ghoul = EntityInit.VILLAGER_GHOUL_C_BIKAKU_ENTITY.get().m_20615_(level);
                } else if (type == VillagerGhoulUtils.VILL_B_BIKAKU) {
                    ghoul = EntityInit.VILLAGER_GHOUL_B_BIKAKU_ENTITY.get().m_20615_(level);
                } else if (type == VillagerGhoulUtils.VILL_C_KOUKAKU) {
                    ghoul = EntityInit.VILLAGER_GHOUL_C_KOUKAKU_ENTITY.get().m_20615_(level);
                } else if (type == VillagerGhoulUtils.VILL_B_KOUKAKU) {
                    ghoul = EntityInit.VILLAGER_GHOUL_B_KOUKAKU_ENTITY.get().m_20615_(level);
                }
                // A type matching no constant returns without converting, and the villager keeps
                // taking the damage as usual.
                if (ghoul == null) return;
                // The villager's values are copied before the ghoul is added to the level; the
                // custom name is copied only when m_8077_ holds.
                ghoul.m_7678_(villager.m_20185_(), villager.m_20186_(), villager.m_20189_(), villager.m_146908_(), villager.m_146909_());
                ghoul.m_21557_(villager.m_21525_());
                if (villager.m_8077_()) {
                    ghoul.m_6593_(villager.m_7770_());
                    ghoul.m_20340_(villager.m_20151_());
                }
                ghoul.m_21153_(villager.m_21223_());
                ghoul.m_34375_(villager.m_7141_());
                ghoul.m_6703_(livingEntity);
                ghoul.m_21530_();
                // The ghoul's persistent data gets Disguise written as false before the ghoul is
                // added to the level.
                ghoul.getPersistentData().m_128379_("Disguise", false);
                // The Forge conversion hook receives the villager and the new ghoul before the
                // ghoul enters the level.
                ForgeEventFactory.onLivingConvert(villager, ghoul);
                level.m_47205_(ghoul);
                // The ghoul takes the event's source and amount only after it is in the level, and
                // the villager gets m_146870_ after that.
                ghoul.m_6469_(event.getSource(), event.getAmount());
                villager.m_146870_();
                // One villager turns once, however many effects it carries.
                break;
            }
        }

    }
}
