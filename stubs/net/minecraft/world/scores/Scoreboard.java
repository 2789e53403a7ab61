// Stand-in for Minecraft's Scoreboard: only what witcherworld calls (teams); not the real class.
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, PlayerTeam> teamsByName = new LinkedHashMap<>();
    private final Map<String, PlayerTeam> teamsByPlayer = new HashMap<>();

    public PlayerTeam m_83489_(String name) {
        return teamsByName.get(name);
    }

    public PlayerTeam m_83492_(String name) {
        if (teamsByName.containsKey(name)) {
            throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
        }
        PlayerTeam team = new PlayerTeam(this, name);
        teamsByName.put(name, team);
        return team;
    }

    /**
     * Unlike Minecraft's Scoreboard, which calls onTeamRemoved here so a server scoreboard can
     * tell clients, this stub only drops the team and its players from the maps.
     */
    public void m_83475_(PlayerTeam team) {
        teamsByName.remove(team.m_5758_());
        for (String player : team.m_6809_()) {
            teamsByPlayer.remove(player);
        }
    }

    public Collection<PlayerTeam> m_83491_() {
        return teamsByName.values();
    }

    // a player is in at most one team: joining moves them
    public boolean m_6546_(String player, PlayerTeam team) {
        PlayerTeam current = m_83500_(player);
        if (current != null) {
            m_83495_(player);
        }
        teamsByPlayer.put(player, team);
        return team.m_6809_().add(player);
    }

    public boolean m_83495_(String player) {
        PlayerTeam team = m_83500_(player);
        if (team == null) return false;
        m_6519_(player, team);
        return true;
    }

    public void m_6519_(String player, PlayerTeam team) {
        if (m_83500_(player) != team) {
            throw new IllegalStateException("Player is either on another team or not on any team. Cannot remove from team '" + team.m_5758_() + "'.");
        }
        teamsByPlayer.remove(player);
        team.m_6809_().remove(player);
    }

    public PlayerTeam m_83500_(String player) {
        return teamsByPlayer.get(player);
    }
}
