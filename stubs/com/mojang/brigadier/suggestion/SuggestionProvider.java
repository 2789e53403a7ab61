// Stand-in for Brigadier's SuggestionProvider: the names offered for an argument (kept, never asked here).
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.CommandContext;
import java.util.List;

@FunctionalInterface
public interface SuggestionProvider<S> {
    List<String> getSuggestions(CommandContext<S> context);
}
