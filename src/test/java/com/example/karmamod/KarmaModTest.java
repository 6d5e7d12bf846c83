/*
 * Runs the karma mod inside an in-process game (Main) and checks its rules through text actions,
 * the printed output and the values in KarmaData and KarmaClientData. Each test sets the player's
 * karma directly, then sends actions through act, which captures what the game prints to
 * System.out while they run. JUnit Jupiter creates a new test instance for each test method by
 * default, so each test gets its own Main. One test instead starts a separate JVM with
 * MixinClassLoader as the system class loader and talks to it over standard input and output.
 */
package com.example.karmamod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.karmamod.client.KarmaClientData;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import net.fabricmc.loader.MixinClassLoader;
import net.minecraft.class_1308;
import net.minecraft.class_1646;
import net.minecraft.class_1728;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_437;
import net.minecraft.class_9306;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class KarmaModTest {
    private final Main game = new Main();

    /**
     * Swaps System.out for an in-memory UTF-8 stream while the actions run and restores the real
     * console in finally, so a failing action cannot leave later output captured.
     */
    private static String output(Runnable actions) {
        PrintStream console = System.out;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
        try {
            actions.run();
        } finally {
            System.setOut(console);
        }
        return output.toString(StandardCharsets.UTF_8);
    }

    /**
     * Passes each line to game.act in the given order and returns everything printed meanwhile as
     * one string.
     */
    private String act(String... lines) {
        return output(() -> List.of(lines).forEach(game::act));
    }

    /**
     * Keeps the text from the last "Frame" header on; with no such header lastIndexOf gives -1 and
     * substring throws.
     */
    private String lastFrame(String output) {
        return output.substring(output.lastIndexOf("Frame"));
    }

    @Test
    void startLoadsTheModAndAnswersActions() throws Exception {
        // A fresh JVM with the same Java home and class path, with MixinClassLoader installed as
        // the system class loader so the game classes are defined through it.
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-Djava.system.class.loader=" + MixinClassLoader.class.getName(),
                "-cp", System.getProperty("java.class.path"), Main.class.getName()).start();
        process.getOutputStream().write("kill villager\ninventory\nfly\n".getBytes(StandardCharsets.UTF_8));
        // Closing standard input ends the action list; readAllBytes below blocks until the child's
        // output ends, which the test relies on happening once the input runs out.
        process.getOutputStream().close();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(output.contains("Loaded mod karmamod"), output);
        // The -12 is the karma change drawn after the villager kill, at the same 14,13 spot the
        // in-process inventory test checks.
        assertTrue(output.contains("text \"-12\" at 14,13"), output);
        assertTrue(output.contains("Unknown action fly"), output);
        assertInstanceOf(KarmaAccess.class, game.player);
    }

    @Test
    void karmaIsClampedAndSurvivesRejoining() {
        // A player with no karma yet starts at 100, and set clamps to the range -100..100, so 500
        // reads back as 100 and -500 as -100.
        assertEquals(100, KarmaData.get(game.player));
        KarmaData.set(game.player, 500);
        assertEquals(100, KarmaData.get(game.player));
        KarmaData.set(game.player, -500);
        assertEquals(-100, KarmaData.get(game.player));
        KarmaData.set(game.player, 37);
        // 37 lies inside the range, so reading 37 after rejoin shows the value was kept rather
        // than reset to the default 100.
        act("rejoin");
        assertEquals(37, KarmaData.get(game.player));
        // A new player given an empty class_2487 through method_5749 has no saved karma and so
        // reads the default 100.
        class_3222 newcomer = new class_3222((class_3218) game.player.method_37908());
        newcomer.method_5749(new class_2487());
        assertEquals(100, KarmaData.get(newcomer));
    }

    @Test
    void killsChangeKarmaAndReachTheClient() {
        // Expected change from 50 per mob, e.g. villager 50 - 12 = 38 and ravager 50 + 16 = 66;
        // the client copy must match after every kill, so each change reaches the client at once.
        Map.of("villager", -12, "wandering_trader", -10, "pillager", 8, "vindicator", 10, "evoker", 14,
                "illusioner", 14, "witch", 7, "ravager", 16).forEach((mob, change) -> {
            KarmaData.set(game.player, 50);
            act("kill " + mob);
            assertEquals(50 + change, KarmaData.get(game.player), mob);
            assertEquals(50 + change, KarmaClientData.getKarma(), mob);
        });
        // None of these moves karma off 50: the player killing an iron golem, a villager dying
        // with no attacker, and a villager killed by a pillager rather than the player.
        KarmaData.set(game.player, 50);
        act("kill iron_golem");
        game.kill(game.spawn("villager", 2), null);
        game.kill(game.spawn("villager", 2), game.spawn("pillager", 2));
        assertEquals(50, KarmaData.get(game.player));
    }

    @Test
    void karmaFollowsThePlayerAndIsSentAgain() {
        KarmaData.set(game.player, 42);
        for (String action : List.of("respawn", "dimension the_nether", "rejoin")) {
            // Zeroing the client copy first means reading 42 afterwards proves the action sent the
            // value again.
            KarmaClientData.setKarma(0);
            act(action);
            assertEquals(42, KarmaData.get(game.player), action);
            assertEquals(42, KarmaClientData.getKarma(), action);
        }
    }

    @Test
    void inventoryShowsKarmaInItsZoneColour() {
        // Karma goes from 100 to 88 after the villager kill, yet frame 1 shows 98 and the last of
        // the 60 frames shows 88, so the drawn number steps toward the new value across frames;
        // the -12 under it is the change itself.
        String frames = act("kill villager", "inventory 60");
        assertTrue(frames.contains("Frame 1\ntexture karmamod:textures/gui/karma_indicator.png at 4,4 8x8 of 16x16 colour 1.0, 1.0, 1.0, 0.72\n"
                + "text \"98\" at 14,4 #A8DDB8 with shadow\ntext \"-12\" at 14,13 #FFFF7066 with shadow\n"), frames);
        assertTrue(lastFrame(frames).endsWith("text \"88\" at 14,4 #A8DDB8 with shadow\n"), frames);
        // Zone edges: 31 gives #A8DDB8, 30 and 11 give #FFD166, 10 gives #FF7066. The dimension
        // change resends the newly set karma to the client, as the previous test checks, before
        // the inventory is drawn.
        Map.of(31, "#A8DDB8", 30, "#FFD166", 11, "#FFD166", 10, "#FF7066").forEach((karma, colour) -> {
            KarmaData.set(game.player, karma);
            act("dimension the_end");
            assertTrue(lastFrame(act("inventory 60")).contains("text \"" + karma + "\" at 14,4 " + colour), karma + " " + colour);
        });
        // A screen other than the inventory gets only its frame header and nothing from the mod.
        assertEquals("Frame 1\n", output(() -> game.openScreen(new class_437() { }, 1)));
    }

    @Test
    void villagerPricesFollowKarma() {
        // a reputation discount, as the game sets it just before the trade screen opens
        ((class_1646) game.spawn("villager", 2)).method_8264().get(1).method_8245(-1);
        // The discounted offer 0 costs 1 emerald at full karma; at karma 30 it costs 6, at 10 it
        // costs 11, and at 31 it is back to 1, so 31 adds nothing while 30 and 10 raise the price.
        assertTrue(act("use villager").contains("0: 1 emerald -> 16 arrow (12 left)\n  1: 2 emerald"));
        KarmaData.set(game.player, 30);
        assertTrue(act("use villager").contains("0: 6 emerald -> 16 arrow"));
        KarmaData.set(game.player, 10);
        // Opening the screen twice at karma 10 still shows 11 and 13 emeralds, so the karma
        // surcharge is not stacked on a previous one.
        String twice = act("use villager", "use villager");
        assertTrue(twice.endsWith("0: 11 emerald -> 16 arrow (12 left)\n  1: 13 emerald -> 1 crossbow (3 left)\n"), twice);
        KarmaData.set(game.player, 31);
        assertTrue(act("use villager").contains("0: 1 emerald -> 16 arrow"));
    }

    @Test
    void villagersAttackPlayersAtKarmaTenOrLess() {
        // At 11 no villager line appears in 200 ticks; at 10 the villager targets the player and
        // hits for 3.0.
        KarmaData.set(game.player, 11);
        game.spawn("villager", 2);
        assertFalse(act("tick 200").contains("villager"));
        KarmaData.set(game.player, 10);
        String ticks = act("tick 200");
        assertTrue(ticks.contains("villager targets player"), ticks);
        assertTrue(ticks.contains("villager hits player for 3.0"), ticks);
    }

    @Test
    void ironGolemsTargetPlayersBelowThirty() {
        // At 30 the golem stays idle for 200 ticks; at 29 it targets the player.
        KarmaData.set(game.player, 30);
        game.spawn("iron_golem", 2);
        assertFalse(act("tick 200").contains("iron_golem"));
        KarmaData.set(game.player, 29);
        assertTrue(act("tick 200").contains("iron_golem targets player"));
    }

    @Test
    void illagerSideMobsMakePeaceWithPlayersBelowFive() {
        KarmaData.set(game.player, 5);
        // The spawn offsets place the peace range between 32 and 33: at karma 4 one tick clears
        // the targets of the pillager, witch and ravager up to 32 away, while the pillager at 33
        // and the iron golem keep targeting the player.
        List<class_1308> near = List.of(game.spawn("pillager", 2), game.spawn("witch", 2), game.spawn("ravager", 32));
        class_1308 far = game.spawn("pillager", 33);
        class_1308 golem = game.spawn("iron_golem", 2);
        act("tick 200");
        near.forEach(mob -> assertSame(game.player, mob.method_5968(), mob.toString()));
        KarmaData.set(game.player, 4);
        act("tick");
        near.forEach(mob -> assertNull(mob.method_5968(), mob.toString()));
        assertSame(game.player, far.method_5968());
        assertSame(game.player, golem.method_5968());
    }

    @Test
    void illagersAndWitchesTradeWithPlayersBelowFive() {
        KarmaData.set(game.player, 5);
        class_1308 pillager = game.spawn("pillager", 2);
        act("tick 200");
        // At karma 5 using a pillager does nothing; at 4 it opens an Illager Trader screen and
        // drops the pillager's target.
        assertTrue(act("use pillager").contains("Nothing happens"));
        KarmaData.set(game.player, 4);
        String screen = act("use pillager");
        assertTrue(screen.contains("Screen: Illager Trader\n  0: ") && screen.contains("crossbow {enchantments={minecraft:quick_charge="), screen);
        assertNull(pillager.method_5968());
        assertTrue(act("use witch").contains("Screen: Witch Trader\n  0: "), "witch");
        assertTrue(act("use evoker").contains("1 enchanted_book {stored_enchantments={minecraft:mending=1}}"), "evoker");
        assertTrue(act("use vindicator").contains("1 iron_axe {enchantments={minecraft:efficiency=5"), "vindicator");
        assertTrue(act("use illusioner").contains("1 shield"), "illusioner");
        // Eight trades of offer 2, the illusioner's shield, run it out of stock.
        assertTrue(act("trade 2", "trade 2", "trade 2", "trade 2", "trade 2", "trade 2", "trade 2", "trade 2").contains("1 shield (out of stock)"));
        assertTrue(act("use witch off").contains("Nothing happens"));
        // The stat equals 5, the same as the number of trader screens opened above.
        assertEquals(5, game.player.stats.get(class_3468.field_15384));
    }

    @Test
    void menuProviderMakesAMerchantMenuOverACopyOfItsOffers() {
        class_1916 offers = new class_1916();
        offers.add(new class_1914(new class_9306(class_1802.field_8687, 2), new class_1799(class_1802.field_8107, 4), 1, 1, 0.05f));
        var provider = new IllagerMerchantMenuProvider(game.spawn("witch", 2), class_2561.method_43470("Witch Trader"), offers);
        var menu = (class_1728) provider.createMenu(1, game.player.inventory, game.player);
        // Equal offers but a different object, so the menu holds a copy of the provider's list.
        assertEquals(offers, menu.method_17438());
        assertNotSame(offers, menu.method_17438());
    }
}
