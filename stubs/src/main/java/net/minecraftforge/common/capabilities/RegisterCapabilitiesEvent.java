// Plain stand-in for Forge: RegisterCapabilitiesEvent, the least the mod's calls need.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

/** Posted on the mod bus at load; each register marks the capability of that type registered. */
public class RegisterCapabilitiesEvent extends Event {
    public <T> void register(Class<T> type) {
        CapabilityManager.get(type.getName()).markRegistered();
    }
}
