// Stand-in for Minecraft's integrated server: one level, its difficulty, the console and commands.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;

public class MinecraftServer {
    public final List<Component> console = new ArrayList<>();
    private final ServerLevel level = new ServerLevel();
    private final Commands commands = new Commands();
    private Difficulty difficulty = Difficulty.NORMAL;
    private boolean difficultyLocked;

    // A locked difficulty changes only when forced.
    public void setDifficulty(Difficulty difficulty, boolean forced) {
        if (forced || !difficultyLocked) {
            this.difficulty = difficulty;
        }
    }

    public void setDifficultyLocked(boolean locked) {
        difficultyLocked = locked;
    }

    public Difficulty getDifficulty() {
        return difficulty;
    }

    public ServerLevel overworld() {
        return level;
    }

    public Commands getCommands() {
        return commands;
    }

    // The console holds every permission level.
    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, null, 4, console);
    }
}
