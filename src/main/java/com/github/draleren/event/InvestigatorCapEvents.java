/*
 * Attaches investigator data to players and AbstractInvestigatorEntity instances, sends an
 * investigator's data to a player who starts tracking it, and awards investigator exp to players
 * who kill ghouls. The other handlers read data through getCapability, so they depend on the
 * attach step; on entities without it, their ifPresent callbacks do nothing. A level-up is
 * detected by comparing the level before and after exp is added.
 */
package com.github.draleren.event;

import com.github.draleren.capability.inv.InvestigatorCapability;
import com.github.draleren.capability.inv.InvestigatorCapabilityProvider;
import com.github.draleren.entity.ghoul.AbstractGhoulEntity;
import com.github.draleren.entity.investigator.AbstractInvestigatorEntity;
import com.github.draleren.network.common.InvestigatorCapUpdatePacket;
import com.github.draleren.network.common.PacketHandler;
import com.github.draleren.util.InvestigatorCapUtils;
import com.github.draleren.util.TokyoGhoulUtils;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber
public class InvestigatorCapEvents  {

    @SubscribeEvent
    public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        Entity entity = event.getObject();
        if(entity instanceof Player || entity instanceof AbstractInvestigatorEntity) {
            // The key tokyoghoulmod:investigator_data names this capability, and each matching
            // entity gets its own new provider.
            event.addCapability(ResourceLocation.fromNamespaceAndPath("tokyoghoulmod","investigator_data"), new InvestigatorCapabilityProvider());
        }
    }

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        Entity target = event.getTarget();
        // Only investigator targets are synced here; when a player starts tracking another player,
        // this handler sends nothing.
        if(target instanceof AbstractInvestigatorEntity investigator) {
            if(event.getEntity() instanceof ServerPlayer player) {
                investigator.getCapability(InvestigatorCapability.INSTANCE).ifPresent(cap -> {
                    // Sync only to this player who started tracking
                    PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                            new InvestigatorCapUpdatePacket(investigator.m_19879_(), cap));
                });
            }
        }
    }


    // gives exp when an investigator player kills a ghoul
    @SubscribeEvent
    public static void onMobKilled(LivingDeathEvent event) {
       if(event.getEntity().m_9236_().f_46443_) return;

       // Exp is awarded only when three checks all pass: the source's m_7639_() is a Player, that
       // player has the investigator effect, and the victim is an AbstractGhoulEntity.
       if (event.getSource().m_7639_() instanceof Player player) {
            // give Investigator exp on kill
            if(TokyoGhoulUtils.hasInvestigatorEffect(player)) {
                if(event.getEntity() instanceof AbstractGhoulEntity ghoul) {
                    player.getCapability(InvestigatorCapability.INSTANCE).ifPresent(cap -> {
                        // The level is read before addExp so that a level change made inside
                        // addExp can be seen afterwards. A kill that crosses several levels still
                        // shows only one message.
                        int prevLevel = cap.getLevel();

                        cap.addExp(ghoul.getInvExp());

                        // The sync runs on every qualifying kill, before the level comparison, so
                        // exp changes reach the client even without a level-up.
                        InvestigatorCapUtils.sync(player);

                        // check for level up
                        if(cap.getLevel()!=prevLevel) {
                            player.m_5661_(Component.m_237113_("Level Up"),true);
                        }
                    });
                }
            }
       }
    }


}
