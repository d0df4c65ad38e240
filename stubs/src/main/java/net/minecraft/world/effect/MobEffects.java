// Plain stand-in for Minecraft: MobEffects, the vanilla effects the mod gives, registered as minecraft:<name>.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffects {
    /** MOVEMENT_SLOWDOWN: 15% less speed per level. */
    public static final MobEffect f_19597_ = register("slowness", new MobEffect(MobEffectCategory.HARMFUL, 0x5A6C81)
            .m_19472_(Attributes.f_22279_, "7f3a1c4e-2b1d-4c55-9e0a-5b2f6d8e9a01", -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL));
    /** CONFUSION (nausea): only the client's view wobbles. */
    public static final MobEffect f_19604_ = register("nausea", new MobEffect(MobEffectCategory.HARMFUL, 0x551D4A));
    /** HUNGER: a player's food exhaustion grows every tick. */
    public static final MobEffect f_19612_ = register("hunger", new MobEffect(MobEffectCategory.HARMFUL, 0x587653) {
        @Override
        public void m_6742_(LivingEntity entity, int amplifier) {
            if (entity instanceof Player player) {
                player.m_36399_(0.005F * (amplifier + 1));
            }
        }

        @Override
        public boolean m_6584_(int duration, int amplifier) {
            return true;
        }
    });
    /** WEAKNESS: 4 less attack damage per level. */
    public static final MobEffect f_19613_ = register("weakness", new MobEffect(MobEffectCategory.HARMFUL, 0x484D48)
            .m_19472_(Attributes.f_22281_, "3c9e2a77-6d41-4f0b-8b2e-1a7c5d9f0e02", -4.0, AttributeModifier.Operation.ADDITION));

    private static MobEffect register(String name, MobEffect effect) {
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("minecraft", name), effect);
        return effect;
    }
}
