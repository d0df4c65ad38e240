// Plain stand-in for brigadier: ParseResults, a parsed command line: the command and its context, or why it did not parse.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class ParseResults<S> {
    private final CommandContext<S> context;
    private final Command<S> command;
    private final CommandSyntaxException error;

    ParseResults(CommandContext<S> context, Command<S> command, CommandSyntaxException error) {
        this.context = context;
        this.command = command;
        this.error = error;
    }

    public CommandContext<S> getContext() {
        return context;
    }

    /** Null when the line parsed. */
    public CommandSyntaxException getError() {
        return error;
    }

    Command<S> getCommand() {
        return command;
    }
}
