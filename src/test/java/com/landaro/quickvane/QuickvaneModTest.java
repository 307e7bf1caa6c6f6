/*
 * Checks the Quickvane mod end to end through the game host in Main. Main.load runs once, and the
 * mod's key mappings are collected into a shared static list. Each test builds a new
 * MinecraftServer, whose Commands constructor posts RegisterCommandsEvent, and joins a
 * permission-level-2 player who also becomes the client's player. Words are typed as slash
 * commands through the server's dispatcher, and key presses are simulated by clicking a mapping
 * and posting InputEvent.Key on the game bus. Outcomes are read from the player's chat, the
 * console list and the Main.status line.
 */
package com.landaro.quickvane;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

import com.google.gson.JsonObject;
import com.landaro.quickvane.keybind.QuickvaneKeyBindings;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Runs the mod as the stand-in host joins it: loaded once from its metadata, then a new server and
 * player for each test.
 */
class QuickvaneModTest {
    // Word, message after "Quickvane » ", and the part of the status line it must produce.
    static final String[][] WORDS = {
        {"gmc", "Gamemode set to creative", "mode=creative"}, {"gc", "Gamemode set to creative", "mode=creative"},
        {"gms", "Gamemode set to survival", "mode=survival"}, {"gs", "Gamemode set to survival", "mode=survival"},
        {"gma", "Gamemode set to adventure", "mode=adventure"}, {"ga", "Gamemode set to adventure", "mode=adventure"},
        {"gmp", "Gamemode set to spectator", "mode=spectator"}, {"gp", "Gamemode set to spectator", "mode=spectator"},
        {"day", "Time set to day", "time=1000 "}, {"d", "Time set to day", "time=1000 "},
        {"night", "Time set to night", "time=13000 "}, {"n", "Time set to night", "time=13000 "},
        {"sun", "Weather set to clear", "clear=0 weather=6000 raining=false thundering=false"},
        {"rain", "Weather set to rain", "clear=0 weather=6000 raining=true thundering=false"},
        {"peaceful", "Difficulty set to peaceful", "difficulty=peaceful"}, {"pc", "Difficulty set to peaceful", "difficulty=peaceful"},
        {"easy", "Difficulty set to easy", "difficulty=easy"}, {"ez", "Difficulty set to easy", "difficulty=easy"},
        {"normal", "Difficulty set to normal", "difficulty=normal"}, {"nm", "Difficulty set to normal", "difficulty=normal"},
        {"hard", "Difficulty set to hard", "difficulty=hard"}, {"hd", "Difficulty set to hard", "difficulty=hard"},
        {"heal", "You have been healed", "health=20/20 food=20 saturation=20"},
        {"feed", "You have been fed", "health=5/20 food=20 saturation=20"},
    };
    /**
     * Words the console must be refused with the players-only failure; the difficulty words are
     * left out because the console at level 4 may run them.
     */
    static final String[] PLAYERS_ONLY = {"gmc", "gc", "gms", "gs", "gma", "ga", "gmp", "gp", "heal", "feed"};

    static IEventBus modBus;
    /**
     * Filled once in loadMod and shared by every test, so a click queued in one test would still
     * be pending in the next unless drained.
     */
    static final List<KeyMapping> keyMappings = new ArrayList<>();
    MinecraftServer server;
    ServerPlayer player;

    @BeforeAll
    static void loadMod() throws Exception {
        modBus = Main.load();
        modBus.post(new RegisterKeyMappingsEvent(keyMappings));
    }

    @BeforeEach
    void startServer() {
        // A fresh server per test also gives a fresh level, console and NORMAL difficulty, and its
        // Commands constructor has the mod register its words again on the new dispatcher.
        server = new MinecraftServer();
        // Level 2 is what the other tests rely on; CommandSourceStack.hasPermission passes when
        // the player's level is at least the one asked, and belowLevelTwoNoWordRunsNotEvenByKey
        // joins at 1 to see every word refused.
        player = joinAs(2);
        keyMappings.forEach(mapping -> {
            // Drains clicks left queued by an earlier test, for example the HEAL click in
            // withNoPlayerAKeyPressSendsNothing, so they cannot fire on this test's first key
            // event.
            while (mapping.consumeClick()) {
            }
        });
    }

