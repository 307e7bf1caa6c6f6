/*
 * Adds /sun and /rain, each requiring permission level 2, which set the weather of the command
 * source's level. Both call one handler, and neither command ever turns thunder on.
 */
package com.landaro.quickvane.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

public class WeatherCommands {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Clear weather means both rain and thunder are off; /rain differs only in turning rain
        // on.
        dispatcher.register(Commands.literal("sun")
            .requires(source -> source.hasPermission(2))
            .executes(context -> setWeather(context, false, false, "clear")));
        
        dispatcher.register(Commands.literal("rain")
            .requires(source -> source.hasPermission(2))
            .executes(context -> setWeather(context, true, false, "rain")));
    }

    private static int setWeather(CommandContext<CommandSourceStack> context, boolean raining, boolean thundering, String weatherName) {
        ServerLevel level = context.getSource().getLevel();
        // No clear-weather timer, weather lasts 6000 ticks
        level.setWeatherParameters(0, 6000, raining, thundering);

        // false sends the reply only to the sender, for example "Weather set to clear" for /sun.
        context.getSource().sendSuccess(() -> 
            Component.literal("")
                .append(Component.literal("Quickvane").withStyle(style -> style.withColor(0x25F2D3)))
                .append(Component.literal(" » ").withStyle(style -> style.withColor(0x31363B)))
                .append(Component.literal("Weather set to " + weatherName).withStyle(style -> style.withColor(0xFFFFFF))),
            false);

        return 1;
    }
}
