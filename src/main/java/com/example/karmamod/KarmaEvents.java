/*
 * Keeps a karma score for each player on the server and turns it into mob behaviour and trading. A
 * kill credited to a server player changes the score by a fixed amount chosen by the victim's
 * entity type. The score is stored through KarmaData and sent to the client through KarmaNetwork
 * after each change, and again on join, respawn and world change. Villagers and iron golems get
 * target goals when loaded, and these pick players whose karma is low enough. Each tick also
 * clears the target of tagged illager-side mobs aimed at a player below
 * ILLAGER_FRIENDLY_THRESHOLD, and such players can open a trade screen whose offers are rebuilt
 * from the world random on every click.
 */
package com.example.karmamod;

import com.example.karmamod.mixin.MobAccessor;

import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1366;
import net.minecraft.class_1400;
import net.minecraft.class_1439;
import net.minecraft.class_1543;
import net.minecraft.class_1640;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3966;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_7924;
import net.minecraft.class_9304;
import net.minecraft.class_9306;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

public final class KarmaEvents {

    /**
     * Per-kill deltas; getKarmaChangeForKill negates the two losses, so a kill that matches the
     * first loss branch moves karma by -12 and one that matches the second by -10.
     */
    private static final int VILLAGER_KARMA_LOSS = 12;
    private static final int WANDERING_TRADER_KARMA_LOSS = 10;
    private static final int PILLAGER_KARMA_GAIN = 8;
    private static final int VINDICATOR_KARMA_GAIN = 10;
    private static final int EVOKER_KARMA_GAIN = 14;
    private static final int ILLUSIONER_KARMA_GAIN = 14;
    private static final int WITCH_KARMA_GAIN = 7;
    private static final int RAVAGER_KARMA_GAIN = 16;
    /**
     * Used for any type in the karma_illagers tag that matched none of the exact type checks
     * before it.
     */
    private static final int DEFAULT_ILLAGER_KARMA_GAIN = 10;

    /**
     * Price bands read by getExtraCostForKarma. AGGRO_THRESHOLD is also the inclusive bound in the
     * villager target predicate, and it is passed as the third constructor argument of both
     * class_1400 goals.
     */
    public static final int PRICE_THRESHOLD = 30;
    public static final int AGGRO_THRESHOLD = 10;
    /**
     * These are strict less-than bounds. At karma 4 a player is a golem target and is also
     * illager-friendly; at 10 the player is a villager and golem target but not illager-friendly.
     */
    private static final int IRON_GOLEM_AGGRO_THRESHOLD = 30;
    private static final int ILLAGER_FRIENDLY_THRESHOLD = 5;

    /**
     * Entity-type tag keys in the mod's namespace. Their membership comes from the tag data the
     * game loads, and method_20210 matches against them in the kill table and in the friendliness
     * checks.
     */
    private static final class_6862<class_1299<?>> KARMA_VILLAGER_TAG = class_6862.method_40092(class_7924.field_41266, class_2960.method_60655(KarmaMod.MOD_ID, "karma_villagers"));
    private static final class_6862<class_1299<?>> KARMA_ILLAGER_TAG = class_6862.method_40092(class_7924.field_41266, class_2960.method_60655(KarmaMod.MOD_ID, "karma_illagers"));

    private KarmaEvents() {
    }

