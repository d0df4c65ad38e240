/*
 * Handles the player and mob lifecycle on the server. It deactivates ghoul traits on death and
 * logout, carries capability data across player cloning, resyncs after dimension changes, adds
 * flesh drops for registered human mobs, and sets up registries and commands at server start. The
 * clone handler runs its work in a task passed to f_8924_.execute. That task revives the old
 * player's capabilities to read them, copies or reduces ghoul and investigator progress, refills
 * RC to the new maximum and then invalidates the old capabilities again. Drops depend on
 * HumanRegistry, which the server-start handler fills.
 */
package com.github.draleren.event;

import com.github.draleren.capability.ghoul.GhoulCapability;
import com.github.draleren.capability.inv.InvestigatorCapability;
import com.github.draleren.capability.rc.RCCapability;
import com.github.draleren.command.HumanFleshCommand;
import com.github.draleren.command.HumanFleshMobCommand;
import com.github.draleren.init.ItemInit;
import com.github.draleren.util.GhoulCapUtils;
import com.github.draleren.util.HumanFleshRegistry;
import com.github.draleren.util.HumanRegistry;
import com.github.draleren.util.InvestigatorCapUtils;
import com.github.draleren.util.RCUtils;
import com.github.draleren.util.TokyoGhoulUtils;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tokyoghoulmod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ServerForgeEvents {
    @SubscribeEvent // removes all ghoul traits upon death
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            TokyoGhoulUtils.deactivatePlayer(player);
        }
    }

    @SubscribeEvent // removes all ghoul traits upon disconnect
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            TokyoGhoulUtils.deactivatePlayer(player);
        }
    }

    @SubscribeEvent
    // Hard reset capabilities and resolve cloning issues
    public static void onPlayerClone(PlayerEvent.Clone event) {
        if(event.getEntity() instanceof ServerPlayer newPlayer) {
            if(event.getOriginal() instanceof ServerPlayer oldPlayer) {
                newPlayer.f_8924_.execute(() -> {
                    // copies ghoul effects to new player
                    for(MobEffectInstance effect : TokyoGhoulUtils.getGhoulEffect(oldPlayer)) {
                        newPlayer.m_7292_(new MobEffectInstance(effect));
                    }

                    // The old player's capabilities have to be readable for the copies below; the
                    // matching invalidateCaps call at the end of the task closes them again.
                    oldPlayer.reviveCaps();

                    // GHOUL CAPABILITY
                    oldPlayer.getCapability(GhoulCapability.INSTANCE).ifPresent(oldCap -> {
                        newPlayer.getCapability(GhoulCapability.INSTANCE).ifPresent(newCap -> {
                            // handle level difference
                            if(event.isWasDeath()) {
                                // On death the level drops by one but never goes below 1: level 5
                                // becomes 4, and level 1 stays 1. Exp is not copied in this
                                // branch.
                                int level = (oldCap.getLevel()>1) ? oldCap.getLevel()-1 : 1;
                                newCap.setLevel(level);
                            } else {
                                // On a clone that is not a death, only exp is copied, and the
                                // level is not set directly here.
                                newCap.setExp(oldCap.getExp());
                            }
                            // The current state is copied in both branches, after the level or exp
                            // has been set.
                            newCap.setCurrentState(oldCap.getCurrentState());

                            GhoulCapUtils.sync(newPlayer);
                        });

                    });

                    // INVESTIGATOR CAPABILITY
                    oldPlayer.getCapability(InvestigatorCapability.INSTANCE).ifPresent(oldCap -> {
                        newPlayer.getCapability(InvestigatorCapability.INSTANCE).ifPresent(newCap -> {
                            // The same rule as for ghoul data applies: on death the level drops by
                            // one with a floor of 1, and otherwise exp is copied.
                            if(event.isWasDeath()) {
                                int level = (oldCap.getLevel()>1) ? oldCap.getLevel()-1 : 1;
                                newCap.setLevel(level);
                            } else {
                                newCap.setExp(oldCap.getExp());
                            }

                            InvestigatorCapUtils.sync(newPlayer);
                        });
                    });


                    // RC CAPABILITY
                    newPlayer.getCapability(RCCapability.INSTANCE).ifPresent(newCap -> {
                        // RC is not taken from the old player; max RC is worked out again for the
                        // new player and RC is filled to it after both deaths and other clones.
                        newCap.setMaxRC(RCUtils.getMaxRC(newPlayer));

                        // set RC to new max
                        newCap.setRC(RCUtils.getMaxRC(newPlayer));

                        RCUtils.sync(newPlayer);
                    });
                    oldPlayer.invalidateCaps();
                });
            }
        }
    }

    @SubscribeEvent
    // Resync capabilities after changing dimension
    public static void onDimensionChange(PlayerEvent.PlayerChangedDimensionEvent event) {
        if(event.getEntity() instanceof ServerPlayer player) {
            // All three kinds of data are sent again, so the client has current values after the
            // change.
            GhoulCapUtils.sync(player);
            InvestigatorCapUtils.sync(player);
            RCUtils.sync(player);
        }
    }

    @SubscribeEvent
    // Drops flesh from registered humans on death, scaled by looting, cooked if on fire
    public static void onMobDrop(LivingDropsEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) return;

        // Shouldn't have to run if mob is not added to Human Registry
        if(HumanRegistry.contains(event.getEntity().m_6095_())) {

            // get looting modifier
            RandomSource random = event.getEntity().m_217043_();
            int looting = event.getLootingLevel();
            // The bound grows with looting, 3 at looting 0 and 5 at looting 2, and the draw is
            // then raised by 1 to give the stack size.
            int amount = 1+random.m_188503_(3+looting);

            // The same flag picks the cooked or raw variant in every branch below.
            boolean cooked = event.getEntity().m_6060_();

            // determine what type of meat
            var type = event.getEntity().m_6095_();
            ItemStack meat;

            // Three entity types share evil human flesh, one type gets the blue variant, one gets
            // witch flesh, and every other registered type drops plain human flesh.
            if(type == EntityType.f_20568_ || type == EntityType.f_20513_ || type == EntityType.f_20459_) {
                if (cooked) {
                    meat = new ItemStack(ItemInit.COOKED_EVIL_HUMAN_FLESH.get(), amount);
                } else {
                    meat = new ItemStack(ItemInit.EVIL_HUMAN_FLESH.get(), amount);
                }
            } else if(type == EntityType.f_20493_) {
                if(cooked) {
                    meat = new ItemStack(ItemInit.COOKED_EVIL_HUMAN_FLESH_BLUE.get(), amount);
                } else {
                    meat = new ItemStack(ItemInit.EVIL_HUMAN_FLESH_BLUE.get(), amount);
                }
            } else if(type == EntityType.f_20495_) {
                if(cooked) {
                    meat = new ItemStack(ItemInit.COOKED_WITCH_FLESH.get(), amount);
                } else {
                    meat = new ItemStack(ItemInit.WITCH_FLESH.get(), amount);
                }
            } else {
                if (cooked) {
                    meat = new ItemStack(ItemInit.COOKED_HUMAN_FLESH.get(), amount);
                } else {
                    meat = new ItemStack(ItemInit.HUMAN_FLESH.get(), amount);
                }
            }



            // The whole amount drops as a single ItemEntity at the dead entity's position, added
            // on top of its normal drops.
            event.getDrops().add(
                    new ItemEntity(
                            event.getEntity().m_9236_(),
                            event.getEntity().m_20185_(),
                            event.getEntity().m_20186_(),
                            event.getEntity().m_20189_(),
                            meat
                    )
            );
        }
    }

    @SubscribeEvent // Refresh registries on Server Start
    public static void onServerStart(ServerStartingEvent event) {
        // Both registries are filled again on each server start, and the drop handler's
        // HumanRegistry check relies on this.
        HumanFleshRegistry.init(event.getServer());
        HumanRegistry.init(event.getServer());
    }


    @SubscribeEvent

    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // Both commands are registered on the same dispatcher.
        HumanFleshCommand.register(event.getDispatcher());
        HumanFleshMobCommand.register(event.getDispatcher());
    }
}
