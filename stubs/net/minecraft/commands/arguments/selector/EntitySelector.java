// Stand-in for Minecraft's EntitySelector: @a, @p, @r, @s or a player name; not the real class (no [filters]).
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntitySelector {
    private final char kind;
    private final String name;

    public EntitySelector(char kind, String name) { this.kind = kind; this.name = name; }

    public List<ServerPlayer> findPlayers(CommandSourceStack source) throws CommandSyntaxException {
        List<ServerPlayer> all = new ArrayList<>(source.m_81377_().m_6846_().m_11314_());
        List<ServerPlayer> r = new ArrayList<>();
        switch (kind) {
            case 'a' -> r.addAll(all);
            case 's' -> { if (source.m_81373_() instanceof ServerPlayer p) r.add(p); }
            case 'r' -> { if (!all.isEmpty()) r.add(all.get(source.m_81377_().m_129783_().f_46441_.m_188503_(all.size()))); }
            // With a non-player source this picks the player nearest the world origin, while
            // Minecraft measures from the source's position.
            case 'p' -> {
                if (source.m_81373_() instanceof ServerPlayer p) r.add(p);
                else all.stream().min(Comparator.comparingDouble(p -> p.m_20185_() * p.m_20185_() + p.m_20186_() * p.m_20186_() + p.m_20189_() * p.m_20189_())).ifPresent(r::add);
            }
            default -> {
                for (ServerPlayer p : all) if (p.m_6302_().equals(name) || p.m_20149_().equalsIgnoreCase(name)) r.add(p);
            }
        }
        return r;
    }
}
