// Stand-in for Authlib's BanDetails: only what witcherworld calls; not the real class.
package com.mojang.authlib.minecraft;

import java.time.Instant;
import java.util.UUID;

public record BanDetails(UUID id, Instant expires) {}
