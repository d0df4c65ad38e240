/*
 * Handles a payload-free client request that grows two kagune wings out of a player on the server.
 * The queued handler returns early unless the player passes the effect check, then creates one
 * root fragment tied to the player and passes it to createWing twice: index 0 on the right, index
 * 1 on the left. Each wing is seven chains of fragments, each chain starting again at the shared
 * root, with each new fragment hung on the one before it. Six chosen fragments per wing are
 * recorded in the player's persistent data under keys shooter_<index>_<n>, and the ghoul effect is
 * turned on only after both wings exist.
 */
package com.github.draleren.network.kirishima;

import com.github.draleren.entity.kagune.KirishimaKaguneEntity;
import com.github.draleren.init.EffectInit;
import com.github.draleren.init.EntityInit;
import com.github.draleren.util.KirishimaKaguneUtils;
import com.github.draleren.util.TokyoGhoulUtils;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Carries no fields: both constructors, encode and decode read or write nothing, so only the
 * arrival of the packet matters.
 */
public class KirishimaKaguneAActivationPacket {
    public KirishimaKaguneAActivationPacket(){}

    public KirishimaKaguneAActivationPacket(FriendlyByteBuf buf){}

    public static void encode(KirishimaKaguneAActivationPacket pkt, FriendlyByteBuf buf){}

    public static KirishimaKaguneAActivationPacket decode(FriendlyByteBuf buf){
        return new KirishimaKaguneAActivationPacket();
    }

