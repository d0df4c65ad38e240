/*
 * Holds the Forge capability handle used to look up ghoul data (IGhoulData) on entities such as
 * the player.
 */
package com.github.draleren.capability.ghoul;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class GhoulCapability {
    public static final Capability<IGhoulData> INSTANCE = CapabilityManager.get(new CapabilityToken<IGhoulData>() {
    });
}
