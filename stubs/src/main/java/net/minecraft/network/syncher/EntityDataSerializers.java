// Plain stand-in for Minecraft: EntityDataSerializers, the kinds of synched values the mod defines.
package net.minecraft.network.syncher;

import java.util.Optional;
import java.util.UUID;
import net.minecraft.world.entity.npc.VillagerData;
import org.joml.Vector3f;

public class EntityDataSerializers {
    /** INT */
    public static final EntityDataSerializer<Integer> f_135028_ = value -> value;
    /** FLOAT */
    public static final EntityDataSerializer<Float> f_135029_ = value -> value;
    /** BOOLEAN */
    public static final EntityDataSerializer<Boolean> f_135035_ = value -> value;
    /** OPTIONAL_UUID */
    public static final EntityDataSerializer<Optional<UUID>> f_135041_ = value -> value;
    /** VILLAGER_DATA (VillagerData is immutable) */
    public static final EntityDataSerializer<VillagerData> f_135043_ = value -> value;
    /** VECTOR3 */
    public static final EntityDataSerializer<Vector3f> f_268676_ = value -> new Vector3f(value);
}
