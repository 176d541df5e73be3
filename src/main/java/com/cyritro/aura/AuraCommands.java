/*
 * Registers the /aura and /auras commands and renders their output as styled chat lines. /aura on
 * its own shows the sender's amount, /aura <player> shows another online player's amount, and
 * /auras ranks up to ten online players. Every amount is read through PlayerAuraManager.getAura.
 * Each card or list is sent one line at a time through sendSuccess, opening with a header line and
 * ending with the shared footer line, except that an empty list stops after its info line.
 */
package com.cyritro.aura;

import com.cyritro.chat.ModChat;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Comparator;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public final class AuraCommands {
    /**
     * Module label that ModChat shows in brackets on this class's error and info lines.
     */
    private static final String CHAT_MODULE = "AURA";

    private AuraCommands() {
    }

    /**
     * Neither root sets a permission requirement. The player argument is optional, so the bare
     * literal and the argument node each carry their own executor.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.literal("aura")
                        .executes(AuraCommands::showOwnAura)
                        .then(Commands.argument("player", EntityArgument.player())
                                .executes(AuraCommands::showPlayerAura))
        );

        dispatcher.register(
                Commands.literal("auras")
                        .executes(AuraCommands::showTopAuras)
        );
    }

    private static int showOwnAura(CommandContext<CommandSourceStack> context) {
        // getPlayer returns null when the source is not a player, such as the server console,
        // which has no aura of its own.
        ServerPlayer sender = context.getSource().getPlayer();
        if (sender == null) {
            context.getSource().sendFailure(ModChat.error(CHAT_MODULE, "Console usage: /aura <player>"));
            return 0;
        }

        sendAuraCard(context.getSource(), sender, true);
        return 1;
    }

    private static int showPlayerAura(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        // Throws CommandSyntaxException, which Brigadier reports to the sender, when the selector
        // does not resolve to exactly one online player.
        ServerPlayer target = EntityArgument.getPlayer(context, "player");
        sendAuraCard(context.getSource(), target, false);
        return 1;
    }

    private static int showTopAuras(CommandContext<CommandSourceStack> context) {
        // Sorts by aura from highest to lowest, then by name ignoring case, so ties keep a fixed
        // order: alex 5, Bob 5 and carl 9 rank as carl, alex, Bob. getAura also writes a 0 entry
        // for any player who has none yet.
        List<ServerPlayer> topPlayers = context.getSource().getServer().getPlayerList().getPlayers().stream()
                .sorted(Comparator.comparingLong(PlayerAuraManager::getAura).reversed()
                        .thenComparing(player -> player.getGameProfile().getName(), String.CASE_INSENSITIVE_ORDER))
                .limit(10)
                .toList();

        // The false argument keeps these lines from being broadcast to other operators. The header
        // is sent even when no players are listed.
        context.getSource().sendSuccess(AuraCommands::buildLeaderboardHeader, false);

        if (topPlayers.isEmpty()) {
            context.getSource().sendSuccess(() -> ModChat.info(CHAT_MODULE, "No online players found."), false);
            return 1;
        }

        for (int index = 0; index < topPlayers.size(); index++) {
            // rank and player are declared inside the loop so the lambda can capture them; index
            // changes on every pass and cannot be captured.
            int rank = index + 1;
            ServerPlayer player = topPlayers.get(index);
            long aura = PlayerAuraManager.getAura(player);
            context.getSource().sendSuccess(() -> buildLeaderboardEntry(rank, player, aura), false);
        }

        context.getSource().sendSuccess(AuraCommands::buildFooterLine, false);
        return 1;
    }

    /**
     * selfView only switches the title between Your Aura and Player Aura. The amount is read once,
     * before any line is built.
     */
    private static void sendAuraCard(CommandSourceStack source, ServerPlayer target, boolean selfView) {
        long aura = PlayerAuraManager.getAura(target);

        source.sendSuccess(AuraCommands::buildSingleHeader, false);
        source.sendSuccess(() -> Component.literal(selfView ? "Your Aura" : "Player Aura")
                .withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD), false);
        source.sendSuccess(() -> Component.literal("Target: ")
                .withStyle(ChatFormatting.YELLOW)
                .append(Component.literal(target.getGameProfile().getName())
                        .withStyle(ChatFormatting.AQUA, ChatFormatting.BOLD)), false);
        source.sendSuccess(() -> Component.literal("Amount: ")
                .withStyle(ChatFormatting.YELLOW)
                .append(Component.literal(String.valueOf(aura))
                        .withStyle(ChatFormatting.GREEN, ChatFormatting.BOLD)), false);
        source.sendSuccess(AuraCommands::buildFooterLine, false);
    }

    private static Component buildSingleHeader() {
        return Component.literal("================ AURA ================")
                .withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD);
    }

    private static Component buildLeaderboardHeader() {
        return Component.literal("========== TOP 10 AURAS ONLINE ==========")
                .withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD);
    }

    private static Component buildLeaderboardEntry(int rank, ServerPlayer player, long aura) {
        // The top three ranks get their own colours, and ranks 4 to 10 fall through to yellow.
        ChatFormatting rankColor = switch (rank) {
            case 1 -> ChatFormatting.GOLD;
            case 2 -> ChatFormatting.GRAY;
            case 3 -> ChatFormatting.RED;
            default -> ChatFormatting.YELLOW;
        };

        // Produces a line such as "#1 <name> - 120". Each piece is a separately styled child of an
        // empty parent, so one piece's style does not carry into the next.
        return Component.empty()
                .append(Component.literal("#" + rank + " ").withStyle(rankColor, ChatFormatting.BOLD))
                .append(Component.literal(player.getGameProfile().getName())
                        .withStyle(ChatFormatting.AQUA))
                .append(Component.literal(" - ").withStyle(ChatFormatting.DARK_GRAY))
                .append(Component.literal(String.valueOf(aura))
                        .withStyle(ChatFormatting.GREEN, ChatFormatting.BOLD));
    }

    private static Component buildFooterLine() {
        return Component.literal("========================================")
                .withStyle(ChatFormatting.DARK_GRAY);
    }
}
