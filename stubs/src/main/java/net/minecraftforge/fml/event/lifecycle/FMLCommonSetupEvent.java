// Plain stand-in for Forge: FMLCommonSetupEvent, posted on the mod bus on both sides.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
    /** Work queued for the main thread; here the loading thread is the main thread. */
    public void enqueueWork(Runnable work) {
        work.run();
    }
}
