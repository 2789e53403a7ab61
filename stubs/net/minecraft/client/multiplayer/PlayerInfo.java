// Stand-in for Minecraft's PlayerInfo: only what witcherworld calls; not the real class.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.world.scores.PlayerTeam;

/** An entry of the tab list: a player's profile. */
public class PlayerInfo {
    private final GameProfile profile;

    public PlayerInfo(GameProfile profile) {
        this.profile = profile;
    }

    // getProfile
    public GameProfile m_105312_() {
        return this.profile;
    }

    // getTeam: the team the client level's scoreboard has for this player's name
    public PlayerTeam m_105340_() {
        Minecraft minecraft = Minecraft.m_91087_();
        return minecraft.f_91073_ == null ? null : minecraft.f_91073_.m_6188_().m_83500_(this.profile.getName());
    }
}
