// Plain stand-in for Forge: RenderLivingEvent, the least the mod's calls need.
package net.minecraftforge.client.event;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class RenderLivingEvent<T extends LivingEntity, M extends EntityModel<T>> {
}
