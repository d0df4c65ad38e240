// The stand-in's host: drains every SimpleChannel's packet queues on the side they were sent to.
package standin.host;

import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

final class Network {
    private Network() {
    }

    /** Start of the server tick: the client's packets, sent by the one player. */
    static void drainToServer(Host host) {
        for (SimpleChannel channel : NetworkRegistry.channels()) {
            channel.drainToServer(host.player);
        }
    }

    /** Start of the client tick: the server's packets. */
    static void drainToClient(Host host) {
        for (SimpleChannel channel : NetworkRegistry.channels()) {
            channel.drainToClient();
        }
    }
}
