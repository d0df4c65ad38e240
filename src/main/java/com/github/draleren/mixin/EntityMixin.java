/*
 * Adds an end-of-tick check to every Entity. It clears the ClientGlow flag in the entity's
 * persistent data once ClientGlowEnd has fallen behind the level value.
 */
package com.github.draleren.mixin;

import net.minecraft.commands.CommandSource;
import net.minecraft.world.Nameable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityAccess;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.common.extensions.IForgeEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
public abstract class EntityMixin extends CapabilityProvider<Entity> implements Nameable, EntityAccess, CommandSource, IForgeEntity {
    /**
     * Present only to satisfy the CapabilityProvider superclass; mixin constructors are not merged
     * into Entity.
     */
    protected EntityMixin(Class<Entity> baseClass) {
        super(baseClass);
    }

    @Shadow
    public abstract Level m_9236_();

    @Shadow
    public int f_19797_;

    @Inject(method = {"tick"}, at = @At("TAIL"))
    public void tickMixin(CallbackInfo ci) {
        // Checked only when f_19797_ is even, with a strict comparison. With ClientGlowEnd at 100,
        // a level value of 100 keeps the flag, and 101 clears it at the next even f_19797_.
        if (f_19797_ % 2 == 0 && getPersistentData().m_128471_("ClientGlow") && getPersistentData().m_128454_("ClientGlowEnd") < m_9236_().m_46467_()) {
            getPersistentData().m_128379_("ClientGlow", false);
        }
    }

}
