// Stand-in for Minecraft's AbstractClientPlayer: only what witcherworld calls; not the real class.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

/** A player as the client sees it; skins are not downloaded, so every player wears the default. */
public abstract class AbstractClientPlayer extends Player {
    private static final ResourceLocation DEFAULT_SKIN = new ResourceLocation("textures/entity/player/wide/steve.png");

    public AbstractClientPlayer(ClientLevel level, GameProfile profile) {
        // At the origin, unlike Minecraft's level spawn point.
        super(level, BlockPos.f_121853_, 0.0F, profile);
    }

    // getSkinTextureLocation
    public ResourceLocation m_108560_() {
        return DEFAULT_SKIN;
    }

    // getCloakTextureLocation: no cape
    public ResourceLocation m_108561_() {
        return null;
    }
}
