/*
 * Spawns a four-tentacle kagune on the server for the player who sends this empty packet. handle
 * checks the player's effects, creates a root fragment on the player and builds two tentacles on
 * each side, upper and lower. Each tentacle is a chain of six fragments ending in an extendable
 * tip. The tips' m_20148_ values, and every fragment of the two left-side tentacles, are stored in
 * the player's persistent data.
 */
package com.github.draleren.network.kaneki;

import com.github.draleren.entity.kagune.ExtendableKanekiKaguneEntity;
import com.github.draleren.entity.kagune.KanekiKaguneEntity;
import com.github.draleren.init.EffectInit;
import com.github.draleren.init.EntityInit;
import com.github.draleren.util.KanekiKaguneUtils;
import com.github.draleren.util.TokyoGhoulUtils;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class KanekiKagune4ActivationPacket {

    public KanekiKagune4ActivationPacket() {

    }

    public KanekiKagune4ActivationPacket(FriendlyByteBuf friendlyByteBuf) {

    }

    public static void encode(KanekiKagune4ActivationPacket pkt, FriendlyByteBuf buf) {

    }

    public static KanekiKagune4ActivationPacket decode(FriendlyByteBuf buf) {
        return new KanekiKagune4ActivationPacket();
    }

    /**
     * The body runs later on the server's main thread through enqueueWork, and the packet is
     * marked handled at once.
     */
    public static void handle(KanekiKagune4ActivationPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // requireNonNull throws inside the queued task if the packet has no sender.
            ServerLevel level = Objects.requireNonNull(player).m_284548_();
            // As the activation key does: only a player with this kagune's effect whose kagune is not out yet.
            if (!player.m_21023_(EffectInit.KANEKI_GHOUL_4_ACTIVE_EFFECT.get()) || TokyoGhoulUtils.hasActiveGhoulEffect(player)) return;
            // All four tentacles are parented to this one root, which hangs off the player with
            // zero yaw and pitch.
            KanekiKaguneEntity root = KanekiKaguneUtils.createFragment(level, player, player, 0.0F, 0.0F, false, false, false);

            // Tentacles 0 and 2 are on the right and 1 and 3 on the left; 0 and 1 go upward and 2
            // and 3 downward, all at pitch 0.1.
            createTentacle(0, level, player, root, 0.1F, true, true);
            createTentacle(1, level, player, root, 0.1F, false, true);
            createTentacle(2, level, player, root, 0.1F, true, false);
            createTentacle(3, level, player, root, 0.1F, false, false);
            // Reached only after all four tentacles are spawned, on a path the
            // hasActiveGhoulEffect guard let through.
            TokyoGhoulUtils.turnOnGhoulEffect(player);
        });
        ctx.get().setPacketHandled(true);
    }

    // Builds a chain of fragments from the root and ends it with an extendable tip
    private static void createTentacle(int index, ServerLevel level, ServerPlayer player, KanekiKaguneEntity root, float pitch, boolean right, boolean upward) {
        // sign is 1 on the right and -1 on the left and mirrors every yaw below.
        int sign = right ? 1 : -1;
        float rYaw;
        rYaw = sign * (float) Math.PI * (1.0F) / 6.0F;
        KanekiKaguneEntity previous = KanekiKaguneUtils.createFragment(level, player, root, rYaw, pitch, upward, false,true);
        // The left tentacles record each fragment under tentacle_<index>_<n>, e.g. tentacle_3_0
        // here and tentacle_3_1 to _5 in the loop.
        if (index == 1 || index == 3) {
            player.getPersistentData().m_128362_("tentacle_" + index + "_" + 0, previous.m_20148_());
        }
        for (int i = 0; i < 5; i++) {
            // Fragment i is chained to the previous one at yaw sign*π*(i+2)/6, from π/3 at i=0 to
            // π at i=4.
            previous = KanekiKaguneUtils.createFragment(level, player, previous, sign * (float) Math.PI * (1 + (i + 1)) / 6.0F, pitch, upward, false,true);
            if (index == 1 || index == 3) {
                player.getPersistentData().m_128362_("tentacle_" + index + "_" + (i + 1), previous.m_20148_());
            }
            rYaw = sign * (float) Math.PI * (1 + (i + 1)) / 6.0F;
            // Upward tentacles keep the base of the chain straight: i=0 and 1 give 0, i=2 and 4
            // give π/16, and i=3 gives 2π/16.
            if (upward) {
                switch (i) {
                    case 0, 1 -> rYaw = 0.0F;
                    case 2, 4 -> rYaw = sign * (float) Math.PI / 16.0F;
                    case 3 -> rYaw = sign * (float) Math.PI * 2.0F / 16.0F;
                }
            } else {
                // Downward tentacles peak mid-chain: π/16, 2π/16, 3π/16, 2π/16, π/16 for i=0 to 4.
                switch (i) {
                    case 0, 4 -> rYaw = sign * (float) Math.PI / 16.0F;
                    case 1, 3 -> rYaw = sign * (float) Math.PI * 2.0F / 16.0F;
                    case 2 -> rYaw = sign * (float) Math.PI * 3.0F / 16.0F;
                }
            }
            // The first flag alternates, true on even i; the last value is 0.025 for upward
            // tentacles and 0.075 for downward ones.
            previous.setRunVariables(i % 2 == 0, -0.05F, false, false, true, rYaw, upward ? 0.025F : 0.075F);
        }
        // The tip is made from the extendable entity type and parented to the fifth chained
        // fragment, with zero yaw and pitch.
        previous = KanekiKaguneUtils.createFragment(EntityInit.KANEKI_KAGUNE_EXTENDABLE_ENTITY.get().m_20615_(level), level, player, previous, 0.0F, 0.0F, upward, true, false);
        if (previous instanceof ExtendableKanekiKaguneEntity) {
            ((ExtendableKanekiKaguneEntity) previous).createTip();
            // Stored as extendable_0 to extendable_3, one key per tentacle index, and only if the
            // created tip is extendable.
            player.getPersistentData().m_128362_("extendable_" + index, previous.m_20148_());
        }
    }
}
