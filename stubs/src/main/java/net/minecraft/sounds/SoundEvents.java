// Plain stand-in for Minecraft: SoundEvents, the vanilla sounds the mod plays, registered as minecraft:<name>.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
    /** ARMOR_EQUIP_LEATHER */
    public static final SoundEvent f_11678_ = register("item.armor.equip_leather");
    /** ARROW_HIT (AbstractArrow's default hit sound) */
    public static final SoundEvent f_11685_ = register("entity.arrow.hit");
    /** ARROW_SHOOT */
    public static final SoundEvent f_11687_ = register("entity.arrow.shoot");
    /** ENDERMAN_TELEPORT */
    public static final SoundEvent f_11852_ = register("entity.enderman.teleport");
    /** VILLAGER_AMBIENT */
    public static final SoundEvent f_12503_ = register("entity.villager.ambient");
    /** VILLAGER_DEATH */
    public static final SoundEvent f_12505_ = register("entity.villager.death");
    /** VILLAGER_HURT */
    public static final SoundEvent f_12506_ = register("entity.villager.hurt");

    private static SoundEvent register(String name) {
        SoundEvent sound = SoundEvent.m_262824_(new ResourceLocation("minecraft", name));
        ForgeRegistries.SOUND_EVENTS.register(sound.m_11660_(), sound);
        return sound;
    }
}
