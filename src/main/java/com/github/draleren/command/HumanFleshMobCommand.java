/*
 * Registers the tokyoghoul human command tree for entity types, mirroring the flesh command.
 * Sources passing the level 2 check may add or remove entity type ids in HumanRegistry, and any
 * source may list them. Ids are checked against the Forge entity type registry first, so only
 * known types are stored or removed. Both this and the flesh command register the tokyoghoul root
 * literal; Brigadier merges the two, making human and humanflesh siblings.
 */
package com.github.draleren.command;

import com.github.draleren.util.HumanRegistry;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;

public class HumanFleshMobCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("tokyoghoul")
                .then(Commands.m_82127_("human")

                        .then(Commands.m_82127_("add").requires(source -> source.m_6761_(2))
                                .then(Commands.m_82129_("entity", ResourceLocationArgument.m_106984_())
                                        .executes(ctx -> {
                                            // Any well-formed id parses, so whether the type
                                            // exists is decided by the registry check below.
                                            ResourceLocation id = ResourceLocationArgument.m_107011_(ctx, "entity");
                                            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id);
                                            // For an unknown id nothing changes and no feedback is
                                            // sent.
                                            if (ForgeRegistries.ENTITY_TYPES.containsKey(id)) {
                                                HumanRegistry.add(type);
                                                // Feedback passes true and is built lazily; it shows
                                                // the id string, not the type object.
                                                ctx.getSource().m_288197_(() -> Component.m_237113_("Added " + id), true);
                                            }
                                            // 1 is returned whether or not a type was added.
                                            return 1;
                                        })))

                        .then(Commands.m_82127_("remove").requires(source -> source.m_6761_(2))
                                .then(Commands.m_82129_("entity", ResourceLocationArgument.m_106984_())
                                        .executes(ctx -> {
                                            ResourceLocation id = ResourceLocationArgument.m_107011_(ctx, "entity");
                                            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id);
                                            // Same gate as add: only an id present in the entity
                                            // type registry reaches HumanRegistry.remove.
                                            if (ForgeRegistries.ENTITY_TYPES.containsKey(id)) {
                                                HumanRegistry.remove(type);
                                                ctx.getSource().m_288197_(() -> Component.m_237113_("Removed " + id), true);
                                            }
                                            return 1;
                                        })))

                        .then(Commands.m_82127_("list")
                                .executes(ctx -> {
                                    // No level check applies to list; an empty HumanRegistry
                                    // produces just this header line.
                                    ctx.getSource().m_288197_(() -> Component.m_237113_("Human meat mobs:"), false);
                                    for (EntityType<?> type : HumanRegistry.getAll()) {
                                        // Each stored type is mapped back to its registry id,
                                        // giving one "- id" line per type in getAll order.
                                        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(type);
                                        ctx.getSource().m_288197_(() -> Component.m_237113_("- " + id), false);
                                    }
                                    return 1;
                                }))
                )
        );
    }
}
