// Plain stand-in for Forge: LivingExperienceDropEvent, the least the host's death path needs.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Cancelable;

/** Posted with the experience a dying entity drops for the player who last hurt it; canceling drops none. */
@Cancelable
public class LivingExperienceDropEvent extends LivingEvent {
    private final int droppedExperience;

    public LivingExperienceDropEvent(LivingEntity entity, Player attackingPlayer, int originalExperience) {
        super(entity);
        this.droppedExperience = originalExperience;
    }

    public int getDroppedExperience() {
        return droppedExperience;
    }
}
