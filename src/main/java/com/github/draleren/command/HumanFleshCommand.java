/*
 * Registers the tokyoghoul humanflesh command tree. Sources passing the level 2 check can add item
 * ids to, or remove them from, the shared human-flesh item registry, and any source can list its
 * contents. Each add or remove resolves its id against the Forge item registry and only touches
 * HumanFleshRegistry when that id exists. The mob command registers the same tokyoghoul root, and
 * Brigadier merges both trees under one literal.
 */
package com.github.draleren.command;

import com.github.draleren.util.HumanFleshRegistry;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class HumanFleshCommand {

    /**
     * Only builds the tree; no registry is read or changed until a subcommand actually executes.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("tokyoghoul")
                .then(Commands.m_82127_("humanflesh")

                        .then(Commands.m_82127_("add").requires(source -> source.m_6761_(2))
                                .then(Commands.m_82129_("item", ResourceLocationArgument.m_106984_())
                                        .executes(ctx -> {
                                            // The argument parser accepts any well-formed id, so
                                            // existence is checked against the item registry below
                                            // rather than by the parser.
                                            ResourceLocation id = ResourceLocationArgument.m_107011_(ctx, "item");
                                            Item item = ForgeRegistries.ITEMS.getValue(id);
                                            // For an id not in the item registry nothing is added
                                            // and no message is sent.
                                            if (ForgeRegistries.ITEMS.containsKey(id)) {
                                                HumanFleshRegistry.add(item);
                                                // Feedback is built lazily from the id and passed
                                                // true here and in remove, but false in list.
                                                ctx.getSource().m_288197_(() -> Component.m_237113_("Added " + id), true);
                                            }
                                            // The success count is 1 in every case, including when
                                            // the id was not found.
                                            return 1;
                                        })))

                        .then(Commands.m_82127_("remove").requires(source -> source.m_6761_(2))
                                .then(Commands.m_82129_("item", ResourceLocationArgument.m_106984_())
                                        .executes(ctx -> {
                                            ResourceLocation id = ResourceLocationArgument.m_107011_(ctx, "item");
                                            Item item = ForgeRegistries.ITEMS.getValue(id);
                                            if (ForgeRegistries.ITEMS.containsKey(id)) {
                                                // Removal uses the same existence check as add, so
                                                // only a registered item id reaches
                                                // HumanFleshRegistry.remove; what happens for an
                                                // item never added is up to that registry.
                                                HumanFleshRegistry.remove(item);
                                                ctx.getSource().m_288197_(() -> Component.m_237113_("Removed " + id), true);
                                            }
                                            return 1;
                                        })))

                        .then(Commands.m_82127_("list")
                                .executes(ctx -> {
                                    // Unlike add and remove, list has no level check, so any
                                    // source may run it; with an empty registry only this header
                                    // is sent.
                                    ctx.getSource().m_288197_(() -> Component.m_237113_("Human meat items:"), false);
                                    for (Item item : HumanFleshRegistry.getAll()) {
                                        // Each stored item is mapped back to its registry id,
                                        // giving one message per item in the order getAll yields
                                        // them.
                                        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
                                        ctx.getSource().m_288197_(() -> Component.m_237113_("- " + id), false);
                                    }
                                    return 1;
                                }))
                )
        );
    }
}
