/*
 * Adds eight root commands, two aliases per game mode, that change the sender's own game mode.
 * Every command requires permission level 2 and calls one shared handler. The handler needs the
 * source to be a player: a console or other non-player source gets an error, and no game mode
 * changes.
 */
package com.landaro.quickvane.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;

public class GamemodeCommands {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        
        // Each gm* literal and its g* partner lead to the same mode; for example, /gmc and /gc
        // both call setGamemode with CREATIVE.
        dispatcher.register(Commands.literal("gmc")
            .requires(source -> source.hasPermission(2))
            .executes(context -> setGamemode(context, GameType.CREATIVE)));
        
        dispatcher.register(Commands.literal("gc")
            .requires(source -> source.hasPermission(2))
            .executes(context -> setGamemode(context, GameType.CREATIVE)));

        dispatcher.register(Commands.literal("gms")
            .requires(source -> source.hasPermission(2))
            .executes(context -> setGamemode(context, GameType.SURVIVAL)));
        
        dispatcher.register(Commands.literal("gs")
            .requires(source -> source.hasPermission(2))
            .executes(context -> setGamemode(context, GameType.SURVIVAL)));

        dispatcher.register(Commands.literal("gma")
            .requires(source -> source.hasPermission(2))
            .executes(context -> setGamemode(context, GameType.ADVENTURE)));
        
        dispatcher.register(Commands.literal("ga")
            .requires(source -> source.hasPermission(2))
            .executes(context -> setGamemode(context, GameType.ADVENTURE)));

        dispatcher.register(Commands.literal("gmp")
            .requires(source -> source.hasPermission(2))
            .executes(context -> setGamemode(context, GameType.SPECTATOR)));
        
        dispatcher.register(Commands.literal("gp")
            .requires(source -> source.hasPermission(2))
            .executes(context -> setGamemode(context, GameType.SPECTATOR)));
    }

    /**
     * Returns 1 on success and 0 when there is no player, and Brigadier reports this as the
     * command's result count.
     */
    private static int setGamemode(CommandContext<CommandSourceStack> context, GameType gameType) {
        // getPlayer() returns null instead of throwing when the source is not a player, such as
        // the server console or a command block.
        ServerPlayer player = context.getSource().getPlayer();
        if (player == null) {
            context.getSource().sendFailure(Component.literal("This command can only be used by players"));
            return 0;
        }

        // There is no target argument, so only the sender's mode changes; one player cannot switch
        // another.
        player.setGameMode(gameType);
        
        // getName() is the lowercase id, so /gmp prints "Gamemode set to spectator".
        context.getSource().sendSuccess(() -> 
            Component.literal("")
                .append(Component.literal("Quickvane").withStyle(style -> style.withColor(0x25F2D3)))
                .append(Component.literal(" » ").withStyle(style -> style.withColor(0x31363B)))
                .append(Component.literal("Gamemode set to " + gameType.getName()).withStyle(style -> style.withColor(0xFFFFFF))),
            false);
        
        return 1;
    }
}
