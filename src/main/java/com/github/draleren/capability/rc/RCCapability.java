/*
 * Holds the Forge capability handle for RC data, which the HUD overlay reads to print current and
 * maximum RC for ghouls.
 */
package com.github.draleren.capability.rc;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class RCCapability {

    public static final Capability<IRCData> INSTANCE = CapabilityManager.get(new CapabilityToken<IRCData>() {});
}
