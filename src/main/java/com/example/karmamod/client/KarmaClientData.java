package com.example.karmamod.client;

import com.example.karmamod.KarmaData;

/**
 * Client-side store for the current player's karma value.
 */
public final class KarmaClientData {

    private KarmaClientData() {}

    /** Current karma value as received from the server (target). */
    private static int karma = KarmaData.DEFAULT_KARMA;

    /** Smoothed karma value used for the HUD display. */
    private static float displayedKarma = KarmaData.DEFAULT_KARMA;

    /** Difference between the last two received karma values. */
    private static int lastDelta = 0;

    /** How many render ticks the delta label should remain visible. */
    private static int changeTicks = 0;

    public static int getKarma() {
        return karma;
    }

    public static int getDisplayedKarma() {
        return Math.round(displayedKarma);
    }

    public static int getLastDelta() {
        return lastDelta;
    }

    public static int getChangeTicks() {
        return changeTicks;
    }

    /**
     * Updates the cached karma value from a server sync packet.
     */
    public static void setKarma(int value) {
        // An unchanged value leaves the delta and the timer alone, so repeated syncs of the same
        // karma don't restart the label.
        if (value != karma) {
            // The delta is taken against the last received value, not the smoothed one; 40 then 35
            // gives -5.
            lastDelta = value - karma;
            // Show the change label for 60 render ticks
            changeTicks = 60;
        }
        karma = value;
    }

    /**
     * Called once per render frame to smooth the displayed karma.
     */
    public static void tick() {
        // Smooth transition toward the real karma value
        if (Math.abs(displayedKarma - karma) < 0.05f) {
            displayedKarma = karma;
        } else {
            // Closes 18% of the remaining gap per frame: a gap of 10 shrinks to 8.2, then about
            // 6.7. The speed therefore depends on frame rate.
            displayedKarma += (karma - displayedKarma) * 0.18f;
        }

        if (changeTicks > 0) {
            changeTicks--;
        }
    }
}
