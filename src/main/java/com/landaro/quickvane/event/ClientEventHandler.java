/*
 * Turns Quickvane key presses on the client into commands sent to the server. On each key input
 * event, once a local player exists, the handler checks the key mappings in a fixed order and
 * sends the command text for the first one that was clicked.
 */
package com.landaro.quickvane.event;

import com.landaro.quickvane.QuickvaneMod;
import com.landaro.quickvane.keybind.QuickvaneKeyBindings;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.InputEvent;

/**
 * Registers the static handler on the game event bus, and only on the client, where the key
 * mappings and the local player exist.
 */
@EventBusSubscriber(modid = QuickvaneMod.MODID, bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class ClientEventHandler {
    
    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        Minecraft minecraft = Minecraft.getInstance();
        
        // With no player there is no connection to send through, and returning before any
        // consumeClick call leaves pending clicks counted.
        if (minecraft.player == null) {
            return;
        }
        
        // The else-if chain sends at most one command per key event, because consumeClick lowers
        // only the mapping it is called on. If Creative and Heal both have a pending click, this
        // event sends gmc and Heal waits for a later key event.
        if (QuickvaneKeyBindings.CREATIVE_MODE.consumeClick()) {
            minecraft.player.connection.sendCommand("gmc");
        } else if (QuickvaneKeyBindings.SURVIVAL_MODE.consumeClick()) {
            minecraft.player.connection.sendCommand("gms");
        } else if (QuickvaneKeyBindings.ADVENTURE_MODE.consumeClick()) {
            minecraft.player.connection.sendCommand("gma");
        } else if (QuickvaneKeyBindings.SPECTATOR_MODE.consumeClick()) {
            minecraft.player.connection.sendCommand("gmp");
        } else if (QuickvaneKeyBindings.SET_DAY.consumeClick()) {
            minecraft.player.connection.sendCommand("day");
        } else if (QuickvaneKeyBindings.SET_NIGHT.consumeClick()) {
            minecraft.player.connection.sendCommand("night");
        } else if (QuickvaneKeyBindings.SET_SUN.consumeClick()) {
            minecraft.player.connection.sendCommand("sun");
        } else if (QuickvaneKeyBindings.SET_RAIN.consumeClick()) {
            minecraft.player.connection.sendCommand("rain");
        } else if (QuickvaneKeyBindings.SET_PEACEFUL.consumeClick()) {
            minecraft.player.connection.sendCommand("peaceful");
        } else if (QuickvaneKeyBindings.SET_EASY.consumeClick()) {
            minecraft.player.connection.sendCommand("easy");
        } else if (QuickvaneKeyBindings.SET_NORMAL.consumeClick()) {
            minecraft.player.connection.sendCommand("normal");
        } else if (QuickvaneKeyBindings.SET_HARD.consumeClick()) {
            minecraft.player.connection.sendCommand("hard");
        } else if (QuickvaneKeyBindings.HEAL.consumeClick()) {
            minecraft.player.connection.sendCommand("heal");
        } else if (QuickvaneKeyBindings.FEED.consumeClick()) {
            minecraft.player.connection.sendCommand("feed");
        }
    }
}
