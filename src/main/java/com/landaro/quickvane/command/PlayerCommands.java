/*
 * Adds /heal and /feed. Both require permission level 2 and work only for a player acting on
 * themselves. Heal does everything feed does and more: it refills health and hunger, removes
 * harmful and neutral effects and puts out fire, while feed only refills hunger. A non-player
 * source gets an error and a result of 0.
 */
package com.landaro.quickvane.command;

import java.util.ArrayList;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.food.FoodData;

public class PlayerCommands {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        
        dispatcher.register(Commands.literal("heal")
            .requires(source -> source.hasPermission(2))
            .executes(PlayerCommands::executeHeal));

        dispatcher.register(Commands.literal("feed")
            .requires(source -> source.hasPermission(2))
            .executes(PlayerCommands::executeFeed));
    }

    private static int executeHeal(CommandContext<CommandSourceStack> context) {
        ServerPlayer player = context.getSource().getPlayer();
        if (player == null) {
            context.getSource().sendFailure(Component.literal("This command can only be used by players"));
            return 0;
        }

        // getMaxHealth() reads the current attribute value, so any extra maximum health from
        // attribute modifiers is filled as well.
        player.setHealth(player.getMaxHealth());
        
        FoodData foodData = player.getFoodData();
        // 20 is a full hunger bar. Saturation is set to 20 too, because saturation drains before
        // the hunger bar does.
        foodData.setFoodLevel(20);
        foodData.setSaturation(20.0f);

        // Iterate over a copy, since removing an effect changes the live collection
        new ArrayList<>(player.getActiveEffects()).forEach(effect -> {
            // isBeneficial() is true only for the beneficial category, so harmful and neutral
            // effects are both removed while an effect such as Regeneration stays.
            if (!effect.getEffect().value().isBeneficial()) {
                player.removeEffect(effect.getEffect());
            }
        });

        // Putting out the fire stops burning damage from lowering the health that was just
        // refilled.
        player.clearFire();
        
        context.getSource().sendSuccess(() -> 
            Component.literal("")
                .append(Component.literal("Quickvane").withStyle(style -> style.withColor(0x25F2D3)))
                .append(Component.literal(" » ").withStyle(style -> style.withColor(0x31363B)))
                .append(Component.literal("You have been healed").withStyle(style -> style.withColor(0xFFFFFF))),
            false);
        
        return 1;
    }

    private static int executeFeed(CommandContext<CommandSourceStack> context) {
        ServerPlayer player = context.getSource().getPlayer();
        if (player == null) {
            context.getSource().sendFailure(Component.literal("This command can only be used by players"));
            return 0;
        }

        // Uses the same food values as heal but leaves health, effects and fire unchanged.
        FoodData foodData = player.getFoodData();
        foodData.setFoodLevel(20);
        foodData.setSaturation(20.0f);

        context.getSource().sendSuccess(() -> 
            Component.literal("")
                .append(Component.literal("Quickvane").withStyle(style -> style.withColor(0x25F2D3)))
                .append(Component.literal(" » ").withStyle(style -> style.withColor(0x31363B)))
                .append(Component.literal("You have been fed").withStyle(style -> style.withColor(0xFFFFFF))),
            false);
        
        return 1;
    }
}
