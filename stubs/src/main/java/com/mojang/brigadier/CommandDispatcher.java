// Plain stand-in for brigadier: CommandDispatcher, the command tree; parses a typed line and runs its command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null, s -> true);

    /** Adds the command; a top literal already present is merged with it. */
    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        // Returns the node kept in the tree, the earlier one after a merge; brigadier returns the
        // new built node.
        return root.getChild(node.getName());
    }

    public CommandNode<S> getRoot() {
        return root;
    }

    public ParseResults<S> parse(String command, S source) {
        StringReader reader = new StringReader(command);
        try {
            Parsed<S> parsed = parseChildren(root, reader, source, new LinkedHashMap<>());
            CommandContext<S> context = new CommandContext<>(source, command, parsed.args);
            // A line ending on a node with no command errs here at parse time; brigadier's parse
            // accepts it and execute throws.
            if (parsed.node.getCommand() == null) {
                return new ParseResults<>(context, null, new CommandSyntaxException("Unknown command", command, command.length()));
            }
            return new ParseResults<>(context, parsed.node.getCommand(), null);
        } catch (CommandSyntaxException e) {
            return new ParseResults<>(new CommandContext<>(source, command, Map.of()), null, e);
        }
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        if (parse.getError() != null) {
            throw parse.getError();
        }
        return parse.getCommand().run(parse.getContext());
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    private record Parsed<S>(CommandNode<S> node, Map<String, Object> args) {
    }

    /** Tries each usable child at the cursor; the first that reads the rest of the line wins, else the error read furthest. */
    private Parsed<S> parseChildren(CommandNode<S> node, StringReader reader, S source, Map<String, Object> args) throws CommandSyntaxException {
        int start = reader.getCursor();
        String input = reader.getString();
        CommandSyntaxException error = null;
        // Children are tried in registration order, arguments too after a literal matches;
        // brigadier then tries only that literal.
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) {
                continue;
            }
            reader.setCursor(start);
            Map<String, Object> childArgs = new LinkedHashMap<>(args);
            try {
                if (child.getType() == null) {
                    if (!reader.readUnquotedString().equals(child.getName())) {
                        throw new CommandSyntaxException(node == root ? "Unknown command" : "Incorrect argument for command", input, start);
                    }
                } else {
                    childArgs.put(child.getName(), child.getType().parse(reader));
                }
                if (reader.canRead() && reader.peek() != ' ') {
                    throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data", input, reader.getCursor());
                }
                if (!reader.canRead()) {
                    return new Parsed<>(child, childArgs);
                }
                reader.skip();
                return parseChildren(child, reader, source, childArgs);
            } catch (CommandSyntaxException e) {
                if (error == null || e.getCursor() > error.getCursor()) {
                    error = e;
                }
            }
        }
        throw error != null ? error : new CommandSyntaxException("Incorrect argument for command", input, start);
    }
}
