// Stand-in for Minecraft's CommandSourceStack: who runs a command, where, with what permission; not the real class.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private static final SimpleCommandExceptionType ERROR_NOT_ENTITY = new SimpleCommandExceptionType(Component.m_237115_("permissions.requires.entity"));

    private final CommandSource source;
    private final ServerLevel level;
    private final int permissionLevel;
    private final String textName;
    private final MinecraftServer server;
    private final Entity entity;

    public CommandSourceStack(CommandSource source, ServerLevel level, int permissionLevel, String textName, MinecraftServer server, Entity entity) {
        this.source = source;
        this.level = level;
        this.permissionLevel = permissionLevel;
        this.textName = textName;
        this.server = server;
        this.entity = entity;
    }


    // hasPermission
    public boolean m_6761_(int level) { return permissionLevel >= level; }

    // getServer
    public MinecraftServer m_81377_() { return server; }

    // getEntity, getEntityOrException
    public Entity m_81373_() { return entity; }
    public Entity m_81374_() throws CommandSyntaxException {
        if (entity == null) throw ERROR_NOT_ENTITY.create();
        return entity;
    }

    // sendSuccess: to this source; when asked, also to the other operators
    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) {
        Component c = message.get();
        // Sent unconditionally, unlike Minecraft, which first asks the source whether it accepts
        // success messages.
        source.m_213846_(c);
        // Only the server gets the admin copy here; Minecraft also sends it to each operator
        // player.
        if (broadcastToAdmins && server != null && source != server) server.m_213846_(Component.m_237110_("chat.type.admin", textName, c));
    }

    // sendFailure
    public void m_81352_(Component message) {
        source.m_213846_(Component.m_237113_("").m_7220_(message).m_130940_(net.minecraft.ChatFormatting.RED));
    }
}
