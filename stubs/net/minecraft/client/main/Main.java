// Stand-in for the NeoForge loader and a Minecraft client with its integrated server: it loads the
// mod from its metadata, shows the controls screen, starts a one-player server and reads typed
// lines: "/word" in the player's chat, "word" at the server console, "key <mapping>" for a key press.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Main {
    /**
     * Minecraft's own Main parses launch options and opens the game window; this one drives the
     * game from standard input, and its first argument, when given, sets the player's permission
     * level, which is otherwise 2.
     */
    public static void main(String[] args) throws Exception {
        IEventBus modBus = load();
        if (modBus == null) {
            System.exit(1);
        }
        List<KeyMapping> keyMappings = new ArrayList<>();
        modBus.post(new RegisterKeyMappingsEvent(keyMappings));
        JsonObject lang = language();
        System.out.println("Controls");
        keyMappings.forEach(mapping -> System.out.println("  [" + translate(lang, mapping.getCategory()) + "] "
            + translate(lang, mapping.getName()) + ": " + (mapping.isUnbound() ? "unbound" : "bound")));

        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = new ServerPlayer(server, args.length > 0 ? Integer.parseInt(args[0]) : 2);
        Minecraft.getInstance().player = new LocalPlayer(new ClientPacketListener(player));
        System.out.println(status(server, player));

        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = input.readLine()) != null; ) {
            line = line.strip();
            if (line.startsWith("key ")) {
                String name = line.substring(4).strip();
                KeyMapping mapping = keyMappings.stream().filter(m -> m.getName().equals(name)).findFirst().orElse(null);
                if (mapping == null) {
                    System.out.println("No key mapping " + name);
                    continue;
                }
                mapping.click();
                NeoForge.EVENT_BUS.post(new InputEvent.Key());
            } else if (!line.isEmpty()) {
                server.getCommands().performPrefixedCommand(line.startsWith("/")
                    ? player.createCommandSourceStack() : server.createCommandSourceStack(), line);
            }
            print("[chat] ", player.chat);
            print("[console] ", server.console);
            System.out.println(status(server, player));
        }
    }

    /**
     * Reads the mod id from the metadata and scans the mod's classes: constructs the class whose
     * @Mod value equals it and registers its client subscribers. Returns the mod bus, or null when
     * no class matches.
     */
    public static IEventBus load() throws Exception {
        URL metadata = Main.class.getResource("/META-INF/neoforge.mods.toml");
        // Only the first [[mods]] entry is read, whereas the NeoForge loader loads every mod the
        // file declares.
        Config mod = new TomlParser().parse(metadata).<List<Config>>get("mods").get(0);
        String modId = mod.get("modId");
        Path root = Path.of(metadata.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, Main.class.getClassLoader()));
            }
        }
        ModContainer container = new ModContainer(modId);
        IEventBus modBus = BusBuilder.builder().build();
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)
            && c.getAnnotation(Mod.class).value().equals(modId)).findFirst().orElse(null);
        if (modClass == null) {
            System.out.println("No class is annotated @Mod(\"" + modId + "\"), so mod " + modId + " is not loaded");
            return null;
        }
        // Only a constructor taking exactly (IEventBus, ModContainer) is accepted here; NeoForge
        // also accepts constructors taking these and Dist in other combinations, or no arguments
        // at all.
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        for (Class<?> c : classes) {
            EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(container.getModId())
                && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
            }
        }
        return modBus;
    }

    public static JsonObject language() {
        return JsonParser.parseReader(new InputStreamReader(
            Main.class.getResourceAsStream("/assets/quickvane/lang/en_us.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // The game shows a key itself when it has no translation.
    private static String translate(JsonObject lang, String key) {
        return lang.has(key) ? lang.get(key).getAsString() : key;
    }

    private static void print(String prefix, List<Component> messages) {
        messages.forEach(message -> System.out.println(prefix + message.getString()));
        messages.clear();
    }

    public static String status(MinecraftServer server, ServerPlayer player) {
        ServerLevel level = server.overworld();
        return String.format("difficulty=%s time=%d clear=%d weather=%d raining=%b thundering=%b"
            + " | mode=%s health=%.0f/%.0f food=%d saturation=%.0f effects=%s fire=%d",
            server.getDifficulty().getKey(), level.dayTime, level.clearWeatherTime, level.weatherTime,
            level.raining, level.thundering, player.gameMode.getName(), player.getHealth(), player.maxHealth,
            player.getFoodData().foodLevel, player.getFoodData().saturationLevel, player.getActiveEffects(),
            player.remainingFireTicks);
    }
}
