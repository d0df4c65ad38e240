/*
 * Polls the mod's key bindings once per client tick and turns key input into server-bound packets,
 * chosen by which ghoul or investigator effect the local player has. Each key block walks the
 * effect collection from TokyoGhoulUtils and compares each effect's m_19544_ result by identity
 * against EffectInit entries, so one packet goes out per matching effect. The ACTIVE state read
 * from the capability gates deactivation, the mode change and attacks, while acceleration and
 * search ignore it. Whether m_6144_ returns true picks between the normal and special variant of a
 * packet.
 */
package com.github.draleren.event;

import com.github.draleren.capability.ghoul.GhoulCapability;
import com.github.draleren.capability.ghoul.GhoulState;
import com.github.draleren.capability.ghoul.IGhoulData;
import com.github.draleren.client.TokyoGhoulKeyBindings;
import com.github.draleren.effect.GhoulEffect;
import com.github.draleren.effect.InvestigatorEffect;
import com.github.draleren.init.EffectInit;
import com.github.draleren.network.common.AccelerationPacket;
import com.github.draleren.network.common.DeactivationPacket;
import com.github.draleren.network.common.PacketHandler;
import com.github.draleren.network.common.SearchPacket;
import com.github.draleren.network.kaneki.KanekiKagune3ActivationPacket;
import com.github.draleren.network.kaneki.KanekiKagune3NormalAttackPacket;
import com.github.draleren.network.kaneki.KanekiKagune3SpecialAttackPacket;
import com.github.draleren.network.kaneki.KanekiKagune4ActivationPacket;
import com.github.draleren.network.kaneki.KanekiKagune4NormalAttackPacket;
import com.github.draleren.network.kaneki.KanekiKagune4SpecialAttackPacket;
import com.github.draleren.network.kirishima.KirishimaKaguneAActivationPacket;
import com.github.draleren.network.kirishima.KirishimaKaguneANormalAttackPacket;
import com.github.draleren.network.kirishima.KirishimaKaguneASpecialAttackPacket;
import com.github.draleren.network.kirishima.KirishimaKaguneTActivationPacket;
import com.github.draleren.network.kirishima.KirishimaKaguneTNormalAttackPacket;
import com.github.draleren.network.kirishima.KirishimaKaguneTSpecialAttackPacket;
import com.github.draleren.network.kirishima.KirishimaRushPacket;
import com.github.draleren.network.nishio.NishioKaguneActivationPacket;
import com.github.draleren.network.nishio.NishioKaguneNormalAttackPacket;
import com.github.draleren.network.nishio.NishioKaguneSpecialAttackPacket;
import com.github.draleren.network.tsukiyama.TsukiyamaKaguneActivationPacket;
import com.github.draleren.network.tsukiyama.TsukiyamaKaguneAttackPacket;
import com.github.draleren.network.tsukiyama.TsukiyamaModeChangePacket;
import com.github.draleren.util.TokyoGhoulUtils;

import java.util.Collection;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge event bus for the client side only.
 */
@Mod.EventBusSubscriber(modid = "tokyoghoulmod", value = Dist.CLIENT)
public class ClientKeyEvents {

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // ClientTickEvent fires in both the START and END phases; keeping only END stops every
        // packet from being sent twice per tick.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        // The field can be null, and every step below needs the player, so the tick is skipped.
        if (mc.f_91074_ == null) return;

        LocalPlayer player = mc.f_91074_;

        // The casts in each loop assume this collection holds only GhoulEffect instances; any
        // other effect would throw ClassCastException.
        Collection<MobEffectInstance> ghoulEffects = TokyoGhoulUtils.getGhoulEffect(player);
        // Computed once before any packet is sent, so every block in this tick sees the state from
        // the start of the tick; a player without the capability counts as not active.
        boolean isActive = player.getCapability(GhoulCapability.INSTANCE)
                .map((IGhoulData cap) -> cap.getCurrentState() == GhoulState.ACTIVE)
                .orElse(false);