    /**
     * KarmaMod calls this once, after the payload type is registered, so the sync calls these
     * handlers make have a registered payload type to send.
     */
    public static void register() {
        ServerLivingEntityEvents.AFTER_DEATH.register(KarmaEvents::onEntityKilled);
        // Fabric fires COPY_FROM before AFTER_RESPAWN, so the respawn sync on the next line sends
        // the karma that was just copied.
        ServerPlayerEvents.COPY_FROM.register(KarmaEvents::onCopyFrom);
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> syncKarma(newPlayer));
        // The join handler reads the player from handler.field_14140.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> syncKarma(handler.field_14140));
        ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.register((player, origin, destination) -> syncKarma(player));
        ServerEntityEvents.ENTITY_LOAD.register(KarmaEvents::onEntityLoad);
        ServerTickEvents.END_SERVER_TICK.register(KarmaEvents::onServerTick);
        UseEntityCallback.EVENT.register(KarmaEvents::onUseEntity);
    }

    /**
     * Only deaths where source.method_5529() is a class_3222 player count; any other killer is
     * ignored. A zero delta skips both the write and the network send.
     */
    private static void onEntityKilled(class_1309 victim, class_1282 source) {
        if (source.method_5529() instanceof class_3222 player) {
            int karmaChange = getKarmaChangeForKill(victim);
            if (karmaChange != 0) {
                addKarma(player, karmaChange);
            }
        }
    }

    /**
     * The copy ignores alive, so karma is carried over in both kinds of player copy. Without it
     * the new player object would start from whatever KarmaData.get returns for it.
     */
    private static void onCopyFrom(class_3222 oldPlayer, class_3222 newPlayer, boolean alive) {
        KarmaData.set(newPlayer, KarmaData.get(oldPlayer));
    }

    /**
     * The goals are attached at load time and not at spawn, so entities read back from saved
     * chunks also receive them.
     */
    private static void onEntityLoad(class_1297 entity, class_3218 world) {
        if (entity instanceof class_1646 villager) {
            addVillagerAggroGoals(villager);
        } else if (entity instanceof class_1439 ironGolem) {
            addIronGolemAggroGoals(ironGolem);
        }
    }

    private static void addVillagerAggroGoals(class_1646 villager) {
        // The cast only works if the MobAccessor mixin has been applied to this mob class;
        // otherwise it throws ClassCastException.
        MobAccessor accessor = (MobAccessor) villager;
        accessor.karmamod$getGoalSelector().method_6277(2, new class_1366(villager, 1.1, true));
        // The predicate reads live karma each time it tests a candidate. A player whose karma
        // rises above 10 stops qualifying without the goal being rebuilt, and players that are not
        // class_3222 never qualify.
        accessor.karmamod$getTargetSelector().method_6277(2, new class_1400<class_1657>(
            villager,
            class_1657.class,
            AGGRO_THRESHOLD,
            true,
            false,
            living -> living instanceof class_3222 serverPlayer && getKarma(serverPlayer) <= AGGRO_THRESHOLD
        ));
    }

    /**
     * Same pattern as the villager goals, but with only a target goal and the wider bound. A
     * player at karma 29 is a golem target while villagers ignore them until karma reaches 10.
     */
    private static void addIronGolemAggroGoals(class_1439 ironGolem) {
        MobAccessor accessor = (MobAccessor) ironGolem;
        accessor.karmamod$getTargetSelector().method_6277(2, new class_1400<class_1657>(
            ironGolem,
            class_1657.class,
            AGGRO_THRESHOLD,
            true,
            false,
            living -> living instanceof class_3222 serverPlayer && isIronGolemAggressiveTarget(serverPlayer)
        ));
    }

    private static void onServerTick(MinecraftServer server) {
        // The friendliness check runs first, so the entity scan only happens around players below
        // karma 5.
        for (class_3222 player : server.method_3760().method_14571()) {
            if (!isIllagerFriendly(player)) {
                continue;
            }

            // Nearby illager-side mobs stop targeting players with low enough karma
            List<class_1308> nearbyMobs = player.method_37908().method_18467(class_1308.class, player.method_5829().method_1014(32.0));
            for (class_1308 mob : nearbyMobs) {
                if (!isFriendlyToLowKarmaPlayer(mob)) {
                    continue;
                }
                // This is a reference comparison, so only mobs whose current target is this exact
                // player object are cleared. Because the check repeats every tick, a mob that
                // targets the player again is cleared on the next tick.
                if (mob.method_5968() != player) {
                    continue;
                }
                stopAttackingPlayer(mob);
            }
        }
    }

    /**
     * Returns class_1269.field_5811 at each failed check and field_21466 only after the screen
     * opens. The checks are server side, one hand value, a server player, a target that is
     * class_1543 or class_1640, a tradeable type, and karma below 5.
     */
    private static class_1269 onUseEntity(class_1657 player, class_1937 world, class_1268 hand, class_1297 target, class_3966 hit) {
        if (world.field_9236 || hand != class_1268.field_5808) {
            return class_1269.field_5811;
        }
        if (!(player instanceof class_3222 serverPlayer)) {
            return class_1269.field_5811;
        }

        // Both this type filter and the tag check below must pass. The cast to class_1308 further
        // down relies on these targets being class_1308 instances.
        if (!(target instanceof class_1543) && !(target instanceof class_1640)) {
            return class_1269.field_5811;
        }
        if (!canTradeWithLowKarmaEntity(target)) {
            return class_1269.field_5811;
        }
        if (!isIllagerFriendly(serverPlayer)) {
            return class_1269.field_5811;
        }

        // The trader's target is cleared before the menu opens, so it is not still aimed at the
        // player during the trade.
        stopAttackingPlayer((class_1308) target);

        // Offers are rebuilt on every interaction, so prices, counts and the optional entries can
        // differ between two clicks on the same mob.
        IllagerMerchantMenuProvider provider = new IllagerMerchantMenuProvider(
            target,
            getLowKarmaTraderName(target),
            createLowKarmaOffers(target)
        );
        provider.openTradingScreen(serverPlayer, 1);
        return class_1269.field_21466;
    }

    public static int getKarma(class_1657 player) {
        return KarmaData.get(player);
    }

    /**
     * The sum is written with no bound applied in this method. syncKarma then sends the value read
     * back from KarmaData, not the sum computed here.
     */
    private static void addKarma(class_3222 player, int amount) {
        KarmaData.set(player, KarmaData.get(player) + amount);
        syncKarma(player);
    }

    private static void syncKarma(class_3222 player) {
        KarmaNetwork.syncKarma(player, KarmaData.get(player));
    }

    private static boolean isIllagerFriendly(class_1657 player) {
        // Karma of exactly 5 is not illager-friendly.
        return getKarma(player) < ILLAGER_FRIENDLY_THRESHOLD;
    }

    private static boolean isIronGolemAggressiveTarget(class_1657 player) {
        return getKarma(player) < IRON_GOLEM_AGGRO_THRESHOLD;
    }

    /**
     * Checks run top to bottom and the first match wins: the two fixed losses, then the
     * karma_villagers tag, then six fixed gains, then the karma_illagers tag, otherwise 0. A type
     * in karma_villagers therefore loses 12 even if it is one of the fixed-gain types. A
     * field_6134 kill gives 16 rather than the default 10 even when that type is also tagged as an
     * illager.
     */
    private static int getKarmaChangeForKill(class_1297 entity) {
        class_1299<?> entityType = entity.method_5864();
        if (entityType == class_1299.field_6077) {
            return -VILLAGER_KARMA_LOSS;
        }
        if (entityType == class_1299.field_17713) {
            return -WANDERING_TRADER_KARMA_LOSS;
        }
        if (entityType.method_20210(KARMA_VILLAGER_TAG)) {
            return -VILLAGER_KARMA_LOSS;
        }
        if (entityType == class_1299.field_6105) {
            return PILLAGER_KARMA_GAIN;
        }
        if (entityType == class_1299.field_6117) {
            return VINDICATOR_KARMA_GAIN;
        }
        if (entityType == class_1299.field_6090) {
            return EVOKER_KARMA_GAIN;
        }
        if (entityType == class_1299.field_6065) {
            return ILLUSIONER_KARMA_GAIN;
        }
        if (entityType == class_1299.field_6145) {
            return WITCH_KARMA_GAIN;
        }
        if (entityType == class_1299.field_6134) {
            return RAVAGER_KARMA_GAIN;
        }
        if (entityType.method_20210(KARMA_ILLAGER_TAG)) {
            return DEFAULT_ILLAGER_KARMA_GAIN;
        }
        return 0;
    }

    /**
     * field_6134 and field_6145 are matched by exact type, so they are cleared even when the tag
     * leaves them out.
     */
    private static boolean isFriendlyToLowKarmaPlayer(class_1308 mob) {
        return mob.method_5864().method_20210(KARMA_ILLAGER_TAG)
            || mob.method_5864() == class_1299.field_6134
            || mob.method_5864() == class_1299.field_6145;
    }

    /**
     * Narrower than isFriendlyToLowKarmaPlayer: field_6134 is not included, so it stops targeting
     * a friendly player but never opens a trade.
     */
    private static boolean canTradeWithLowKarmaEntity(class_1297 entity) {
        return entity.method_5864().method_20210(KARMA_ILLAGER_TAG) || entity.method_5864() == class_1299.field_6145;
    }

    /**
     * Only field_6145 gets its own title; every other trader falls through to the generic literal.
     */
    private static class_2561 getLowKarmaTraderName(class_1297 entity) {
        if (entity.method_5864() == class_1299.field_6145) {
            return class_2561.method_43470("Witch Trader");
        }
        return class_2561.method_43470("Illager Trader");
    }

    /**
     * Both the tick handler and the trade handler use this one reset. It passes null to two
     * setters and false to method_19540.
     */
    private static void stopAttackingPlayer(class_1308 mob) {
        mob.method_5980(null);
        mob.method_6015(null);
        mob.method_19540(false);
    }

    /**
     * Worked values: 31 gives 0, 30 and 11 give 5, and 10, 0 or any negative karma give 10.
     */
    public static int getExtraCostForKarma(int karma) {
        if (karma > PRICE_THRESHOLD) {
            return 0;
        }
        if (karma <= AGGRO_THRESHOLD) {
            return 10;
        }
        return 5;
    }

    /**
     * Dispatches on exact entity type to four specialised builders. Any other tradeable type, such
     * as a tagged illager not named here, gets the generic list below.
     */
    private static class_1916 createLowKarmaOffers(class_1297 trader) {
        class_1916 offers = new class_1916();
        class_5819 random = trader.method_37908().method_8409();
        // The enchantment registry lookup is taken from the trader's world. Builders resolve
        // enchantment keys into holders through it with method_46747.
        var enchantments = trader.method_37908().method_30349().method_46762(class_7924.field_41265);

        if (trader.method_5864() == class_1299.field_6105) {
            addPillagerOffers(offers, random, enchantments);
            return offers;
        }
        if (trader.method_5864() == class_1299.field_6145) {
            addWitchOffers(offers, random);
            return offers;
        }
        if (trader.method_5864() == class_1299.field_6090) {
            addEvokerOffers(offers, random, enchantments);
            return offers;
        }
        if (trader.method_5864() == class_1299.field_6117) {
            addVindicatorOffers(offers, random, enchantments);
            return offers;
        }

        // The generic list has three fixed offers, plus a fourth if the method_43056 coin flip
        // succeeds, so three or four entries.
        offers.add(new class_1914(
            emeraldCost(random, 3, 5),
            new class_1799(class_1802.field_8399, 1),
            randomUses(random, 6, 10),
            2,
            0.05f
        ));
        offers.add(new class_1914(
            emeraldCost(random, 1, 3),
            new class_1799(class_1802.field_8107, randomBetween(random, 10, 18)),
            randomUses(random, 12, 20),
            1,
            0.05f
        ));
        offers.add(new class_1914(
            emeraldCost(random, 5, 8),
            new class_1799(class_1802.field_8255, 1),
            randomUses(random, 4, 8),
            2,
            0.05f
        ));

        if (random.method_43056()) {
            offers.add(new class_1914(
                emeraldCost(random, 2, 4),
                new class_1799(class_1802.field_8404, randomBetween(random, 12, 24)),
                randomUses(random, 8, 14),
                2,
                0.05f
            ));
        }

        return offers;
    }

    /**
     * The crossbow offer is always first, followed by four fixed offers and one coin-flip offer,
     * so five or six entries. Each enchantment level is rolled separately and written with
     * method_7978, with no maximum checked here.
     */
    private static void addPillagerOffers(
        class_1916 offers,
        class_5819 random,
        class_7225.class_7226<class_1887> enchantments
    ) {
        class_1799 enchantedCrossbow = new class_1799(class_1802.field_8399, 1);
        enchantedCrossbow.method_7978(enchantments.method_46747(class_1893.field_9098), randomBetween(random, 2, 3));
        enchantedCrossbow.method_7978(enchantments.method_46747(class_1893.field_9132), randomBetween(random, 3, 4));
        enchantedCrossbow.method_7978(enchantments.method_46747(class_1893.field_9119), randomBetween(random, 2, 3));
        offers.add(new class_1914(
            emeraldCost(random, 28, 36),
            enchantedCrossbow,
            randomUses(random, 2, 4),
            10,
            0.2f
        ));

        offers.add(new class_1914(
            emeraldCost(random, 1, 2),
            new class_1799(class_1802.field_8107, randomBetween(random, 14, 24)),
            randomUses(random, 12, 20),
            2,
            0.05f
        ));

        offers.add(new class_1914(
            emeraldCost(random, 2, 4),
            new class_1799(class_1802.field_8236, randomBetween(random, 6, 12)),
            randomUses(random, 8, 14),
            4,
            0.05f
        ));

        // These offers have two costs, emeralds and a rolled count of field_8107, and give tipped
        // arrows in return; the Optional is the second cost slot.
        offers.add(new class_1914(
            emeraldCost(random, 2, 4),
            Optional.of(itemCost(class_1802.field_8107, randomBetween(random, 4, 7))),
            createTippedArrow(class_1847.field_8982, randomBetween(random, 5, 8)),
            randomUses(random, 6, 10),
            5,
            0.05f
        ));

        offers.add(new class_1914(
            emeraldCost(random, 2, 4),
            Optional.of(itemCost(class_1802.field_8107, randomBetween(random, 4, 7))),
            createTippedArrow(class_1847.field_8996, randomBetween(random, 5, 8)),
            randomUses(random, 6, 10),
            5,
            0.05f
        ));

        if (random.method_43056()) {
            offers.add(new class_1914(
                emeraldCost(random, 4, 6),
                Optional.of(itemCost(class_1802.field_8107, randomBetween(random, 4, 7))),
                createTippedArrow(class_1847.field_9004, randomBetween(random, 3, 5)),
                randomUses(random, 4, 7),
                6,
                0.05f
            ));
        }
    }

    /**
     * Four fixed potion offers, then two separate coin flips, so the list holds four to six
     * entries.
     */
    private static void addWitchOffers(class_1916 offers, class_5819 random) {
        offers.add(new class_1914(
            emeraldCost(random, 1, 3),
            createPotion(class_1847.field_8963),
            randomUses(random, 8, 12),
            4,
            0.05f
        ));
        offers.add(new class_1914(
            emeraldCost(random, 2, 4),
            createPotion(class_1847.field_8986),
            randomUses(random, 6, 10),
            6,
            0.05f
        ));
        offers.add(new class_1914(
            emeraldCost(random, 2, 5),
            createPotion(class_1847.field_8978),
            randomUses(random, 6, 10),
            6,
            0.05f
        ));
        offers.add(new class_1914(
            emeraldCost(random, 1, 3),
            createPotion(class_1847.field_9005),
            randomUses(random, 8, 12),
            4,
            0.05f
        ));

        if (random.method_43056()) {
            offers.add(new class_1914(
                emeraldCost(random, 3, 5),
                createPotion(class_1847.field_8987),
                randomUses(random, 5, 8),
                8,
                0.05f
            ));
        }
        if (random.method_43056()) {
            offers.add(new class_1914(
                emeraldCost(random, 4, 6),
                createPotion(class_1847.field_8997),
                randomUses(random, 3, 5),
                10,
                0.05f
            ));
        }
    }

    /**
     * Always 24 entries with nothing conditional. The first five roll both price and uses. The 19
     * bookOffer entries have fixed price and uses, and every book trade also asks for one
     * field_8529.
     */
    private static void addEvokerOffers(
        class_1916 offers,
        class_5819 random,
        class_7225.class_7226<class_1887> enchantments
    ) {
        offers.add(new class_1914(
            emeraldCost(random, 42, 54),
            new class_1799(class_1802.field_8288, 1),
            randomUses(random, 1, 3),
            20,
            0.2f
        ));
        offers.add(new class_1914(
            emeraldCost(random, 20, 28),
            Optional.of(itemCost(class_1802.field_8529, 1)),
            createEnchantedBook(enchantments, class_1893.field_9101, 1),
            randomUses(random, 3, 5),
            12,
            0.2f
        ));
        offers.add(new class_1914(
            emeraldCost(random, 16, 22),
            Optional.of(itemCost(class_1802.field_8529, 1)),
            createEnchantedBook(enchantments, class_1893.field_9119, 3),
            randomUses(random, 4, 8),
            8,
            0.15f
        ));
        offers.add(new class_1914(
            emeraldCost(random, 17, 24),
            Optional.of(itemCost(class_1802.field_8529, 1)),
            createEnchantedBook(enchantments, class_1893.field_9111, 4),
            randomUses(random, 4, 7),
            10,
            0.15f
        ));
        offers.add(new class_1914(
            emeraldCost(random, 18, 26),
            Optional.of(itemCost(class_1802.field_8529, 1)),
            createEnchantedBook(enchantments, class_1893.field_9118, 5),
            randomUses(random, 4, 7),
            10,
            0.15f
        ));
        offers.add(bookOffer(26, enchantments, class_1893.field_9125, 1, 4, 12, 0.2f));
        offers.add(bookOffer(18, enchantments, class_1893.field_9103, 5, 5, 10, 0.15f));
        offers.add(bookOffer(16, enchantments, class_1893.field_9116, 2, 5, 8, 0.15f));
        offers.add(bookOffer(16, enchantments, class_1893.field_9126, 1, 5, 8, 0.15f));
        offers.add(bookOffer(22, enchantments, class_1893.field_9098, 3, 5, 10, 0.15f));
        offers.add(bookOffer(20, enchantments, class_1893.field_9132, 4, 5, 10, 0.15f));
        offers.add(bookOffer(22, enchantments, class_1893.field_9131, 5, 5, 10, 0.15f));
        offers.add(bookOffer(20, enchantments, class_1893.field_9130, 3, 5, 10, 0.15f));
        offers.add(bookOffer(26, enchantments, class_1893.field_9099, 1, 4, 12, 0.2f));
        offers.add(bookOffer(18, enchantments, class_1893.field_9129, 4, 5, 10, 0.15f));
        offers.add(bookOffer(18, enchantments, class_1893.field_9095, 4, 5, 10, 0.15f));
        offers.add(bookOffer(18, enchantments, class_1893.field_9107, 4, 5, 10, 0.15f));
        offers.add(bookOffer(18, enchantments, class_1893.field_9096, 4, 5, 10, 0.15f));
        offers.add(bookOffer(16, enchantments, class_1893.field_9127, 3, 5, 8, 0.15f));
        offers.add(bookOffer(16, enchantments, class_1893.field_9128, 3, 5, 8, 0.15f));
        offers.add(bookOffer(18, enchantments, class_1893.field_9123, 5, 5, 10, 0.15f));
        offers.add(bookOffer(18, enchantments, class_1893.field_9110, 3, 5, 10, 0.15f));
        offers.add(bookOffer(16, enchantments, class_1893.field_9124, 2, 5, 8, 0.15f));
        offers.add(bookOffer(16, enchantments, class_1893.field_9121, 2, 5, 8, 0.15f));
    }

    /**
     * The axe's first enchantment is fixed at level 5 and the other three levels are rolled. After
     * it come five fixed offers and one on a coin flip, so six or seven entries.
     */
    private static void addVindicatorOffers(
        class_1916 offers,
        class_5819 random,
        class_7225.class_7226<class_1887> enchantments
    ) {
        class_1799 enchantedAxe = new class_1799(class_1802.field_8475, 1);
        enchantedAxe.method_7978(enchantments.method_46747(class_1893.field_9131), 5);
        enchantedAxe.method_7978(enchantments.method_46747(class_1893.field_9119), randomBetween(random, 2, 3));
        enchantedAxe.method_7978(enchantments.method_46747(class_1893.field_9118), randomBetween(random, 4, 5));
        enchantedAxe.method_7978(enchantments.method_46747(class_1893.field_9130), randomBetween(random, 2, 3));
        offers.add(new class_1914(
            emeraldCost(random, 26, 34),
            enchantedAxe,
            randomUses(random, 2, 4),
            12,
            0.2f
        ));

        offers.add(new class_1914(
            emeraldCost(random, 3, 6),
            new class_1799(class_1802.field_8475, 1),
            randomUses(random, 6, 10),
            3,
            0.05f
        ));

        offers.add(new class_1914(
            emeraldCost(random, 1, 3),
            new class_1799(class_1802.field_8583, randomBetween(random, 12, 24)),
            randomUses(random, 10, 16),
            2,
            0.05f
        ));

        offers.add(new class_1914(
            emeraldCost(random, 2, 4),
            new class_1799(class_1802.field_8652, randomBetween(random, 12, 24)),
            randomUses(random, 10, 16),
            3,
            0.05f
        ));

        offers.add(new class_1914(
            emeraldCost(random, 1, 3),
            new class_1799(class_1802.field_8600, randomBetween(random, 24, 40)),
            randomUses(random, 12, 20),
            2,
            0.05f
        ));

        offers.add(new class_1914(
            emeraldCost(random, 4, 7),
            new class_1799(class_1802.field_8620, randomBetween(random, 6, 12)),
            randomUses(random, 8, 12),
            4,
            0.05f
        ));

        if (random.method_43056()) {
            offers.add(new class_1914(
                emeraldCost(random, 3, 5),
                new class_1799(class_1802.field_8873, 1),
                randomUses(random, 4, 8),
                4,
                0.05f
            ));
        }
    }

    /**
     * Fixed-price book offer that makes no random draws. The arguments are price, enchantment key,
     * level, max uses, xp and multiplier. For example, bookOffer(26, ..., 1, 4, 12, 0.2f) gives a
     * level 1 book for 26 field_8687 plus one field_8529, usable 4 times.
     */
    private static class_1914 bookOffer(
        int emeraldCount,
        class_7225.class_7226<class_1887> enchantments,
        class_5321<class_1887> enchantment,
        int level,
        int maxUses,
        int xp,
        float priceMultiplier
    ) {
        return new class_1914(
            itemCost(class_1802.field_8687, emeraldCount),
            Optional.of(itemCost(class_1802.field_8529, 1)),
            createEnchantedBook(enchantments, enchantment, level),
            maxUses,
            xp,
            priceMultiplier
        );
    }

    private static class_9306 emeraldCost(class_5819 random, int min, int max) {
        // Every emerald-style price is paid in field_8687, with the count drawn inclusively from
        // min to max.
        return itemCost(class_1802.field_8687, randomBetween(random, min, max));
    }

    private static class_9306 itemCost(class_1935 item, int count) {
        return new class_9306(item, count);
    }

    /**
     * Only an alias for randomBetween; it is used for the max-uses argument of each offer.
     */
    private static int randomUses(class_5819 random, int min, int max) {
        return randomBetween(random, min, max);
    }

    private static int randomBetween(class_5819 random, int min, int max) {
        // Both ends are inclusive: randomBetween(r, 28, 36) calls method_43048(9) and yields 28
        // through 36. When max equals min the result is always min, and a max below min would pass
        // a bound of zero or less.
        return min + random.method_43048(max - min + 1);
    }

    /**
     * Shares the component key field_49651 and the class_1844 wrapper with createPotion; only the
     * base item and the count differ.
     */
    private static class_1799 createTippedArrow(class_6880<class_1842> potion, int count) {
        class_1799 arrows = new class_1799(class_1802.field_8087, count);
        arrows.method_57379(class_9334.field_49651, new class_1844(potion));
        return arrows;
    }

    private static class_1799 createPotion(class_6880<class_1842> potion) {
        class_1799 potionStack = new class_1799(class_1802.field_8574, 1);
        potionStack.method_57379(class_9334.field_49651, new class_1844(potion));
        return potionStack;
    }

    /**
     * Starts from class_9304.field_49385, adds one enchantment at the given level, and stores the
     * built set on the book under field_49643.
     */
    private static class_1799 createEnchantedBook(
        class_7225.class_7226<class_1887> enchantments,
        class_5321<class_1887> enchantment,
        int level
    ) {
        class_1799 book = new class_1799(class_1802.field_8598, 1);
        class_9304.class_9305 mutable = new class_9304.class_9305(class_9304.field_49385);
        mutable.method_57547(enchantments.method_46747(enchantment), level);
        book.method_57379(class_9334.field_49643, mutable.method_57549());
        return book;
    }
}
