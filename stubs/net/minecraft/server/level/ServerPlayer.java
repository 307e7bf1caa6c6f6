// Stand-in for Minecraft's ServerPlayer: game mode, health, food, effects, fire and chat.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.GameType;

public class ServerPlayer {
    public final List<Component> chat = new ArrayList<>();
    public GameType gameMode = GameType.SURVIVAL;
    public float maxHealth = 20;
    public int remainingFireTicks;
    private final MinecraftServer server;
    private final int permissionLevel;
    private final FoodData foodData = new FoodData();
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health = 20;

    public ServerPlayer(MinecraftServer server, int permissionLevel) {
        this.server = server;
        this.permissionLevel = permissionLevel;
    }

    public boolean setGameMode(GameType gameType) {
        if (gameType == gameMode) {
            return false;
        }
        gameMode = gameType;
        return true;
    }

    public void setHealth(float health) {
        this.health = Math.max(0, Math.min(health, maxHealth));
    }

    public float getHealth() {
        return health;
    }

    public float getMaxHealth() {
        return maxHealth;
    }

    public FoodData getFoodData() {
        return foodData;
    }

    // The live collection, as in the game: removing while iterating it fails.
    public Collection<MobEffectInstance> getActiveEffects() {
        return effects.values();
    }

    public void addEffect(MobEffectInstance effect) {
        // An effect already present is replaced outright here; the game instead merges the new one
        // into the existing instance and may refuse it.
        effects.put(effect.getEffect(), effect);
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        return effects.remove(effect) != null;
    }

    public void clearFire() {
        remainingFireTicks = 0;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(server, this, permissionLevel, chat);
    }
}
