// Stand-in for Brigadier's ArgumentCommandNode: a named argument of a command.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import java.util.Map;
import java.util.function.Predicate;

public class ArgumentCommandNode<S, T> extends CommandNode<S> {
    private final String name;
    private final ArgumentType<T> type;
    private final SuggestionProvider<S> suggestions;

    public ArgumentCommandNode(String name, ArgumentType<T> type, Command<S> command, Predicate<S> requirement, SuggestionProvider<S> suggestions) {
        super(command, requirement);
        this.name = name;
        this.type = type;
        this.suggestions = suggestions;
    }

    public String getName() { return name; }
    public ArgumentType<T> getType() { return type; }

    public void parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException {
        // Only the value is kept; Brigadier also records the cursor range the value was read from.
        arguments.put(name, type.parse(reader));
    }
}
