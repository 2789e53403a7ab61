// Stand-in for Minecraft's PlayerTeam: only what witcherworld calls; not the real class.
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class PlayerTeam extends Team {
    private final Scoreboard scoreboard;
    private final String name;
    private final Set<String> players = new LinkedHashSet<>();
    private Component displayName;
    private Component playerPrefix = Component.m_237119_();
    private Component playerSuffix = Component.m_237119_();
    private boolean allowFriendlyFire = true;
    private boolean seeFriendlyInvisibles = true;
    private Visibility nameTagVisibility = Visibility.ALWAYS;
    private Visibility deathMessageVisibility = Visibility.ALWAYS;
    private CollisionRule collisionRule = CollisionRule.ALWAYS;
    /**
     * Starts as null, where Minecraft's team starts with ChatFormatting.RESET, so m_7414_ can
     * return null here.
     */
    private ChatFormatting color;

    public PlayerTeam(Scoreboard scoreboard, String name) {
        this.scoreboard = scoreboard;
        this.name = name;
        this.displayName = Component.m_237113_(name);
    }

    @Override
    public String m_5758_() {
        return name;
    }

    public Component m_83364_() {
        return displayName;
    }

    // the display name, coloured with the team colour when one is set
    public MutableComponent m_83367_() {
        // Minecraft's version also wraps the name in square brackets and adds insertion and hover
        // text; this only copies and colours it.
        MutableComponent c = displayName.m_6881_();
        return color == null ? c : c.m_130940_(color);
    }

    public void m_83353_(Component displayName) {
        // None of these setters tell the scoreboard of a change, while each of Minecraft's calls
        // its onTeamChanged.
        if (displayName == null) throw new IllegalArgumentException("Name cannot be null");
        this.displayName = displayName;
    }

    public void m_83360_(Component prefix) {
        this.playerPrefix = prefix == null ? Component.m_237119_() : prefix;
    }

    public void m_83365_(Component suffix) {
        this.playerSuffix = suffix == null ? Component.m_237119_() : suffix;
    }

    @Override
    public Collection<String> m_6809_() {
        return players;
    }

    @Override
    public boolean m_6260_() {
        return allowFriendlyFire;
    }

    public void m_83355_(boolean allow) {
        this.allowFriendlyFire = allow;
    }

    @Override
    public boolean m_6259_() {
        return seeFriendlyInvisibles;
    }

    public void m_83362_(boolean see) {
        this.seeFriendlyInvisibles = see;
    }

    @Override
    public Visibility m_7470_() {
        return nameTagVisibility;
    }

    public void m_83346_(Visibility v) {
        this.nameTagVisibility = v;
    }

    @Override
    public Visibility m_7468_() {
        return deathMessageVisibility;
    }

    public void m_83358_(Visibility v) {
        this.deathMessageVisibility = v;
    }

    @Override
    public CollisionRule m_7156_() {
        return collisionRule;
    }

    public void m_83344_(CollisionRule rule) {
        this.collisionRule = rule;
    }

    @Override
    public ChatFormatting m_7414_() {
        return color;
    }

    public void m_83351_(ChatFormatting color) {
        this.color = color;
    }
}
