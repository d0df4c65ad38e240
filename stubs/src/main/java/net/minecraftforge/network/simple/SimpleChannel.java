// Plain stand-in for Forge: SimpleChannel, encodes messages to bytes, queues them for the other side and handles them there.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, Message<?>> byClass = new HashMap<>();
    private final List<byte[]> toServer = new ArrayList<>();
    private final List<byte[]> toClient = new ArrayList<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public ResourceLocation getName() {
        return name;
    }

    /** A message that may travel either way. */
    public <MSG> void registerMessage(int index, Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
        add(new Message<>(index, type, null, encoder, decoder, handler));
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int index, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, index, direction);
    }

    private void add(Message<?> message) {
        if (byIndex.containsKey(message.index)) {
            throw new IllegalArgumentException("Duplicate discriminator " + message.index + " on channel " + name);
        }
        byIndex.put(message.index, message);
        byClass.put(message.type, message);
    }

    /** From the client: queued for the server. */
    public <MSG> void sendToServer(MSG message) {
        toServer.add(encode(message));
    }

    /** From the server: queued for the client when the target includes a player. */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        byte[] bytes = encode(message);
        if (!target.getPlayers().isEmpty()) {
            toClient.add(bytes);
        }
    }

    @SuppressWarnings("unchecked")
    private <MSG> byte[] encode(MSG message) {
        Message<MSG> m = (Message<MSG>) byClass.get(message.getClass());
        if (m == null) {
            throw new IllegalArgumentException("Invalid message " + message.getClass().getName() + " on channel " + name);
        }
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.m_130130_(m.index);
        m.encoder.accept(message, buf);
        byte[] bytes = new byte[buf.readableBytes()];
        buf.readBytes(bytes);
        return bytes;
    }

    /** Host: the channel's name and how many messages it has registered (printed at load). */
    public String describe() {
        return name + " (" + byIndex.size() + " messages)";
    }

    /** Host: handles the queued client packets on the server, from the given player (start of the server tick). */
    public void drainToServer(ServerPlayer sender) {
        drain(toServer, NetworkDirection.PLAY_TO_SERVER, sender);
    }

    /** Host: handles the queued server packets on the client (client tick). */
    public void drainToClient() {
        drain(toClient, NetworkDirection.PLAY_TO_CLIENT, null);
    }

    private void drain(List<byte[]> queue, NetworkDirection direction, ServerPlayer sender) {
        List<byte[]> packets = new ArrayList<>(queue);
        queue.clear();
        for (byte[] bytes : packets) {
            FriendlyByteBuf buf = new FriendlyByteBuf(bytes);
            Message<?> m = byIndex.get(buf.m_130242_());
            // A message built for one direction is not handled when it arrives the other way.
            if (m != null && (m.direction == null || m.direction == direction)) {
                handle(m, buf, new NetworkEvent.Context(direction, sender));
            }
        }
    }

    private static <MSG> void handle(Message<MSG> m, FriendlyByteBuf buf, NetworkEvent.Context context) {
        MSG message = m.decoder.apply(buf);
        m.handler.accept(message, () -> context);
    }

    private record Message<MSG>(int index, Class<MSG> type, NetworkDirection direction, BiConsumer<MSG, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
    }

    public static class MessageBuilder<MSG> {
        private final SimpleChannel channel;
        private final Class<MSG> type;
        private final int index;
        private final NetworkDirection direction;
        private BiConsumer<MSG, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, MSG> decoder;
        private BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(SimpleChannel channel, Class<MSG> type, int index, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.index = index;
            this.direction = direction;
        }

        public MessageBuilder<MSG> encoder(BiConsumer<MSG, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<MSG> decoder(Function<FriendlyByteBuf, MSG> decoder) {
            this.decoder = decoder;
            return this;
        }

        /** The handler runs as queued work on the main thread, and the packet counts as handled. */
        public MessageBuilder<MSG> consumerMainThread(BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
            this.consumer = (msg, ctx) -> {
                ctx.get().enqueueWork(() -> handler.accept(msg, ctx));
                ctx.get().setPacketHandled(true);
            };
            return this;
        }

        public void add() {
            channel.add(new Message<>(index, type, direction, encoder, decoder, consumer));
        }
    }
}
