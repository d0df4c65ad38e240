/*
 * Holds the one Capability handle for IActionData, which the provider and its callers compare
 * against.
 */
package com.github.draleren.capability.action;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class ActionCapability {
    public static final Capability<IActionData> INSTANCE = CapabilityManager.get(new CapabilityToken<>() {});
}
