/*
 * Holds the karma range and reads or writes a player's value through a KarmaAccess cast, and set
 * clamps the value before writing it.
 */
package com.example.karmamod;

/**
 * The single place for karma bounds and access.
 */
public final class KarmaData {

    public static final int DEFAULT_KARMA = 100;
    public static final int MIN_KARMA = -100;
    public static final int MAX_KARMA = 100;

    private KarmaData() {
    }

    public static int get(net.minecraft.class_1657 player) {
        return ((KarmaAccess) player).karmamod$getKarma();
    }

    public static void set(net.minecraft.class_1657 player, int value) {
        ((KarmaAccess) player).karmamod$setKarma(clamp(value));
    }

    /**
     * Clamps to [-100, 100]: 150 becomes 100, -250 becomes -100, and 42 stays 42.
     */
    public static int clamp(int value) {
        return Math.max(MIN_KARMA, Math.min(MAX_KARMA, value));
    }
}
