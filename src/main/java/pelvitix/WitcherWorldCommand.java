/*
 * Registers the WitcherWorld command tree with a Brigadier dispatcher and carries out each
 * subcommand against player capability data or the scoreboard reached through the command source.
 * register builds the tree and sends each executing node to one private static handler, which gets
 * arguments Brigadier has already parsed. The player handlers change capability state and then
 * send it to clients through Networking.INSTANCE packets, so the client copies match the server.
 * The team handlers follow the commands.team translation keys and report back through the command
 * source. setRaceAndClass calls resetAbilities when a player's class changes, and reloadData can
 * be run from the command or called directly.
 */
package pelvitix;

import com.pelvitix.bjornlib.BjornLibImpl;
import com.pelvitix.bjornlib.ability.Ability;
import com.google.common.collect.Lists;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.capability.abilities.PlayerAbilities;
import pelvitix.capability.abilities.PlayerAbilitiesCapabilities;
import pelvitix.capability.abilities.UpdatePlayerAbilitiesPacket;
import pelvitix.capability.oldblood.IPlayerOldBlood;
import pelvitix.capability.oldblood.PlayerOldBloodCapability;
import pelvitix.capability.oldblood.UpdatePlayerOldBloodPacket;
import pelvitix.data.quests.contracts.ModContracts;
import pelvitix.init.ModItems;
import pelvitix.json.WeaponNamesJsonReader;
import pelvitix.network.Networking;
import pelvitix.network.UpdateEntityLevelPacket;
import pelvitix.network.UpdatePlayerClassPacket;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ColorArgument;
import net.minecraft.commands.arguments.ComponentArgument;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.ScoreHolderArgument;
import net.minecraft.commands.arguments.TeamArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentUtils;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.Team;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.command.EnumArgument;

/**
 * Stateless holder for the command tree and its handlers; everything is static, so nothing is
 * shared between calls except the constant error types below.
 */
public class WitcherWorldCommand {
    /**
     * Each exception type is built once and reused; create() makes a new CommandSyntaxException
     * for each failure, which Brigadier reports to the sender instead of running the rest of the
     * handler.
     */
    private static final SimpleCommandExceptionType ERROR_TEAM_ALREADY_EXISTS = new SimpleCommandExceptionType(Component.m_237115_("commands.team.add.duplicate"));
    private static final SimpleCommandExceptionType ERROR_TEAM_ALREADY_EMPTY = new SimpleCommandExceptionType(Component.m_237115_("commands.team.empty.unchanged"));
    private static final SimpleCommandExceptionType ERROR_TEAM_ALREADY_NAME = new SimpleCommandExceptionType(Component.m_237115_("commands.team.option.name.unchanged"));
    private static final SimpleCommandExceptionType ERROR_TEAM_ALREADY_COLOR = new SimpleCommandExceptionType(Component.m_237115_("commands.team.option.color.unchanged"));
    private static final SimpleCommandExceptionType ERROR_TEAM_ALREADY_FRIENDLYFIRE_ENABLED = new SimpleCommandExceptionType(Component.m_237115_("commands.team.option.friendlyfire.alreadyEnabled"));
    private static final SimpleCommandExceptionType ERROR_TEAM_ALREADY_FRIENDLYFIRE_DISABLED = new SimpleCommandExceptionType(Component.m_237115_("commands.team.option.friendlyfire.alreadyDisabled"));
    private static final SimpleCommandExceptionType ERROR_TEAM_ALREADY_FRIENDLYINVISIBLES_ENABLED = new SimpleCommandExceptionType(Component.m_237115_("commands.team.option.seeFriendlyInvisibles.alreadyEnabled"));
    private static final SimpleCommandExceptionType ERROR_TEAM_ALREADY_FRIENDLYINVISIBLES_DISABLED = new SimpleCommandExceptionType(Component.m_237115_("commands.team.option.seeFriendlyInvisibles.alreadyDisabled"));
    private static final SimpleCommandExceptionType ERROR_TEAM_NAMETAG_VISIBLITY_UNCHANGED = new SimpleCommandExceptionType(Component.m_237115_("commands.team.option.nametagVisibility.unchanged"));
    private static final SimpleCommandExceptionType ERROR_TEAM_DEATH_MESSAGE_VISIBLITY_UNCHANGED = new SimpleCommandExceptionType(Component.m_237115_("commands.team.option.deathMessageVisibility.unchanged"));
    private static final SimpleCommandExceptionType ERROR_TEAM_COLLISION_UNCHANGED = new SimpleCommandExceptionType(Component.m_237115_("commands.team.option.collisionRule.unchanged"));

