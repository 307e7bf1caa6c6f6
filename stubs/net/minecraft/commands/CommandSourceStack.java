// Stand-in for Minecraft's CommandSourceStack: who runs a command, and where its answers go.
package net.minecraft.commands;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final ServerPlayer player;
    private final int permissionLevel;
    private final List<Component> output;

    public CommandSourceStack(MinecraftServer server, ServerPlayer player, int permissionLevel, List<Component> output) {
        this.server = server;
        this.player = player;
        this.permissionLevel = permissionLevel;
        this.output = output;
    }

    public boolean hasPermission(int level) {
        return permissionLevel >= level;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public ServerLevel getLevel() {
        return server.overworld();
    }

    public ServerPlayer getPlayer() {
        return player;
    }

    // With broadcasting allowed, the other operators (here the console) see the message too.
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        Component component = message.get();
        output.add(component);
        // Here the console receives the same component unchanged; in the game, admin broadcasts
        // arrive wrapped as a grey italic "[name: message]" line and depend on game rules.
        if (allowLogging && output != server.console) {
            server.console.add(component);
        }
    }

    public void sendFailure(Component message) {
        output.add(message.withStyle(style -> style.withColor(0xFF5555)));
    }
}
