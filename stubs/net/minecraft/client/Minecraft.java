// Stand-in for the Minecraft client: only the player in game.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    // Null while no world is loaded.
    public LocalPlayer player;

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
