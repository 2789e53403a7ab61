// Stand-in for Minecraft's MinecraftServer: levels, players, scoreboard, commands and ticks, in one process; not the real class.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelSettings;
import net.minecraft.world.scores.Scoreboard;

public class MinecraftServer implements CommandSource {
    // DEMO_SETTINGS
    public static final LevelSettings f_129743_ = new LevelSettings();

    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final Scoreboard scoreboard = new Scoreboard();
    private final Commands commands = new Commands();
    private final List<Component> consoleMessages = new ArrayList<>();

    // A server with an overworld.
    public MinecraftServer() {
        createLevel(Level.f_46428_);
    }

    // Adds (or returns) the level of a dimension.
    public ServerLevel createLevel(ResourceKey<Level> dimension) {
        return levels.computeIfAbsent(dimension, k -> new ServerLevel(this, null, null, null, k, null, null, false, 0L, List.of(), true, null));
    }

    // getPlayerList
    public PlayerList m_6846_() { return playerList; }

    // overworld, getLevel(key), getAllLevels
    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }
    public ServerLevel m_129880_(ResourceKey<Level> dimension) { return levels.get(dimension); }
    public Iterable<ServerLevel> m_129785_() { return Collections.unmodifiableCollection(levels.values()); }

    // getScoreboard
    public Scoreboard m_129896_() { return scoreboard; }

    // registryAccess
    public RegistryAccess m_206579_() { return RegistryAccess.BUILTIN; }

    // getCommands
    public Commands m_129892_() { return commands; }

    // createCommandSourceStack: the console, permission level 4
    public CommandSourceStack m_129893_() { return new CommandSourceStack(this, m_129783_(), 4, "Server", this, null); }

    // sendSystemMessage: the console's messages are kept for the host to print
    public void m_213846_(Component message) {
        consoleMessages.add(message);
    }

    public List<Component> getConsoleMessages() { return consoleMessages; }

    // tickServer: every level ticks once
    public void m_5705_(BooleanSupplier hasTimeLeft) {
        for (ServerLevel level : new ArrayList<>(levels.values())) level.m_8793_(hasTimeLeft);
    }
}
