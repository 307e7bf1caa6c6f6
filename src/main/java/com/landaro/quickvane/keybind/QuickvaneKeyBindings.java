/*
 * Declares the client key mappings that ClientEventHandler polls to send commands. Each field is
 * one KeyMapping for a single action: game mode, time, weather, difficulty, heal or feed. All of
 * them start unbound, share one category and are active only in game.
 */
package com.landaro.quickvane.keybind;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.neoforge.client.settings.KeyConflictContext;

public class QuickvaneKeyBindings {
    /**
     * Translation key for the controls heading; every mapping below passes it, so they are listed
     * together.
     */
    public static final String CATEGORY = "key.categories.quickvane";
    
    /**
     * The arguments are the translation key for the mapping's name, its conflict context, the
     * input type, the default key code and the category. UNKNOWN as the default leaves the action
     * unbound until the player picks a key, and IN_GAME lets it share a key with mappings used
     * only in screens.
     */
    public static final KeyMapping CREATIVE_MODE = new KeyMapping(
        "key.quickvane.gamemode.creative",
        KeyConflictContext.IN_GAME,
        InputConstants.Type.KEYSYM,
        InputConstants.UNKNOWN.getValue(),
        CATEGORY
    );
    
    public static final KeyMapping SURVIVAL_MODE = new KeyMapping(
        "key.quickvane.gamemode.survival",
        KeyConflictContext.IN_GAME,
        InputConstants.Type.KEYSYM,
        InputConstants.UNKNOWN.getValue(),
        CATEGORY
    );
    
    public static final KeyMapping ADVENTURE_MODE = new KeyMapping(
        "key.quickvane.gamemode.adventure",
        KeyConflictContext.IN_GAME,
        InputConstants.Type.KEYSYM,
        InputConstants.UNKNOWN.getValue(),
        CATEGORY
    );
    
    public static final KeyMapping SPECTATOR_MODE = new KeyMapping(
        "key.quickvane.gamemode.spectator",
        KeyConflictContext.IN_GAME,
        InputConstants.Type.KEYSYM,
        InputConstants.UNKNOWN.getValue(),
        CATEGORY
    );
    
    /**
     * The time and weather mappings follow and differ from the game mode ones only in their
     * translation keys.
     */
    public static final KeyMapping SET_DAY = new KeyMapping(
        "key.quickvane.time.day",
        KeyConflictContext.IN_GAME,
        InputConstants.Type.KEYSYM,
        InputConstants.UNKNOWN.getValue(),
        CATEGORY
    );
    
    public static final KeyMapping SET_NIGHT = new KeyMapping(
        "key.quickvane.time.night",
        KeyConflictContext.IN_GAME,
        InputConstants.Type.KEYSYM,
        InputConstants.UNKNOWN.getValue(),
        CATEGORY
    );
    
    public static final KeyMapping SET_SUN = new KeyMapping(
        "key.quickvane.weather.sun",
        KeyConflictContext.IN_GAME,
        InputConstants.Type.KEYSYM,
        InputConstants.UNKNOWN.getValue(),
        CATEGORY
    );
    
    public static final KeyMapping SET_RAIN = new KeyMapping(
        "key.quickvane.weather.rain",
        KeyConflictContext.IN_GAME,
        InputConstants.Type.KEYSYM,
        InputConstants.UNKNOWN.getValue(),
        CATEGORY
    );
    
    /**
     * The four difficulty mappings, peaceful through hard, make ClientEventHandler send each
     * level's name as the command.
     */
    public static final KeyMapping SET_PEACEFUL = new KeyMapping(
        "key.quickvane.difficulty.peaceful",
        KeyConflictContext.IN_GAME,
        InputConstants.Type.KEYSYM,
        InputConstants.UNKNOWN.getValue(),
        CATEGORY
    );
    
    public static final KeyMapping SET_EASY = new KeyMapping(
        "key.quickvane.difficulty.easy",
        KeyConflictContext.IN_GAME,
        InputConstants.Type.KEYSYM,
        InputConstants.UNKNOWN.getValue(),
        CATEGORY
    );
    
    public static final KeyMapping SET_NORMAL = new KeyMapping(
        "key.quickvane.difficulty.normal",
        KeyConflictContext.IN_GAME,
        InputConstants.Type.KEYSYM,
        InputConstants.UNKNOWN.getValue(),
        CATEGORY
    );
    
    public static final KeyMapping SET_HARD = new KeyMapping(
        "key.quickvane.difficulty.hard",
        KeyConflictContext.IN_GAME,
        InputConstants.Type.KEYSYM,
        InputConstants.UNKNOWN.getValue(),
        CATEGORY
    );
    
    /**
     * Heal and feed close the list, and ClientEventHandler checks them last, so their click is
     * sent only when no earlier mapping had a pending one.
     */
    public static final KeyMapping HEAL = new KeyMapping(
        "key.quickvane.utility.heal",
        KeyConflictContext.IN_GAME,
        InputConstants.Type.KEYSYM,
        InputConstants.UNKNOWN.getValue(),
        CATEGORY
    );
    
    public static final KeyMapping FEED = new KeyMapping(
        "key.quickvane.utility.feed",
        KeyConflictContext.IN_GAME,
        InputConstants.Type.KEYSYM,
        InputConstants.UNKNOWN.getValue(),
        CATEGORY
    );
}
