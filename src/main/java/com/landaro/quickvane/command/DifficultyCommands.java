/*
 * Adds eight root commands that set the server difficulty: the four difficulty names plus a
 * two-letter alias for each. Each command requires permission level 2 and calls one shared
 * handler. The handler changes the difficulty for the whole server and replies only to the sender.
 */
package com.landaro.quickvane.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Difficulty;

public class DifficultyCommands {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        
        // requires(...) hides the command from any source below permission level 2, the level
        // vanilla uses for operator commands such as /difficulty. Each alias repeats the same
        // check, so an alias never gives more access than the full name.
        dispatcher.register(Commands.literal("peaceful")
            .requires(source -> source.hasPermission(2))
            .executes(context -> setDifficulty(context, Difficulty.PEACEFUL)));
        
        dispatcher.register(Commands.literal("pc")
            .requires(source -> source.hasPermission(2))
            .executes(context -> setDifficulty(context, Difficulty.PEACEFUL)));

        dispatcher.register(Commands.literal("easy")
            .requires(source -> source.hasPermission(2))
            .executes(context -> setDifficulty(context, Difficulty.EASY)));
        
        dispatcher.register(Commands.literal("ez")
            .requires(source -> source.hasPermission(2))
            .executes(context -> setDifficulty(context, Difficulty.EASY)));

        dispatcher.register(Commands.literal("normal")
            .requires(source -> source.hasPermission(2))
            .executes(context -> setDifficulty(context, Difficulty.NORMAL)));
        
        dispatcher.register(Commands.literal("nm")
            .requires(source -> source.hasPermission(2))
            .executes(context -> setDifficulty(context, Difficulty.NORMAL)));

        dispatcher.register(Commands.literal("hard")
            .requires(source -> source.hasPermission(2))
            .executes(context -> setDifficulty(context, Difficulty.HARD)));
        
        dispatcher.register(Commands.literal("hd")
            .requires(source -> source.hasPermission(2))
            .executes(context -> setDifficulty(context, Difficulty.HARD)));
    }

    /**
     * Works for any source, the console included, because it reads only the server and never the
     * player. It never returns 0, so Brigadier counts every run as one success.
     */
    private static int setDifficulty(CommandContext<CommandSourceStack> context, Difficulty difficulty) {
        MinecraftServer server = context.getSource().getServer();
        // Passing true forces the change even when the world's difficulty is locked.
        server.setDifficulty(difficulty, true);

        // false keeps the message with the sender and does not broadcast it to other operators.
        // getKey() is the lowercase name, so Difficulty.HARD prints "Difficulty set to hard".
        context.getSource().sendSuccess(() -> 
            Component.literal("")
                .append(Component.literal("Quickvane").withStyle(style -> style.withColor(0x25F2D3)))
                .append(Component.literal(" » ").withStyle(style -> style.withColor(0x31363B)))
                .append(Component.literal("Difficulty set to " + difficulty.getKey()).withStyle(style -> style.withColor(0xFFFFFF))),
            false);

        return 1;
    }
}