    ServerPlayer joinAs(int permissionLevel) {
        ServerPlayer joined = new ServerPlayer(server, permissionLevel);
        // Replacing the client's player routes later key presses through this player's connection,
        // which runs the command with this player's source stack and permission.
        Minecraft.getInstance().player = new LocalPlayer(new ClientPacketListener(joined));
        return joined;
    }

    int typeInChat(ServerPlayer typist, String words) {
        // The slash makes it a chat line; the result is the command's own value, or 0 when the
        // dispatcher rejects the word, in which case the failure text lands in the typist's chat.
        return server.getCommands().performPrefixedCommand(typist.createCommandSourceStack(), "/" + words);
    }

    String lastText(List<Component> messages) {
        // An empty list throws IndexOutOfBoundsException, so call it only after something was
        // sent.
        return messages.get(messages.size() - 1).getString();
    }

    static Stream<String[]> words() {
        return Arrays.stream(WORDS);
    }

    @Test
    void loaderConstructsTheModFromItsMetadataAndItRegistersThroughTheBuses() {
        assertNotNull(modBus);
        // Fourteen mappings, one for each word sent by
        // eachKeyPressSendsItsOwnWordAndTheServerAppliesIt.
        assertEquals(14, keyMappings.size());
        assertEquals(1, typeInChat(player, "gmc"));
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("words")
    void everyWordDoesWhatItsRowSaysForThePlayerAlone(String word, String message, String state) {
        // Starts from a state that no row expects, so each row's status part must be produced by
        // the word: raining and thundering with clear=100 weather=0, and time 50*24000+5000 =
        // 1205000.
        server.overworld().setWeatherParameters(100, 0, true, true);
        // The "time=1000 " rows need the clock set to exactly 1000; keeping the day count would
        // give time=1201000, which does not contain "time=1000 " because of the "120" before it.
        server.overworld().setDayTime(50 * 24000L + 5000);
        // Health 5 lets feed show it untouched (health=5/20) and heal show it raised to 20/20,
        // while food 3 and saturation 0 must both end at 20.
        player.setHealth(5);
        player.getFoodData().setFoodLevel(3);
        player.getFoodData().setSaturation(0);

        assertEquals(1, typeInChat(player, word));

        Component answer = player.chat.get(0);
        assertEquals("Quickvane » " + message, answer.getString());
        // The answer must consist of exactly three appended parts in these colours; the whole text
        // was checked at once above because getString joins the parts.
        assertEquals(List.of(0x25F2D3, 0x31363B, 0xFFFFFF), answer.getSiblings().stream().map(part -> part.getStyle().getColor()).toList());
        // The second argument prints the full status line when the row's part is missing.
        assertTrue(Main.status(server, player).contains(state), Main.status(server, player));
        // CommandSourceStack.sendSuccess also copies a message to the console when allowLogging is
        // true, so an empty console means the answer went to the player alone.
        assertTrue(server.console.isEmpty(), "broadcast to other operators");
    }

    @Test
    void consoleGetsThePlayersOnlyFailureYetSetsTheDifficulty() {
        for (String word : PLAYERS_ONLY) {
            // The console source has no player and level 4, so this failure comes from the word
            // itself, not from missing permission.
            assertEquals(0, server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), word));
            assertEquals("This command can only be used by players", lastText(server.console));
        }
        // Difficulty words are open to the console, which has no player to act on.
        assertEquals(1, server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), "hd"));
        assertEquals(Difficulty.HARD, server.getDifficulty());
    }

    @Test
    void belowLevelTwoNoWordRunsNotEvenByKey() {
        // joinAs also makes the guest the client's player, so the key press below is sent as the
        // guest.
        ServerPlayer guest = joinAs(1);
        String before = Main.status(server, guest);
        for (String[] row : WORDS) {
            assertEquals(0, typeInChat(guest, row[0]));
            // The dispatcher treats a failed requirement like an unknown word, so the refusal
            // reads the same as for a typo.
            assertTrue(lastText(guest.chat).startsWith("Unknown or incomplete command"), row[0]);
        }
        QuickvaneKeyBindings.CREATIVE_MODE.click();
        NeoForge.EVENT_BUS.post(new InputEvent.Key());
        assertTrue(lastText(guest.chat).startsWith("Unknown or incomplete command"));
        // Status before and after compared whole proves neither the typed words nor the key
        // changed anything.
        assertEquals(before, Main.status(server, guest));
    }

    @Test
    void lockedDifficultyStillChanges() {
        // MinecraftServer.setDifficulty ignores a locked difficulty unless forced, so peaceful
        // taking effect shows the word passes forced = true.
        server.setDifficultyLocked(true);
        typeInChat(player, "pc");
        assertEquals(Difficulty.PEACEFUL, server.getDifficulty());
    }

    @Test
    void feedLeavesEffectsAndFireWhichHealClearsExceptBeneficialEffects() {
        // Holder.direct returns a new lambda each time and the effects map uses it as key, so
        // these three effects never replace one another.
        MobEffectInstance speed = new MobEffectInstance(Holder.direct(new MobEffect(MobEffectCategory.BENEFICIAL, "speed")));
        player.addEffect(speed);
        player.addEffect(new MobEffectInstance(Holder.direct(new MobEffect(MobEffectCategory.HARMFUL, "poison"))));
        player.addEffect(new MobEffectInstance(Holder.direct(new MobEffect(MobEffectCategory.NEUTRAL, "glowing"))));
        // maxHealth is raised without raising health, which stays at 20; feed must leave it there
        // and heal must lift it to 30.
        player.maxHealth = 30;
        player.remainingFireTicks = 100;

        typeInChat(player, "feed");
        assertEquals(3, player.getActiveEffects().size());
        assertEquals(100, player.remainingFireTicks);
        assertEquals(20, player.getHealth());

        typeInChat(player, "heal");
        // Heal must drop the harmful and the neutral effect and keep only the beneficial one.
        assertEquals(List.of(speed), List.copyOf(player.getActiveEffects()));
        assertEquals(0, player.remainingFireTicks);
        assertEquals(30, player.getHealth());
    }

    @Test
    void everyMappingIsUnboundInTheCategoryWithATranslation() {
        JsonObject lang = Main.language();
        // The category key itself needs a translation too.
        assertTrue(lang.has(QuickvaneKeyBindings.CATEGORY));
        for (KeyMapping mapping : keyMappings) {
            assertEquals(QuickvaneKeyBindings.CATEGORY, mapping.getCategory());
            // Unbound means the key code is InputConstants.UNKNOWN's value.
            assertTrue(mapping.isUnbound());
            assertTrue(lang.has(mapping.getName()), mapping.getName());
        }
    }

    @Test
    void eachKeyPressSendsItsOwnWordAndTheServerAppliesIt() {
        // Index i pairs each word with the i-th registered mapping, so this order must follow the
        // mod's registration order.
        String[] sent = "gmc gms gma gmp day night sun rain peaceful easy normal hard heal feed".split(" ");
        for (int i = 0; i < sent.length; i++) {
            String word = sent[i];
            // Fails the test when a sent word has no row in WORDS.
            String[] row = words().filter(r -> r[0].equals(word)).findFirst().orElseThrow();
            keyMappings.get(i).click();
            NeoForge.EVENT_BUS.post(new InputEvent.Key());
            assertEquals("Quickvane » " + row[1], lastText(player.chat), keyMappings.get(i).getName());
        }
        // Exactly one chat line per press: no key may send twice or answer for another.
        assertEquals(sent.length, player.chat.size());
    }

    @Test
    void oneMappingIsHandledPerKeyEventInTheHandlersOrder() {
        QuickvaneKeyBindings.FEED.click();
        QuickvaneKeyBindings.CREATIVE_MODE.click();
        NeoForge.EVENT_BUS.post(new InputEvent.Key());
        // Creative answers alone although feed was clicked first, so one key event handles a
        // single mapping, picked by the order of the handling code rather than the order of
        // clicks.
        assertEquals(List.of("Quickvane » Gamemode set to creative"), player.chat.stream().map(Component::getString).toList());
        // The feed click stayed queued and is taken by the next key event.
        NeoForge.EVENT_BUS.post(new InputEvent.Key());
        assertEquals("Quickvane » You have been fed", lastText(player.chat));
    }

    @Test
    void withNoPlayerAKeyPressSendsNothing() {
        // Null, as while no world is loaded; the HEAL click may stay queued, and startServer
        // drains it.
        Minecraft.getInstance().player = null;
        QuickvaneKeyBindings.HEAL.click();
        NeoForge.EVENT_BUS.post(new InputEvent.Key());
        assertTrue(player.chat.isEmpty());
    }
}
