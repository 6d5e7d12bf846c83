// Stand-in for Minecraft's start: loads the mods like Fabric, then plays one player's actions, one a line, on one server and client.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.MixinClassLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1646;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_490;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

public class Main {
    private static final String ACTIONS = "Actions: spawn <mob> [distance], kill <mob>, use <mob> [off], trade <offer>, tick [ticks], "
            + "inventory [frames], respawn, dimension <name>, rejoin";
    public final MinecraftServer server = new MinecraftServer();
    public final class_310 client = new class_310();
    private final Map<String, class_3218> worlds = new HashMap<>();
    public class_3222 player;

    static {
        try {
            List<JsonObject> mods = MixinClassLoader.mods(Main.class.getClassLoader());
            for (String side : List.of("main", "client")) {
                for (JsonObject mod : mods) {
                    for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray(side)) {
                        Object instance = Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
                        // Picks the interface by the object's type, where Fabric Loader picks it
                        // by the entrypoint key.
                        if (instance instanceof ModInitializer initializer) {
                            initializer.onInitialize();
                        } else {
                            ((ClientModInitializer) instance).onInitializeClient();
                        }
                    }
                }
            }
            mods.forEach(mod -> System.out.println("Loaded mod " + mod.get("id").getAsString()));
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public Main() {
        join(new class_3222(world("overworld")));
    }

    public static void main(String[] args) {
        Main game = new Main();
        System.out.println(ACTIONS);
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(game::act);
    }

    public void act(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "spawn" -> spawn(words[1], words.length > 2 ? Double.parseDouble(words[2]) : 2);
                case "kill" -> kill(find(words[1]), player);
                case "use" -> use(find(words[1]), words.length > 2 && words[2].equals("off") ? class_1268.field_5810 : class_1268.field_5808);
                case "trade" -> trade(Integer.parseInt(words[1]));
                case "tick" -> tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
                case "inventory" -> openScreen(new class_490(), words.length > 1 ? Integer.parseInt(words[1]) : 1);
                case "respawn" -> respawn();
                case "dimension" -> changeDimension(words[1]);
                case "rejoin" -> rejoin();
                case "" -> { }
                default -> System.out.println("Unknown action " + words[0] + ". " + ACTIONS);
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            System.out.println("Cannot " + line.trim() + ": " + e.getMessage() + ". " + ACTIONS);
        }
    }

    public class_1308 spawn(String type, double distance) {
        class_1308 mob = (class_1308) class_1299.byName(type).create(player.method_37908());
        mob.x = player.x + distance;
        add(mob);
        System.out.println("Spawned " + mob + " " + distance + " blocks away");
        return mob;
    }

    public void kill(class_1309 victim, class_1297 attacker) {
        victim.method_37908().entities.remove(victim);
        System.out.println(attacker == null ? victim + " died" : attacker + " killed " + victim);
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(victim, new class_1282(attacker));
    }

    public void openScreen(class_437 screen, int frames) {
        // Scaled size is fixed at 427 by 240; Fabric passes the window's scaled width and height.
        ScreenEvents.AFTER_INIT.invoker().afterInit(client, screen, 427, 240);
        for (int frame = 1; frame <= frames; frame++) {
            System.out.println("Frame " + frame);
            // Mouse position and tick delta are always 0 here, unlike Minecraft's live values.
            ScreenEvents.afterRender(screen).invoker().afterRender(screen, new class_332(), 0, 0, 0);
        }
    }

    private class_3218 world(String name) {
        return worlds.computeIfAbsent(name, class_3218::new);
    }

    private void add(class_1297 entity) {
        entity.method_37908().entities.add(entity);
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, (class_3218) entity.method_37908());
    }

    private class_1308 find(String type) {
        class_1299<?> entityType = class_1299.byName(type);
        for (class_1297 entity : player.method_37908().entities) {
            if (entity instanceof class_1308 mob && mob.method_5864() == entityType) {
                return mob;
            }
        }
        return spawn(type, 2);
    }

    private void use(class_1308 mob, class_1268 hand) {
        if (player.menu != null) {
            player.menu.merchant.method_8259(null);
        }
        player.menu = null;
        class_1269 result = UseEntityCallback.EVENT.invoker().interact(player, player.method_37908(), hand, mob, null);
        if (result == class_1269.field_5811 && hand == class_1268.field_5808 && mob instanceof class_1646 villager) {
            // No talked-to-villager stat is counted here, while Minecraft's villager counts one on
            // a main-hand use.
            villager.method_17449(player, class_2561.method_43470("Villager"), 1);
        }
        if (player.menu == null) {
            System.out.println("Nothing happens");
        } else {
            printOffers();
        }
    }

    private void trade(int index) {
        if (player.menu == null) {
            throw new IllegalArgumentException("no trade screen is open");
        }
        class_1914 offer = player.menu.method_17438().get(index);
        if (offer.isDisabled()) {
            System.out.println("Offer " + index + " is out of stock");
        } else {
            player.menu.merchant.method_8262(offer);
            System.out.println("Traded offer " + index);
        }
        printOffers();
    }

    private void printOffers() {
        class_1916 offers = player.menu.method_17438();
        for (int i = 0; i < offers.size(); i++) {
            System.out.println("  " + i + ": " + offers.get(i));
        }
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            for (class_3218 world : worlds.values()) {
                for (class_1297 entity : List.copyOf(world.entities)) {
                    if (entity instanceof class_1308 mob) {
                        mob.tick();
                    }
                }
            }
            ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
        }
    }

    private void enter(class_3222 entering) {
        player = entering;
        add(player);
        server.method_3760().method_14571().add(player);
        client.field_1724 = new class_746();
    }

    private void join(class_3222 joining) {
        enter(joining);
        System.out.println("Player joined " + player.method_37908());
        // Passes null as the packet sender, which Fabric always supplies.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, server);
    }

    private void leave() {
        player.method_37908().entities.remove(player);
        server.method_3760().method_14571().remove(player);
        client.field_1724 = null;
    }

    private void respawn() {
        class_3222 old = player;
        kill(old, null);
        leave();
        class_3222 respawned = new class_3222(world("overworld"));
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(old, respawned, false);
        enter(respawned);
        System.out.println("Player respawned in " + player.method_37908());
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(old, player, false);
    }

    private void changeDimension(String name) {
        class_3218 origin = (class_3218) player.method_37908();
        class_3218 destination = world(name);
        origin.entities.remove(player);
        player.world = destination;
        destination.entities.add(player);
        System.out.println("Player moved from " + origin + " to " + destination);
        ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.invoker().afterChangeWorld(player, origin, destination);
    }

    private void rejoin() {
        class_2487 data = new class_2487();
        player.method_5652(data);
        leave();
        System.out.println("Player left");
        class_3222 rejoining = new class_3222((class_3218) player.method_37908());
        rejoining.method_5749(data);
        join(rejoining);
    }
}
