/*
 * Holds the Forge capability handle used to look up investigator experience data
 * (IInvestigatorData) on the player for the HUD.
 */
package com.github.draleren.capability.inv;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class InvestigatorCapability {
    public static final Capability<IInvestigatorData> INSTANCE = CapabilityManager.get(new CapabilityToken<IInvestigatorData>() {});
}
