/*
 * Creates the mod's one network channel and registers each packet type on it with a numeric
 * discriminator. The ids come from a counter that starts at 0 and rises in call order, so the
 * order of registration fixes the id that client and server must both agree on. The first four
 * packets go through the message builder, which binds them to server-to-client and handles them on
 * the main thread. The rest use registerMessage with no direction, so their own handle methods do
 * the main-thread hand-off.
 */
package com.github.draleren.network.common;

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

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketHandler {
    /**
     * Both sides report this string, and each side accepts the other only on an exact match.
     * Because ids are assigned by position, a change to the registration order in two builds that
     * keep the same string would make each build decode the other's packets as the wrong type.
     */
    private static final String PROTOCOL_VERSION = "3";
    /**
     * The channel is named tokyoghoulmod:main. The three lambdas supply the local version, then
     * test the version reported by the client and by the server.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
        ResourceLocation.fromNamespaceAndPath("tokyoghoulmod", "main"),
        () -> PROTOCOL_VERSION,
        PROTOCOL_VERSION::equals,
        PROTOCOL_VERSION::equals
    );

    /**
     * Ids follow call order: RCUpdatePacket 0, ActionUpdatePacket 1, GhoulCapUpdatePacket 2,
     * InvestigatorCapUpdatePacket 3, AccelerationPacket 4, SearchPacket 5, GlowEntityPacket 6,
     * DeactivationPacket 7, GhoulFaceSyncPacket 8, and so on up to TsukiyamaModeChangePacket at
     * 27.
     */
    public static void register() {
        int id = 0;

        // RCUpdatePacket::encode is an instance method, and it fits the builder's two-argument
        // encoder as (packet, buffer). consumerMainThread runs the handler on the main thread.
        INSTANCE.messageBuilder(RCUpdatePacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
            .encoder(RCUpdatePacket::encode)
            .decoder(RCUpdatePacket::decode)
            .consumerMainThread(RCUpdatePacket::handle)
            .add();

        INSTANCE.messageBuilder(ActionUpdatePacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
            .encoder(ActionUpdatePacket::encode)
            .decoder(ActionUpdatePacket::decode)
            .consumerMainThread(ActionUpdatePacket::handle)
            .add();

        INSTANCE.messageBuilder(GhoulCapUpdatePacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
            .encoder(GhoulCapUpdatePacket::encode)
            .decoder(GhoulCapUpdatePacket::decode)
            .consumerMainThread(GhoulCapUpdatePacket::handle)
            .add();

        // InvestigatorCapUpdatePacket is registered the same way, with an instance encode and
        // handle, and it takes id 3.
        INSTANCE.messageBuilder(InvestigatorCapUpdatePacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
            .encoder(InvestigatorCapUpdatePacket::encode)
            .decoder(InvestigatorCapUpdatePacket::decode)
            .consumerMainThread(InvestigatorCapUpdatePacket::handle)
            .add();

        // Packets registered with registerMessage are tied to no direction. Among the handlers
        // shown, GlowEntityPacket and GhoulFaceSyncPacket read the client level, while
        // SearchPacket reads the sending server player.
        INSTANCE.registerMessage(id++, AccelerationPacket.class, AccelerationPacket::encode, AccelerationPacket::decode, AccelerationPacket::handle);

        INSTANCE.registerMessage(id++, SearchPacket.class, SearchPacket::encode, SearchPacket::decode, SearchPacket::handle);

        INSTANCE.registerMessage(id++, GlowEntityPacket.class, GlowEntityPacket::encode, GlowEntityPacket::decode, GlowEntityPacket::handle);

        INSTANCE.registerMessage(id++, DeactivationPacket.class, DeactivationPacket::encode, DeactivationPacket::decode, DeactivationPacket::handle);

        INSTANCE.registerMessage(id++, GhoulFaceSyncPacket.class, GhoulFaceSyncPacket::encode, GhoulFaceSyncPacket::decode, GhoulFaceSyncPacket::handle);

        // The six Kaneki packets take ids 9 through 14, in the order listed.
        INSTANCE.registerMessage(id++, KanekiKagune3ActivationPacket.class, KanekiKagune3ActivationPacket::encode, KanekiKagune3ActivationPacket::decode, KanekiKagune3ActivationPacket::handle);
        INSTANCE.registerMessage(id++, KanekiKagune3NormalAttackPacket.class, KanekiKagune3NormalAttackPacket::encode, KanekiKagune3NormalAttackPacket::decode, KanekiKagune3NormalAttackPacket::handle);
        INSTANCE.registerMessage(id++, KanekiKagune3SpecialAttackPacket.class, KanekiKagune3SpecialAttackPacket::encode, KanekiKagune3SpecialAttackPacket::decode, KanekiKagune3SpecialAttackPacket::handle);
        INSTANCE.registerMessage(id++, KanekiKagune4ActivationPacket.class, KanekiKagune4ActivationPacket::encode, KanekiKagune4ActivationPacket::decode, KanekiKagune4ActivationPacket::handle);
        INSTANCE.registerMessage(id++, KanekiKagune4NormalAttackPacket.class, KanekiKagune4NormalAttackPacket::encode, KanekiKagune4NormalAttackPacket::decode, KanekiKagune4NormalAttackPacket::handle);
        INSTANCE.registerMessage(id++, KanekiKagune4SpecialAttackPacket.class, KanekiKagune4SpecialAttackPacket::encode, KanekiKagune4SpecialAttackPacket::decode, KanekiKagune4SpecialAttackPacket::handle);

        // The three Nishio packets take ids 15 through 17.
        INSTANCE.registerMessage(id++, NishioKaguneActivationPacket.class, NishioKaguneActivationPacket::encode, NishioKaguneActivationPacket::decode, NishioKaguneActivationPacket::handle);
        INSTANCE.registerMessage(id++, NishioKaguneNormalAttackPacket.class, NishioKaguneNormalAttackPacket::encode, NishioKaguneNormalAttackPacket::decode, NishioKaguneNormalAttackPacket::handle);
        INSTANCE.registerMessage(id++, NishioKaguneSpecialAttackPacket.class, NishioKaguneSpecialAttackPacket::encode, NishioKaguneSpecialAttackPacket::decode, NishioKaguneSpecialAttackPacket::handle);

        // KirishimaRushPacket takes id 18, and the six Kirishima A and T packets that follow take
        // 19 through 24.
        INSTANCE.registerMessage(id++, KirishimaRushPacket.class, KirishimaRushPacket::encode, KirishimaRushPacket::decode, KirishimaRushPacket::handle);
        INSTANCE.registerMessage(id++, KirishimaKaguneAActivationPacket.class, KirishimaKaguneAActivationPacket::encode, KirishimaKaguneAActivationPacket::decode, KirishimaKaguneAActivationPacket::handle);
        INSTANCE.registerMessage(id++, KirishimaKaguneANormalAttackPacket.class, KirishimaKaguneANormalAttackPacket::encode, KirishimaKaguneANormalAttackPacket::decode, KirishimaKaguneANormalAttackPacket::handle);
        INSTANCE.registerMessage(id++, KirishimaKaguneASpecialAttackPacket.class, KirishimaKaguneASpecialAttackPacket::encode, KirishimaKaguneASpecialAttackPacket::decode, KirishimaKaguneASpecialAttackPacket::handle);
        INSTANCE.registerMessage(id++, KirishimaKaguneTActivationPacket.class, KirishimaKaguneTActivationPacket::encode, KirishimaKaguneTActivationPacket::decode, KirishimaKaguneTActivationPacket::handle);
        INSTANCE.registerMessage(id++, KirishimaKaguneTNormalAttackPacket.class, KirishimaKaguneTNormalAttackPacket::encode, KirishimaKaguneTNormalAttackPacket::decode, KirishimaKaguneTNormalAttackPacket::handle);
        INSTANCE.registerMessage(id++, KirishimaKaguneTSpecialAttackPacket.class, KirishimaKaguneTSpecialAttackPacket::encode, KirishimaKaguneTSpecialAttackPacket::decode, KirishimaKaguneTSpecialAttackPacket::handle);

        // The three Tsukiyama packets take the last ids, 25 through 27. A packet appended after
        // these gets id 28 and leaves every earlier id unchanged.
        INSTANCE.registerMessage(id++, TsukiyamaKaguneActivationPacket.class, TsukiyamaKaguneActivationPacket::encode, TsukiyamaKaguneActivationPacket::decode, TsukiyamaKaguneActivationPacket::handle);
        INSTANCE.registerMessage(id++, TsukiyamaKaguneAttackPacket.class, TsukiyamaKaguneAttackPacket::encode, TsukiyamaKaguneAttackPacket::decode, TsukiyamaKaguneAttackPacket::handle);
        INSTANCE.registerMessage(id++, TsukiyamaModeChangePacket.class, TsukiyamaModeChangePacket::encode, TsukiyamaModeChangePacket::decode, TsukiyamaModeChangePacket::handle);
    }
}
