/*
 * Builds a kagune out of chained KirishimaKaguneEntity fragments around a player when the client
 * sends this empty packet. handle runs on the server thread. It checks the player's effects, picks
 * a random side and spawns one root fragment. Every other fragment then hangs off that root in
 * chains, each new fragment parented to the one made just before it. createWing puts seven long
 * chains on the chosen side and handle puts four five-fragment chains on the other, 73 fragments
 * in all. createWing also writes six fragment ids into the player's persistent data under
 * shooter_0 to shooter_5, and the ghoul effect is turned on only once every fragment has been
 * created.
 */
package com.github.draleren.network.kirishima;

import com.github.draleren.entity.kagune.KirishimaKaguneEntity;
import com.github.draleren.init.EffectInit;
import com.github.draleren.init.EntityInit;
import com.github.draleren.util.KirishimaKaguneUtils;
import com.github.draleren.util.TokyoGhoulUtils;

import java.util.Objects;
import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.network.NetworkEvent;

/**
 * Has no fields; the sender taken from the network context is the only input the handler uses.
 */
public class KirishimaKaguneTActivationPacket {
    public KirishimaKaguneTActivationPacket() {
    }
    /**
     * Takes a buffer but reads nothing from it, which matches encode writing nothing.
     */
    public KirishimaKaguneTActivationPacket(FriendlyByteBuf friendlyByteBuf) {
    }

    /**
     * Both sides agree on a zero-byte payload, so decode just returns a fresh instance.
     */
    public static void encode(KirishimaKaguneTActivationPacket pkt, FriendlyByteBuf buf) {}
    public static KirishimaKaguneTActivationPacket decode(FriendlyByteBuf buf) { return new KirishimaKaguneTActivationPacket();}

