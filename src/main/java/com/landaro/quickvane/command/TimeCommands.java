/*
 * Adds /day, /d, /night and /n, each requiring permission level 2. They set the time of the level
 * the command was run from, reached through the source's getLevel().
 */
package com.landaro.quickvane.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

public class TimeCommands {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        
        // In a 24000-tick day, 1000 ticks is early morning and 13000 is nightfall; vanilla uses
        // these same values for /time set day and night.
        dispatcher.register(Commands.literal("day")
            .requires(source -> source.hasPermission(2))
            .executes(context -> setTime(context, 1000L, "day")));
        
        dispatcher.register(Commands.literal("d")
            .requires(source -> source.hasPermission(2))
            .executes(context -> setTime(context, 1000L, "day")));

        dispatcher.register(Commands.literal("night")
            .requires(source -> source.hasPermission(2))
            .executes(context -> setTime(context, 13000L, "night")));
        
        dispatcher.register(Commands.literal("n")
            .requires(source -> source.hasPermission(2))
            .executes(context -> setTime(context, 13000L, "night")));
    }

    private static int setTime(CommandContext<CommandSourceStack> context, long time, String name) {
        ServerLevel level = context.getSource().getLevel();
        // setDayTime sets the absolute time, not the time within the current day, so the day count
        // resets as well: 13000 / 24000 gives day 0.
        level.setDayTime(time);

        context.getSource().sendSuccess(() -> 
            Component.literal("")
                .append(Component.literal("Quickvane").withStyle(style -> style.withColor(0x25F2D3)))
                .append(Component.literal(" » ").withStyle(style -> style.withColor(0x31363B)))
                .append(Component.literal("Time set to " + name).withStyle(style -> style.withColor(0xFFFFFF))),
            false);

        return 1;
    }
}
