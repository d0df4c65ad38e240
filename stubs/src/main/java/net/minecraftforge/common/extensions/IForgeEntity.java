// Plain stand-in for Forge: IForgeEntity, Forge's additions to every entity.
package net.minecraftforge.common.extensions;

import net.minecraft.nbt.CompoundTag;

public interface IForgeEntity {
    /** The entity's compound for mods' own data; saved with it as "ForgeData". */
    CompoundTag getPersistentData();

    /** Called by the level when the entity joins it. */
    void onAddedToWorld();

    /** Called by the level when the entity leaves it. */
    void onRemovedFromWorld();

    boolean isAddedToWorld();

    /** Brings back a removed entity (and its capabilities). */
    void revive();
}
