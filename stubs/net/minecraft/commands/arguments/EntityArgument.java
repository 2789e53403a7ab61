// Stand-in for Minecraft's EntityArgument: only what witcherworld calls; not the real class.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.Collection;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<EntitySelector> {
    private static final SimpleCommandExceptionType NO_PLAYERS_FOUND = new SimpleCommandExceptionType(Component.m_237115_("argument.entity.notfound.player"));

    private EntityArgument() {}

    // players
    public static EntityArgument m_91470_() { return new EntityArgument(); }

    // getPlayers: at least one
    public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        List<ServerPlayer> players = context.getArgument(name, EntitySelector.class).findPlayers(context.getSource());
        if (players.isEmpty()) throw NO_PLAYERS_FOUND.create();
        return players;
    }

    public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
        if (reader.canRead() && reader.peek() == '@') {
            reader.skip();
            // @e is refused here as an unknown type, while Minecraft parses it and then refuses it
            // only because this argument takes players.
            if (!reader.canRead() || "apsr".indexOf(reader.peek()) < 0) throw CommandSyntaxException.at(reader, "Unknown selector type");
            char kind = reader.read();
            // Minecraft accepts filters such as @a[limit=1]; this stub refuses any bracket after
            // the selector.
            if (reader.canRead() && reader.peek() == '[') throw CommandSyntaxException.at(reader, "Selector filters are not supported here");
            return new EntitySelector(kind, null);
        }
        int start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ' ') reader.skip();
        String name = reader.getString().substring(start, reader.getCursor());
        if (name.isEmpty() || name.length() > 36) { reader.setCursor(start); throw CommandSyntaxException.at(reader, "Invalid name or UUID"); }
        return new EntitySelector('n', name);
    }
}
