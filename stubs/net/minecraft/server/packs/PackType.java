// Stand-in for Minecraft's PackType: only what witcherworld calls; not the real class.
package net.minecraft.server.packs;

public enum PackType { CLIENT_RESOURCES, SERVER_DATA }
