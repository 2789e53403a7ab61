// Stand-in for Minecraft's ScoreHolderArgument: names, a selector, or * (every player online); not the real class.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class ScoreHolderArgument implements ArgumentType<ScoreHolderArgument.Result> {
    // SUGGEST_SCORE_HOLDERS: the names of the players online
    public static final SuggestionProvider<CommandSourceStack> f_108210_ = context -> {
        List<String> names = new ArrayList<>();
        for (ServerPlayer p : context.getSource().m_81377_().m_6846_().m_11314_()) names.add(p.m_6302_());
        return names;
    };

    public interface Result {
        Collection<String> getNames(CommandSourceStack source) throws CommandSyntaxException;
    }

    private ScoreHolderArgument() {}

    // scoreHolders
    public static ScoreHolderArgument m_108239_() { return new ScoreHolderArgument(); }

    // getNamesWithDefaultWildcard: at least one name
    public static Collection<String> m_108246_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        Collection<String> names = context.getArgument(name, Result.class).getNames(context.getSource());
        if (names.isEmpty()) throw new CommandSyntaxException(Component.m_237115_("argument.scoreHolder.empty"));
        return names;
    }

    public Result parse(StringReader reader) throws CommandSyntaxException {
        if (reader.canRead() && reader.peek() == '@') {
            // Only player selectors work here; Minecraft also takes @e and names each non-player
            // entity by its UUID.
            EntitySelector selector = EntityArgument.m_91470_().parse(reader);
            return source -> {
                List<String> names = new ArrayList<>();
                for (ServerPlayer p : selector.findPlayers(source)) names.add(p.m_6302_());
                return names;
            };
        }
        int start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ' ') reader.skip();
        String name = reader.getString().substring(start, reader.getCursor());
        // Here "*" gives the names of the players online; in Minecraft it gives every name the
        // scoreboard tracks, online or not.
        if (name.equals("*")) return source -> f_108210_.getSuggestions(new CommandContext<>(source, "", java.util.Map.of()));
        List<String> one = List.of(name);
        return source -> one;
    }
}