        // 共通の活性化キー処理
        if (TokyoGhoulKeyBindings.INSTANCE.kaguneActivationKey.m_90859_()) {
            // An empty collection means the key sends nothing. When active, a DeactivationPacket
            // goes out once per effect in the collection, whatever the effect; otherwise only an
            // effect matching one of the six active-effect entries sends its activation packet,
            // and others are skipped.
            for (MobEffectInstance effectInstance : ghoulEffects) {
                GhoulEffect ghoulEffect = (GhoulEffect) effectInstance.m_19544_();

                if (isActive) {
                    PacketHandler.INSTANCE.sendToServer(new DeactivationPacket());
                } else {
                    // For example, an inactive player whose collection holds only the Nishio
                    // effect sends exactly one NishioKaguneActivationPacket.
                    if (ghoulEffect == EffectInit.KANEKI_GHOUL_3_ACTIVE_EFFECT.get()) {
                        PacketHandler.INSTANCE.sendToServer(new KanekiKagune3ActivationPacket());
                    } else if (ghoulEffect == EffectInit.KANEKI_GHOUL_4_ACTIVE_EFFECT.get()) {
                        PacketHandler.INSTANCE.sendToServer(new KanekiKagune4ActivationPacket());
                    } else if (ghoulEffect == EffectInit.NISHIO_GHOUL_ACTIVE_EFFECT.get()) {
                        PacketHandler.INSTANCE.sendToServer(new NishioKaguneActivationPacket());
                    } else if (ghoulEffect == EffectInit.KIRISHIMA_GHOUL_A_ACTIVE_EFFECT.get()) {
                        PacketHandler.INSTANCE.sendToServer(new KirishimaKaguneAActivationPacket());
                    } else if (ghoulEffect == EffectInit.KIRISHIMA_GHOUL_T_ACTIVE_EFFECT.get()) {
                        PacketHandler.INSTANCE.sendToServer(new KirishimaKaguneTActivationPacket());
                    }else if (ghoulEffect == EffectInit.TSUKIYAMA_GHOUL_ACTIVE_EFFECT.get()) {
                        PacketHandler.INSTANCE.sendToServer(new TsukiyamaKaguneActivationPacket());
                    }

                }
            }
        }

        // Fetched again; the mode change, attack, acceleration and search blocks below all iterate
        // this collection.
        ghoulEffects = TokyoGhoulUtils.getGhoulEffect(player);
        // 月山のモード変更（しゃがみながら攻撃キーを押す）
        if (isActive && TokyoGhoulKeyBindings.INSTANCE.kaguneAttackKey.m_90859_()) {

            for (MobEffectInstance effectInstance : ghoulEffects) {
                GhoulEffect ghoulEffect = (GhoulEffect) effectInstance.m_19544_();
                // Only the Tsukiyama effect reacts here, and only when m_6144_ returns true.
                // Because the Tsukiyama attack below sends nothing while m_6144_ is true, this key
                // gives that effect either a mode change or an attack, never both.
                if (ghoulEffect == EffectInit.TSUKIYAMA_GHOUL_ACTIVE_EFFECT.get()&& player.m_6144_()) {
                    PacketHandler.INSTANCE.sendToServer(new TsukiyamaModeChangePacket());
                }
            }
        }

        // 活性化している場合の攻撃処理
        if (isActive && TokyoGhoulKeyBindings.INSTANCE.kaguneAttackKey.m_90857_()) {

            // This block tests m_90857_ rather than m_90859_, so it sends again on each tick where
            // m_90857_ returns true.
            for (MobEffectInstance effectInstance : ghoulEffects) {
                GhoulEffect ghoulEffect = (GhoulEffect) effectInstance.m_19544_();

                // For the Kaneki, Nishio and Kirishima effects, m_6144_ returning true selects the
                // special packet and false selects the normal one.
                if (ghoulEffect == EffectInit.KANEKI_GHOUL_3_ACTIVE_EFFECT.get()) {
                    if (!player.m_6144_())
                        PacketHandler.INSTANCE.sendToServer(new KanekiKagune3NormalAttackPacket());
                    else
                        PacketHandler.INSTANCE.sendToServer(new KanekiKagune3SpecialAttackPacket());
                } else if (ghoulEffect == EffectInit.KANEKI_GHOUL_4_ACTIVE_EFFECT.get()) {
                    if (!player.m_6144_())
                        PacketHandler.INSTANCE.sendToServer(new KanekiKagune4NormalAttackPacket());
                    else
                        PacketHandler.INSTANCE.sendToServer(new KanekiKagune4SpecialAttackPacket());
                } else if (ghoulEffect == EffectInit.TSUKIYAMA_GHOUL_ACTIVE_EFFECT.get()) {
                    // Tsukiyama has no special attack: with m_6144_ true nothing is sent here,
                    // since that combination drives the mode change above.
                    if(!player.m_6144_())
                        PacketHandler.INSTANCE.sendToServer(new TsukiyamaKaguneAttackPacket());
                } else if (ghoulEffect == EffectInit.NISHIO_GHOUL_ACTIVE_EFFECT.get()) {
                    if (!player.m_6144_())
                        PacketHandler.INSTANCE.sendToServer(new NishioKaguneNormalAttackPacket());
                    else
                        PacketHandler.INSTANCE.sendToServer(new NishioKaguneSpecialAttackPacket());
                } else if (ghoulEffect == EffectInit.KIRISHIMA_GHOUL_A_ACTIVE_EFFECT.get()) {
                    if (!player.m_6144_())
                        PacketHandler.INSTANCE.sendToServer(new KirishimaKaguneANormalAttackPacket());
                    else
                        PacketHandler.INSTANCE.sendToServer(new KirishimaKaguneASpecialAttackPacket());
                } else if (ghoulEffect == EffectInit.KIRISHIMA_GHOUL_T_ACTIVE_EFFECT.get()) {
                    if (!player.m_6144_())
                        PacketHandler.INSTANCE.sendToServer(new KirishimaKaguneTNormalAttackPacket());
                    else
                        PacketHandler.INSTANCE.sendToServer(new KirishimaKaguneTSpecialAttackPacket());
                }
            }
        }

