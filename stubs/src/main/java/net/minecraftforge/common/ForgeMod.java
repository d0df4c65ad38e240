// Plain stand-in for Forge: ForgeMod, Forge's own attributes (registered as forge:<name>).
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ForgeMod {
    /** Multiplies movement speed in water. */
    public static final RegistryObject<Attribute> SWIM_SPEED = attribute("swim_speed", new RangedAttribute("forge.swim_speed", 1.0, 0.0, 1024.0).m_22084_(true));
    /** How far away a name tag shows. */
    public static final RegistryObject<Attribute> NAMETAG_DISTANCE = attribute("nametag_distance", new RangedAttribute("forge.name_tag_distance", 64.0, 0.0, 64.0).m_22084_(true));
    /** Downward pull per tick. */
    public static final RegistryObject<Attribute> ENTITY_GRAVITY = attribute("entity_gravity", new RangedAttribute("forge.entity_gravity", 0.08, -8.0, 8.0).m_22084_(true));
    /** Extra step-up height. */
    public static final RegistryObject<Attribute> STEP_HEIGHT_ADDITION = attribute("step_height_addition", new RangedAttribute("forge.step_height", 0.0, -512.0, 512.0).m_22084_(true));

    private static RegistryObject<Attribute> attribute(String name, Attribute attribute) {
        ResourceLocation id = new ResourceLocation("forge", name);
        ForgeRegistries.ATTRIBUTES.register(id, Attributes.add(attribute));
        return RegistryObject.create(id, ForgeRegistries.ATTRIBUTES);
    }
}