    /**
     * The body is queued for the server thread, while setPacketHandled runs at once, so the packet
     * is marked handled before any wing is built.
     */
    public static void handle(KirishimaKaguneAActivationPacket pkt, Supplier<NetworkEvent.Context> ctx){
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // A null sender makes requireNonNull throw here, inside the queued task, before the
            // guard below is reached; the level taken from the player is where every fragment of
            // both wings is created.
            ServerLevel level = Objects.requireNonNull(player).m_284548_();
            // As the activation key does: only a player with this kagune's effect whose kagune is not out yet.
            if (!player.m_21023_(EffectInit.KIRISHIMA_GHOUL_A_ACTIVE_EFFECT.get()) || TokyoGhoulUtils.hasActiveGhoulEffect(player)) return;
            // The root sits at zero yaw and zero pitch with the player as its parent; every chain
            // in createWing starts from this one entity, so both wings share it.
            KirishimaKaguneEntity root = KirishimaKaguneUtils.createFragmentA(level, player, player, 0, 0, false, false, false);
            // Index 0 with right = true gives sign +1 and index 1 with right = false gives sign
            // -1, so the second wing mirrors the first and its keys read shooter_1_n instead of
            // shooter_0_n.
            createWing(0, level, player, root, true);
            createWing(1, level, player, root, false);

            // Activate Ghoul Effect
            TokyoGhoulUtils.turnOnGhoulEffect(player);
        });
        ctx.get().setPacketHandled(true);
    }

    /**
     * Builds one wing as seven chains. Within a chain the yaw argument grows from sign*PI/4 (about
     * 0.785 rad) through PI/3, PI/2.5, PI/2, 0.6*PI and 0.6667*PI to 0.75*PI (about 2.356 rad),
     * and each fragment takes the one made before it as parent, so reassigning previous is what
     * links the chain. Chains differ in pitch, in their first boolean flag, in length and in which
     * entity types fill the later segments.
     */
    private static void createWing(int index, ServerLevel level, ServerPlayer player, KirishimaKaguneEntity root, boolean right){
        int sign = right ? 1 : -1;

        // 1st Fragment
        // Shooter 
        float pitch = 0;
        // Calls without an entity argument leave the fragment entity to the utility; calls that
        // pass an entity built from an EntityInit type via m_20615_(level) put a red or black L, M
        // or S piece there instead.
        KirishimaKaguneEntity previous = KirishimaKaguneUtils.createFragmentA(level, player, root, sign * (float) Math.PI / 4, pitch, false, false, true);

        // Shooter 1st Main
        previous = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, player, previous, sign * (float) Math.PI / 3, pitch, false, false, true);

        // Shooter 2nd Main
        previous = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, player, previous, sign * (float) Math.PI / 2.5F, pitch, false, false, true);

        // Circle
        previous = KirishimaKaguneUtils.createFragmentA(level, player, previous, sign * (float) Math.PI / 2, pitch, false, false, true);

        // Bind Tip
        // L
        previous = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, player, previous, sign * (float) Math.PI * 0.6F, pitch, false, false, true);
        // The first chain's L bind tip goes into slot _0, e.g. shooter_0_0 for the right wing.
        // Slots are filled out of chain order: _0, _3, _4, _5, _1 and _2 in chains one to five and
        // seven.
        player.getPersistentData().m_128362_("shooter_" + index + "_0", previous.m_20148_());

        // M
        previous = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, player, previous, sign * (float) Math.PI * 0.6666666F, pitch, false, false, true);

        // S
        previous = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, player, previous, sign * (float) Math.PI * 0.75F, pitch, false, false, true);

        // Bileum
        previous = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, player, previous, sign * (float) Math.PI * 0.75F, pitch, false, false, true);

        ///////////////////////////////////////////////////
        // 2nd Fragment
        // Shooter
        pitch = 0.07F;
        // This chain and the fifth pass true as the first flag where the others pass false, and
        // this one uses the utility's default fragment for both main segments instead of red L
        // pieces.
        previous = KirishimaKaguneUtils.createFragmentA(level, player, root, sign * (float) Math.PI / 4, pitch, true, false, true);

        // Shooter 1st Main
        previous = KirishimaKaguneUtils.createFragmentA(level, player, previous, sign * (float) Math.PI / 3, pitch, true, false, true);

        // Shooter 2nd Main
        previous = KirishimaKaguneUtils.createFragmentA(level, player, previous, sign * (float) Math.PI / 2.5F, pitch, true, false, true);

        // Circle
        previous = KirishimaKaguneUtils.createFragmentA(level, player, previous, sign * (float) Math.PI / 2, pitch, true, false, true);

        // Bind Tip
        // L
        previous = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, player, previous, sign * (float) Math.PI * 0.6F, pitch, true, false, true);
        // As in the first chain the L bind tip is recorded, here as slot _3.
        player.getPersistentData().m_128362_("shooter_" + index + "_3", previous.m_20148_());

        // M
        previous = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, player, previous, sign * (float) Math.PI * 0.6666666F, pitch, true, false, true);

        // S
        previous = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, player, previous, sign * (float) Math.PI * 0.75F, pitch, true, false, true);

        // Bileum
        previous = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, player, previous, sign * (float) Math.PI * 0.75F, pitch, true, false, true);

        ///////////////////////////////////////////////////
        // 3rd Fragment
        // Shooter
        pitch = 0.12F;
        // Pitch 0.12 is the highest of the seven chains; the others use 0, 0.07, 0.055, 0.05, 0.03
        // and 0.085.
        previous = KirishimaKaguneUtils.createFragmentA(level, player, root, sign * (float) Math.PI / 4, pitch, false, false, true);

        // Shooter 1st Main
        previous = KirishimaKaguneUtils.createFragmentA(level, player, previous, sign * (float) Math.PI / 3, pitch, false, false, true);

        // Shooter 2nd Main
        previous = KirishimaKaguneUtils.createFragmentA(level, player, previous, sign * (float) Math.PI / 2.5F, pitch, false, false, true);

        // Circle
        previous = KirishimaKaguneUtils.createFragmentA(level, player, previous, sign * (float) Math.PI / 2, pitch, false, false, true);
        // Here the circle itself is recorded as slot _4, before any bind tip is attached to it.
        player.getPersistentData().m_128362_("shooter_" + index + "_4", previous.m_20148_());

        // Bind Tip
        // L
        previous = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, player, previous, sign * (float) Math.PI * 0.6F, pitch, false, false, true);

        // M
        previous = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, player, previous, sign * (float) Math.PI * 0.6666666F, pitch, false, false, true);

        // S
        previous = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, player, previous, sign * (float) Math.PI * 0.75F, pitch, false, false, true);

        // Bileum
        previous = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, player, previous, sign * (float) Math.PI * 0.75F, pitch, false, false, true);

        ///////////////////////////////////////////////////
        // 4th Fragment
        // Shooter
        pitch = 0.055F;
        previous = KirishimaKaguneUtils.createFragmentA(level, player, root, sign * (float) Math.PI / 4, pitch, false, false, true);

        // Shooter 1st Main
        previous = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, player, previous, sign * (float) Math.PI / 3, pitch, false, false, true);

        // Shooter 2nd Main
        previous = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, player, previous, sign * (float) Math.PI / 2.5F, pitch, false, false, true);

        // Circle
        previous = KirishimaKaguneUtils.createFragmentA(level, player, previous, sign * (float) Math.PI / 2, pitch, false, false, true);

        // Bind Tip
        // L
        previous = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, player, previous, sign * (float) Math.PI * 0.6F, pitch, false, false, true);

        // M
        previous = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, player, previous, sign * (float) Math.PI * 0.6666666F, pitch, false, false, true);
        // This chain records its M bind tip as slot _5, one segment further out than the L tips
        // stored by the first and second chains.
        player.getPersistentData().m_128362_("shooter_" + index + "_5", previous.m_20148_());

        // S
        previous = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, player, previous, sign * (float) Math.PI * 0.75F, pitch, false, false, true);

        // Bileum
        previous = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, player, previous, sign * (float) Math.PI * 0.75F, pitch, false, false, true);

        ///////////////////////////////////////////////////
        // 5th Fragment
        // Shooter
        pitch = 0.05F;
        // The fifth chain is the shortest, ending after a red M and a red S bind tip with no L or
        // Bileum piece.
        previous = KirishimaKaguneUtils.createFragmentA(level, player, root, sign * (float) Math.PI / 4, pitch, true, false, true);

        // Shooter 1st Main
        previous = KirishimaKaguneUtils.createFragmentA(level, player, previous, sign * (float) Math.PI / 3, pitch, true, false, true);

        // Shooter 2nd Main
        previous = KirishimaKaguneUtils.createFragmentA(level, player, previous, sign * (float) Math.PI / 2.5F, pitch, true, false, true);

        // Circle
        player.getPersistentData().m_128362_("shooter_" + index + "_1", previous.m_20148_());
        // The put just above ran before this call, so slot _1 holds the shooter 2nd main segment,
        // not this circle.
        previous = KirishimaKaguneUtils.createFragmentA(level, player, previous, sign * (float) Math.PI / 2, pitch, true, false, true);

        // Bind Tip
        // M
        previous = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_M_ENTITY.get().m_20615_(level), level, player, previous, sign * (float) Math.PI * 0.6F, pitch, true, false, true);

        // S
        previous = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_S_ENTITY.get().m_20615_(level), level, player, previous, sign * (float) Math.PI * 0.6666666F, pitch, true, false, true);

        ///////////////////////////////////////////////////
        // 6th Fragment
        // Shooter 
        pitch = 0.03F;
        // The sixth chain records no slot; its bind tip runs red L, black M, black S with no
        // Bileum.
        previous = KirishimaKaguneUtils.createFragmentA(level, player, root, sign * (float) Math.PI / 4, pitch, false, false, true);

        // Shooter 1st Main
        previous = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, player, previous, sign * (float) Math.PI / 3, pitch, false, false, true);

        // Shooter 2nd Main
        previous = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, player, previous, sign * (float) Math.PI / 2.5F, pitch, false, false, true);

        // Circle
        previous = KirishimaKaguneUtils.createFragmentA(level, player, previous, sign * (float) Math.PI / 2, pitch, false, false, true);

        // Bind Tip
        // L
        previous = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, player, previous, sign * (float) Math.PI * 0.6F, pitch, false, false, true);

        // M
        previous = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, player, previous, sign * (float) Math.PI * 0.6666666F, pitch, false, false, true);

        // S
        previous = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, player, previous, sign * (float) Math.PI * 0.75F, pitch, false, false, true);

        ///////////////////////////////////////////////////
        // 7th Fragment
        // Shooter
        pitch = 0.085F;
        previous = KirishimaKaguneUtils.createFragmentA(level, player, root, sign * (float) Math.PI / 4, pitch, false, false, true);

        // Shooter 1st Main
        previous = KirishimaKaguneUtils.createFragmentA(level, player, previous, sign * (float) Math.PI / 3, pitch, false, false, true);

        // Shooter 2nd Main
        previous = KirishimaKaguneUtils.createFragmentA(level, player, previous, sign * (float) Math.PI / 2.5F, pitch, false, false, true);

        // Circle
        previous = KirishimaKaguneUtils.createFragmentA(level, player, previous, sign * (float) Math.PI / 2, pitch, false, false, true);

        // Bind Tip
        // L
        previous = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, player, previous, sign * (float) Math.PI * 0.6F, pitch, false, false, true);
        // The seventh chain's red L bind tip fills slot _2, the last of the six slots per wing.
        player.getPersistentData().m_128362_("shooter_" + index + "_2", previous.m_20148_());

        // M
        previous = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, player, previous, sign * (float) Math.PI * 0.6666666F, pitch, false, false, true);

        // S
        previous = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, player, previous, sign * (float) Math.PI * 0.75F, pitch, false, false, true);

    }
}
