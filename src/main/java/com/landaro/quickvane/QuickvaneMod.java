/*
 * Sets up the mod. The constructor hooks the item register and key-mapping registration onto the
 * mod's own event bus, and command registration onto the NeoForge game bus, then logs a message.
 * Beyond attaching these listeners nothing happens at construction: key mappings and commands are
 * only added later, when their events fire.
 */
package com.landaro.quickvane;

import com.landaro.quickvane.command.DifficultyCommands;
import com.landaro.quickvane.command.GamemodeCommands;
import com.landaro.quickvane.command.PlayerCommands;
import com.landaro.quickvane.command.TimeCommands;
import com.landaro.quickvane.command.WeatherCommands;
import com.landaro.quickvane.item.QuickvaneItems;
import com.landaro.quickvane.keybind.QuickvaneKeyBindings;
import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

import org.slf4j.Logger;

@Mod(QuickvaneMod.MODID)
public class QuickvaneMod {
    public static final String MODID = "quickvane";
    public static final Logger LOGGER = LogUtils.getLogger();

    public QuickvaneMod(IEventBus modEventBus, ModContainer modContainer) {
        
        // The item register gets the mod bus during construction because it listens for
        // registration events that fire on that bus, before any world loads.
        QuickvaneItems.ITEMS.register(modEventBus);
        
        // RegisterKeyMappingsEvent is a mod-bus event that fires only on the client, so this
        // listener belongs on the mod bus and not on NeoForge.EVENT_BUS.
        modEventBus.addListener(this::registerKeyBindings);
        
        // RegisterCommandsEvent fires on the game bus each time the server builds its command
        // tree, so every server start or reload adds the commands again.
        NeoForge.EVENT_BUS.addListener(this::onRegisterCommands);

        LOGGER.info("Quickvane initialized - Quality of life commands loaded!");
    }

    /**
     * Registers all fourteen key mappings; a mapping left out of this list never appears in the
     * controls screen.
     */
    private void registerKeyBindings(RegisterKeyMappingsEvent event) {
        event.register(QuickvaneKeyBindings.CREATIVE_MODE);
        event.register(QuickvaneKeyBindings.SURVIVAL_MODE);
        event.register(QuickvaneKeyBindings.ADVENTURE_MODE);
        event.register(QuickvaneKeyBindings.SPECTATOR_MODE);
        event.register(QuickvaneKeyBindings.SET_DAY);
        event.register(QuickvaneKeyBindings.SET_NIGHT);
        event.register(QuickvaneKeyBindings.SET_SUN);
        event.register(QuickvaneKeyBindings.SET_RAIN);
        event.register(QuickvaneKeyBindings.SET_PEACEFUL);
        event.register(QuickvaneKeyBindings.SET_EASY);
        event.register(QuickvaneKeyBindings.SET_NORMAL);
        event.register(QuickvaneKeyBindings.SET_HARD);
        event.register(QuickvaneKeyBindings.HEAL);
        event.register(QuickvaneKeyBindings.FEED);
    }

    /**
     * All five command classes add their literals to the same dispatcher. The literals are all
     * different, so the order of these calls does not change the result.
     */
    private void onRegisterCommands(RegisterCommandsEvent event) {
        GamemodeCommands.register(event.getDispatcher());
        TimeCommands.register(event.getDispatcher());
        WeatherCommands.register(event.getDispatcher());
        DifficultyCommands.register(event.getDispatcher());
        PlayerCommands.register(event.getDispatcher());
        
        LOGGER.info("Quickvane commands registered!");
    }
}
