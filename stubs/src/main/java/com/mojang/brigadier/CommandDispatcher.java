// Stand-in for brigadier's CommandDispatcher: runs a typed line by walking literal and argument nodes.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> roots = new LinkedHashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.put(command.getLiteral(), command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        Collection<? extends ArgumentBuilder<S, ?>> options = roots.values();
        ArgumentBuilder<S, ?> node = null;
        for (String word : input.trim().split(" +")) {
            node = null;
            // Takes the first child in registration order that matches, with no backtracking.
            // Brigadier instead tries every child and prefers a matching literal.
            for (ArgumentBuilder<S, ?> option : options) {
                if (option.matches(word, arguments)) {
                    node = option;
                    break;
                }
            }
            if (node == null) {
                break;
            }
            options = node.getArguments();
        }
        if (node == null || node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
