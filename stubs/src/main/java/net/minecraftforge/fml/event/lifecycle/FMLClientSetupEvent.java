// Plain stand-in for Forge: FMLClientSetupEvent, posted on the mod bus on the client.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
    /** Work queued for the main thread; here the loading thread is the main thread. */
    public void enqueueWork(Runnable work) {
        work.run();
    }
}
