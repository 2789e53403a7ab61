// Stand-in for Minecraft's TeamArgument: only what witcherworld calls; not the real class.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.scores.PlayerTeam;

public class TeamArgument implements ArgumentType<String> {
    private TeamArgument() {}

    // team
    public static TeamArgument m_112088_() { return new TeamArgument(); }

    // getTeam
    public static PlayerTeam m_112091_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String teamName = context.getArgument(name, String.class);
        PlayerTeam team = context.getSource().m_81377_().m_129896_().m_83489_(teamName);
        if (team == null) throw new CommandSyntaxException(Component.m_237110_("team.notFound", teamName));
        return team;
    }

    public String parse(StringReader reader) { return reader.readUnquotedString(); }
}
