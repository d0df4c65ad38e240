// Plain stand-in for Forge: ModelEvent, the least the mod's calls need.
package net.minecraftforge.client.event;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

/** Mod bus events of model loading. */
public abstract class ModelEvent extends Event {
    /** Models to load that no block or item names, e.g. "ns:item/name". */
    public static class RegisterAdditional extends ModelEvent {
        private final Set<ResourceLocation> models;

        public RegisterAdditional(Set<ResourceLocation> models) {
            this.models = models;
        }

        public void register(ResourceLocation model) {
            models.add(model);
        }
    }
}
