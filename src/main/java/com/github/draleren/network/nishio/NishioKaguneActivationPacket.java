/*
 * Builds the kagune for the sending player as a chain of fragment entities, then switches the
 * ghoul effect on. This happens only if the player has the Nishio ghoul effect and no active ghoul
 * effect yet. The packet carries no data. Each createFragment call is anchored to the fragment
 * before it, starting from the player. A random sign picks which side the chain curls to. The
 * chain ends in an extendable fragment; its tip is created and its id is kept in the player's
 * persistent data.
 */
package com.github.draleren.network.nishio;

import com.github.draleren.entity.kagune.ExtendableNishioKaguneEntity;
import com.github.draleren.entity.kagune.NishioKaguneEntity;
import com.github.draleren.init.EffectInit;
import com.github.draleren.init.EntityInit;
import com.github.draleren.util.NishioKaguneUtils;
import com.github.draleren.util.TokyoGhoulUtils;

import java.util.Objects;
import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class NishioKaguneActivationPacket {
    public NishioKaguneActivationPacket() {}

    public NishioKaguneActivationPacket(FriendlyByteBuf buf) {}

    public static void encode(NishioKaguneActivationPacket pkt, FriendlyByteBuf buf) {}

    public static NishioKaguneActivationPacket decode(FriendlyByteBuf buf) {
        return new NishioKaguneActivationPacket();
    }

    public static void handle(NishioKaguneActivationPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // requireNonNull throws inside the queued task if there is no sender, before either
            // check below.
            ServerLevel world = Objects.requireNonNull(player).m_284548_();
            // As the activation key does: only a player with this kagune's effect whose kagune is not out yet.
            if (!player.m_21023_(EffectInit.NISHIO_GHOUL_ACTIVE_EFFECT.get()) || TokyoGhoulUtils.hasActiveGhoulEffect(player)) return;
            NishioKaguneEntity playersKagune = NishioKaguneUtils.createFragment(world, player, player, 0, 0.0F, false, false, false);
            // A nextFloat above 0.5 gives 1, otherwise -1, which is about an even split.
            int isInverted = new Random().nextFloat() > 0.5 ? 1 : -1;
            // This side fragment hangs off the first one and is not kept; the chain continues from
            // the first fragment.
            NishioKaguneUtils.createFragment(world, player, playersKagune, isInverted * (float) Math.PI * 1 / 6, 0, false, false, true);
            for (int i = 1; i < 6; ++i) {
                // With sign 1, i = 2 gives an angle of π·3/6 = π/2 and i = 5 gives π. The first
                // run flag is true for i = 2 and i = 4.
                playersKagune = NishioKaguneUtils.createFragment(world, player, playersKagune, isInverted * (float) Math.PI * (i + 1) / 6, 0, false, false, true);
                playersKagune.setRunVariables(i % 2 == 0, -0.025F, false, false, true, switch (i) {
                    case 1 -> isInverted * (float) Math.PI * 1 / 10;
                    case 2 -> 0;
                    case 3, 5 -> -isInverted * (float) Math.PI * 1 / 10;
                    case 4 -> -isInverted * (float) Math.PI * 2 / 10;
                    default -> isInverted * (float) Math.PI * (i + 1) / 6;
                }, 0);
            }
            // This is the eighth and last createFragment call; it is given an entity made from the
            // extendable type.
            playersKagune = NishioKaguneUtils.createFragment(EntityInit.NISHIO_KAGUNE_EXTENDABLE_ENTITY.get().m_20615_(world), world, player, playersKagune, 0, 0.0F, false, true, false);
            if (playersKagune instanceof ExtendableNishioKaguneEntity extendable) {
                extendable.createTip();
                // The id is stored under the key "extendable" only when the last fragment is of
                // the extendable type.
                player.getPersistentData().m_128362_("extendable", extendable.m_20148_());
            }
            TokyoGhoulUtils.turnOnGhoulEffect(player);
        });
        ctx.get().setPacketHandled(true);
    }
}
