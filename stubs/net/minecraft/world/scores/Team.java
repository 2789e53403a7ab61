// Stand-in for Minecraft's Team: only what witcherworld calls; not the real class.
package net.minecraft.world.scores;

import java.util.Collection;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

public abstract class Team {
    public abstract String m_5758_();

    public abstract Collection<String> m_6809_();

    public abstract ChatFormatting m_7414_();

    public abstract boolean m_6260_();

    public abstract boolean m_6259_();

    public abstract Visibility m_7470_();

    public abstract Visibility m_7468_();

    public abstract CollisionRule m_7156_();

    // same team (used for "is allied to")
    public boolean m_83536_(Team other) {
        return other != null && this == other;
    }

    public enum Visibility {
        ALWAYS("always"),
        NEVER("never"),
        HIDE_FOR_OTHER_TEAMS("hideForOtherTeams"),
        HIDE_FOR_OWN_TEAM("hideForOwnTeam");

        private final String f_83569_;

        Visibility(String name) {
            this.f_83569_ = name;
        }

        public Component m_83581_() {
            return Component.m_237115_("team.visibility." + f_83569_);
        }
    }

    public enum CollisionRule {
        ALWAYS("always"),
        NEVER("never"),
        PUSH_OTHER_TEAMS("pushOtherTeams"),
        PUSH_OWN_TEAM("pushOwnTeam");

        private final String f_83546_;

        CollisionRule(String name) {
            this.f_83546_ = name;
        }

        public Component m_83557_() {
            return Component.m_237115_("team.collision." + f_83546_);
        }
    }
}