    /**
     * Call once with the server's dispatcher when commands are registered. Literal nodes with no
     * argument, such as playerLevel or set on its own, run a lambda that does nothing and returns
     * 0, so a partly typed command is accepted without effect.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher){
        // The root requires predicate gates every child; playerLevel, resetAbilities,
        // giveContract, setRaceAndClass and team remove add their own stricter predicates passing
        // 2, while setElveEars repeats the root's 0.
        dispatcher.register(Commands.m_82127_("WitcherWorld").requires((source) -> {
            return source.m_6761_(0);
        }).then(Commands.m_82127_("reloadData").executes((context) -> {
            reloadData();
            return 0;
        })).then(Commands.m_82127_("playerLevel").requires((source) -> {
            return source.m_6761_(2);
        }).executes((context) -> {
            return 0;
        }).then(Commands.m_82127_("set").executes((context) -> {
            return 0;
        }).then(Commands.m_82129_("targets", EntityArgument.m_91470_()).then(Commands.m_82129_("count", IntegerArgumentType.integer(1)).executes((context) -> {
            return setLevel(context.getSource(), EntityArgument.m_91477_(context, "targets"), IntegerArgumentType.getInteger(context, "count"));
        }))))).then(Commands.m_82127_("resetAbilities").requires((source) -> {
            return source.m_6761_(2);
        }).executes((context) -> {
            return 0;
        }).then(Commands.m_82129_("targets", EntityArgument.m_91470_()).executes((context) -> {
            return resetAbilities(context.getSource(), EntityArgument.m_91477_(context, "targets"));
        }))).then(Commands.m_82127_("giveContract").requires((source) -> {
            return source.m_6761_(2);
        }).executes((context) -> {
            return 0;
        }).then(Commands.m_82129_("targets", EntityArgument.m_91470_()).then(Commands.m_82129_("contractId", StringArgumentType.string()).executes((context) -> {
            return giveContract(context.getSource(), EntityArgument.m_91477_(context, "targets"), StringArgumentType.getString(context, "contractId"));
        })))).then(Commands.m_82127_("setRaceAndClass").requires((source) -> {
            return source.m_6761_(2);
        }).executes((context) -> {
            return 0;
        }).then(Commands.m_82129_("targets", EntityArgument.m_91470_()).then(Commands.m_82129_("race", EnumArgument.enumArgument(IPlayerClass.Races.class)).then(Commands.m_82129_("class", EnumArgument.enumArgument(IPlayerClass.Classes.class)).executes((context) -> {
            return setRaceAndClass(context.getSource(), EntityArgument.m_91477_(context, "targets"), context.getArgument("race", IPlayerClass.Races.class), context.getArgument("class", IPlayerClass.Classes.class));
        }))))).then(Commands.m_82127_("setElveEars").requires((source) -> {
            return source.m_6761_(0);
        }).executes((context) -> {
            return 0;
        }).then(Commands.m_82129_("targets", EntityArgument.m_91470_()).then(Commands.m_82129_("ear_type", EnumArgument.enumArgument(IPlayerClass.ElveEars.class)).executes((context) -> {
            return setElveEars(context.getSource(), EntityArgument.m_91477_(context, "targets"), context.getArgument("ear_type", IPlayerClass.ElveEars.class));
        })))).then(Commands.m_82127_("team").executes((context) -> {
            return 0;
        }).then(Commands.m_82127_("list").executes((context) -> {
            return listTeams(context.getSource());
        }).then(Commands.m_82129_("team", TeamArgument.m_112088_()).executes((context) -> {
            return listMembers(context.getSource(), TeamArgument.m_112091_(context, "team"));
        }))).then(Commands.m_82127_("add").then(Commands.m_82129_("team", StringArgumentType.word()).executes((context) -> {
            return createTeam(context.getSource(), StringArgumentType.getString(context, "team"));
        }).then(Commands.m_82129_("displayName", ComponentArgument.m_87114_()).executes((context) -> {
            return createTeam(context.getSource(), StringArgumentType.getString(context, "team"), ComponentArgument.m_87117_(context, "displayName"));
        })))).then(Commands.m_82127_("remove").then(Commands.m_82129_("team", TeamArgument.m_112088_()).requires((source) -> {
            return source.m_6761_(2);
        }).executes((context) -> {
            return deleteTeam(context.getSource(), TeamArgument.m_112091_(context, "team"));
        }))).then(Commands.m_82127_("empty").then(Commands.m_82129_("team", TeamArgument.m_112088_()).executes((context) -> {
            return emptyTeam(context.getSource(), TeamArgument.m_112091_(context, "team"));
        }))).then(Commands.m_82127_("join").then(Commands.m_82129_("team", TeamArgument.m_112088_()).executes((context) -> {
            // With no members argument, the single joiner is the command source's own entity,
            // taken through m_81374_().m_6302_() and wrapped as a one-element collection.
            return joinTeam(context.getSource(), TeamArgument.m_112091_(context, "team"), Collections.singleton(context.getSource().m_81374_().m_6302_()));
        }).then(Commands.m_82129_("members", ScoreHolderArgument.m_108239_()).suggests(ScoreHolderArgument.f_108210_).executes((context) -> {
            return joinTeam(context.getSource(), TeamArgument.m_112091_(context, "team"), ScoreHolderArgument.m_108246_(context, "members"));
        })))).then(Commands.m_82127_("leave").then(Commands.m_82129_("members", ScoreHolderArgument.m_108239_()).suggests(ScoreHolderArgument.f_108210_).executes((context) -> {
            return leaveTeam(context.getSource(), ScoreHolderArgument.m_108246_(context, "members"));
        }))).then(Commands.m_82127_("modify").then(Commands.m_82129_("team", TeamArgument.m_112088_()).then(Commands.m_82127_("displayName").then(Commands.m_82129_("displayName", ComponentArgument.m_87114_()).executes((context) -> {
            return setDisplayName(context.getSource(), TeamArgument.m_112091_(context, "team"), ComponentArgument.m_87117_(context, "displayName"));
        }))).then(Commands.m_82127_("color").then(Commands.m_82129_("value", ColorArgument.m_85463_()).executes((context) -> {
            return setColor(context.getSource(), TeamArgument.m_112091_(context, "team"), ColorArgument.m_85466_(context, "value"));
        }))).then(Commands.m_82127_("friendlyFire").then(Commands.m_82129_("allowed", BoolArgumentType.bool()).executes((context) -> {
            return setFriendlyFire(context.getSource(), TeamArgument.m_112091_(context, "team"), BoolArgumentType.getBool(context, "allowed"));
        }))).then(Commands.m_82127_("seeFriendlyInvisibles").then(Commands.m_82129_("allowed", BoolArgumentType.bool()).executes((context) -> {
            return setFriendlySight(context.getSource(), TeamArgument.m_112091_(context, "team"), BoolArgumentType.getBool(context, "allowed"));
        }))).then(Commands.m_82127_("nametagVisibility").then(Commands.m_82127_("never").executes((context) -> {
            return setNametagVisibility(context.getSource(), TeamArgument.m_112091_(context, "team"), Team.Visibility.NEVER);
        })).then(Commands.m_82127_("hideForOtherTeams").executes((context) -> {
            return setNametagVisibility(context.getSource(), TeamArgument.m_112091_(context, "team"), Team.Visibility.HIDE_FOR_OTHER_TEAMS);
        })).then(Commands.m_82127_("hideForOwnTeam").executes((context) -> {
            return setNametagVisibility(context.getSource(), TeamArgument.m_112091_(context, "team"), Team.Visibility.HIDE_FOR_OWN_TEAM);
        })).then(Commands.m_82127_("always").executes((context) -> {
            return setNametagVisibility(context.getSource(), TeamArgument.m_112091_(context, "team"), Team.Visibility.ALWAYS);
        }))).then(Commands.m_82127_("deathMessageVisibility").then(Commands.m_82127_("never").executes((context) -> {
            return setDeathMessageVisibility(context.getSource(), TeamArgument.m_112091_(context, "team"), Team.Visibility.NEVER);
        })).then(Commands.m_82127_("hideForOtherTeams").executes((context) -> {
            return setDeathMessageVisibility(context.getSource(), TeamArgument.m_112091_(context, "team"), Team.Visibility.HIDE_FOR_OTHER_TEAMS);
        })).then(Commands.m_82127_("hideForOwnTeam").executes((context) -> {
            return setDeathMessageVisibility(context.getSource(), TeamArgument.m_112091_(context, "team"), Team.Visibility.HIDE_FOR_OWN_TEAM);
        })).then(Commands.m_82127_("always").executes((context) -> {
            return setDeathMessageVisibility(context.getSource(), TeamArgument.m_112091_(context, "team"), Team.Visibility.ALWAYS);
        }))).then(Commands.m_82127_("collisionRule").then(Commands.m_82127_("never").executes((context) -> {
            return setCollision(context.getSource(), TeamArgument.m_112091_(context, "team"), Team.CollisionRule.NEVER);
        })).then(Commands.m_82127_("pushOwnTeam").executes((context) -> {
            return setCollision(context.getSource(), TeamArgument.m_112091_(context, "team"), Team.CollisionRule.PUSH_OWN_TEAM);
        })).then(Commands.m_82127_("pushOtherTeams").executes((context) -> {
            return setCollision(context.getSource(), TeamArgument.m_112091_(context, "team"), Team.CollisionRule.PUSH_OTHER_TEAMS);
        })).then(Commands.m_82127_("always").executes((context) -> {
            return setCollision(context.getSource(), TeamArgument.m_112091_(context, "team"), Team.CollisionRule.ALWAYS);
        }))).then(Commands.m_82127_("prefix").then(Commands.m_82129_("prefix", ComponentArgument.m_87114_()).executes((context) -> {
            return setPrefix(context.getSource(), TeamArgument.m_112091_(context, "team"), ComponentArgument.m_87117_(context, "prefix"));
        }))).then(Commands.m_82127_("suffix").then(Commands.m_82129_("suffix", ComponentArgument.m_87114_()).executes((context) -> {
            return setSuffix(context.getSource(), TeamArgument.m_112091_(context, "team"), ComponentArgument.m_87117_(context, "suffix"));
        })))))));
    }

    /**
     * Sets every target's level, then zeroes XP and spent points and pushes the full level state
     * to that player. Players with no level capability are skipped quietly: the map result is
     * discarded and the method returns 0 whatever happens. Example: count 5 leaves level 5, XP 0.0
     * and spent points 0, and the packet carries those values read back through the getters.
     */
    private static int setLevel(CommandSourceStack source, Collection<ServerPlayer> targets, int level) throws CommandSyntaxException {
        for(ServerPlayer player : targets) {
            EntityLevelCapability.getLevel(player).map((leveling) -> {
                leveling.setLevel(level, true);
                leveling.setXp(0.0F);
                leveling.setSpendPoints(0);
                // The packet goes only to the affected player, and it is built after the setters
                // so it reflects the stored values, including whatever getXpToLvlUp and getPoints
                // now return.
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> {
                    return player;
                }), new UpdateEntityLevelPacket(leveling.getLevel(), leveling.getXp(), leveling.getXpToLvlUp(), leveling.getXpPouch(), leveling.getPoints(), leveling.getSpendPoints()));
                return true;
            }).orElseGet(() -> {
                return false;
            });
        }

        return 0;
    }

    /**
     * Returns every target to the starting ability set and refunds skill points. All the work is
     * nested in the abilities capability's map, so a player with no abilities capability also
     * keeps their level and old-blood state unchanged. Returns 0 no matter how many players
     * changed.
     */
    private static int resetAbilities(CommandSourceStack source, Collection<ServerPlayer> targets) throws CommandSyntaxException {
        for(ServerPlayer player : targets) {
            PlayerAbilitiesCapabilities.getAbility(player).map((abilities) -> {
                // REMOVE events fire for each active ability before the list is cleared, so
                // listeners still see the abilities being taken away; clearing first would fire
                // nothing.
                for (Ability ability : abilities.getActives()) {
                    BjornLibImpl.INSTANCE.fireAbilityEvent(player, abilities, ability.type, BjornLibImpl.SkillEvent.REMOVE);
                }
                // Actives are refilled from PlayerAbilities.defaultActives after clearing, and
                // roots are left empty, so the result is the default set rather than an empty one.
                abilities.getActives().clear();
                abilities.getActives().addAll(PlayerAbilities.defaultActives);
                abilities.getRoots().clear();

                IEntityLevel leveling = EntityLevelCapability.getLevel(player).orElse(null);
                if (leveling != null) {
                    // Points are refunded to equal the level, with nothing spent. Example: a level
                    // 7 player ends with 7 points and 0 spent, however they were allocated before.
                    leveling.setPoints(leveling.getLevel());
                    leveling.setSpendPoints(0);
                    Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new UpdateEntityLevelPacket(leveling.getLevel(), leveling.getXp(), leveling.getXpToLvlUp(), leveling.getXpPouch(), leveling.getPoints(), leveling.getSpendPoints()));
                }

                // A missing old-blood capability is only skipped; the abilities reset and its
                // packet still go ahead.
                IPlayerOldBlood oldBlood = PlayerOldBloodCapability.getSpells(player).orElse(null);
                if (oldBlood != null) {
                    oldBlood.unlockElder(false);
                    oldBlood.setMaxChaos(100);
                    Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new UpdatePlayerOldBloodPacket(oldBlood));
                }

                // The abilities packet is sent last, after roots and actives hold their final
                // contents, so the client receives the state after the reset.
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new UpdatePlayerAbilitiesPacket(abilities.getRoots(), abilities.getActives()));
                return true;
            }).orElseGet(() -> {
                return false;
            });
        }

        return 0;
    }

    /**
     * Gives each target a new contract item tagged with the given id and, when the id is
     * registered, a difficulty. Unknown ids still produce an item, just with no Difficulty tag.
     * Returns 0.
     */
    private static int giveContract(CommandSourceStack source, Collection<ServerPlayer> targets, String contractId) throws CommandSyntaxException {
        for(ServerPlayer serverplayer : targets) {
            ItemStack itemstack = new ItemStack(ModItems.ITEMCONTRACT.get());
            CompoundTag tag = itemstack.m_41784_();
            tag.m_128359_("QuestId",contractId);
            // Lookups run easy, then medium, then hard, so an id registered in more than one map
            // gets the first matching difficulty (1, 2 or 3).
            if (ModContracts.registeredContractsEasy.containsKey(contractId)) {
                tag.m_128405_("Difficulty", 1);
            }else if (ModContracts.registeredContractsMedium.containsKey(contractId)) {
                tag.m_128405_("Difficulty", 2);
            }else if (ModContracts.registeredContractsHard.containsKey(contractId)) {
                tag.m_128405_("Difficulty", 3);
            }
            // A new stack is made for each player inside the loop, so one player's insertion
            // cannot affect the stack given to the next.
            boolean flag = serverplayer.m_150109_().m_36054_(itemstack);
            if (flag && itemstack.m_41619_()) {
                // Fully inserted: spawn a short-lived item entity only for the pickup effect
                itemstack.m_41764_(1);
                ItemEntity itementity1 = serverplayer.m_36176_(itemstack, false);
                if (itementity1 != null) {
                    itementity1.m_32065_();
                }

                // The sound plays at the player's position with volume 0.2 and a pitch from two
                // random draws. Example: draws of 0.8 and 0.3 give ((0.5 * 0.7) + 1.0) * 2.0 =
                // 2.7, and equal draws give 2.0.
                serverplayer.m_9236_().m_6263_((Player) null, serverplayer.m_20185_(), serverplayer.m_20186_(), serverplayer.m_20189_(), SoundEvents.f_12019_, SoundSource.PLAYERS, 0.2F, ((serverplayer.m_217043_().m_188501_() - serverplayer.m_217043_().m_188501_()) * 0.7F + 1.0F) * 2.0F);
                serverplayer.f_36096_.m_38946_();
            } else {
                // Inventory full: drop the item for the target player to pick up
                ItemEntity itementity = serverplayer.m_36176_(itemstack, false);
                if (itementity != null) {
                    itementity.m_32061_();
                    itementity.m_32052_(serverplayer.m_20148_());
                }

            }
        }

        return 0;
    }

    /**
     * Sets race and class for each target that has the class capability and tells every client,
     * since the packet goes to PacketDistributor.ALL with the player's id. Targets without the
     * capability are skipped. Returns 0.
     */
    private static int setRaceAndClass(CommandSourceStack source, Collection<ServerPlayer> targets, IPlayerClass.Races race, IPlayerClass.Classes playerClass) throws CommandSyntaxException {
        for(ServerPlayer serverplayer : targets) {
            IPlayerClass pc = PlayerClassCapability.getPlayerClass(serverplayer).orElse(null);
            if(pc != null){
                boolean classChanged = false;

                // Race is always written, even when unchanged; only a class change triggers the
                // abilities reset.
                pc.setRace(race);
                // The comparison must come before setClass, because afterwards getclass returns
                // the new value and classChanged would always stay false.
                if(!pc.getclass().equals(playerClass)){
                    classChanged = true;
                }
                pc.setClass(playerClass);

                // The broadcast is sent before any reset, and it carries the current ear setting
                // too, so clients receive the full class record for that player.
                Networking.INSTANCE.send(PacketDistributor.ALL.noArg(), new UpdatePlayerClassPacket(pc.getclass(), pc.getRace(), pc.getEars(), serverplayer.m_20148_()));

                // resetAbilities is reused with a one-player collection, so the new class starts
                // from the default abilities and refunded points.
                if(classChanged){
                    resetAbilities(source, Collections.singleton(serverplayer));
                }
            }
        }

        return 0;
    }

    /**
     * Updates only the ear type, then broadcasts the same full class record that setRaceAndClass
     * sends, so clients get class and race unchanged next to the new ears. Players without the
     * capability are skipped; returns 0.
     */
    private static int setElveEars(CommandSourceStack source, Collection<ServerPlayer> targets, IPlayerClass.ElveEars ears) throws CommandSyntaxException {
        for(ServerPlayer serverplayer : targets) {
            IPlayerClass pc = PlayerClassCapability.getPlayerClass(serverplayer).orElse(null);
            if(pc != null){
                pc.setEars(ears);

                Networking.INSTANCE.send(PacketDistributor.ALL.noArg(), new UpdatePlayerClassPacket(pc.getclass(), pc.getRace(), pc.getEars(), serverplayer.m_20148_()));
            }
        }


        return 0;
    }

    /**
     * Public so code outside the command can call it; it reruns WeaponNamesJsonReader.init on the
     * shared WitcherWorld.WeaponNames field.
     */
    public static void reloadData(){
        WeaponNamesJsonReader.init(WitcherWorld.WeaponNames);
    }

    /**
     * Removes each named holder through the scoreboard, then replies. The message is chosen by
     * count: one name gives the single message with that name, and any other count, such as 3,
     * gives the multiple message with the number. Returns the number of names given.
     */
    private static int leaveTeam(CommandSourceStack source, Collection<String> members) {
        Scoreboard scoreboard = source.m_81377_().m_129896_();

        for(String s : members) {
            scoreboard.m_83495_(s);
        }

        if (members.size() == 1) {
            source.m_288197_(() -> {
                return Component.m_237110_("commands.team.leave.success.single", new Object[]{members.iterator().next()});
            }, true);
        } else {
            source.m_288197_(() -> {
                return Component.m_237110_("commands.team.leave.success.multiple", new Object[]{members.size()});
            }, true);
        }

        return members.size();
    }

    /**
     * Adds each name to the team with no check for existing membership, then replies using the
     * same one-or-many rule as leaveTeam. Example: two members give the multiple message with 2
     * and the team's m_83367_ component. Returns the number of names.
     */
    private static int joinTeam(CommandSourceStack source, PlayerTeam team, Collection<String> members) {
        Scoreboard scoreboard = source.m_81377_().m_129896_();

        for(String s : members) {
            scoreboard.m_6546_(s, team);
        }

        if (members.size() == 1) {
            source.m_288197_(() -> {
                return Component.m_237110_("commands.team.join.success.single", new Object[]{members.iterator().next(), team.m_83367_()});
            }, true);
        } else {
            source.m_288197_(() -> {
                return Component.m_237110_("commands.team.join.success.multiple", new Object[]{members.size(), team.m_83367_()});
            }, true);
        }

        return members.size();
    }

    /**
     * Throws the unchanged error when the requested visibility is already set, so nothing changes
     * and no success message is sent; otherwise sets it and returns 0.
     */
    private static int setNametagVisibility(CommandSourceStack source, PlayerTeam team, Team.Visibility visibility) throws CommandSyntaxException {
        if (team.m_7470_() == visibility) {
            throw ERROR_TEAM_NAMETAG_VISIBLITY_UNCHANGED.create();
        } else {
            team.m_83346_(visibility);
            source.m_288197_(() -> {
                return Component.m_237110_("commands.team.option.nametagVisibility.success", new Object[]{team.m_83367_(), visibility.m_83581_()});
            }, true);
            return 0;
        }
    }

    /**
     * Same rule as setNametagVisibility, applied to death-message visibility with its own
     * unchanged error.
     */
    private static int setDeathMessageVisibility(CommandSourceStack source, PlayerTeam team, Team.Visibility visibility) throws CommandSyntaxException {
        if (team.m_7468_() == visibility) {
            throw ERROR_TEAM_DEATH_MESSAGE_VISIBLITY_UNCHANGED.create();
        } else {
            team.m_83358_(visibility);
            source.m_288197_(() -> {
                return Component.m_237110_("commands.team.option.deathMessageVisibility.success", new Object[]{team.m_83367_(), visibility.m_83581_()});
            }, true);
            return 0;
        }
    }

    /**
     * Rejects a collision rule equal to the current one; otherwise applies it and reports the
     * rule's m_83557_ value next to the team.
     */
    private static int setCollision(CommandSourceStack source, PlayerTeam team, Team.CollisionRule rule) throws CommandSyntaxException {
        if (team.m_7156_() == rule) {
            throw ERROR_TEAM_COLLISION_UNCHANGED.create();
        } else {
            team.m_83344_(rule);
            source.m_288197_(() -> {
                return Component.m_237110_("commands.team.option.collisionRule.success", new Object[]{team.m_83367_(), rule.m_83557_()});
            }, true);
            return 0;
        }
    }

    /**
     * When the current value already equals the request, the error thrown depends on the requested
     * value, so users see "already enabled" or "already disabled" to match.
     */
    private static int setFriendlySight(CommandSourceStack source, PlayerTeam team, boolean allowed) throws CommandSyntaxException {
        if (team.m_6259_() == allowed) {
            if (allowed) {
                throw ERROR_TEAM_ALREADY_FRIENDLYINVISIBLES_ENABLED.create();
            } else {
                throw ERROR_TEAM_ALREADY_FRIENDLYINVISIBLES_DISABLED.create();
            }
        } else {
            team.m_83362_(allowed);
            source.m_288197_(() -> {
                // The translation key is built by appending enabled or disabled to a shared
                // prefix, so both outcomes use one message call.
                return Component.m_237110_("commands.team.option.seeFriendlyInvisibles." + (allowed ? "enabled" : "disabled"), new Object[]{team.m_83367_()});
            }, true);
            return 0;
        }
    }

    /**
     * Mirrors setFriendlySight for friendly fire: an equal value throws the matching
     * already-enabled or already-disabled error, and a different value is stored and reported with
     * a key ending in enabled or disabled.
     */
    private static int setFriendlyFire(CommandSourceStack source, PlayerTeam team, boolean allowed) throws CommandSyntaxException {
        if (team.m_6260_() == allowed) {
            if (allowed) {
                throw ERROR_TEAM_ALREADY_FRIENDLYFIRE_ENABLED.create();
            } else {
                throw ERROR_TEAM_ALREADY_FRIENDLYFIRE_DISABLED.create();
            }
        } else {
            team.m_83355_(allowed);
            source.m_288197_(() -> {
                return Component.m_237110_("commands.team.option.friendlyfire." + (allowed ? "enabled" : "disabled"), new Object[]{team.m_83367_()});
            }, true);
            return 0;
        }
    }

    /**
     * Compares with equals, so a component equal to the current display name is rejected as
     * unchanged even when it is a different object.
     */
    private static int setDisplayName(CommandSourceStack source, PlayerTeam team, Component displayName) throws CommandSyntaxException {
        if (team.m_83364_().equals(displayName)) {
            throw ERROR_TEAM_ALREADY_NAME.create();
        } else {
            team.m_83353_(displayName);
            source.m_288197_(() -> {
                return Component.m_237110_("commands.team.option.name.success", new Object[]{team.m_83367_()});
            }, true);
            return 0;
        }
    }

    /**
     * Rejects a colour equal to the current one; otherwise sets it and reports the colour's
     * m_126666_ value.
     */
    private static int setColor(CommandSourceStack source, PlayerTeam team, ChatFormatting color) throws CommandSyntaxException {
        if (team.m_7414_() == color) {
            throw ERROR_TEAM_ALREADY_COLOR.create();
        } else {
            team.m_83351_(color);
            source.m_288197_(() -> {
                return Component.m_237110_("commands.team.option.color.success", new Object[]{team.m_83367_(), color.m_126666_()});
            }, true);
            return 0;
        }
    }

    /**
     * Removes every current member from the team, or throws the already-empty error when it has
     * none. Returns the number of members removed.
     */
    private static int emptyTeam(CommandSourceStack source, PlayerTeam team) throws CommandSyntaxException {
        Scoreboard scoreboard = source.m_81377_().m_129896_();
        // Members are first copied into a new list, and both the loop and the reported count use
        // that copy, so the count is the number removed, for example 4 when four members were
        // present.
        Collection<String> collection = Lists.newArrayList(team.m_6809_());
        if (collection.isEmpty()) {
            throw ERROR_TEAM_ALREADY_EMPTY.create();
        } else {
            for(String s : collection) {
                scoreboard.m_6519_(s, team);
            }

            source.m_288197_(() -> {
                return Component.m_237110_("commands.team.empty.success", new Object[]{collection.size(), team.m_83367_()});
            }, true);
            return collection.size();
        }
    }

    /**
     * Removes the team and returns the number of teams left on the scoreboard afterwards, not a
     * fixed success value.
     */
    private static int deleteTeam(CommandSourceStack source, PlayerTeam team) {
        Scoreboard scoreboard = source.m_81377_().m_129896_();
        scoreboard.m_83475_(team);
        source.m_288197_(() -> {
            return Component.m_237110_("commands.team.remove.success", new Object[]{team.m_83367_()});
        }, true);
        return scoreboard.m_83491_().size();
    }

    /**
     * Uses the team name itself as the display name by passing it to Component.m_237113_.
     */
    private static int createTeam(CommandSourceStack source, String teamName) throws CommandSyntaxException{
        return createTeam(source, teamName, Component.m_237113_(teamName));
    }

    /**
     * Fails with the duplicate error when m_83489_ finds a team with this name; otherwise creates
     * it, sets the display name and returns the total team count including the new one, e.g. 3
     * when two existed.
     */
    private static int createTeam(CommandSourceStack source, String teamName, Component displayName) throws CommandSyntaxException {
        Scoreboard scoreboard = source.m_81377_().m_129896_();
        if (scoreboard.m_83489_(teamName) != null) {
            throw ERROR_TEAM_ALREADY_EXISTS.create();
        } else {
            PlayerTeam playerteam = scoreboard.m_83492_(teamName);
            playerteam.m_83353_(displayName);
            source.m_288197_(() -> {
                return Component.m_237110_("commands.team.add.success", new Object[]{playerteam.m_83367_()});
            }, true);
            return scoreboard.m_83491_().size();
        }
    }

    /**
     * Sends either the empty message or the member list joined by ComponentUtils, then returns the
     * member count, 0 when empty. The false second argument to m_288197_ differs from the true
     * used by the team changes above.
     */
    private static int listMembers(CommandSourceStack source, PlayerTeam team) {
        Collection<String> collection = team.m_6809_();
        if (collection.isEmpty()) {
            source.m_288197_(() -> {
                return Component.m_237110_("commands.team.list.members.empty", new Object[]{team.m_83367_()});
            }, false);
        } else {
            source.m_288197_(() -> {
                return Component.m_237110_("commands.team.list.members.success", new Object[]{team.m_83367_(), collection.size(), ComponentUtils.m_130743_(collection)});
            }, false);
        }

        return collection.size();
    }

    /**
     * Reports every team on the scoreboard, joining their m_83367_ components, or the empty
     * message when there are none, and returns the team count.
     */
    private static int listTeams(CommandSourceStack source) {
        Collection<PlayerTeam> collection = source.m_81377_().m_129896_().m_83491_();
        if (collection.isEmpty()) {
            source.m_288197_(() -> {
                return Component.m_237115_("commands.team.list.teams.empty");
            }, false);
        } else {
            source.m_288197_(() -> {
                return Component.m_237110_("commands.team.list.teams.success", new Object[]{collection.size(), ComponentUtils.m_178440_(collection, PlayerTeam::m_83367_)});
            }, false);
        }

        return collection.size();
    }

    /**
     * Unlike the other option setters, there is no unchanged check: the prefix is always written
     * and the method always returns 1.
     */
    private static int setPrefix(CommandSourceStack source, PlayerTeam team, Component message) {
        team.m_83360_(message);
        source.m_288197_(() -> {
            return Component.m_237110_("commands.team.option.prefix.success", new Object[]{message});
        }, false);
        return 1;
    }

    /**
     * Same as setPrefix for the suffix: always writes the message, echoes it in the success text
     * and returns 1.
     */
    private static int setSuffix(CommandSourceStack source, PlayerTeam team, Component message) {
        team.m_83365_(message);
        source.m_288197_(() -> {
            return Component.m_237110_("commands.team.option.suffix.success", new Object[]{message});
        }, false);
        return 1;
    }
}