        // 加速処理
        if (TokyoGhoulKeyBindings.INSTANCE.kaguneAccelerationKey.m_90857_()) {

            // Not gated by isActive, so a player who is not ACTIVE but has a matching effect still
            // sends. Each effect maps to a fixed float and long pair; the Tsukiyama effect, for
            // instance, sends AccelerationPacket(0.9f, 7L).
            for (MobEffectInstance effectInstance : ghoulEffects) {
                GhoulEffect ghoulEffect = (GhoulEffect) effectInstance.m_19544_();

                if (ghoulEffect == EffectInit.KANEKI_GHOUL_3_ACTIVE_EFFECT.get())
                    PacketHandler.INSTANCE.sendToServer(new AccelerationPacket(0.8f, 9L));
                else if (ghoulEffect == EffectInit.KANEKI_GHOUL_4_ACTIVE_EFFECT.get())
                    PacketHandler.INSTANCE.sendToServer(new AccelerationPacket(1.0f, 7L));
                else if (ghoulEffect == EffectInit.NISHIO_GHOUL_ACTIVE_EFFECT.get())
                    PacketHandler.INSTANCE.sendToServer(new AccelerationPacket(0.9f, 8L));
                else if (ghoulEffect == EffectInit.KIRISHIMA_GHOUL_A_ACTIVE_EFFECT.get()) {
                    // The two Kirishima effects reuse their acceleration pair for
                    // KirishimaRushPacket when m_6144_ returns true, so the A effect sends
                    // KirishimaRushPacket(1.1f, 6L) instead of AccelerationPacket(1.1f, 6L).
                    if (player.m_6144_()) {
                        PacketHandler.INSTANCE.sendToServer(new KirishimaRushPacket(1.1f, 6L));
                    } else {
                        PacketHandler.INSTANCE.sendToServer(new AccelerationPacket(1.1f, 6L));
                    }
                } else if (ghoulEffect == EffectInit.KIRISHIMA_GHOUL_T_ACTIVE_EFFECT.get()) {
                    if (player.m_6144_()) {
                        PacketHandler.INSTANCE.sendToServer(new KirishimaRushPacket(1.0f, 7L));
                    } else {
                        PacketHandler.INSTANCE.sendToServer(new AccelerationPacket(1.0f, 7L));
                    }
                }else if(ghoulEffect == EffectInit.TSUKIYAMA_GHOUL_ACTIVE_EFFECT.get()) {
                    PacketHandler.INSTANCE.sendToServer(new AccelerationPacket(0.9f, 7L));
                }
            }
        }

        // 検索処理
        if (TokyoGhoulKeyBindings.INSTANCE.searchKey.m_90859_()) {

            // The loop variable is unused: one SearchPacket goes out per ghoul effect, so an empty
            // collection sends none and two effects send two; isActive is not checked.
            for (MobEffectInstance effectInstance : ghoulEffects) {
                PacketHandler.INSTANCE.sendToServer(new SearchPacket());
            }
        }

        // Kept separate from the ghoul collection; the cast in its loop assumes only
        // InvestigatorEffect instances.
        Collection<MobEffectInstance> invEffects = TokyoGhoulUtils.getInvestigatorEffect(player);

        // 加速処理（捜査官）
        if (TokyoGhoulKeyBindings.INSTANCE.kaguneAccelerationKey.m_90857_()) {

            // Same key as the ghoul acceleration block, so a player with both kinds of effect
            // sends packets from both blocks in one tick. Only the Doujima and Fueguchi entries
            // send anything; other investigator effects are skipped.
            for (MobEffectInstance effectInstance : invEffects) {
                InvestigatorEffect invEffect = (InvestigatorEffect) effectInstance.m_19544_();

                if (invEffect == EffectInit.DOUJIMA_EFFECT.get())
                    PacketHandler.INSTANCE.sendToServer(new AccelerationPacket(0.9f, 9L));
                else if (invEffect == EffectInit.FUEGUCHI_EFFECT.get())
                    PacketHandler.INSTANCE.sendToServer(new AccelerationPacket(0.8f, 9L));
            }
        }
    }
}
