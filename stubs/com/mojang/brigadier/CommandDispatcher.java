// Stand-in for Brigadier's CommandDispatcher: registers command trees and runs command text through them.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public RootCommandNode<S> getRoot() { return root; }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return (LiteralCommandNode<S>) root.getChild(node.getName());
    }

    private static final class Failure { CommandSyntaxException error; }

    private record Parsed<S>(CommandNode<S> node, Map<String, Object> arguments) {}

    // Parses the whole input (literals tried before arguments, nodes whose requirement fails are
    // invisible), then runs the command of the node reached.
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Failure failure = new Failure();
        Parsed<S> parsed = parse(root, reader, source, new HashMap<>(), failure);
        if (parsed == null) {
            // Brigadier rethrows a parse error only when exactly one was recorded; this stub
            // throws the one reaching furthest, else a fixed message.
            if (failure.error != null) throw failure.error;
            throw CommandSyntaxException.at(reader, "Unknown or incomplete command, see below for error");
        }
        return parsed.node().getCommand().run(new CommandContext<>(source, input, parsed.arguments()));
    }

    private Parsed<S> parse(CommandNode<S> node, StringReader reader, S source, Map<String, Object> args, Failure failure) {
        int start = reader.getCursor();
        List<CommandNode<S>> order = new ArrayList<>();
        for (CommandNode<S> c : node.getChildren()) if (c instanceof LiteralCommandNode) order.add(c);
        for (CommandNode<S> c : node.getChildren()) if (!(c instanceof LiteralCommandNode)) order.add(c);
        // The first child to parse through to a command wins; Brigadier parses all relevant
        // children, ranks the results, and tries no argument child once a literal matches.
        for (CommandNode<S> child : order) {
            if (!child.canUse(source)) continue;
            reader.setCursor(start);
            Map<String, Object> childArgs = new HashMap<>(args);
            try {
                child.parse(reader, childArgs);
                if (reader.canRead() && reader.peek() != ' ')
                    throw CommandSyntaxException.at(reader, "Expected whitespace to end one argument, but found trailing data");
            } catch (CommandSyntaxException e) {
                if (child instanceof LiteralCommandNode) continue;
                note(failure, e);
                continue;
            }
            if (!reader.canRead()) {
                if (child.getCommand() != null) return new Parsed<>(child, childArgs);
                note(failure, CommandSyntaxException.at(reader, "Unknown or incomplete command, see below for error"));
                continue;
            }
            reader.skip();
            Parsed<S> p = parse(child, reader, source, childArgs, failure);
            if (p != null) return p;
        }
        reader.setCursor(start);
        if (!node.getChildren().isEmpty() && failure.error == null)
            note(failure, CommandSyntaxException.at(reader, "Unknown or incomplete command, see below for error"));
        return null;
    }

    private static void note(Failure f, CommandSyntaxException e) {
        if (f.error == null || e.getCursor() > f.error.getCursor()) f.error = e;
    }
}