    /**
     * The work is queued with enqueueWork so the entities are spawned on the server thread rather
     * than the network thread.
     */
    public static void handle(KirishimaKaguneTActivationPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() ->{
            ServerPlayer player = ctx.get().getSender();
            // Objects.requireNonNull throws a NullPointerException inside the queued task when the
            // packet has no sending player, so nothing is spawned in that case.
            ServerLevel level = Objects.requireNonNull(player).m_284548_();
            // As the activation key does: only a player with this kagune's effect whose kagune is not out yet.
            if (!player.m_21023_(EffectInit.KIRISHIMA_GHOUL_T_ACTIVE_EFFECT.get()) || TokyoGhoulUtils.hasActiveGhoulEffect(player)) return;
            // A fresh Random gives each side an even chance. right is passed to createWing and
            // also sets the sign used below, so the two halves always spread to opposite sides.
            boolean right = new Random().nextFloat() < 0.5f;
            // Unlike every later fragment, the root is parented to the player itself, with zero
            // yaw and pitch and the last flag false. Every chain in this method and in createWing
            // starts again from this root.
            KirishimaKaguneEntity root = KirishimaKaguneUtils.createFragmentT(level, player, player, 0F, 0F, false, false, false);
            // Builds the long seven-chain side and records the shooter ids before the short side
            // below is added to the same root.
            createWing(level,player,root,right);
            KirishimaKaguneEntity previous = root;
            // The sign here is the reverse of createWing's: with right true, the wing's first
            // fragments get +π/4 and these chains get −π/4.
            int sign = right ? -1 : 1;
            float pitch =0F;
            // Each call reassigns previous, so the next fragment is parented to the one just made.
            // The angle grows along the chain: π/4 ≈ 0.785, π/3 ≈ 1.047, π/2.5 ≈ 1.257, π/2 ≈
            // 1.571, 0.6π ≈ 1.885. Calls that pass no entity leave the fragment type to
            // KirishimaKaguneUtils; the others pass an entity from an EntityInit type.
            previous = KirishimaKaguneUtils.createFragmentT(level, player, root, (float) Math.PI * sign / 4, pitch, false, false, true);
            previous = KirishimaKaguneUtils.createFragmentT(level, player, previous, (float) Math.PI * sign / 3, pitch, false, false, true);
            // ブランチの根元
            previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level),level, player,previous, (float) Math.PI * sign / 2.5f, pitch, false, false,true);
            // Each short chain has five fragments and ends with a BLACK_M and then a BLACK_S
            // fragment after its RED_L one.
            previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level),level, player,previous, (float) Math.PI * sign / 2, pitch, false, false,true);
            previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level),level, player,previous,(float) Math.PI * sign* 0.6f, pitch, false, false,true);

            // Each later chain restarts from root with a new pitch. On this side only the 0.07
            // chain passes true as the first flag, just as the 0.07 chain in createWing does.
            pitch = 0.07f;
            previous = KirishimaKaguneUtils.createFragmentT(level, player, root, (float) Math.PI * sign / 4, pitch, true, false,true);
            previous = KirishimaKaguneUtils.createFragmentT(level, player, previous, (float) Math.PI * sign / 3, pitch, true, false,true);
            // ブランチの根元
            previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level),level, player,previous, (float) Math.PI * sign/ 2.5f, pitch, true, false,true);
            previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level),level, player,previous, (float) Math.PI * sign / 2, pitch, true, false,true);
            previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level),level, player,previous, (float) Math.PI * sign* 0.6f, pitch, true, false,true);

            // Pitches on this side run 0, 0.07, 0.12 and 0.055, the same first four pitches that
            // createWing uses, in the same order.
            pitch = 0.12f;
            previous = KirishimaKaguneUtils.createFragmentT(level, player,root, (float) Math.PI * sign / 4, pitch, false, false,true);
            previous = KirishimaKaguneUtils.createFragmentT(level, player,previous, (float) Math.PI * sign / 3, pitch, false, false,true);
            // ブランチの根元
            previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level),level, player,previous, (float) Math.PI * sign/ 2.5f, pitch, false, false,true);
            previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level),level, player,previous, (float) Math.PI * sign / 2, pitch, false, false,true);
            previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level),level, player,previous, (float) Math.PI * sign* 0.6f, pitch, false, false,true);

            // This is the fourth and last short chain; after it, this side holds 4 × 5 = 20
            // fragments.
            pitch = 0.055f;
            previous = KirishimaKaguneUtils.createFragmentT(level, player,root, (float) Math.PI * sign / 4, pitch, false, false,true);
            previous = KirishimaKaguneUtils.createFragmentT(level, player,previous, (float) Math.PI * sign / 3, pitch, false, false,true);
            // ブランチの根元
            previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level),level, player,previous, (float) Math.PI * sign/ 2.5f, pitch, false, false,true);
            previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level),level, player,previous, (float) Math.PI * sign / 2, pitch, false, false,true);
            previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level),level, player,previous, (float) Math.PI * sign* 0.6f, pitch, false, false,true);

            // Runs only after all 73 fragments have been created.
            // TokyoGhoulUtils.hasActiveGhoulEffect is what the guard above tests before anything
            // is built.
            TokyoGhoulUtils.turnOnGhoulEffect(player);

        });
        // Marks the packet handled straight away, outside the queued task, so it is set even when
        // the task later returns early or throws.
        ctx.get().setPacketHandled(true);
    }

    /**
     * Spawns seven chains from root on one side and stores one fragment id from six of them in the
     * player's persistent data. The chains are 8, 8, 8, 8, 6, 7 and 7 fragments long, 52 in all,
     * with pitches 0, 0.07, 0.12, 0.055, 0.05, 0.03 and 0.085. The 0.07 and 0.05 chains pass true
     * as the first flag.
     */
    private static void createWing(ServerLevel level , ServerPlayer player, KirishimaKaguneEntity root, boolean right) {
        // The sign is the opposite of the caller's: right true makes every angle here positive,
        // e.g. π/4 ≈ 0.785 for the first fragment.
        int sign = right ? 1 : -1;
        float pitch = 0F;

        // Angles along these chains go further than on the short side, up to 0.6666666π ≈ 2.094
        // and 0.75π ≈ 2.356. In the first four chains, the last two fragments both sit at 0.75π.
        KirishimaKaguneEntity previous = KirishimaKaguneUtils.createFragmentT(level, player, root, (float) Math.PI * sign / 4, pitch, false, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, player, previous, (float) Math.PI * sign / 3, pitch, false, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, player, previous, (float) Math.PI * sign / 2.5f, pitch, false, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(level, player, previous, (float) Math.PI * sign / 2, pitch, false, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, player,previous, (float) Math.PI * sign * 0.6f, pitch, false, false,true);
        // Saves the id of this chain's fifth fragment, the RED_L at 0.6π, under shooter_0. Keys
        // are written in chain order 0, 3, 4, 5, 1, 2, so the numbers do not follow build order.
        // Each activation writes the same keys again, replacing any ids stored by an earlier one.
        player.getPersistentData().m_128362_("shooter_0", previous.m_20148_());
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, player,previous, (float) Math.PI * sign* 0.6666666f, pitch, false, false,true);

        // Every wing chain except the 0.05 one ends in a BLACK_M fragment followed by a BLACK_S
        // fragment.
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, player, previous, (float) Math.PI * sign* 0.75f, pitch, false, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, player, previous, (float) Math.PI * sign* 0.75f, pitch, false, false,true);

        pitch = 0.07f;
        previous = KirishimaKaguneUtils.createFragmentT(level, player,root, (float) Math.PI * sign / 4, pitch, true, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(level, player,previous, (float) Math.PI * sign / 3, pitch, true, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(level, player,previous, (float) Math.PI * sign / 2.5f, pitch, true, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(level, player,previous, (float) Math.PI * sign / 2, pitch, true, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, player,previous, (float) Math.PI * sign * 0.6f, pitch, true, false,true);
        // shooter_3 is again the fifth fragment of its chain, the one at 0.6π in the 0.07 chain.
        player.getPersistentData().m_128362_("shooter_3", previous.m_20148_());
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, player,previous, (float) Math.PI * sign * 0.6666666f, pitch, true, false,true);

        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, player,previous, (float) Math.PI * sign* 0.75f, pitch, true, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, player,previous, (float) Math.PI * sign* 0.75f, pitch, true, false,true);

        pitch = 0.12f;
        previous = KirishimaKaguneUtils.createFragmentT(level, player,root, (float) Math.PI * sign / 4, pitch, false, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(level, player,previous, (float) Math.PI * sign / 3, pitch, false, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(level, player,previous, (float) Math.PI * sign / 2.5f, pitch, false, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(level, player,previous, (float) Math.PI * sign / 2, pitch, false, false,true);
        // Here shooter_4 is stored one step earlier than in the chains above: from the fourth
        // fragment at π/2, before the two RED_L fragments.
        player.getPersistentData().m_128362_("shooter_4", previous.m_20148_());
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, player,previous, (float) Math.PI * sign * 0.6f, pitch, false, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, player,previous, (float) Math.PI * sign* 0.6666666f, pitch, false, false,true);

        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, player,previous, (float) Math.PI * sign* 0.75f, pitch, false, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, player,previous, (float) Math.PI * sign* 0.75f, pitch, false, false,true);

        pitch = 0.055F;
        previous = KirishimaKaguneUtils.createFragmentT(level, player,root, (float) Math.PI * sign / 4, pitch, false, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, player,previous, (float) Math.PI * sign / 3, pitch, false, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, player,previous, (float) Math.PI * sign / 2.5f, pitch, false, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(level, player,previous, (float) Math.PI * sign / 2, pitch, false, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, player,previous, (float) Math.PI * sign * 0.6f, pitch, false, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, player,previous, (float) Math.PI * sign* 0.6666666f, pitch, false, false,true);
        // In the 0.055 chain, shooter_5 is the sixth fragment, at 0.6666666π, which places it
        // deeper along its chain than any other stored id.
        player.getPersistentData().m_128362_("shooter_5", previous.m_20148_());
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, player,previous, (float) Math.PI * sign* 0.75f, pitch, false, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, player,previous, (float) Math.PI * sign* 0.75f, pitch, false, false,true);

        // The 0.05 chain is the shortest at six fragments, and it ends in RED_M and then RED_S
        // instead of the black tips.
        pitch = 0.05f;
        previous = KirishimaKaguneUtils.createFragmentT(level, player,root, (float) Math.PI * sign / 4, pitch, true, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(level, player,previous, (float) Math.PI * sign / 3, pitch, true, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(level, player,previous, (float) Math.PI * sign / 2.5f, pitch, true, false,true);
        // shooter_1 is the third fragment, at π/2.5, making it the closest to root of all six
        // stored ids.
        player.getPersistentData().m_128362_("shooter_1", previous.m_20148_());

        previous = KirishimaKaguneUtils.createFragmentT(level, player,previous, (float) Math.PI * sign / 2, pitch, true, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_M_ENTITY.get().m_20615_(level), level, player,previous, (float) Math.PI * sign * 0.6f, pitch, true, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_S_ENTITY.get().m_20615_(level), level, player,previous, (float) Math.PI * sign* 0.6666666f, pitch, true, false,true);


        // The 0.03 chain stores no shooter id. Its seven fragments end with BLACK_M at 0.6666666π
        // and BLACK_S at 0.75π.
        pitch = 0.03f;
        previous = KirishimaKaguneUtils.createFragmentT(level, player, root, (float) Math.PI * sign / 4, pitch, false, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, player,previous, (float) Math.PI * sign / 3, pitch, false, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, player,previous, (float) Math.PI * sign / 2.5f, pitch, false, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(level, player,previous, (float) Math.PI * sign / 2, pitch, false, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, player,previous, (float) Math.PI * sign * 0.6f, pitch, false, false,true);

        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, player,previous, (float) Math.PI * sign* 0.6666666f, pitch, false, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, player,previous, (float) Math.PI * sign* 0.75f, pitch, false, false,true);

        pitch = 0.085f;
        previous = KirishimaKaguneUtils.createFragmentT(level, player,root, (float) Math.PI * sign / 4, pitch, false, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(level, player,previous, (float) Math.PI * sign / 3, pitch, false, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(level, player,previous, (float) Math.PI * sign / 2.5f, pitch, false, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(level, player,previous, (float) Math.PI * sign / 2, pitch, false, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, player,previous, (float) Math.PI * sign * 0.6f, pitch, false, false,true);

        // shooter_2 is the fifth fragment, the RED_L at 0.6π. It is stored after that fragment is
        // built and before the black tip is added.
        player.getPersistentData().m_128362_("shooter_2", previous.m_20148_());
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, player,previous, (float) Math.PI * sign* 0.6666666f, pitch, false, false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, player,previous, (float) Math.PI * sign* 0.75f, pitch, false, false,true);


    }
}
